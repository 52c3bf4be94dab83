package app.tutorial;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the help steps: a title, a text in its colour, and the layout that shows them
 * (layoutRes of 0 or less selects the default tutorial_stepview layout).
 */
public class HelpStep implements Parcelable {
	public String title;
	public String text;
	public int textColor;
	public int layoutRes;

	public static final Creator<HelpStep> CREATOR = new Creator<HelpStep>() {
		@Override
		public HelpStep createFromParcel(Parcel in) {
			HelpStep step = new HelpStep();
			step.title = in.readString();
			step.text = in.readString();
			step.textColor = in.readInt();
			step.layoutRes = in.readInt();
			return step;
		}

		@Override
		public HelpStep[] newArray(int size) {
			return new HelpStep[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(text);
		dest.writeInt(textColor);
		dest.writeInt(layoutRes);
	}
}
