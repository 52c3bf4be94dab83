/*
 * Runs at app start. It shows a full-screen portrait splash and passes the IronSource metadata key
 * "Facebook_IS_CacheFlag" with the value "IMAGE" to the adapters. It then initialises IronSource
 * with the app key the SDK reports and marks this activity as active for the interstitial and
 * rewarded managers. Next it sends a Volley GET to a URL produced by StorageUtils.decrypt from a
 * CipherClient value. Each non-empty "value" in the JSON array response goes through the same
 * decrypt, and the ad unit ids and network type integers it holds are written to the package-named
 * SharedPreferences that Searching_Ac reads. onPause and onResume forward to IronSource.
 */
package com.qs.photorecovery.deletedphotos;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.eventsmodule.EventData;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.AdapterRepository;
import com.ironsource.mediationsdk.IProgRvManager;
import com.ironsource.mediationsdk.InterstitialManager;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.IronsourceObjectPublisherDataHolder;
import com.ironsource.mediationsdk.MediationInitializer;
import com.ironsource.mediationsdk.ProgIsManager;
import com.ironsource.mediationsdk.RewardedVideoManager;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterMetaDataInterface;
import com.ironsource.mediationsdk.adunit.manager.BaseAdUnitManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.metadata.MetaData;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import app.util.AdHelper;
import app.ads.ui.StorageUtils;
import app.net.util.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    public String requestUrl;
    public static Activity currentActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, so the title and fullscreen
        // settings come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Keeps a static reference to this splash instance for other code to reach.
        currentActivity = SplashActivity.this;
        // The app key is read from the SDK object itself and is passed to init further down.
        String appKey = IronSourceObject.IronSourceObjectLoader.INSTANCE.getAppKey(this);
        ArrayList<String> list = new ArrayList<>();
        list.add("IMAGE");

        // Register the Facebook interstitial cache flag as IronSource metadata
        IronLog log = IronLog.API;
        // When mediation is already initiated, metadata can no longer take effect. The code logs a
        // warning and records event 51 with an empty value list, and the key is not stored.
        if (MediationInitializer.getInstance().getStatus() == MediationInitializer.EInitStatus.INITIATED) {
            IronSourceLoggerManager.getInstance()
                    .log(IronSourceLogger.IronSourceTag.API,
                    "setMetaData must be called prior to Init. Calling it after init will be ignored", 1);
            JSONObject eventObject = IronSourceUtils.metaDataEventData("Facebook_IS_CacheFlag", list, new ArrayList<>());
            EventData eventData = new EventData(51, eventObject);
            RewardedVideoEventsManager.getInstance().log(eventData);
        } else {
            log.info(AdHelper.newBuilder("key = ", "Facebook_IS_CacheFlag", ", values = ").append(list.toString()).toString());
            String keyError;
            // The key is a constant of letters and underscores, so it always matches the pattern
            // and keyError is always empty.
            if (!"Facebook_IS_CacheFlag".matches("[A-Za-z0-9_\\-.]+")) {
                keyError = "The MetaData key you entered is invalid. Please enter a key of maximum 64 characters that consists of only letters, digits and the following characters: . - _";
            } else {
                keyError = "";
            }
            String valueError;
            // Checks each value: it fails on null, on more than 64 characters, or on a pattern
            // mismatch. Trace: list is ["IMAGE"], which has 5 characters and matches, so
            // valueError stays empty. An empty list gets its own message.
            if (list.size() != 0) {
                valueError = "";
                for (String value : list) {
                    if (value == null || value.length() > 64 || !value.matches("[A-Za-z0-9_\\-.]+")) {
                        valueError = "The MetaData value(s) you entered is invalid. Please enter a value of maximum 64 characters that consists of only letters, digits and the following characters: . - _";
                        break;
                    }
                }
            } else {
                valueError = "The MetaData list should include at least one element.";
            }
            // A key error is reported ahead of a value error. The metadata is stored only when
            // both are empty.
            if (keyError.length() > 0) {
                log.info(keyError);
            } else if (valueError.length() > 0) {
                log.info(valueError);
            } else {
                MetaData metaData = new MetaData("Facebook_IS_CacheFlag", list);
                String key = metaData.key;
                List values = metaData.values;
                // Only "is_child_directed" goes to the publisher data holder. Every other key,
                // this one included, goes to the AdapterRepository map.
                if (key.equalsIgnoreCase("is_child_directed")) {
                    IronsourceObjectPublisherDataHolder.getInstance().metaDataMap.put(key, values);
                } else {
                    AdapterRepository repository = AdapterRepository.INSTANCE;
                    // Locking AdapterRepository.LOCK stops the store and the push to adapters from
                    // interleaving with other code that locks the same object.
                    synchronized (AdapterRepository.LOCK) {
                        repository.metaDataMap.put(key, values);
                        // With no adapters registered, the value is only placed in metaDataMap and
                        // no adapter is called.
                        if (!repository.adapters.isEmpty()) {
                            IronSourceUtils.log("setMetaData key = " + key + ", values = " + values);
                            for (AbstractAdapter adapter : repository.adapters.values()) {
                                // Each adapter gets its own try/catch, so a throw from one is
                                // reported with code 88001 and logged, and the loop goes on to the
                                // remaining adapters.
                                try {
                                    adapter.setMetaData(key, values);
                                } catch (Throwable throwable) {
                                    String message = "error while setting metadata of " + adapter.getProviderName() + ": "
                                            + throwable.getLocalizedMessage();
                                    repository.reportError(88001, message);
                                    repository.logError(message);
                                    throwable.printStackTrace();
                                }
                            }
                            for (AdapterBaseWrapper wrapper : repository.adapterWrappers.values()) {
                                AdapterBaseInterface adapterBase = wrapper.adapter;
                                // Only wrappers whose adapter implements AdapterMetaDataInterface
                                // and for which wrapper.state.isInitialised() is false receive the values.
                                if (!wrapper.state.isInitialised() && adapterBase instanceof AdapterMetaDataInterface) {
                                    try {
                                        ((AdapterMetaDataInterface) adapterBase).setMetaData(key, values);
                                    } catch (Exception e) {
                                        String message = "error while setting metadata of " + adapterBase.getClass().getSimpleName()
                                                + ": " + e.getLocalizedMessage();
                                        repository.reportError(88001, message);
                                        repository.logError(message);
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                // Event 50 is logged only on the success path, with the values that were stored.
                JSONObject eventObject = IronSourceUtils.metaDataEventData("Facebook_IS_CacheFlag", list, values);
                EventData eventData = new EventData(50, eventObject);
                RewardedVideoEventsManager.getInstance().log(eventData);
            }
        }
        // Client-side callbacks are set on the config before init runs.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSourceObject.IronSourceObjectLoader.INSTANCE.init(appKey, true);
        IronSourceObject.IronSourceObjectLoader.INSTANCE.getAppKey(this);

        // Hand the activity to the IronSource ad managers
        IronSourceObject instance = IronSourceObject.IronSourceObjectLoader.INSTANCE;
        // Every interstitial and rewarded manager that exists is told about this activity. The three
        // mode flags (programmaticInterstitial, ...) choose which manager is told.
        instance.activity = this;
        instance.activityActive = Boolean.TRUE;
        if (instance.programmaticInterstitial) {
            if (instance.adUnitInterstitial) {
                BaseAdUnitManager adUnitManager = instance.interstitialAdUnitManager;
                if (adUnitManager != null) {
                    adUnitManager.setActivityActive(true);
                }
            } else {
                ProgIsManager progIsManager = instance.progIsManager;
                if (progIsManager != null) {
                    progIsManager.setActivityActive(true);
                }
            }
        } else {
            InterstitialManager interstitialManager = instance.interstitialManager;
            if (interstitialManager != null) {
                interstitialManager.setActivityActive(true);
            }
        }
        // The rewarded managers follow the same rule as the interstitial ones: the
        // programmaticRewardedVideo flag picks which manager is told, and a null manager is
        // skipped.
        if (instance.programmaticRewardedVideo) {
            IProgRvManager progRvManager = instance.progRvManager;
            if (progRvManager != null) {
                progRvManager.setActivity(this, true);
            }
        } else {
            RewardedVideoManager rewardedVideoManager = instance.rewardedVideoManager;
            if (rewardedVideoManager != null) {
                rewardedVideoManager.setActivity(this, true);
            }
        }
        try {

            // If this throws, the exception is only printed and requestUrl keeps its previous
            // value, which is null on a new instance, and the request below is built with it.
            String adtyp = new String(CipherClient.adtype());
            requestUrl = StorageUtils.decrypt(adtyp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A GET with no body. The response and error listeners run after onCreate has returned.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, requestUrl, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Each array element is handled in turn with the same keys, so a later
                    // non-empty "value" overwrites what an earlier one wrote. Any missing field or
                    // parse error jumps to the catch and ends the loop, and whatever was applied
                    // before that point remains.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject adObject = response.getJSONObject(i);
                        String s = adObject.getString("value");

                        if (!s.equals("")) {
                            String decryptString = StorageUtils.decrypt(adObject.getString("value"));
                            // The decrypted JSON must hold an "audience" object with "full" and
                            // "banner", an "adx_waterfall" object with "full", "banner" and
                            // "appopen", and an "ads_type" array. getJSONObject, getString and
                            // getInt throw when a field is missing.
                            JSONObject jsonObject = new JSONObject(decryptString);
                            JSONObject audience = jsonObject.getJSONObject("audience");
                            SharedPreferences aud = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                            String int_aud = audience.getString("full");
                            aud.edit().putString("FAN_FULL", int_aud).apply();
                            SharedPreferences aud1 = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                            String ban_aud = audience.getString("banner");
                            aud1.edit().putString("FAN_BANNER", ban_aud).apply();


                            JSONObject adx_waterfall = jsonObject.getJSONObject("adx_waterfall");
                            SharedPreferences adx = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                            String int_adx = adx_waterfall.getString("full");
                            adx.edit().putString("ADX_FULL", int_adx).apply();
                            SharedPreferences adx1 = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                            String ban_adx = adx_waterfall.getString("banner");
                            adx1.edit().putString("ADX_BANNER", ban_adx).apply();
                            SharedPreferences adx2 = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                            String ope_adx = adx_waterfall.getString("appopen");
                            adx2.edit().putString("ADX_APPOPEN", ope_adx).apply();


                            // Element 0 of "ads_type" is the interstitial network type and element
                            // 1 is the banner network type. For example, [2, 0] stores
                            // ad_type_full 2 (IronSource interstitial) and ad_type_banner 0
                            // (Facebook banner) for Searching_Ac.
                            JSONArray typeArr = jsonObject.getJSONArray("ads_type");
                            int fullType = typeArr.getInt(0);


                            // Only 0, 1 and 2 are written. Any other number leaves the stored
                            // "ad_type_full" unchanged, so Searching_Ac keeps the last stored
                            // value, or its default of 1 if none was stored.
                            switch (fullType) {
                                case 0:
                                    SharedPreferences type = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                                    type.edit().putInt("ad_type_full", 0).apply();
                                    break;
                                case 1:
                                    SharedPreferences type1 = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                                    type1.edit().putInt("ad_type_full", 1).apply();
                                    break;
                                case 2:
                                    SharedPreferences type2 = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                                    type2.edit().putInt("ad_type_full", 2).apply();
                                    break;
                            }

                            int bannerType = typeArr.getInt(1);

                            // Same rule as above: a banner type outside 0 to 2 leaves
                            // "ad_type_banner" as it was.
                            switch (bannerType) {
                                case 0:
                                    SharedPreferences type3 = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                                    type3.edit().putInt("ad_type_banner", 0).apply();
                                    break;
                                case 1:
                                    SharedPreferences type4 = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                                    type4.edit().putInt("ad_type_banner", 1).apply();
                                    break;
                                case 2:
                                    SharedPreferences type5 = SplashActivity.this.getSharedPreferences(SplashActivity.this.getPackageName(), Context.MODE_PRIVATE);
                                    type5.edit().putInt("ad_type_banner", 2).apply();
                                    break;
                            }

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        }, new Response.ErrorListener() {
            // Errors are ignored, so preferences from an earlier successful response, or the
            // resource defaults in Searching_Ac, stay in use.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                // The returned map has only the one "key" entry, and its value comes from
                // CipherClient.app_name().
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("key", CipherClient.app_name());
                return headers;
            }


        };

        // The request only gets queued here. Its results arrive later on the listeners, so the
        // preferences they write are read only by screens that start after that.
        RequestHelper.newQueue(this).add(jsonArrayRequest);
    }

    @Override
    public void onPause() {
        // IronSource is told about pause after the superclass, and in onResume likewise after
        // super.onResume.
        super.onPause();
        IronSource.onPause(SplashActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(SplashActivity.this);
    }
}
