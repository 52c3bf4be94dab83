package com.qs.photorecovery.deletedphotos;

import android.app.Application;

/**
 * The manifest's Application class. Its AppOpenManager registers itself for activity callbacks
 * and for the process's ON_START, which shows or waits for the app-open ad.
 */
public class MainApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
