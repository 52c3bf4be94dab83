/*
 * Full-screen callback for an app-open ad shown outside the splash flow. Showing sets the shared
 * isShowingAd flag. Dismissal clears the held ad and the flag before asking the manager to load
 * the next ad. A failure to show changes nothing.
 */
package app.ads.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.qs.photorecovery.deletedphotos.AppOpenManager;

public class AppOpenSimpleCallback extends FullScreenContentCallback {
   public final AppOpenManager appOpenManager;

   public AppOpenSimpleCallback(AppOpenManager appOpenManager) {
      this.appOpenManager = appOpenManager;
   }

   public void onAdDismissedFullScreenContent() {
      this.appOpenManager.appOpenAd = null;
      AppOpenManager.isShowingAd = false;
      this.appOpenManager.loadAd();
   }

   public void onAdFailedToShowFullScreenContent(AdError error) {
   }

   public void onAdShowedFullScreenContent() {
      AppOpenManager.isShowingAd = true;
   }
}
