// Stand-in for Google Mobile Ads AdListener: callers subclass it and override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
