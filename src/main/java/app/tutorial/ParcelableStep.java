package app.tutorial;

import android.os.Parcelable;

/**
 * A Step implementing Parcelable
 */
public class ParcelableStep extends HelpStep implements Parcelable {
}
