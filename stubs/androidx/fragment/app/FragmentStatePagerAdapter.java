package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.fragment's FragmentStatePagerAdapter: each page is the view of the fragment
 * getItem gives, created with onCreate then onCreateView, and destroyed with onDestroy when the
 * pager drops the page.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;

    /** The fragments of the pages now shown, by position. */
    public final Map<Integer, Fragment> fragments = new HashMap<>();

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of the page at position. */
    public abstract Fragment getItem(int position);

    @Override
    public View createView(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragment.mCalled = false;
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
        fragments.put(position, fragment);
        return view;
    }

    @Override
    public void destroyView(ViewGroup container, int position, View view) {
        Fragment fragment = fragments.remove(position);
        if (fragment != null) {
            fragment.mCalled = false;
            fragment.onDestroy();
        }
    }
}
