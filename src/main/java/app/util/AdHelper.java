package app.util;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;

/**
 * Small helpers shared by the screens: the wall clock the app-open timeout runs on, string
 * builders for log and status texts, and the AdMob interstitial request that every other
 * network's error falls back to.
 */
public class AdHelper {

    /**
     * Wall-clock time in milliseconds, the same clock as new Date().getTime().
     */
    public static long currentTime() {
        return new Date().getTime();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Requests a new AdMob interstitial for the given ad.
     */
    public static void loadInterstitial(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void reloadInterstitial(InterstitialAd interstitialAd) {
        loadInterstitial(interstitialAd);
    }

    public static void handleAdError(InterstitialAd interstitialAd) {
        loadInterstitial(interstitialAd);
    }
}
