package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewpager's PagerAdapter: getCount() the page count, mObservable the
 * adapter's observers, mViewPagerObserver the pager's own observer (set by ViewPager.setAdapter).
 * The pager asks createView for the view of the page it shows and calls destroyView when it drops
 * it.
 */
public abstract class PagerAdapter {

    public final DataSetObservable mObservable = new DataSetObservable();

    public DataSetObserver mViewPagerObserver;

    /** The number of pages. */
    public abstract int getCount();

    /** Creates the view of the page at position; the pager adds it to container. */
    public abstract View createView(ViewGroup container, int position);

    /** Called after the pager removed the view of the page at position from container. */
    public void destroyView(ViewGroup container, int position, View view) {
    }
}
