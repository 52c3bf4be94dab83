// Stand-in for the Google Mobile Ads AppOpenAd: no fill. load() reports a failure on the main
// looper; with StandInFill on it reports a blank ad, which show() reports shown and then
// dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInFill;

/**
 * Unlike the SDK, which fetches an ad for the unit id and shows it over the activity, load() here
 * uses only the callback and StandInFill, and show() never uses the activity.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private boolean shown;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback callback) {
        final boolean fill = StandInFill.isOn();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.onAppOpenAdLoaded(new AppOpenAd());
                } else {
                    callback.onAppOpenAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
                }
            }
        });
    }

    public void show(Activity activity, final FullScreenContentCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError error) {
        }
    }
}
