package com.qs.photorecovery.deletedphotos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void moreAppsListsEntryAndOpensItsStorePage() {
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        home.findViewById(R.id.more_apps_btn).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        MoreappActivity more = Robolectric.buildActivity(MoreappActivity.class, open).setup().get();
        ListView list = more.findViewById(R.id.app_list);
        // Asks the adapter for row 0 with no view to reuse, giving a row that can be read and
        // clicked directly.
        View item = list.getAdapter().getView(0, null, list);
        assertEquals(more.getString(R.string.app_name), ((TextView) item.findViewById(R.id.app_title)).getText().toString());

        String id = more.getPackageName();
        item.performClick();
        assertEquals(Uri.parse("market://details?id=" + id), shadowOf(more).getNextStartedActivity().getData());

        // With no market:// handler, the web page opens instead.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + id);
        // The browser entry needs an activityInfo with a package and class name to count as a
        // match for the https intent.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(more.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(more.getApplication()).checkActivities(true);
        item.performClick();
        assertEquals(web, shadowOf(more).getNextStartedActivity().getData());
    }
}
