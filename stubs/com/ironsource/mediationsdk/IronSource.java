// Stand-in for the IronSource static API (interstitial part): no fill. loadInterstitial() posts a
// load failure, and showInterstitial() a show failure, to the listener set by
// setInterstitialListener() by the time they run.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static InterstitialListener listener;

    private IronSource() {
    }

    /** Whether an interstitial is ready: never. */
    public static boolean isInterstitialReady() {
        return false;
    }

    /** Loads an interstitial. */
    public static void loadInterstitial() {
        report(false);
    }

    /** The activity pauses. */
    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    /** The activity resumes. */
    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    /** Sets the interstitial listener. */
    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /** Shows the interstitial; nothing is ready, so the show fails. */
    public static void showInterstitial() {
        report(true);
    }

    private static void report(final boolean show) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener l = listener;
                if (l == null) {
                    return;
                }
                IronSourceError error = new IronSourceError(IronSourceError.NO_ADS_TO_SHOW, "No ads to show");
                if (show) {
                    l.onInterstitialAdShowFailed(error);
                } else {
                    l.onInterstitialAdLoadFailed(error);
                }
            }
        });
    }
}
