/*
 * Exercises the scan flow under Robolectric. The deep and quick scan cards in PathActivity start
 * Searching_Ac, whose ImageScanTask walks external storage and reports the number and total size
 * of images found, followed by the rating prompt, the results list, and the ad handling along the
 * way. Test files are written under the emulated external storage directory. scan() builds
 * Searching_Ac and polls its AsyncTask while idling the main looper, and answer() drives the
 * rating dialog. Static state shared across activities (the image map, restore path, cached
 * interstitial and ad fill switches) is reset before and after every test, so no test leaks into
 * the next. The preferences named after the package hold the ad type settings and the rated flag.
 */
package com.qs.photorecovery.deletedphotos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import app.ads.ui.ImageScanTask;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandInFill;
import java.io.*;
import java.util.HashMap;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File ext = Environment.getExternalStorageDirectory();
    /**
     * Preferences file named after the package, opened in private mode (0), where ad_type_full,
     * ad_type_banner and sharedprefrate are read and written.
     */
    private final SharedPreferences adPrefs = app.getSharedPreferences(app.getPackageName(), 0);

    @Before
    @After
    public void reset() {
        // imageMap is static, so without this one scan's results would carry into the next test's
        // counts.
        ImageScanTask.imageMap.clear();
        PathActivity.restorePath = null;
        Searching_Ac.adMobInterstitial = null;
        // Both fill switches start off, so only tests that turn one on see a loaded interstitial.
        StandInFill.set(false);
        com.facebook.ads.InterstitialAd.setStandInFill(false);
    }

    /**
     * Writes a zero-filled file of exactly the given size, creating the folder first.
     */
    private static void file(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PathActivity path() {
        PathActivity p = Robolectric.buildActivity(PathActivity.class).setup().get();
        idle();
        return p;
    }

    private Intent tap(PathActivity p, int card) {
        p.findViewById(card).performClick();
        return shadowOf(p).getNextStartedActivity();
    }

    private Searching_Ac scan(Intent intent) throws Exception {
        Searching_Ac a = Robolectric.buildActivity(Searching_Ac.class, intent).setup().get();
        // Polls up to 1000 times, 10 ms apart (about ten seconds), and idles the main looper on
        // each pass so the task's progress and completion callbacks run; the loop stops as soon as
        // the task reports FINISHED.
        for (int i = 0; i < 1000 && a.scanTask.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            idle();
        }
        return a;
    }

    private Intent mode(String mode) {
        return new Intent(app, Searching_Ac.class).putExtra("scanningmode", mode);
    }

    private static String text(Activity a) {
        return ((TextView) a.findViewById(R.id.number_text)).getText().toString();
    }

    /** Taps the results card, answers the prompt with face (-1: none) and button. */
    private ImageScanTask.RateDialog answer(Searching_Ac a, int face, int button) {
        a.findViewById(R.id.show_button).performClick();
        ImageScanTask.RateDialog d = (ImageScanTask.RateDialog) ShadowDialog.getLatestDialog();
        // Runs queued main-looper work before the rating bar's width is read for the touch
        // position.
        idle();
        // x is the centre of the face-th of five equal slices of the bar's width; for face 2 on a
        // 500 px bar, that is 2.5 × 500 / 5 = 250.
        float x = (face + 0.5f) * d.smileRating.getWidth() / 5;
        // Actions 0 and 1 are down and up; a face of -1 sends no touch, so no rating is chosen.
        for (int action = 0; face >= 0 && action < 2; action++) { // ACTION_DOWN, ACTION_UP
            d.smileRating.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
        }
        d.findViewById(button).performClick();
        return d;
    }

    @Test
    public void deepScanCountsHiddenFilesAndOpensFolderList() throws Exception {
        file(new File(ext, ".thumbnails"), "a", 200);
        file(new File(ext, ".thumbnails"), "b", 100);
        file(new File(ext, "DCIM/.cache"), "c.jpg", 1500);
        file(new File(ext, "DCIM"), "d.jpg", 500);
        Searching_Ac a = scan(tap(path(), R.id.deepscan));
        // The expected count and size match the 200-byte and 1500-byte files: 1700 / 1024 ≈ 1.66,
        // shown as 1.7 KB. The 100-byte file and d.jpg in the visible DCIM folder are not counted.
        assertEquals("Detected images: 2 Picture (1.7 KB)", text(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.show_button).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rotateloadingparent).getVisibility());
        // Face 2 with yes closes the prompt without opening any page, unlike faces 3 and 4 in
        // ratePromptBranches.
        assertFalse(answer(a, 2, R.id.yesbutton).isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Once the prompt has been answered, the same button opens the list, passing the image
        // count as the size extra.
        a.findViewById(R.id.show_button).performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(Deleted_Images_list.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("size", -1));
    }

    @Test
    public void quickScanStopsAtOneHundredDeepScanDoesNot() throws Exception {
        // Writes 60 files of 101 bytes in each of two hidden folders, 120 files in all.
        for (int i = 0; i < 60; i++) {
            file(new File(ext, ".a"), "f" + i, 101);
            file(new File(ext, ".b"), "f" + i, 101);
        }
        // Quick scan stops at 100 files: 100 × 101 = 10100 bytes, and 10100 / 1024 ≈ 9.86, shown
        // as 9.9 KB. Deep scan counts all 120: 12120 / 1024 ≈ 11.84, shown as 11.8 KB.
        assertEquals("Detected images: 100 Picture (9.9 KB)", text(scan(tap(path(), R.id.quickscan))));
        assertEquals("Detected images: 120 Picture (11.8 KB)", text(scan(mode("deepscan"))));
    }

    @Test
    public void emptyResultAndUnknownModeCloseTheScreen() throws Exception {
        Searching_Ac a = scan(mode("deepscan"));
        assertEquals("No image found!", text(a));
        ViewGroup none = a.findViewById(R.id.noimagelay);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.show_button).getVisibility());
        // Clicking the first child of the no-image layout closes the screen.
        none.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        // A scanningmode other than deepscan or quickscan makes the activity finish during setup.
        assertTrue(Robolectric.buildActivity(Searching_Ac.class, mode("other")).setup().get().isFinishing());
    }

    @Test
    public void ratePromptBranches() throws Exception {
        file(new File(ext, ".x"), "a", 300);
        Searching_Ac a = scan(mode("deepscan"));
        String store = "details?id=" + app.getPackageName();

        // Yes with no face chosen keeps the prompt open, animates rateFirstText, vibrates with the
        // given pattern and leaves the app unrated.
        ImageScanTask.RateDialog d = answer(a, -1, R.id.yesbutton);
        assertTrue(d.isShowing());
        assertNotNull(d.rateFirstText.getAnimation());
        assertArrayEquals(new long[] {0, 50, 50, 50, 50, 100},
                shadowOf((Vibrator) a.getSystemService("vibrator")).getPattern());
        assertFalse(adPrefs.getBoolean("sharedprefrate", false));
        d.dismiss();

        assertFalse(answer(a, 3, R.id.yesbutton).isShowing());
        assertEquals("market://" + store, shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(adPrefs.getBoolean("sharedprefrate", false));

        // Resets the rated flag so the next branch starts from an unrated app.
        adPrefs.edit().putBoolean("sharedprefrate", false).commit();
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        Uri page = Uri.parse("https://play.google.com/store/apps/" + store);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        answer(a, 4, R.id.yesbutton);
        assertEquals(page, shadowOf(a).getNextStartedActivity().getData());
        assertTrue(adPrefs.getBoolean("sharedprefrate", false));

        adPrefs.edit().putBoolean("sharedprefrate", false).commit();
        // No closes the prompt and opens nothing, but still sets the rated flag.
        assertFalse(answer(a, -1, R.id.nobutton).isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(adPrefs.getBoolean("sharedprefrate", false));
    }

    @Test
    public void sizeFormats() {
        TextView status = new TextView(app);
        // Only the activity and the status view are given; every other argument is null or 0,
        // since only the status text from onProgressUpdate is checked.
        ImageScanTask t = new ImageScanTask(Robolectric.buildActivity(Activity.class).get(), status, null, null, 0, null, null, null);
        t.imageCount = 3;
        // Sizes below 1024 are shown in bytes. A value of at most 100 in its unit keeps one
        // decimal and a larger one drops it: 102400 gives 100.0 KB but 102401 gives 100 KB,
        // 104857600 gives 100.0 MB, 157286400 gives 150 MB and 1610612736 gives 1.5 GB.
        long[] sizes = {1023, 1024, 102400, 102401, 104857600, 157286400, 1610612736};
        String[] shown = {"1023 B", "1.0 KB", "100.0 KB", "100 KB", "100.0 MB", "150 MB", "1.5 GB"};
        for (int i = 0; i < sizes.length; i++) {
            t.totalSize = sizes[i];
            // An empty progress array is passed, so the text comes only from the imageCount and
            // totalSize set above.
            t.onProgressUpdate(new HashMap[0]);
            assertEquals("Detected images: 3 Picture (" + shown[i] + ")", status.getText().toString());
        }
    }

    @Test
    public void restorePathFromMyPrefs() {
        SharedPreferences my = app.getSharedPreferences("myPrefs", 0);
        my.edit().putString("d_path", "/sd/Mine/").commit();
        path();
        // d_path alone is ignored; the default Restored Photos folder under external storage is
        // used until isChecked is also true.
        assertEquals(ext + "/Restored Photos/", PathActivity.restorePath);
        my.edit().putBoolean("isChecked", true).commit();
        path();
        assertEquals("/sd/Mine/", PathActivity.restorePath);
    }

    @Test
    public void interstitialWithFillAndFallbacksWithout() {
        StandInFill.set(true);
        PathActivity p = path();
        // With fill on, the AdMob interstitial has loaded once setup and idle are done.
        assertTrue(p.admobInterstitialAd.isLoaded());
        // Tapping deep scan starts nothing at once and uses up the loaded ad; the scan screen,
        // carrying the mode, starts only after the looper runs.
        assertNull(tap(p, R.id.deepscan));
        assertFalse(p.admobInterstitialAd.isLoaded());
        idle();
        assertEquals("deepscan", shadowOf(p).getNextStartedActivity().getStringExtra("scanningmode"));

        StandInFill.set(false);
        // Without fill, ad types 0 and 2 both start Searching_Ac directly from the tap.
        for (int type : new int[] {0, 2}) {
            adPrefs.edit().putInt("ad_type_full", type).commit();
            Intent next = tap(path(), R.id.deepscan);
            assertEquals(Searching_Ac.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void fanInterstitialFallsBackToAdMobAndOpensTheNextScreenWhenClosed() throws Exception {
        adPrefs.edit().putInt("ad_type_full", 0).putBoolean("sharedprefrate", true).commit();
        StandInFill.set(true);
        assertTrue(path().admobInterstitialAd.isLoaded());

        StandInFill.set(false);
        // With only the Facebook fill on, each tap in the same activity defers the scan start
        // until the looper idles, for both cards.
        com.facebook.ads.InterstitialAd.setStandInFill(true);
        PathActivity p = path();
        for (String mode : new String[] {"deepscan", "quickscan"}) {
            assertNull(tap(p, mode.equals("deepscan") ? R.id.deepscan : R.id.quickscan));
            idle();
            assertEquals(mode, shadowOf(p).getNextStartedActivity().getStringExtra("scanningmode"));
        }

        file(new File(ext, ".x"), "a", 300);
        Searching_Ac a = scan(mode("deepscan"));
        // With the rated flag set, the results button starts nothing at once, and the list opens
        // after idling.
        a.findViewById(R.id.show_button).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        idle();
        assertEquals(Deleted_Images_list.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerPerAdTypeBanner() {
        // Banner types 1 and 0 put one AdView in adview_fb_main and type 2 leaves it empty; only
        // type 1 must also give the box a positive minimum height.
        for (int type : new int[] {1, 0, 2}) {
            adPrefs.edit().putInt("ad_type_banner", type).commit();
            ViewGroup box = path().findViewById(R.id.adview_fb_main);
            assertEquals(type == 2 ? 0 : 1, box.getChildCount());
            assertTrue(type == 2 || box.getChildAt(0) instanceof AdView);
            assertTrue(type != 1 || box.getMinimumHeight() > 0);
        }
    }
}
