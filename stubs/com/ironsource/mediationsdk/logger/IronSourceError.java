// Stand-in for the IronSource IronSourceError: the error a failed load or show reports.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /** Code reported when there is no ad to load or show. */
    public static final int NO_ADS_TO_SHOW = 509;

    public IronSourceError(int errorCode, String errorMessage) {
    }
}
