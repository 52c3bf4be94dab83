package c.v.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewpager's PagerAdapter under its shrunk name: c() the page count, a the
 * adapter's observers, b the pager's own observer (set by ViewPager.setAdapter). The pager asks
 * createView for the view of the page it shows and calls destroyView when it drops it.
 */
public abstract class a_2 {

    public final DataSetObservable a = new DataSetObservable();

    public DataSetObserver b;

    /** The number of pages. */
    public abstract int c();

    /** Creates the view of the page at position; the pager adds it to container. */
    public abstract View createView(ViewGroup container, int position);

    /** Called after the pager removed the view of the page at position from container. */
    public void destroyView(ViewGroup container, int position, View view) {
    }
}
