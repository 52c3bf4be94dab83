/*
 * Checks LauncherActivity, the home screen. Its start button asks for the storage permissions and
 * opens the help steps once they are granted, and its more-apps button opens MoreappActivity.
 * answer() clicks start and sends a permission result back with receiveResult; refuse() does the
 * same with a denial and returns the dialog that is expected to appear. The single test runs the
 * dialog's two buttons, then a grant, then a start with the permissions already held, all in one
 * activity. The order matters because each getNextStartedActivity call removes one queued intent.
 */
package com.qs.photorecovery.deletedphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Returns the next started intent's class name, or its action when the intent has no component
     * (as for the settings screen), or null when nothing was started. Reading it removes the
     * intent from the queue.
     */
    private static String started(LauncherActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /** Start without the permission asks for it; the answer given here comes back to the screen. */
    private static void answer(LauncherActivity home, int result) {
        home.findViewById(R.id.start_btn).performClick();
        // The permission request appears as a started-activity intent that carries the requested
        // names as an extra.
        Intent request = shadowOf(home).getNextStartedActivity();
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(LauncherActivity.STORAGE_PERMISSIONS.length, asked.length);
        // Builds the reply the platform would deliver: the same names back, and the given result
        // for both entries of the results array.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
    }

    private static AlertDialog refuse(LauncherActivity home) {
        answer(home, PackageManager.PERMISSION_DENIED);
        // After a denial the activity is expected to be showing an AlertDialog; getLatestDialog
        // returns the most recent dialog recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void startAsksForStorageOpensHelpStepsAndMoreApps() {
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        AlertDialog dialog = refuse(home);
        assertNull(started(home));
        // The positive button opens the system app-details page for this package, shows a toast
        // naming the needed permission and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click queued on the main looper before the asserts read the outcome.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", home.getPackageName(), null), settings.getData());
        assertEquals("Go to Permissions to Grant Storage", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        dialog = refuse(home);
        // The negative button only closes the dialog; no screen is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(started(home));

        // A grant from the request goes on to the help steps, and so does start once granted.
        answer(home, PackageManager.PERMISSION_GRANTED);
        assertEquals(Appdemos_Activity.class.getName(), started(home));
        // Grants the permissions on the application itself, so the next start click finds them
        // held and opens the steps without a new request.
        shadowOf(home.getApplication()).grantPermissions(LauncherActivity.STORAGE_PERMISSIONS);
        home.findViewById(R.id.start_btn).performClick();
        assertEquals(Appdemos_Activity.class.getName(), started(home));

        home.findViewById(R.id.more_apps_btn).performClick();
        assertEquals(MoreappActivity.class.getName(), started(home));
    }
}
