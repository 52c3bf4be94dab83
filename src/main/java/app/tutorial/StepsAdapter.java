package app.tutorial;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Holds the caller's list rather than its own, so steps added later appear once the adapter is
 * notified.
 */
public class StepsAdapter extends FragmentStatePagerAdapter {

	public List<HelpStep> steps;

	/**
	 * Creates the tutorial Steps adapter
	 * @param fm Helper for accessing and saving the fragments going to be created
	 * @param steps The list of the helpSteps shown by the adapter
	 */
	public StepsAdapter(FragmentManager fm, List<HelpStep> steps) {
		super(fm);
		this.steps = steps;
	}

	@Override
	public int getCount() {
		return steps.size();
	}

	/**
	 * A TutorialFragment showing the step at this position, passed in its "step" argument.
	 */
	@Override
	public Fragment getItem(int position) {
		TutorialFragment fragment = new TutorialFragment();
		fragment.mArguments = new Bundle();
		fragment.mArguments.putParcelable("step", steps.get(position));
		return fragment;
	}

}
