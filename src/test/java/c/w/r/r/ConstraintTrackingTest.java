package c.w.r.r;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

public class ConstraintTrackingTest {

    @Test
    public void unmetConstraintsRetryElseTheDelegateResultIsHandedOn() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.h_2 = true;
        new a_2(worker, new SettableFuture()).run();
        assertEquals(ConstraintTrackingWorker.Result.RETRY, worker.i.get());

        worker = new ConstraintTrackingWorker();
        SettableFuture delegate = new SettableFuture();
        new a_2(worker, delegate).run();
        assertFalse(worker.i.isDone());
        delegate.set(ConstraintTrackingWorker.Result.SUCCESS);
        assertEquals(ConstraintTrackingWorker.Result.SUCCESS, worker.i.get());
    }
}
