package c.l;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for androidx.lifecycle's ProcessLifecycleOwner under its shrunk name: the whole app's
 * lifecycle. It registers itself for the application's activity callbacks when first used (the
 * application is already set while Application.onCreate runs) and dispatches ON_START when the first
 * activity has started, after every onActivityStarted callback for it, and ON_STOP when every
 * started activity has stopped.
 */
public class r implements i, Application.ActivityLifecycleCallbacks {

    public static final r j = new r();

    /** The registry; adding an observer first makes sure this owner is hooked into the application. */
    public final LifecycleRegistry g = new LifecycleRegistry(this) {
        @Override
        public void a(h observer) {
            attach();
            super.a(observer);
        }
    };

    /** The application whose activities are counted. */
    public Application application;

    /** Activities started and not yet stopped. */
    public int startedCount;

    public r() {
        g.handle(e_2.a_2.ON_CREATE);
        attach();
    }

    /**
     * Registers for the current application's activity callbacks. A different application (each
     * Robolectric test makes a new one in the same process) starts afresh, without the old observers.
     */
    public void attach() {
        Application current = ActivityThread.currentApplication();
        if (current == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = current;
        startedCount = 0;
        g.started = false;
        g.adapters.clear();
        if (current != null) {
            current.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public e_2 a() {
        return g;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            g.handle(e_2.a_2.ON_START);
        }
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                g.handle(e_2.a_2.ON_STOP);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
