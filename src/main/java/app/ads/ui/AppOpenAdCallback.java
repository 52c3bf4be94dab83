/*
 * Full-screen callback for an app-open ad that keeps the manager's shared state in step with the
 * ad. Showing sets the static isShowingAd flag. Dismissal clears the held ad and the flag, and if
 * a splash activity is current it opens LauncherActivity and finishes the splash. It then asks the
 * manager to load the next ad.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.qs.photorecovery.deletedphotos.AppOpenManager;
import com.qs.photorecovery.deletedphotos.LauncherActivity;
import com.qs.photorecovery.deletedphotos.SplashActivity;

public class AppOpenAdCallback extends FullScreenContentCallback {
   public final AppOpenManager appOpenManager;

   public AppOpenAdCallback(AppOpenManager appOpenManager) {
      this.appOpenManager = appOpenManager;
   }

   public void onAdDismissedFullScreenContent() {
      this.appOpenManager.appOpenAd = null;
      AppOpenManager.isShowingAd = false;
      Activity splash = SplashActivity.currentActivity;
      if (splash != null) {
         splash.startActivity(new Intent(SplashActivity.currentActivity, LauncherActivity.class));
         SplashActivity.currentActivity.finish();
      }

      // The reload runs whether or not a splash screen was open.
      this.appOpenManager.loadAd();
   }

   public void onAdFailedToShowFullScreenContent(AdError error) {
   }

   public void onAdShowedFullScreenContent() {
      AppOpenManager.isShowingAd = true;
   }
}
