/*
 * Runs the scanning screen: it starts an ImageScanTask and, while the scan runs, loads one
 * interstitial and one banner from ad networks chosen by integers stored in the package-named
 * SharedPreferences. onCreate maps "ad_type_full" and "ad_type_banner" values 0, 1 and 2 to
 * FAN_WATERFALL, ADX_WATERFALL and MEDIATION_NETWORK, and sends any other value to ADX_WATERFALL.
 * It then builds the ads and reads the "scanningmode" extra to choose the scan arguments, or
 * finishes. Failed Facebook or IronSource interstitials fall back to AdHelper.loadInterstitial on
 * the AdMob interstitial, and a failed Facebook banner falls back to loadAdMobBanner. onCreate and
 * onResume both set the static PathActivity.restorePath from the "myPrefs" file.
 */
package com.qs.photorecovery.deletedphotos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.victor.loading.rotate.RotateLoading;

import app.util.AdHelper;
import app.ads.ui.AdNetworkType;
import app.ads.ui.ImageScanTask;

public class Searching_Ac extends AppCompatActivity implements  InterstitialListener {
    public TextView numberText;
    public CardView showButton;
    public LinearLayout showButtonLayout;
    public RotateLoading loadingView;
    public CardView loadingParent;
    public LinearLayout noImageLayout;
    public ImageScanTask scanTask;
    public AdNetworkType fullAdType;
    public LinearLayout bannerContainer;
    public AdView adMobBanner;
    public com.facebook.ads.AdView facebookBanner;
    /**
     * These are static, so every instance of this screen shares them, and each onCreate replaces
     * them with new objects.
     */
    public static InterstitialAd facebookInterstitial;
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Gets the display density and converts the container width from pixels to density-independent
     * units, because the anchored adaptive size takes a dp width. For example, 1080 px at density
     * 2.75 truncates to an adWidth of 392.
     */
    public final AdSize getAdaptiveBannerSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast drops the fraction, so the requested width is never wider than the space
        // measured.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * A new AdView is made on every call and replaces whatever the container held. flag true
     * selects SMART_BANNER and false selects the adaptive size from getAdaptiveBannerSize. The
     * unit id is read from "ADX_BANNER", and the string resource is used when that key has never
     * been stored.
     */
    public final void loadAdMobBanner(boolean flag) {
        adMobBanner = new AdView(this);
        SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        String ban_admob = preferences.getString("ADX_BANNER",getResources().getString(R.string.ad_ban_id));
        adMobBanner.setAdUnitId(ban_admob);
        // Clearing the container first leaves only the new banner visible, even when an earlier
        // banner was added.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adMobBanner);
        if(flag) {
            adMobBanner.setAdSize(AdSize.SMART_BANNER);
        }else{
            adMobBanner.setAdSize(getAdaptiveBannerSize());
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adRequest);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);
        AdNetworkType fb = AdNetworkType.FAN_WATERFALL;
        AdNetworkType ad = AdNetworkType.ADX_WATERFALL;
        AdNetworkType mn = AdNetworkType.MEDIATION_NETWORK;
        SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // With no stored value, the default of 1 selects ADX_WATERFALL.
        int type_full = preferences.getInt("ad_type_full",1);
        switch (type_full){
            case 0:
                fullAdType = fb;
                break;
            case 1:
                fullAdType = ad;
                break;
            case 2:
                fullAdType = mn;
                break;
            default:
                fullAdType = ad;
                break;
        }


        numberText = findViewById(R.id.number_text);
        showButton = findViewById(R.id.show_button);
        showButtonLayout = findViewById(R.id.ShowButton_layout);
        loadingView = findViewById(R.id.rotateloading);
        loadingParent = findViewById(R.id.rotateloadingparent);
        noImageLayout = findViewById(R.id.noimagelay);
        bannerContainer = findViewById(R.id.adview_fb_scanning);

        // The AdMob interstitial is created and given its unit id for every fullAdType, because
        // the Facebook and IronSource paths load it as their fallback. It is only loaded directly
        // in the ADX_WATERFALL case.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        String int_admob = preferences.getString("ADX_FULL",getResources().getString(R.string.ad_int_id));
        adMobInterstitial.setAdUnitId(int_admob);


        switch (fullAdType){
            case FAN_WATERFALL:
                String int_fan = preferences.getString("FAN_FULL",getResources().getString(R.string.fanint));
                facebookInterstitial = new InterstitialAd(this, int_fan);
                // Of the listener callbacks, only onError does anything: it switches to the AdMob
                // interstitial.
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        AdHelper.loadInterstitial(adMobInterstitial);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }).build());
                break;
            case ADX_WATERFALL:
                AdHelper.loadInterstitial(adMobInterstitial);
                break;
            case MEDIATION_NETWORK:
                // The load request is issued before this activity is set as the listener; load
                // results then come back through the InterstitialListener methods at the bottom of
                // this class.
                IronSource.loadInterstitial();
                IronSource.setInterstitialListener(this);
                break;

        }





        int type_banner = preferences.getInt("ad_type_banner",1);
        AdNetworkType bannerAdType = null;
        switch (type_banner){
            case 0:
                bannerAdType = fb;
                break;
            case 1:
                bannerAdType = ad;
                break;
            case 2:
                bannerAdType = mn;
                break;
            default:
                bannerAdType = ad;
                break;
        }
        // No case handles MEDIATION_NETWORK, so a stored banner type of 2 loads no banner.
        switch (bannerAdType){
            case FAN_WATERFALL:
                String ban_fan = preferences.getString("FAN_BANNER",getResources().getString(R.string.fanban));
                facebookBanner = new com.facebook.ads.AdView(Searching_Ac.this, ban_fan, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                AdListener adListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // reloadBanner is called with true, so the fallback AdMob banner uses
                        // SMART_BANNER and not the adaptive size.
                        reloadBanner(Searching_Ac.this,true);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The Facebook view enters the container only after it has loaded, so the
                        // container stays empty until then.
                        bannerContainer.removeAllViews();
                        bannerContainer.addView(facebookBanner);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}
                };
                com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = facebookBanner.buildLoadAdConfig().withAdListener(adListener).build();
                facebookBanner.loadAd(loadAdConfig);
                break;
            case ADX_WATERFALL:
                // In onCreate the container has usually not been laid out, so
                // getAdaptiveBannerSize falls back to the screen width. Setting the minimum height
                // first reserves the banner's space. The banner is only loaded when that height is
                // non-zero.
                int bannerHeightPixel = getAdaptiveBannerSize().getHeightInPixels(this);
                if (bannerHeightPixel != 0) {
                    bannerContainer.setMinimumHeight(bannerHeightPixel);
                    loadAdMobBanner(false);
                }
                break;


        }
        // "deepscan" and "quickscan" differ only in the fifth ImageScanTask argument, 0 against
        // 100. Any other value finishes the activity.
        String scanningMode = getIntent().getStringExtra("scanningmode");
        switch (scanningMode){
            case "deepscan":
                numberText.setText("Detected images: 0 Picture (0 B)");
                loadingParent.setVisibility(View.VISIBLE);
                loadingView.start();

                scanTask = new ImageScanTask(this,numberText,showButton,showButtonLayout,0,loadingParent,noImageLayout,fullAdType);
                scanTask.execute();

                break;

            case "quickscan":
                numberText.setText("Detected images: 0 Picture (0 B)");
                loadingParent.setVisibility(View.VISIBLE);
                loadingView.start();

                scanTask = new ImageScanTask(this,numberText,showButton,showButtonLayout,100,loadingParent,noImageLayout,fullAdType);
                scanTask.execute();

                break;
            default:
                finish();
                break;
        }

        // "myPrefs" is a different file from the package-named preferences that hold the ad
        // settings.
        final SharedPreferences sp = this.getApplicationContext().getSharedPreferences(
                "myPrefs",
                this.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();

        numberText.setVisibility(View.VISIBLE);


        // When "isChecked" is true, the path stored under "d_path" is used, with the literal
        // "d_path" as the fallback. Otherwise the path is a "Restored Photos" folder under
        // external storage.
        Boolean rememberme = sp.getBoolean("isChecked", false);
        if (rememberme) {
            PathActivity.restorePath = sp.getString("d_path", "d_path");

        } else {
            PathActivity.restorePath = Environment.getExternalStorageDirectory().toString() +"/Restored Photos/";
        }

    }
    /**
     * Static entry point for the Facebook banner's error listener. It only forwards to
     * loadAdMobBanner.
     */
    public static void reloadBanner(final Searching_Ac activity, boolean isAdaptive){
        activity.loadAdMobBanner(isAdaptive);
    }
    /**
     * Takes a View so it can act as a click handler; it only closes this screen.
     */
    public void noimgesfoun(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases each ad view that was created and asks the scan task to cancel with
        // cancel(true), all before the superclass teardown.
        if (adMobBanner!=null)
            adMobBanner.destroy();

        if (facebookBanner!=null)
            facebookBanner.destroy();

        if (facebookInterstitial!=null)
            facebookInterstitial.destroy();

        if (scanTask!=null)
            scanTask.cancel(true);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The AdMob banner is paused before super.onPause, and IronSource is told after it.
        if (adMobBanner != null) {
            adMobBanner.pause();
        }
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        try {
            String str = getClass().getName();

        } catch (Exception e) {
        }
        final SharedPreferences sp = this.getApplicationContext().getSharedPreferences(
                "myPrefs",
                this.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();

        // The same restorePath choice is made again on every resume, so a change to "myPrefs" made
        // while this screen was in the background takes effect on return.
        Boolean rememberme = sp.getBoolean("isChecked", false);
        if (rememberme) {
            PathActivity.restorePath = sp.getString("d_path", "d_path");

        } else {
            PathActivity.restorePath = Environment.getExternalStorageDirectory().toString() +"/Restored Photos/";
        }
        super.onResume();
        IronSource.onResume(this);
        if (adMobBanner != null) {
            adMobBanner.resume();
        }
    }

    @Override
    public void onInterstitialAdClicked() {

    }

    /**
     * A failed IronSource interstitial load falls back to loading the AdMob interstitial. The
     * other IronSource callbacks do nothing.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        AdHelper.loadInterstitial(adMobInterstitial);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }

}
