package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process), the whole app's
 * lifecycle, built on the real LifecycleRegistry. The real one is not used: Maven Central serves
 * lifecycle-process only from 2.1.0, not at the 2.0.0 of lifecycle-runtime here, and its singleton
 * keeps its started-activity count and its observers for the life of the class loader, while each
 * Robolectric test makes a new Application in the same one (observers of an earlier test's
 * application would be called, and a count left over from it would hold back ON_START). Tried with
 * lifecycle-process 2.1.0 and its initializer provider declared in the manifest, three of the
 * start tests failed.
 *
 * It registers itself for the application's activity callbacks when first used (the application
 * is already set while Application.onCreate runs) and dispatches ON_START when the first activity
 * has started, after every onActivityStarted callback for it, and ON_STOP when every started
 * activity has stopped. Each new application starts with a fresh registry and count.
 */
public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    /** The registry of the current application, in state CREATED or, while an activity is started, STARTED. */
    private LifecycleRegistry registry;

    /** The application whose activities are counted. */
    public Application application;

    /** Activities started and not yet stopped. */
    public int startedCount;

    private ProcessLifecycleOwner() {
        attach();
    }

    /** The owner for the whole application. */
    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    /**
     * Registers for the current application's activity callbacks. A different application (each
     * Robolectric test makes a new one in the same process) starts afresh: a new registry in state
     * CREATED, without the old observers.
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
        registry = new LifecycleRegistry(this);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (current != null) {
            current.registerActivityLifecycleCallbacks(this);
        }
    }

    /** The lifecycle; getting it first makes sure this owner is hooked into the current application. */
    @Override
    public Lifecycle getLifecycle() {
        attach();
        return registry;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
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
