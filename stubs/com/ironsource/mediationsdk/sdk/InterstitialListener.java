// Stand-in for the IronSource InterstitialListener: the interstitial events.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdLoadFailed(IronSourceError error);

    void onInterstitialAdShowFailed(IronSourceError error);

    void onInterstitialAdClosed();

    void onInterstitialAdReady();

    void onInterstitialAdOpened();

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdClicked();
}
