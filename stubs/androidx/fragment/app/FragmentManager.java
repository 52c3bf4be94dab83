package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for androidx.fragment's FragmentManager: holds the activity whose fragments the pager
 * adapter creates.
 */
public class FragmentManager {

    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
