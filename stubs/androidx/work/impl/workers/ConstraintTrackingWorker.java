package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker under its shrunk member names: g the lock, h_2
 * set when the constraints are unmet, i the worker's result future, b() sets that result to retry.
 */
public class ConstraintTrackingWorker {

    /** The worker's outcomes. */
    public enum Result {
        SUCCESS,
        FAILURE,
        RETRY
    }

    public final Object g = new Object();

    public volatile boolean h_2;

    public final SettableFuture i = new SettableFuture();

    /** Sets the worker's result to retry. */
    public void b() {
        i.set(Result.RETRY);
    }
}
