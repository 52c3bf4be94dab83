package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class DelegateResultListener implements Runnable {

    public final ConstraintTrackingWorker worker;

    public final ListenableFuture<?> future;

    public DelegateResultListener(
        ConstraintTrackingWorker worker,
        ListenableFuture<?> future) {

        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // Retry when the constraints are unmet, otherwise hand the delegate's future on.
        synchronized (worker.mLock) {
            // The flag is read and acted on while holding worker.mLock, so no other block
            // synchronized on worker.mLock can run between the check and the call.
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
