package d.c.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Stand-in for Guava's ListenableFuture under its shrunk name: a future that runs a listener, on the
 * given executor, once it completes.
 */
public interface a_2 extends Future<Object> {

    /** Adds a listener, run on executor when the future completes (at once if it already has). */
    void a(Runnable listener, Executor executor);
}
