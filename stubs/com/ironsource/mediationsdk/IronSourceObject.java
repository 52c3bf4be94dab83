// Stand-in for the IronSource IronSourceObject: the SDK instance (IronSourceObjectLoader.a).
// c(Context) gives the app key, m(appKey, flag) initialises. No ad manager is ever made, so the
// manager fields stay null.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.manager.BaseAdUnitManager;

public class IronSourceObject {
    public Activity s;
    public Boolean t;
    public boolean K;
    public boolean L;
    public boolean M;
    public BaseAdUnitManager I;
    public ProgIsManager G;
    public InterstitialManager d_4;
    public IProgRvManager F;
    public RewardedVideoManager c;

    private String appKey;

    private IronSourceObject() {
    }

    /** The app key: the application's package name. */
    public String c(Context context) {
        return context.getPackageName();
    }

    /** Initialises the SDK with the app key. */
    public synchronized void m(String appKey, boolean flag) {
        this.appKey = appKey;
        MediationInitializer.d().setStatus(MediationInitializer.EInitStatus.INITIATED);
        Log.i("IronSource", "init appKey = " + appKey + ", " + flag);
    }

    public static class IronSourceObjectLoader {
        public static final IronSourceObject a = new IronSourceObject();
    }
}
