/*
 * Starts the splash and home screens under Robolectric against an AdConfigServer on this machine
 * and checks the app's SharedPreferences, the next started activity and the AppOpenManager's
 * fields. startSplash starts a server and points CipherClient.URL_PROPERTY at it; tearDown stops
 * it and resets the static StandInFill and AppOpenManager.isShowingAd so no state carries into the
 * next test. runUntil lets real and looper time pass together, so timing checks hold in wall-clock
 * milliseconds.
 */
package com.qs.photorecovery.deletedphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import adconfig.AdConfigServer;

import app.ads.ui.StorageUtils;

import com.google.android.gms.ads.StandInFill;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.idik.lib.cipher.so.CipherClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The two %d fill ads_type: String.format(ENTRY, 0, 2) yields [0,2], expected back as
     * ad_type_full 0 and ad_type_banner 2.
     */
    private static final String ENTRY = "{\"audience\":{\"full\":\"fan-full\",\"banner\":\"fan-banner\"},"
            + "\"adx_waterfall\":{\"full\":\"adx-full\",\"banner\":\"adx-banner\",\"appopen\":\"adx-open\"},\"ads_type\":[%d,%d]}";
    private final Context app = RuntimeEnvironment.getApplication();
    private AdConfigServer server;

    @After
    public void tearDown() {
        StandInFill.set(false);
        AppOpenManager.isShowingAd = false;
        if (server != null) {
            server.stop();
        }
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Lets wall-clock time pass while the main looper runs, until the condition holds or ms pass. */
    private static boolean runUntil(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = new Date().getTime() + ms;
        while (new Date().getTime() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            // Real sleep and looper time advance by the same 50 ms, so work on other threads and
            // delays posted to the main looper both move on.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Callers either assert the result or pass () -> false to wait out the full time.
        return false;
    }

    private SplashActivity startSplash(String served) throws Exception {
        server = AdConfigServer.start(served, 0);
        // Set before setup so it is in place when SplashActivity is created.
        System.setProperty(CipherClient.URL_PROPERTY, server.url());
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void startStoresServedAdConfigAndOpensHomeAfterFourSeconds() throws Exception {
        long started = new Date().getTime();
        SplashActivity splash = startSplash("[" + String.format(ENTRY, 0, 2) + "]");
        assertTrue(runUntil(() -> prefs().contains("ad_type_banner"), 5000));
        assertEquals("fan-full", prefs().getString("FAN_FULL", null));
        assertEquals("fan-banner", prefs().getString("FAN_BANNER", null));
        assertEquals("adx-full", prefs().getString("ADX_FULL", null));
        assertEquals("adx-banner", prefs().getString("ADX_BANNER", null));
        assertEquals("adx-open", prefs().getString("ADX_APPOPEN", null));
        assertEquals(0, prefs().getInt("ad_type_full", -1));
        assertEquals(2, prefs().getInt("ad_type_banner", -1));

        Intent[] next = new Intent[1];
        // The one-item array lets the lambda hand the started intent out, since a lambda cannot
        // assign a local variable.
        assertTrue(runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 6000));
        // Measured from before startSplash, so the home screen came no sooner than 4000 ms.
        assertTrue(new Date().getTime() - started >= 4000);
        assertEquals(LauncherActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void emptyBadAndOutOfRangeEntriesAndFailedRequests() throws Exception {
        // The empty entry is skipped, the type 5 is not written, "broken" stops the rest.
        startSplash("[\"\"," + String.format(ENTRY, 5, 1) + ",\"broken\"," + String.format(ENTRY, 0, 0)
                .replace("fan-full", "never") + "]");
        assertTrue(runUntil(() -> prefs().contains("ad_type_banner"), 5000));
        // A further 500 ms lets any later write show up before the values are checked.
        runUntil(() -> false, 500);
        assertEquals("fan-full", prefs().getString("FAN_FULL", null));
        assertFalse(prefs().contains("ad_type_full"));
        assertEquals(1, prefs().getInt("ad_type_banner", -1));

        // A request that fails leaves the preferences as they were.
        server.stop();
        server = null;
        // A new splash whose request has no server to reach.
        Robolectric.buildActivity(SplashActivity.class).setup();
        runUntil(() -> false, 1000);
        assertEquals("fan-full", prefs().getString("FAN_FULL", null));
        assertEquals(1, prefs().getInt("ad_type_banner", -1));
    }

    @Test
    public void loadedAppOpenAdIsShownOverSplashAndItsDismissalOpensHome() throws Exception {
        StandInFill.set(true);
        SplashActivity splash = startSplash("[]");
        long started = new Date().getTime();
        Intent[] next = new Intent[1];
        assertTrue(runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 6000));
        // Under 4000 ms, unlike the first test, so home opened on the ad's dismissal rather than
        // after the plain wait.
        assertTrue(new Date().getTime() - started < 4000);
        assertEquals(LauncherActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backInForegroundShowsAdYoungerThanFourHoursOnly() throws Exception {
        AppOpenManager manager = ((MainApplication) app).appOpenManager;
        StandInFill.set(true);
        manager.loadAd();
        // Idled so work the load posted to the main looper runs before appOpenAd is read.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd stale = manager.appOpenAd;
        // 4 * 60 * 60 * 1000 is 14,400,000 ms; one more puts the ad just past four hours old.
        manager.loadTime -= 4 * 60 * 60 * 1000 + 1;
        StandInFill.set(false);

        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Still the same object: the old ad was neither shown nor replaced.
        assertSame(stale, manager.appOpenAd);

        manager.loadTime = new Date().getTime();
        home.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // With a fresh loadTime the ad is used: the manager drops it, and isShowingAd is false
        // again once the looper is idle.
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void adConfigCipherAndHiddenNames() throws Exception {
        String text = "{\"audience\":{\"full\":\"a long enough value to take more than one line of base64\"}}";
        String encrypted = StorageUtils.encrypt(text);
        // Text this long makes the encrypted base64 span lines, which decrypt must read back.
        assertTrue(encrypted.contains("\n"));
        assertEquals(text, StorageUtils.decrypt(encrypted));

        Cipher cipher = Cipher.getInstance("AES");
        // Cipher.getInstance("AES") takes the provider's default mode and padding; the key is the
        // one CipherClient.solcue() gives.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CipherClient.solcue().getBytes(), "AES"));
        byte[] sealed = cipher.doFinal(text.getBytes());
        assertEquals(text, StorageUtils.decrypt(Base64.getEncoder().encodeToString(sealed)));
        // Plain and MIME line-broken base64 of the same bytes both decrypt to the text.
        assertEquals(text, StorageUtils.decrypt(Base64.getMimeEncoder().encodeToString(sealed)));

        assertEquals("", StorageUtils.decode(StorageUtils.encryptedStrings[0]));
    }
}
