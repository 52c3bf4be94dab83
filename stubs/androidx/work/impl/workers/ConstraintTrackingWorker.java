package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker: the lock, the flag set when the constraints
 * are unmet, and the worker's result future.
 */
public class ConstraintTrackingWorker {

    /** The worker's outcomes. */
    public enum Result {
        SUCCESS,
        FAILURE,
        RETRY
    }

    public final Object mLock = new Object();

    public volatile boolean mAreConstraintsUnmet;

    public final SettableFuture mFuture = new SettableFuture();

    /** Sets the worker's result to retry. */
    public void setFutureRetry() {
        mFuture.set(Result.RETRY);
    }
}
