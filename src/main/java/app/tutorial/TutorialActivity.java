/*
 * Drives a paged tutorial: onCreate inflates the layout, creates an empty step list, hands it to a
 * StepsAdapter on the ViewPager and registers a PageChangeListener directly in the pager's
 * listener list. Steps are added with addStep after onCreate, since the list and adapter are
 * created there. Each page change sets currentPage, notifies pageListener (this activity by
 * default) and calls updateButtons, which relabels the buttons and rebuilds the dots. Moving
 * before the first or past the last step leaves for PathActivity.
 */
package app.tutorial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qs.photorecovery.deletedphotos.Appdemos_Activity;
import com.qs.photorecovery.deletedphotos.PathActivity;
import com.qs.photorecovery.deletedphotos.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TutorialActivity extends AppCompatActivity implements View.OnClickListener, PageListener {


	public int activeCircleRes;
	public int inactiveCircleRes;
	public List<HelpStep> steps;
	public String backLabel;
	public String cancelLabel;
	public String finishLabel;
	public String nextLabel;
	public String giveLabel;
	public int currentPage;
	public RelativeLayout buttonContainer;
	public FrameLayout containerLayout;
	public ViewPager viewPager;
	public Button prevButton;
	public Button nextButton;
	public LinearLayout indicatorLayout;
	public StepsAdapter adapter;
	public PageListener pageListener;

	/**
	 * Called from the indicator dots; runs the step check, then scrolls the pager smoothly to the
	 * page with zero initial velocity.
	 */
	public static void goToPage(TutorialActivity activity, int page) {
		activity.checkStep();
		activity.viewPager.mPopulatePending = false;
		// Animate directly to the given page.
		activity.viewPager.setCurrentItemInternal(page, true, false, 0);

	}

	public TutorialActivity() {
		this.activeCircleRes = R.drawable.circle_white;
		this.inactiveCircleRes = R.drawable.circle_black;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
		this.pageListener = this;
		steps = new ArrayList<>();

		backLabel = "Back";
		cancelLabel = "Cancel";
		finishLabel = "Finish";
		nextLabel = "Next";
		giveLabel = "Give";
		currentPage = 0;
		viewPager = findViewById(R.id.viewPager);
		nextButton = findViewById(R.id.next);
		prevButton = findViewById(R.id.prev);
		indicatorLayout = findViewById(R.id.indicatorLayout);
		containerLayout=findViewById(R.id.containerLayout);
		buttonContainer=findViewById(R.id.buttonContainer);
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);

		adapter = new StepsAdapter(getSupportFragmentManager(), steps);
		this.viewPager.setAdapter(adapter);
		// Register the page change listener on the pager
		ViewPager pager = this.viewPager;
		PageChangeListener listener = new PageChangeListener(this);
		if (pager.mOnPageChangeListeners == null) {
			pager.mOnPageChangeListeners = new ArrayList<>();
		}
		pager.mOnPageChangeListeners.add(listener);
	}


	public void addStep(HelpStep step) {
		steps.add(step);
		// Tell the pager and its observers that the steps changed
		PagerAdapter pagerAdapter = adapter;
		// Same notifications as PagerAdapter.notifyDataSetChanged: the pager's own observer first,
		// then the registered data set observers, so the page count matches the new list.
		synchronized (pagerAdapter) {
			if (pagerAdapter.mViewPagerObserver != null) {
				pagerAdapter.mViewPagerObserver.onChanged();
			}
		}
		pagerAdapter.mObservable.notifyChanged();
		updateIndicators();
		updateButtons(currentPage);
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.next){
			// checkStep either returns true or throws, so Next advances whenever it returns.
			if(checkStep()) {
				moveStep(true);
			}
		}else if(id == R.id.prev){
			moveStep(false);
		}
	}

	public final void moveStep(boolean forward) {
		int currentPage = this.currentPage;
		if(forward) {
			currentPage++;
		} else {
			currentPage--;
		}
		// Example with 3 steps: Next on page 2 gives 3 == size and Back on page 0 gives -1, and
		// both start PathActivity and finish this one. The cast requires this activity to be an
		// Appdemos_Activity, or it throws ClassCastException.
		if(currentPage < 0 || currentPage == steps.size()) {
			Activity demos_activity=(Appdemos_Activity) this;
			Intent intentpermission = new Intent(demos_activity, PathActivity.class);
			demos_activity.startActivity(intentpermission);
			demos_activity.finish();
		} else {
			//Animate in direction
			viewPager.setCurrentItem(currentPage, true);
		}
	}

	public final boolean checkStep()
	{
		// Runs only on API 23 and above with at least one step; otherwise it just returns true.
		if(!steps.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			HelpStep currentStep = steps.get(viewPager.getCurrentItem());
			if(currentStep instanceof ParcelableStep){
				// A ParcelableStep fails the check
				throw new NullPointerException();
			}
		}
		return true;
	}

	public final void updateButtons(int currentPage) {
		updateIndicators();
		// The last-page test comes first, so a one-step tutorial shows Finish and Back, not
		// Cancel.
		if(currentPage == (steps.size() - 1)) {
			nextButton.setText(finishLabel);
			prevButton.setText(backLabel);
		}
		else if(currentPage == 0){
			prevButton.setText(cancelLabel);
			nextButton.setText(nextLabel);
		}
		else {
			prevButton.setText(backLabel);
			nextButton.setText(nextLabel);
		}

		checkStep();
		viewPager.setOnTouchListener(null);

		steps.isEmpty();
	}

	public void updateIndicators() {
		if (indicatorLayout.getChildCount() > 0) {
			indicatorLayout.removeAllViews();
		}

		// All dots are rebuilt on each call; PageChangeListener sets currentPage before
		// updateButtons, so the active dot follows the selected page.
		for (int i = 0; i < steps.size(); i++) {
			ImageView indicator = new ImageView(TutorialActivity.this);
			indicator.setPadding(8, 8, 8, 8);
			// Setting the current step active
			indicator.setImageResource(i == currentPage ? activeCircleRes : inactiveCircleRes);
			// Captured per dot so each click listener jumps to its own page.
			final int page = i;
			indicator.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToPage(TutorialActivity.this, page);
				}
			});
			indicatorLayout.addView(indicator);
		}
	}

	@Override
	public void onBackPressed() {
		// Elsewhere, going back one step can't leave the tutorial, since currentPage is above 0.
		if(currentPage == 0) {
			mOnBackPressedDispatcher.onBackPressed();
		} else {
			moveStep(false);
		}
	}

	@Override
	public void onRequestPermissionsResult(int state, String[] permission, int[] capabilities) {
		// An empty result array, as when the request is interrupted, leaves the page unchanged.
		super.onRequestPermissionsResult(state, permission, capabilities);
		// Continue to the next step when the first permission was granted
		if(capabilities.length > 0 && capabilities[0] == PackageManager.PERMISSION_GRANTED)
			moveStep(true);
	}

}
