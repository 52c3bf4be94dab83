// Stand-in for the IronSource IProgRvManager: setActivity(activity, boolean) hands it the app's activity.
package com.ironsource.mediationsdk;

import android.app.Activity;

public interface IProgRvManager {
    void setActivity(Activity activity, boolean active);
}
