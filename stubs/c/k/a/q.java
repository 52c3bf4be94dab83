package c.k.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import c.v.a.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.fragment's FragmentStatePagerAdapter under its shrunk name: each page is the
 * view of the fragment getItem gives, created with x then y, and destroyed with z when the pager
 * drops the page.
 */
public abstract class q extends a_2 {

    public final i fragmentManager;

    /** The fragments of the pages now shown, by position. */
    public final Map<Integer, Fragment> fragments = new HashMap<>();

    public q(i fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of the page at position. */
    public abstract Fragment getItem(int position);

    @Override
    public View createView(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragment.E = false;
        fragment.x(null);
        View view = fragment.y(LayoutInflater.from(container.getContext()), container, null);
        fragments.put(position, fragment);
        return view;
    }

    @Override
    public void destroyView(ViewGroup container, int position, View view) {
        Fragment fragment = fragments.remove(position);
        if (fragment != null) {
            fragment.E = false;
            fragment.z();
        }
    }
}
