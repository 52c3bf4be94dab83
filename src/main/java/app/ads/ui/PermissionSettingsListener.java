/*
 * Dialog button handler that closes the dialog, opens the system app-details settings screen for
 * this app's own package, and then shows a short toast asking the user to grant storage.
 */
package app.ads.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.qs.photorecovery.deletedphotos.LauncherActivity;

/**
 * Opens the app's settings page so the storage permission can be granted.
 */
public class PermissionSettingsListener implements DialogInterface.OnClickListener {

   public final LauncherActivity activity;

   public PermissionSettingsListener(LauncherActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
      intent.setData(uri);
      activity.startActivity(intent);
      try {
         // The activity keeps one toast at a time. The previous one is cancelled before the new
         // one replaces it, so repeated taps do not queue toasts.
         if (activity.toast != null) {
            activity.toast.cancel();
         }
         (activity.toast = Toast.makeText(activity.getApplicationContext(), "Go to Permissions to Grant Storage", Toast.LENGTH_SHORT)).show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
