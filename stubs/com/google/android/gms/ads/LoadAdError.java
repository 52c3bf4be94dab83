// Stand-in for Google Mobile Ads LoadAdError: the error a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code of a load that found no ad to serve. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }
}
