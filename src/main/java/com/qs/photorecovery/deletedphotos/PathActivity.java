/*
 * Shows the choice between a deep scan and a quick scan, puts an interstitial ad in front of the
 * next screen, and shows a banner ad. onCreate reads "ad_type_full" and "ad_type_banner" from the
 * package-named preferences, which pick AdMob, FAN or IronSource separately for the interstitial
 * and the banner. It preloads the chosen interstitial and banner, then resolves the static
 * restorePath from the "myPrefs" file. startscan shows a ready interstitial and opens Searching_Ac
 * with a "scanningmode" extra once the ad closes, or opens it at once when no ad is ready. The
 * lifecycle overrides pass pause, resume and destroy on to whichever ad objects exist and to
 * IronSource.
 */
package com.qs.photorecovery.deletedphotos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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

import app.ads.ui.AdNetworkType;
import app.util.AdHelper;

/**
 * The activity is also the IronSource interstitial listener that onCreate installs. startscan can
 * later replace it with an anonymous listener, and the methods below then stop receiving
 * callbacks.
 */
public class PathActivity extends AppCompatActivity implements InterstitialListener {
    /**
     * Found in onCreate and holds at most one banner, because each loader clears it before adding
     * a view. Its width is the first input to computeAdSize.
     */
    public LinearLayout bannerContainer;
    /**
     * Stays null until loadBannerAd first runs and is replaced on each later call, so the
     * lifecycle methods check it for null.
     */
    public AdView admobBannerView;
    /**
     * Created in onCreate whatever source is chosen, because the FAN and IronSource paths fall
     * back to it when their own ad fails to load or is not ready.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitialAd;

    /**
     * Non-null only when the banner source is FAN.
     */
    public com.facebook.ads.AdView fanBannerView;
    /**
     * Non-null only when the interstitial source is FAN. startscan and onDestroy both check it for
     * null.
     */
    public InterstitialAd fanInterstitialAd;
    /**
     * Static, so one value is shared by every instance. onCreate sets it to a fixed string each
     * time it runs.
     */
    public static String appPackage;
    /**
     * Static folder path that onCreate sets. Other classes can read it without holding this
     * activity.
     */
    public static String restorePath;

    /**
     * Interstitial source picked in onCreate. It picks the branch startscan takes, and the banner
     * source is chosen on its own.
     */
    public AdNetworkType adSourceType;
    public CardView deepScanCard, quickScanCard;

    /**
     * Puts a fresh AdMob banner into bannerContainer and loads it. onCreate calls it with smart
     * false for an adaptive size, and reloadBanner calls it with true after a FAN banner fails,
     * which gives the fixed SMART_BANNER size.
     */
    public final void loadBannerAd(boolean smart) {
        admobBannerView = new AdView(this);
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // Uses the stored "ADX_BANNER" unit ID if one was saved, otherwise the ID from resources.
        String banner = prefs.getString("ADX_BANNER", getResources().getString(R.string.ad_ban_id));
        admobBannerView.setAdUnitId(banner);
        // Clears the container first, so a FAN banner or an earlier AdMob view is removed and only
        // the new view is hosted.
        bannerContainer.removeAllViews();
        bannerContainer.addView(admobBannerView);
        // The size is set before loadAd below, because an AdMob AdView must know its size before
        // it loads.
        if (smart)
            admobBannerView.setAdSize(AdSize.SMART_BANNER);
        else
            admobBannerView.setAdSize(computeAdSize());
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBannerView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size for the container's width in dp. For example, a
     * 1080 px wide container at density 2.625 gives 1080 / 2.625 = 411.4, which is cut to 411 dp.
     */
    public final AdSize computeAdSize() {
        Display display = getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = bannerContainer.getWidth();
        // getWidth is 0 before the first layout pass, as when this runs from onCreate, so the full
        // screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast truncates rather than rounds, so the requested width never exceeds the
        // available space.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK works out the height for this width in the current orientation. onCreate reads
        // that height to reserve space before the ad arrives.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path);
        appPackage = "exampledev.com.restoreimage";
        // Ad settings live in preferences named after the package. The interstitial, banner and
        // unit-ID keys are all read from this one file.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // A missing key gives 1, so AdMob is the interstitial source unless another value was
        // saved.
        int adTypeFull = prefs.getInt("ad_type_full", 1);
        // 0 = FAN, 2 = mediation, any other value = AdX
        switch (adTypeFull) {
            case 0:
                adSourceType = AdNetworkType.FAN_WATERFALL;
                break;
            // case 1 shares its body with default, so unknown values such as 5 still choose AdMob.
            case 1:
            default:
                adSourceType = AdNetworkType.ADX_WATERFALL;
                break;
            case 2:
                adSourceType = AdNetworkType.MEDIATION_NETWORK;
                break;
        }
        deepScanCard = findViewById(R.id.deepscan);
        quickScanCard = findViewById(R.id.quickscan);
        bannerContainer = findViewById(R.id.adview_fb_main);
        // Built before the source switch so it exists on every path. The FAN and IronSource error
        // handlers pass this same object to AdHelper.
        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // Uses the stored "ADX_FULL" unit ID, falling back to R.string.ad_int_id.
        String fullAdId = prefs.getString("ADX_FULL", getResources().getString(R.string.ad_int_id));
        admobInterstitialAd.setAdUnitId(fullAdId);

        switch (adSourceType) {
            case ADX_WATERFALL:
                // With AdMob as the source, the interstitial is prepared now, so startscan can
                // find it loaded on the first tap.
                AdHelper.reloadInterstitial(admobInterstitialAd);
                break;
            case FAN_WATERFALL:
                // The FAN unit comes from "FAN_FULL", falling back to R.string.fanint.
                fanInterstitialAd = new InterstitialAd(this, prefs.getString("FAN_FULL", getResources().getString(R.string.fanint)));
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    // When the FAN interstitial fails to load, the AdMob interstitial is passed to
                    // AdHelper. That lets the AdMob fallback in startscan find an ad later.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        AdHelper.reloadInterstitial(admobInterstitialAd);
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
                };
                // The listener reaches the FAN ad only through this load config, and onError is
                // the only callback here that acts.
                fanInterstitialAd.loadAd(fanInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                break;
            case MEDIATION_NETWORK: {
                // Starts an IronSource load and makes this activity the listener. Its
                // onInterstitialAdLoadFailed then turns to AdMob.
                IronSource.loadInterstitial();
                IronSource.setInterstitialListener(this);
                break;
            }
        }

        // The banner source is read on its own and also defaults to 1, so the interstitial and
        // banner can come from different networks.
        int adTypeBanner = prefs.getInt("ad_type_banner", 1);
        // Starts as AdMob, so values outside 0 to 2 keep AdMob. This gives the same result as the
        // default case in the interstitial switch.
        AdNetworkType adSourceTypeBanner = AdNetworkType.ADX_WATERFALL;
        switch (adTypeBanner) {
            case 0:
                adSourceTypeBanner = AdNetworkType.FAN_WATERFALL;
                break;
            case 1:
                adSourceTypeBanner = AdNetworkType.ADX_WATERFALL;
                break;
            case 2:
                adSourceTypeBanner = AdNetworkType.MEDIATION_NETWORK;
                break;
        }

        switch (adSourceTypeBanner) {
            case ADX_WATERFALL: {
                // Height in pixels of the adaptive size for the current container or screen width.
                int adHeight = computeAdSize().getHeightInPixels(this);
                // Space is reserved and the banner is loaded only when a height was found. With a
                // height of 0, no AdMob banner is requested at all.
                if (adHeight != 0) {
                    // Setting the minimum height first keeps the layout from jumping when the
                    // banner arrives.
                    bannerContainer.setMinimumHeight(adHeight);
                    loadBannerAd(false);
                }
                break;
            }
            // With IronSource chosen, no banner is loaded here, so the container keeps whatever
            // the layout gives it.
            case MEDIATION_NETWORK:
                break;
            case FAN_WATERFALL: {
                // The FAN banner is 90 dp tall and its unit comes from "FAN_BANNER", falling back
                // to R.string.fanban.
                fanBannerView = new com.facebook.ads.AdView(this,
                        prefs.getString("FAN_BANNER", getResources().getString(R.string.fanban)),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                AdListener adListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // If the FAN banner fails, an AdMob SMART_BANNER takes its place through
                        // reloadBanner.
                        reloadBanner(PathActivity.this, true);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Add the ad view to your activity layout
                        bannerContainer.removeAllViews();
                        // The FAN view is added only once it has loaded, so the container stays
                        // empty until then.
                        bannerContainer.addView(fanBannerView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                fanBannerView.loadAd(fanBannerView.buildLoadAdConfig().withAdListener(adListener).build());
                break;
            }

        }





        // Uses a separate preferences file from the ad settings above.
        SharedPreferences mPrefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();


        // If "isChecked" was stored as true, the saved "d_path" is used, and the literal "d_path"
        // if that key is missing. Otherwise the path is a "Restored Photos/" folder on external
        // storage.
        if (mPrefs.getBoolean("isChecked", false)){
            restorePath  =mPrefs.getString("d_path", "d_path");
        }
        else {
            restorePath = Environment.getExternalStorageDirectory().toString() + "/Restored Photos/";
        }


    }


    /**
     * The clicked view's id sets the mode, "deepscan" or "quickscan"; any other id does nothing.
     * For each source, a ready ad is shown and Searching_Ac starts when it closes; if no ad is
     * ready, it starts at once. For FAN and IronSource, a ready AdMob ad is tried before starting
     * with no ad at all.
     */
    public void startscan(View view) {


        switch (view.getId()) {
            case R.id.deepscan:

                switch (adSourceType) {
                    case ADX_WATERFALL:
                        // The null check guards the field, and isLoaded guards against showing
                        // before a load finishes.
                        if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                            admobInterstitialAd.show();
                            // The listener is set just after show and replaced on each tap. Only
                            // its onAdClosed opens the next screen, so navigation waits for the ad
                            // to close.
                            admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    // A new request is sent as soon as the ad closes, so a later
                                    // tap can find a loaded ad.
                                    admobInterstitialAd.loadAd(new AdRequest.Builder().build());

                                    Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                    myIntent.putExtra("scanningmode", "deepscan");
                                    startActivity(myIntent);
                                }
                            });
                        } else {
                            // With no loaded ad, the scan opens at once, so the user is never
                            // blocked by a missing ad.
                            Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                            myIntent.putExtra("scanningmode", "deepscan");
                            startActivity(myIntent);
                        }
                        break;
                    case FAN_WATERFALL:
                        // FAN is used only if its ad exists and has finished loading. Otherwise
                        // the AdMob chain below runs.
                        if (fanInterstitialAd != null && fanInterstitialAd.isAdLoaded()) {
                            fanInterstitialAd.show();
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Starts the next FAN load before leaving, so returning to
                                    // this screen can show another ad.
                                    fanInterstitialAd.loadAd();

                                    Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                    myIntent.putExtra("scanningmode", "deepscan");
                                    startActivity(myIntent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // A FAN error in this listener passes the AdMob interstitial
                                    // to AdHelper, as onCreate does.
                                    AdHelper.reloadInterstitial(admobInterstitialAd);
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
                            };
                            // The listener that carries the navigation reaches the FAN ad only
                            // through this load config, issued after show.
                            fanInterstitialAd.loadAd(fanInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                        } else {
                            // This is the AdMob fallback, with the same show, reload and navigate
                            // steps as the AdMob branch.
                            if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                                admobInterstitialAd.show();
                                admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        admobInterstitialAd.loadAd(new AdRequest.Builder().build());

                                        Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                        myIntent.putExtra("scanningmode", "deepscan");
                                        startActivity(myIntent);
                                    }
                                });
                            } else {
                                Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                myIntent.putExtra("scanningmode", "deepscan");
                                startActivity(myIntent);
                            }
                        }

                        break;
                    case MEDIATION_NETWORK: {
                        // IronSource reports readiness itself, so no instance field is checked
                        // here.
                        if (IronSource.isInterstitialReady()) {
                            IronSource.showInterstitial();

                            // This listener carries the navigation. Once set below, it replaces
                            // the activity as IronSource listener, so the activity's own callbacks
                            // stop firing.
                            InterstitialListener interstitialAdListener = new InterstitialListener() {
                                @Override
                                public void onInterstitialAdClosed() {
                                    // Queues the next IronSource ad before opening the scan
                                    // screen.
                                    IronSource.loadInterstitial();

                                    Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                    myIntent.putExtra("scanningmode", "deepscan");
                                    startActivity(myIntent);
                                }

                                @Override
                                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                                    // Load failures after the swap still turn to AdMob, as the
                                    // activity's own onInterstitialAdLoadFailed does.
                                    AdHelper.reloadInterstitial(admobInterstitialAd);
                                }

                                @Override
                                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                                }

                                @Override
                                public void onInterstitialAdReady() {

                                }

                                @Override
                                public void onInterstitialAdOpened() {

                                }

                                @Override
                                public void onInterstitialAdShowSucceeded() {

                                }

                                @Override
                                public void onInterstitialAdClicked() {

                                }
                            };
                            // Installed after showInterstitial, and it stays installed after this
                            // tap.
                            IronSource.setInterstitialListener(interstitialAdListener);
                        } else {
                            // This is the AdMob fallback when IronSource has nothing ready.
                            if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                                admobInterstitialAd.show();
                                admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        admobInterstitialAd.loadAd(new AdRequest.Builder().build());

                                        Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                        myIntent.putExtra("scanningmode", "deepscan");
                                        startActivity(myIntent);
                                    }
                                });
                            } else {
                                Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                myIntent.putExtra("scanningmode", "deepscan");
                                startActivity(myIntent);
                            }
                        }
                        break;
                    }
                }

                break;

            // Follows the deepscan case step for step, except every intent carries "quickscan".
            case R.id.quickscan:
                // Same source choice as deepscan, read from the field set once in onCreate.
                switch (adSourceType) {
                    case ADX_WATERFALL:
                        if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                            admobInterstitialAd.show();
                            admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    admobInterstitialAd.loadAd(new AdRequest.Builder().build());

                                    Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                    myIntent.putExtra("scanningmode", "quickscan");
                                    startActivity(myIntent);
                                }
                            });
                        } else {
                            Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                            myIntent.putExtra("scanningmode", "quickscan");
                            startActivity(myIntent);
                        }
                        break;
                    case FAN_WATERFALL:
                        // The FAN path for quickscan: shows the FAN ad if loaded, otherwise falls
                        // through to AdMob and then to no ad.
                        if (fanInterstitialAd != null && fanInterstitialAd.isAdLoaded()) {
                            fanInterstitialAd.show();
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    fanInterstitialAd.loadAd();

                                    Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                    myIntent.putExtra("scanningmode", "quickscan");
                                    startActivity(myIntent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    AdHelper.reloadInterstitial(admobInterstitialAd);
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
                            };
                            // As in deepscan, the navigating listener is attached through a load
                            // made after show.
                            fanInterstitialAd.loadAd(fanInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                        } else {
                            if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                                admobInterstitialAd.show();
                                admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        admobInterstitialAd.loadAd(new AdRequest.Builder().build());

                                        Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                        myIntent.putExtra("scanningmode", "quickscan");
                                        startActivity(myIntent);
                                    }
                                });
                            } else {
                                Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                myIntent.putExtra("scanningmode", "quickscan");
                                startActivity(myIntent);
                            }
                        }

                        break;
                    case MEDIATION_NETWORK: {
                        // The IronSource path for quickscan. A ready ad replaces the activity's
                        // listener here too.
                        if (IronSource.isInterstitialReady()) {
                            IronSource.showInterstitial();

                            InterstitialListener interstitialAdListener = new InterstitialListener() {


                                @Override
                                public void onInterstitialAdClosed() {
                                    IronSource.loadInterstitial();

                                    Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                    myIntent.putExtra("scanningmode", "quickscan");
                                    startActivity(myIntent);
                                }

                                @Override
                                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                                    // A load failure seen by the anonymous listener passes the
                                    // AdMob interstitial to AdHelper.
                                    AdHelper.reloadInterstitial(admobInterstitialAd);
                                }

                                @Override
                                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                                }

                                @Override
                                public void onInterstitialAdReady() {

                                }

                                @Override
                                public void onInterstitialAdOpened() {

                                }

                                @Override
                                public void onInterstitialAdShowSucceeded() {

                                }

                                @Override
                                public void onInterstitialAdClicked() {

                                }
                            };
                            IronSource.setInterstitialListener(interstitialAdListener);
                        } else {
                            // The AdMob fallback for quickscan when IronSource is not ready.
                            if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                                admobInterstitialAd.show();
                                admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        admobInterstitialAd.loadAd(new AdRequest.Builder().build());

                                        Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                        myIntent.putExtra("scanningmode", "quickscan");
                                        startActivity(myIntent);
                                    }
                                });
                            } else {
                                Intent myIntent = new Intent(PathActivity.this, Searching_Ac.class);
                                myIntent.putExtra("scanningmode", "quickscan");
                                startActivity(myIntent);
                            }
                        }
                        break;
                    }
                }
                break;
        }


    }





    /**
     * Inflates R.menu.app_menu, and returning true lets the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.app_menu, menu);
        return true;
    }

    /**
     * Only ad objects that were created are destroyed; each is null when its source was not
     * chosen. Destroying happens before super.
     */
    @Override
    public void onDestroy() {
        if (admobBannerView != null) {
            admobBannerView.destroy();
        }
        if (fanBannerView != null) {
            fanBannerView.destroy();
        }
        if (fanInterstitialAd != null) {
            fanInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * The AdMob banner is paused before super, and IronSource is told after. IronSource expects
     * this activity lifecycle forwarding.
     */
    @Override
    public void onPause() {
        if (admobBannerView != null) {
            admobBannerView.pause();
        }
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * The activity-level IronSource callbacks are active only until startscan installs its own
     * listener.
     */
    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }

    /**
     * If IronSource fails to load, the AdMob interstitial is passed to AdHelper so a fallback ad
     * can be ready.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        AdHelper.reloadInterstitial(admobInterstitialAd);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdClicked() {

    }


    /**
     * Static so the FAN listener can call it with the activity passed explicitly. onCreate's FAN
     * error path passes true, which gives a SMART_BANNER.
     */
    public static void reloadBanner(final PathActivity activity, boolean isSmart) {
        activity.loadBannerAd(isSmart);
    }

    /**
     * super comes first, then IronSource, then the banner: the reverse of the order in onPause.
     */
    @Override
    public void onResume() {

        super.onResume();
        IronSource.onResume(this);
        if (admobBannerView != null) {
            admobBannerView.resume();
        }
    }

}
