package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for appcompat's AppCompatActivity: a plain framework Activity whose support action bar
 * is the framework's action bar (Activity.setActionBar / getActionBar) under the support names.
 * getSupportFragmentManager gives the fragment manager, and mOnBackPressedDispatcher runs the
 * default back action.
 */
public class AppCompatActivity extends Activity {

    /** The default back action: finishes the activity, without going through onBackPressed. */
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(new Runnable() {
        @Override
        public void run() {
            finish();
        }
    });

    public FragmentManager fragmentManager;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The framework action bar wrapped in the support type, or null when there is none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** The fragment manager of this activity. */
    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
