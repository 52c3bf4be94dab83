package c.l;

/**
 * Stand-in for androidx.lifecycle's GeneratedAdapter under its shrunk name: the per-observer class
 * (observer class name + "_LifecycleAdapter") that calls the observer's handler for an event.
 */
public interface d_2 {

    void a(i owner, e_2.a_2 event, boolean onAny, n logger);
}
