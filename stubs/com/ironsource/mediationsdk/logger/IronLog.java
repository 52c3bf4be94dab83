// Stand-in for the IronSource IronLog: a log channel writing to android.util.Log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API;

    public void info(String message) {
        Log.i("IronSource", name() + ": " + message);
    }
}
