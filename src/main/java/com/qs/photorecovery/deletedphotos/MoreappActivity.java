/*
 * Builds the list from three parallel string-array resources: onCreate pairs the i-th title, id
 * and icon into an AppEntry with index i, and AppListAdapter shows each entry's title and, when it
 * has one, its icon loaded by Glide. Each bound row gets a MoreAppClickListener holding the
 * adapter and the row's position.
 */
package com.qs.photorecovery.deletedphotos;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ads.ui.AppEntry;
import app.ads.ui.MoreAppClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * "More apps": the entries shipped in the more_app_* arrays; a tap opens the entry's store page.
 */
public class MoreappActivity extends AppCompatActivity {
    public List<AppEntry> apps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp);
        String[] titles = getResources().getStringArray(R.array.more_app_titles);
        String[] ids = getResources().getStringArray(R.array.more_app_ids);
        String[] icons = getResources().getStringArray(R.array.more_app_icons);
        // The loop follows titles, so more_app_ids and more_app_icons need at least as many items
        // or the lookups throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            apps.add(new AppEntry(i, titles[i], ids[i], icons[i]));
        }
        ((ListView) findViewById(R.id.app_list)).setAdapter(new AppListAdapter());
    }

    public class AppListAdapter extends BaseAdapter {
        public final MoreappActivity outer = MoreappActivity.this;

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A row handed in for reuse is kept; only new rows are inflated.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_app, parent, false);
            }
            AppEntry entry = apps.get(position);
            ((TextView) view.findViewById(R.id.app_title)).setText(entry.title);
            // An empty iconUrl skips Glide and leaves the ImageView as it is.
            if (!entry.iconUrl.isEmpty()) {
                Glide.with(outer).load(entry.iconUrl).into((ImageView) view.findViewById(R.id.app_icon));
            }
            // The position is captured on each bind, so a reused row opens the entry it now shows.
            view.setOnClickListener(new MoreAppClickListener(this, position));
            return view;
        }
    }
}
