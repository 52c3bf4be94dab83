// Stand-in for the IronSource RewardedVideoManager: setActivity(activity, boolean) hands it the app's activity.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class RewardedVideoManager {
    private Activity activity;
    private boolean active;

    public void setActivity(Activity activity, boolean active) {
        this.activity = activity;
        this.active = active;
    }
}
