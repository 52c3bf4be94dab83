package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import c.v.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.viewpager's ViewPager under its shrunk member names: shows the view of the
 * current page only, switches pages at once (no swiping or animation), tells the listeners in S
 * through c(position) when the page changes, and refreshes when its adapter's observer b is notified.
 */
public class ViewPager extends FrameLayout {

    /** Page change listener: a page scrolled, b scroll state changed, c page selected. */
    public interface h {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
    }

    /** The page change listeners; null until a caller creates the list. */
    public List<h> S;

    /** Set while a populate is pending: the pager does not populate while it is set. */
    public boolean w;

    public a_2 adapter;
    public int currentItem;
    public View shownView;
    public int shownPosition = -1;

    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 newAdapter) {
        if (adapter != null) {
            adapter.b = null;
            removeShownView();
        }
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.b = observer;
            populate();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void v(int item, boolean smoothScroll) {
        w(item, smoothScroll, false, 0);
    }

    /** Moves to the page item (clamped to the page count); always repopulates even on the same page. */
    public void w(int item, boolean smoothScroll, boolean always, int velocity) {
        if (adapter == null || adapter.c() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        if (!always && item == currentItem && shownView != null) {
            return;
        }
        moveTo(item);
    }

    public void dataSetChanged() {
        moveTo(Math.max(0, Math.min(currentItem, adapter.c() - 1)));
    }

    /** Makes item the current page, shows it, and tells the listeners if the page changed. */
    public void moveTo(int item) {
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed) {
            dispatchSelected(item);
        }
    }

    /** Shows the current page's view, dropping the view of any other page. */
    public void populate() {
        if (adapter == null || w) {
            return;
        }
        int count = adapter.c();
        if (shownView != null && (shownPosition != currentItem || shownPosition >= count)) {
            removeShownView();
        }
        if (shownView == null && currentItem < count) {
            View view = adapter.createView(this, currentItem);
            if (view != null) {
                addView(view);
                shownView = view;
                shownPosition = currentItem;
            }
        }
    }

    public void removeShownView() {
        if (shownView != null) {
            View view = shownView;
            int position = shownPosition;
            shownView = null;
            shownPosition = -1;
            removeView(view);
            adapter.destroyView(this, position, view);
        }
    }

    public void dispatchSelected(int position) {
        if (S != null) {
            for (h listener : new ArrayList<>(S)) {
                listener.c(position);
            }
        }
    }
}
