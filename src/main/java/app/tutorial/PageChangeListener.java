package app.tutorial;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener implementation to adjust the step on page change
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
	public final TutorialActivity owner;

	/**
	 * Creates an instance of the PageChangeListener
	 * @param owner The intro or tutorial Activity, extended from TutorialActivity
	 */
	public PageChangeListener(TutorialActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		//Unused
	}

	/**
	 * currentPage must be set first, because updateButtons and updateIndicators read it to mark
	 * the active page. pageListener is only assigned in onCreate.
	 */
	@Override
	public void onPageSelected(int position) {
		// Remember the selected page
		owner.currentPage = position;
		//Let any PageListener listening know about the changes
		owner.pageListener.onPageSelected(position);
		owner.updateButtons(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		//Unused
	}
}
