package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment's Fragment under its shrunk member names: g the arguments, E the
 * "callback ran" flag, x create, y create the view, z destroy. The pager adapter c.k.a.q calls them.
 */
public class Fragment {

    public Bundle g;

    public boolean E;

    /** Create. */
    public void x(Bundle savedInstanceState) {
        E = true;
    }

    /** Creates the fragment's view; none by default. */
    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Destroy. */
    public void z() {
        E = true;
    }
}
