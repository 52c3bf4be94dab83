/*
 * Covers both branches of DelegateResultListener.run on fresh workers: with mAreConstraintsUnmet
 * set, mFuture resolves to RETRY at once; otherwise mFuture follows the delegate future.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.utils.futures.SettableFuture;

import org.junit.Test;

public class ConstraintTrackingTest {

    @Test
    public void unmetConstraintsRetryElseTheDelegateResultIsHandedOn() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.mAreConstraintsUnmet = true;
        new DelegateResultListener(worker, new SettableFuture()).run();
        assertEquals(ConstraintTrackingWorker.Result.RETRY, worker.mFuture.get());

        worker = new ConstraintTrackingWorker();
        SettableFuture delegate = new SettableFuture();
        new DelegateResultListener(worker, delegate).run();
        // setFuture ties mFuture to the delegate, so it stays pending until the delegate is set to
        // SUCCESS.
        assertFalse(worker.mFuture.isDone());
        delegate.set(ConstraintTrackingWorker.Result.SUCCESS);
        assertEquals(ConstraintTrackingWorker.Result.SUCCESS, worker.mFuture.get());
    }
}
