package com.qs.photorecovery.deletedphotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adconfig.AdConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import net.idik.lib.cipher.so.CipherClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host: the ad-config server stand-in
 * runs on this machine, the manifest's launcher intent opens the first screen, the main looper and
 * the clock run, and each screen that comes up is printed with its visible texts and saved as a
 * picture under target/screens. This is the
 * README's start command, not a test: the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        AdConfigServer server = AdConfigServer.start(new File("stubs/adconfig/adconfig.json"), 0);
        System.setProperty(CipherClient.URL_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Intent next = launch.setClassName(app, launcher.activityInfo.name);
        // Each screen runs until it opens the next one or six seconds of wall clock have passed.
        while (next != null) {
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            next = null;
            for (int tick = 0; tick < 60 && next == null; tick++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(app).getNextStartedActivity();
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("Screen " + screen.getClass().getSimpleName() + ":" + texts);
            save(screen);
        }
        server.stop();
    }

    /** Draws the screen into target/screens/NAME.png, where the machine's graphics can render it. */
    private static void save(Activity screen) {
        View root = screen.getWindow().getDecorView();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, screen.getClass().getSimpleName() + ".png"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception | LinkageError e) {
            System.out.println("(no picture: " + e + ")");
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
