/*
 * Gates the scan screens behind both storage permissions. start checks each permission and, if any
 * is missing, requests the whole pair and returns; onRequestPermissionsResult then opens
 * Appdemos_Activity when every result is granted, or shows a dialog whose buttons lead to settings
 * or cancel. With both already granted, start opens Appdemos_Activity at once.
 */
package com.qs.photorecovery.deletedphotos;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ui.CancelDialogListener;
import app.ads.ui.PermissionSettingsListener;

/**
 * Home screen, opened after the splash. Start asks for storage access and goes on to the help
 * steps; More apps opens the list of the maker's apps.
 */
public class LauncherActivity extends AppCompatActivity {
    public static final int STORAGE_REQUEST = 1;
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The last toast shown from the permission dialog, cancelled before the next one.
     */
    public Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
    }

    public void start(View view) {
        for (String permission : STORAGE_PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Both are requested even if only one is missing; the return keeps
                // Appdemos_Activity from opening before the answer arrives.
                requestPermissions(STORAGE_PERMISSIONS, STORAGE_REQUEST);
                return;
            }
        }
        startActivity(new Intent(this, Appdemos_Activity.class));
    }

    public void moreApps(View view) {
        startActivity(new Intent(this, MoreappActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code go only to super.
        if (requestCode != STORAGE_REQUEST) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One denial turns granted false and it stays false: results [GRANTED, DENIED] end
            // false.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            startActivity(new Intent(this, Appdemos_Activity.class));
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_title)
                    .setMessage(R.string.permission_message)
                    .setPositiveButton(R.string.settings, new PermissionSettingsListener(this))
                    .setNegativeButton(R.string.cancel, new CancelDialogListener(this))
                    .show();
        }
    }
}
