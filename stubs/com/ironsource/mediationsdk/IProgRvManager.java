// Stand-in for the IronSource IProgRvManager: C(activity, boolean) hands it the app's activity.
package com.ironsource.mediationsdk;

import android.app.Activity;

public interface IProgRvManager {
    void C(Activity activity, boolean active);
}
