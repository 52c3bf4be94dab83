package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.viewpager's ViewPager: shows the view of the current page only, switches
 * pages at once (no swiping or animation), tells the listeners in mOnPageChangeListeners through
 * onPageSelected(position) when the page changes, and refreshes when its adapter's
 * mViewPagerObserver is notified.
 */
public class ViewPager extends FrameLayout {

    /** Page change listener. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    /** The page change listeners; null until a caller creates the list. */
    public List<OnPageChangeListener> mOnPageChangeListeners;

    /** Set while a populate is pending: the pager does not populate while it is set. */
    public boolean mPopulatePending;

    public PagerAdapter adapter;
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

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.mViewPagerObserver = null;
            removeShownView();
        }
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.mViewPagerObserver = observer;
            populate();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false, 0);
    }

    /** Moves to the page item (clamped to the page count); always repopulates even on the same page. */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (!always && item == currentItem && shownView != null) {
            return;
        }
        moveTo(item);
    }

    public void dataSetChanged() {
        moveTo(Math.max(0, Math.min(currentItem, adapter.getCount() - 1)));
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
        if (adapter == null || mPopulatePending) {
            return;
        }
        int count = adapter.getCount();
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
        if (mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) {
                listener.onPageSelected(position);
            }
        }
    }
}
