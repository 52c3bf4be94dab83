// Stand-in for the IronSource IronSourceLoggerManager: writes to android.util.Log. Levels:
// 0 debug, 1 info, 2 warning, 3 and up error.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronSourceLoggerManager {
    private static final IronSourceLoggerManager INSTANCE = new IronSourceLoggerManager();

    private IronSourceLoggerManager() {
    }

    public static IronSourceLoggerManager getInstance() {
        return INSTANCE;
    }

    public void log(IronSourceLogger.IronSourceTag tag, String message, int level) {
        int priority = level <= 0 ? Log.DEBUG : level == 1 ? Log.INFO : level == 2 ? Log.WARN : Log.ERROR;
        Log.println(priority, "IronSource", tag + ": " + message);
    }
}
