/*
 * Dialog button handler that cancels the dialog it was clicked in, whichever button was pressed.
 */
package app.ads.ui;

import android.content.DialogInterface;

import com.qs.photorecovery.deletedphotos.LauncherActivity;

/**
 * Dismisses the dialog.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

   public final LauncherActivity activity;

   public CancelDialogListener(LauncherActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
