// Stand-in for Facebook Audience Network AdError: the error a failed load reports.
package com.facebook.ads;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;

    public AdError(int errorCode, String errorMessage) {
    }

    static AdError noFill() {
        return new AdError(NO_FILL_ERROR_CODE, "No Fill");
    }
}
