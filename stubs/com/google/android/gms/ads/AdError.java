// Stand-in for Google Mobile Ads AdError: the error a failed show reports.
package com.google.android.gms.ads;

public class AdError {

    public AdError(int code, String message) {
    }
}
