/*
 * Shows one tutorial step: onCreate takes the HelpStep that StepsAdapter placed under the "step"
 * argument, and onCreateView inflates the step's own layout when layoutRes is positive, else the
 * default step view, then fills whichever title and content views it contains with the step's
 * title, text and text colour.
 */
package app.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qs.photorecovery.deletedphotos.R;

public class TutorialFragment extends Fragment {

	public TextView titleView;
	public TextView contentView;
	public View containerView;
	public HelpStep step;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The argument must be present, since onCreateView uses step without a null check.
		step = mArguments.getParcelable("step");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(step.layoutRes > 0 ? step.layoutRes : R.layout.tutorial_stepview, container, false);
		titleView = view.findViewById(R.id.title);
		contentView = view.findViewById(R.id.content);
		containerView=view.findViewById(R.id.container);
		// The layout may leave out the title or the content view
		if (titleView != null) {
			titleView.setText(step.title);
		}
		if (contentView != null) {
			contentView.setText(step.text);
			contentView.setTextColor(step.textColor);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		// Marks the callback as handled
		mCalled = true;
	}
}
