// Stand-in for the IronSource RewardedVideoManager: N(activity, boolean) hands it the app's activity.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class RewardedVideoManager {
    private Activity activity;
    private boolean active;

    public void N(Activity activity, boolean active) {
        this.activity = activity;
        this.active = active;
    }
}
