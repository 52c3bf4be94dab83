package c.b.k;

import androidx.appcompat.app.AppCompatActivity;

import c.k.a.i;

/**
 * Stand-in for AppCompatActivity under its shrunk name: u() gives the fragment manager, and field
 * f the back-press dispatcher whose a() runs the default back action.
 */
public class h extends AppCompatActivity {

    public final BackDispatcher f = new BackDispatcher();

    public i fragmentManager;

    /** The fragment manager of this activity. */
    public i u() {
        if (fragmentManager == null) {
            fragmentManager = new i(this);
        }
        return fragmentManager;
    }

    public class BackDispatcher {
        /** The default back action: finishes the activity, without going through onBackPressed. */
        public void a() {
            finish();
        }
    }
}
