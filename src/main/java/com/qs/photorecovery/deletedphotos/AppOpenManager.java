/*
 * Keeps one app-open ad loaded and shows it when the app returns to the foreground, with a timed
 * wait on the splash screen. The constructor registers the manager for activity callbacks and for
 * process lifecycle events. Activity callbacks track the foreground activity and pause or restart
 * the splash wait, and process ON_START decides whether to show the ad or load one. loadAd stores
 * the ad and its load time, and isAdAvailable treats that ad as usable for four hours. On the
 * splash screen a task polls every 100 ms for up to 4000 ms, then shows the ad or opens
 * LauncherActivity. After the ad is dismissed, the manager clears it and loads the next one.
 */
package com.qs.photorecovery.deletedphotos;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.util.AdHelper;
import app.ads.ui.AppOpenAdCallback;
import app.ads.ui.AppOpenAdWaiter;
import app.ads.ui.AppOpenSimpleCallback;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Null until a load succeeds and again after the ad is dismissed, so callers must check
     * isAdAvailable before calling show on it.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MainApplication application;
    public Activity currentActivity;
    /**
     * Holds the AdHelper.currentTime() value taken when the ad arrived, which isAdAvailable
     * compares against the four-hour limit.
     */
    public long loadTime = 0;
    /**
     * Static, so every instance sees one flag; it becomes true when the ad is on screen and false
     * on dismissal, and it stops a second ad from being shown over the first.
     */
    public static boolean isShowingAd = false;

    /**
     * Start of the current splash wait; the polling task measures its 4000 ms limit from this
     * value.
     */
    public long splashStartTime;
    public Handler handler;
    public Runnable splashTimeoutTask;
    /**
     * Set when the splash screen pauses, which is what lets onActivityResumed restart the wait.
     */
    public boolean splashPaused = false;

    /**
     * Both registrations happen here, so activities started before construction are not tracked
     * until they start or resume again.
     */
    public AppOpenManager(MainApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            // Returning early keeps a still-fresh ad rather than replacing it with a new request.
            return;
        }

        // A failed load leaves appOpenAd null, so the next ON_START or dismissal tries again
        // through loadAd.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = AdHelper.currentTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }

                };
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id is read from the package-named preferences in private mode under
        // "ADX_APPOPEN", and R.string.ad_open_id is used when that key is absent.
        AppOpenAd.load(application, application.getSharedPreferences(application.getPackageName(), 0)
                        .getString("ADX_APPOPEN", application.getResources().getString(R.string.ad_open_id)), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Check if an ad is loaded and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        // Both times come from AdHelper.currentTime(), so the limit 4 * 60 * 60 * 1000 = 14,400,000 is in
        // its units.
        return appOpenAd != null && (AdHelper.currentTime() - loadTime < 4 * 60 * 60 * 1000);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, and set again only by a later start or resume.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Stopping the pending task while the splash screen is in the background keeps it from
        // showing an ad or navigating away from a hidden screen.
        if (activity instanceof SplashActivity) {
            splashPaused = true;
            if (handler != null && splashTimeoutTask != null) {
                handler.removeCallbacks(splashTimeoutTask);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on both start and resume so show() draws over the activity the user is looking at.
        currentActivity = activity;

        // Only a resume that follows a pause restarts the wait here; the first appearance of the
        // splash screen goes through onStart instead.
        if (activity instanceof SplashActivity && splashPaused) {
            // SplashActivity has resumed
            splashStartTime = AdHelper.currentTime();
            // The task is created once and reused, so removeCallbacks in onActivityPaused always
            // targets the same object that was posted.
            if (handler == null || splashTimeoutTask == null) {
                handler = new Handler();
                splashTimeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        // Example: at diff 2500 with no ad, the task reposts itself for 100 ms
                        // later; at diff 4100 it takes the timeout branch.
                        long diff = AdHelper.currentTime() - splashStartTime;
                        if (diff <= 4000) {
                            // Check if an ad is available and none is being shown
                            if (!isShowingAd && isAdAvailable()) {
                                // Ad is ready to show, stop timeout task
                                handler.removeCallbacks(this);

                                // Show ad
                                FullScreenContentCallback fullScreenContentCallback =
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Set the reference to null to prevent showing old ads
                                                appOpenAd = null;
                                                isShowingAd = false;

                                                // Navigate to LauncherActivity after showing the ad
                                                if (SplashActivity.currentActivity != null) {
                                                    // Navigation uses SplashActivity's static reference
                                                    // rather than currentActivity and is skipped when
                                                    // that reference is null.
                                                    SplashActivity.currentActivity.startActivity(new Intent(SplashActivity.currentActivity, LauncherActivity.class));
                                                    SplashActivity.currentActivity.finish();
                                                }

                                                // Load the next ad
                                                loadAd();
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {}

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                isShowingAd = true;
                                            }
                                        };
                                appOpenAd.show(currentActivity, fullScreenContentCallback);
                            } else {
                                // Ad not ready yet and 4 seconds haven't passed, check again after some time
                                handler.postDelayed(this, 100);
                            }
                        } else {
                            // 4 seconds have passed, navigate to LauncherActivity
                            handler.removeCallbacks(this);

                            if (SplashActivity.currentActivity != null) {
                                SplashActivity.currentActivity.startActivity(new Intent(SplashActivity.currentActivity, LauncherActivity.class));
                                SplashActivity.currentActivity.finish();
                            }
                        }
                    }
                };
            }
            // Posting instead of calling run() runs the first check on the handler's looper after
            // this callback returns.
            handler.post(splashTimeoutTask);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * ProcessLifecycleOwner delivers this when the app as a whole comes to the foreground, not for
     * each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (currentActivity instanceof SplashActivity) {
            // On the splash screen a ready ad is shown at once; otherwise a load starts and the
            // waiter task is posted.
            if (!isShowingAd && isAdAvailable()) {
                AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
                appOpenAd.show(currentActivity, fullScreenContentCallback);
            } else {
                loadAd();
                splashStartTime = new Date().getTime();
                // If onActivityResumed already built the polling task, that task is reused here
                // and no AppOpenAdWaiter is created.
                if (handler == null || splashTimeoutTask == null) {
                    handler = new Handler();
                    splashTimeoutTask = new AppOpenAdWaiter(this);
                }
                handler.post(splashTimeoutTask);
            }
        } else {
            // Other screens never wait; without a ready ad they only start a load for the next
            // foreground.
            if (!isShowingAd && isAdAvailable()) {
                AppOpenSimpleCallback fullScreenContentCallback = new AppOpenSimpleCallback(this);
                appOpenAd.show(currentActivity, fullScreenContentCallback);
            } else {
                loadAd();
            }
        }
    }
}
