/*
 * Opens the store page of the tapped entry in the outer activity's apps list. The URI is the
 * R.string.mar prefix followed by the entry's url; if no app can handle that URI, it retries with
 * the R.string.ply prefix.
 */
package app.ads.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qs.photorecovery.deletedphotos.MoreappActivity;
import com.qs.photorecovery.deletedphotos.R;

/**
 * Click listener for "More Apps" items in the MoreappActivity list.
 */
public class MoreAppClickListener implements View.OnClickListener {
    public final MoreappActivity.AppListAdapter adapter;
    public final int position;

    /**
     * The position is fixed when the listener is created, so the apps list must still hold the
     * same entry at that index when the click arrives.
     */
    public MoreAppClickListener(MoreappActivity.AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            adapter.outer.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(adapter.outer.getResources().getString(R.string.mar)
                            + adapter.outer.apps.get(position).url)));
        } catch (ActivityNotFoundException e) {
            adapter.outer.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(adapter.outer.getResources().getString(R.string.ply)
                            + adapter.outer.apps.get(position).url)));
        }
    }
}
