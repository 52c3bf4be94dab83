// Stand-in for the IronSource IronSourceObject: the SDK instance (IronSourceObjectLoader.INSTANCE).
// getAppKey(Context) gives the app key, init(appKey, flag) initialises. No ad manager is ever
// made, so the manager fields stay null.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.manager.BaseAdUnitManager;

public class IronSourceObject {
    public Activity activity;
    public Boolean activityActive;
    public boolean programmaticRewardedVideo;
    public boolean programmaticInterstitial;
    public boolean adUnitInterstitial;
    public BaseAdUnitManager interstitialAdUnitManager;
    public ProgIsManager progIsManager;
    public InterstitialManager interstitialManager;
    public IProgRvManager progRvManager;
    public RewardedVideoManager rewardedVideoManager;

    private String appKey;

    private IronSourceObject() {
    }

    /** The app key: the application's package name. */
    public String getAppKey(Context context) {
        return context.getPackageName();
    }

    /** Initialises the SDK with the app key. */
    public synchronized void init(String appKey, boolean flag) {
        this.appKey = appKey;
        MediationInitializer.getInstance().setStatus(MediationInitializer.EInitStatus.INITIATED);
        Log.i("IronSource", "init appKey = " + appKey + ", " + flag);
    }

    public static class IronSourceObjectLoader {
        public static final IronSourceObject INSTANCE = new IronSourceObject();
    }
}
