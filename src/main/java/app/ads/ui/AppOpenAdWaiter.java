/*
 * Runnable posted on the manager's handler that polls for a loaded app-open ad while the splash
 * screen is up. Each run compares the current time with splashStartTime. Inside the window, if no
 * ad is showing and one is available, it shows the ad; otherwise it reposts itself to run again.
 * Past the window it stops and moves straight from the splash screen to LauncherActivity. The
 * callback attached to a shown ad does the same hand-off on dismissal and then requests a new ad.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.qs.photorecovery.deletedphotos.AppOpenManager;
import com.qs.photorecovery.deletedphotos.LauncherActivity;
import com.qs.photorecovery.deletedphotos.SplashActivity;

import app.util.AdHelper;

public class AppOpenAdWaiter implements Runnable {
    public final AppOpenManager appOpenManager;

    public AppOpenAdWaiter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

   public void run() {
      long time = AdHelper.currentTime();
      AppOpenManager appOpenManager = this.appOpenManager;
      // poll every 100 ms for the ad, giving up after 4 seconds
      if (time - appOpenManager.splashStartTime <= 4000L) {
         if (!AppOpenManager.isShowingAd && appOpenManager.isAdAvailable()) {
            // Drops any queued copy of this runnable so the poll cannot fire again while the ad is
            // up.
            this.appOpenManager.handler.removeCallbacks(this);
            FullScreenContentCallback callback = new FullScreenContentCallback() {
               public void onAdDismissedFullScreenContent() {
                  AppOpenAdWaiter.this.appOpenManager.appOpenAd = null;
                  AppOpenManager.isShowingAd = false;
                  Activity splash = SplashActivity.currentActivity;
                  if (splash != null) {
                     splash.startActivity(new Intent(SplashActivity.currentActivity, LauncherActivity.class));
                     SplashActivity.currentActivity.finish();
                  }

                  AppOpenAdWaiter.this.appOpenManager.loadAd();
               }

               public void onAdShowedFullScreenContent() {
                  AppOpenManager.isShowingAd = true;
               }

               public void onAdFailedToShowFullScreenContent(AdError error) {
               }
            };
            AppOpenManager manager = this.appOpenManager;
            // The ad is shown on the manager's currentActivity rather than on the splash activity
            // that is finished on dismissal.
            manager.appOpenAd.show(manager.currentActivity, callback);
         } else {
            this.appOpenManager.handler.postDelayed(this, 100L);
         }
      } else {
         appOpenManager.handler.removeCallbacks(this);
         Activity splash = SplashActivity.currentActivity;
         if (splash != null) {
            splash.startActivity(new Intent(SplashActivity.currentActivity, LauncherActivity.class));
            SplashActivity.currentActivity.finish();
         }
      }
   }
}
