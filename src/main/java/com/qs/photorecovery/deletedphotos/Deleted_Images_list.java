/*
 * Builds the folder grid from ImageScanTask.imageMap. onCreate refills the static folderNames and
 * folderImagePaths in the map's iteration order, so index i of one pairs with index i of the
 * other, and FolderAdapter reads both by position. The receiver registered in onCreate and removed
 * in onDestroy takes a folder name and a list of deleted paths, removes those paths from that
 * folder's list and refreshes the grid. Both lists are static, so the folder screen and the tests
 * reach them without this instance.
 */
package com.qs.photorecovery.deletedphotos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import app.ads.ui.FolderItemClickListener;
import app.ads.ui.ImageScanTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Lists the folders the scan found, each with its first image, its name and its count. A folder
 * opens in Deleted_images_folder, whose "Deleted Paths" broadcast on leaving updates the counts.
 */
public class Deleted_Images_list extends AppCompatActivity {
    public static ArrayList<String> folderNames = new ArrayList<>();
    /**
     * Each folder's image paths, in the order of folderNames; imageFolders is the same list.
     */
    public static ArrayList<ArrayList<String>> folderImagePaths = new ArrayList<>();
    /**
     * The same list object, not a copy: clearing or changing one changes the other.
     */
    public static ArrayList<ArrayList<String>> imageFolders = folderImagePaths;
    public FolderAdapter adapter;
    public BroadcastReceiver deletedPathsReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleted_images_list);
        // Cleared first so that a second onCreate does not append every folder again.
        folderNames.clear();
        folderImagePaths.clear();
        for (Map.Entry<String, ArrayList<String>> folder : ImageScanTask.imageMap.entrySet()) {
            // Only the last path part is kept: "/x/.f" becomes ".f".
            folderNames.add(new File(folder.getKey()).getName());
            // The map's own list is stored, so removeAll in the receiver also changes that entry
            // of ImageScanTask.imageMap.
            folderImagePaths.add(folder.getValue());
        }
        adapter = new FolderAdapter();
        ((GridView) findViewById(R.id.folder_grid)).setAdapter(adapter);
        deletedPathsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // indexOf gives -1 for an unknown or missing name; with two folders of the same
                // name, the first one wins.
                int position = folderNames.indexOf(intent.getStringExtra("folder_name"));
                ArrayList<String> deleted = intent.getStringArrayListExtra("Deleted List");
                if (position >= 0 && deleted != null) {
                    folderImagePaths.get(position).removeAll(deleted);
                }
                // Runs even when nothing was removed.
                adapter.notifyDataSetChanged();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(deletedPathsReceiver, new IntentFilter("Deleted Paths"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deletedPathsReceiver);
        super.onDestroy();
    }

    public class FolderAdapter extends BaseAdapter {
        public final Deleted_Images_list parentActivity = Deleted_Images_list.this;

        @Override
        public int getCount() {
            return folderNames.size();
        }

        @Override
        public Object getItem(int position) {
            return folderImagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_folder, parent, false);
            }
            ArrayList<String> paths = folderImagePaths.get(position);
            ImageView image = view.findViewById(R.id.folder_image);
            // A folder can be empty, for instance after all its paths were removed; get(0) would
            // then throw.
            if (paths.isEmpty()) {
                image.setImageDrawable(null);
            } else {
                Glide.with(parentActivity).load(paths.get(0)).into(image);
            }
            ((TextView) view.findViewById(R.id.folder_name)).setText(folderNames.get(position));
            ((TextView) view.findViewById(R.id.folder_count)).setText(paths.size() + " Pictures");
            // A new listener on each bind carries the current position, since a recycled view can
            // show a different folder.
            view.setOnClickListener(new FolderItemClickListener(this, position));
            return view;
        }
    }
}
