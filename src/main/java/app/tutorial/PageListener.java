package app.tutorial;

/**
 * Notified when the tutorial shows another page
 */
public interface PageListener {
	/**
	 * position is the zero-based index of the newly selected page.
	 */
	public void onPageSelected(int position);
}
