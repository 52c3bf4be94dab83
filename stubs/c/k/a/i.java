package c.k.a;

import android.app.Activity;

/**
 * Stand-in for androidx.fragment's FragmentManager under its shrunk name: holds the activity whose
 * fragments the pager adapter creates.
 */
public class i {

    public final Activity activity;

    public i(Activity activity) {
        this.activity = activity;
    }
}
