package c.w.r.r;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a_2 implements Runnable {

    public final ConstraintTrackingWorker c;

    public final d.c.c.a.a.a_2 b;

    public a_2(
        ConstraintTrackingWorker worker,
        d.c.c.a.a.a_2 future) {

        this.c = worker;
        this.b = future;
    }

    @Override
    public void run() {
        // Retry when the constraints are unmet, otherwise hand the delegate's future on.
        synchronized (c.g) {
            // The flag is read and acted on while holding c.g, so no other block synchronized on
            // c.g can run between the check and the call.
            if (c.h_2) {
                c.b();
            } else {
                c.i.m(b);
            }
        }
    }
}
