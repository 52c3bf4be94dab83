/*
 * Shows the images of one folder picked on a previous screen, in a two-column staggered grid. The
 * user can select them, delete the selected files from storage, or restore copies into
 * PathActivity.restorePath. The folder comes from the "position" extra, which indexes the static
 * lists in Deleted_Images_list. The selection lives in two parallel lists plus the selected flag
 * on each item, and the button bar shows or hides with that selection. Leaving the screen may
 * first show an interstitial from the network picked in preferences. It then broadcasts "Deleted
 * Paths" with every path deleted here and the folder name, so the previous screen can update, and
 * finishes.
 */
package com.qs.photorecovery.deletedphotos;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.ads.ui.AdNetworkType;
import app.ads.ui.ImageSelectListener;
import app.ads.ui.SelectableItem;
import app.ads.ui.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also implements the IronSource InterstitialListener, so onCreate can register the activity
 * itself for interstitial callbacks; onBackPressed may later replace it with an anonymous
 * listener.
 */
public class Deleted_images_folder extends AppCompatActivity implements InterstitialListener {
    public ImageAdapter adapter;
    public LinearLayout deleteButton;
    /**
     * Accumulates every path deleted during this visit, across repeated deletes; it is sent as the
     * "Deleted List" extra when the screen exits.
     */
    public ArrayList<String> deletedList;
    public LinearLayout deselectAllButton;
    public CardView buttonLayout;
    public String folderName;
    /**
     * Becomes true after the first delete and never resets; each exit path checks it before
     * clearing selectedPaths.
     */
    public boolean isDeleted = false;
    public ProgressDialog progressDialog;
    public LinearLayout restoreButton;
    public LinearLayout selectAllButton;
    public RecyclerView recyclerView;
    /**
     * Percentage from 0 to 100 computed by RestoreTask after each copied file, and reset to 0 when
     * the task finishes.
     */
    public int restoreProgress;
    public int restoredCount = 0;
    public ArrayList<SelectableItem> imageItems;
    public ArrayList<String> imagePaths = new ArrayList();
    /**
     * Holds the paths of the selected items in the order they were selected; it is the input for
     * both delete and restore.
     */
    public ArrayList<String> selectedPaths;
    /**
     * Adapter indices that run parallel to selectedPaths; DeleteClickListener sorts these and
     * pairs the i-th sorted index with the i-th path.
     */
    public ArrayList<Integer> selectedPositions;
    /**
     * Number of items when the screen opened; it is not updated by deletes.
     */
    public int totalCount = 0;
    public Toolbar toolbar;
    public AdNetworkType adType;
    /**
     * Static, so it holds the interstitial built by the most recently created instance; onDestroy
     * releases it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Static and always created in onCreate; the IronSource and Facebook branches use it as a
     * fallback, loaded from their error callbacks.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.deleted_image_folder);
        imageItems = new ArrayList();
        selectedPaths = new ArrayList();
        deletedList = new ArrayList();
        selectedPositions = new ArrayList();
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        AdNetworkType adNetworkType;
        // Stored values 0 and 2 pick their own network, while 1, a missing key (default 1) and any
        // other value all fall back to ADX_WATERFALL.
        switch (sharedPreferences.getInt("ad_type_full", 1)) {
            case 0:
                adNetworkType = AdNetworkType.FAN_WATERFALL;
                break;
            case 2:
                adNetworkType = AdNetworkType.MEDIATION_NETWORK;
                break;
            case 1:
            default:
                adNetworkType = AdNetworkType.ADX_WATERFALL;
                break;
        }
        adType = adNetworkType;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Restoring");
        deleteButton = findViewById(R.id.delete_btn);
        restoreButton = findViewById(R.id.restore_btn);
        buttonLayout = findViewById(R.id.btn_layout);
        buttonLayout.setVisibility(View.GONE);
        selectAllButton = findViewById(R.id.select_all_btn);
        deselectAllButton = findViewById(R.id.deselect_all_btn);
        recyclerView = findViewById(R.id.recyclerview);
        // Two columns, vertical orientation.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Images");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.getNavigationIcon();
        toolbar.setNavigationOnClickListener(new BackClickListener());
        int position = getIntent().getIntExtra("position", 0);
        // imagePaths takes the very list object returned by this lookup, so the removals in
        // DeleteClickListener act on that shared object too. folderNames is read with the same
        // position, so both lists must be indexed alike.
        imagePaths = Deleted_Images_list.folderImagePaths.get(position);
        for (String path : imagePaths) {
            imageItems.add(new SelectableItem(path, false));
        }
        folderName = Deleted_Images_list.folderNames.get(position);
        adapter = new ImageAdapter(this, imageItems);
        totalCount = imageItems.size();
        // With no items, onBindViewHolder never runs and never hides the loading panel, so it is
        // hidden here and a toast explains the empty screen.
        if (imageItems.size() == 0) {
            findViewById(R.id.loadingPanel).setVisibility(View.GONE);
            Toast.makeText(this, "No image found!", Toast.LENGTH_LONG).show();
        }
        recyclerView.setAdapter(adapter);
        selectAllButton.setOnClickListener(new SelectAllClickListener());
        deselectAllButton.setOnClickListener(new DeselectAllClickListener());
        deleteButton.setOnClickListener(new DeleteClickListener());
        restoreButton.setOnClickListener(new RestoreClickListener());
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id comes from the "ADX_FULL" preference, falling back to the ad_int_id
        // string resource when that key is absent.
        String adUnitId = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("ADX_FULL", getResources().getString(R.string.ad_int_id));
        adMobInterstitialAd.setAdUnitId(adUnitId);
        // branches follow the declaration order of AdNetworkType
        switch (adType.ordinal()) {
            // Preloads the AdMob interstitial now so onBackPressed can check isLoaded() and show
            // it at once.
            case 2:
                adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                return;
            // Starts an IronSource load with this activity as listener; a load failure reaches
            // onInterstitialAdLoadFailed below, which loads AdMob instead.
            case 1:
                IronSource.loadInterstitial();
                IronSource.setInterstitialListener(this);
                return;
            // The Facebook unit id comes from the "FAN_FULL" preference, with the fanint string
            // resource as default.
            case 0:
                interstitialAd = new InterstitialAd(this, getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("FAN_FULL",
                        getResources().getString(R.string.fanint)));
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A Facebook load error starts an AdMob load, so onBackPressed can still
                        // find a loaded fallback.
                        adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                return;
            default:
                return;
        }
    }


    public void onInterstitialAdClosed() {
    }

    public void onInterstitialAdShowSucceeded() {
    }

    public void onInterstitialAdReady() {
    }

    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    public void onInterstitialAdOpened() {
    }

    /**
     * Runs while this activity is the IronSource listener; it makes AdMob the fallback
     * interstitial.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void onInterstitialAdClicked() {
    }

    /**
     * Forwards resume and pause to the IronSource SDK, which tracks the current activity for its
     * interstitials.
     */
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * The home item exits straight away, with no interstitial, and sends the same "Deleted Paths"
     * broadcast as every exit path in onBackPressed. If nothing was deleted, the selection is
     * dropped first.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            if (!isDeleted) {
                selectedPaths.clear();
            }
            Intent intent = new Intent("Deleted Paths");
            intent.putExtra("Deleted List", deletedList);
            intent.putExtra("folder_name", folderName);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Releases the Facebook interstitial before the activity goes away; the AdMob and IronSource
     * objects get no such call here.
     */
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Never calls super.onBackPressed(); the screen closes only through finish() inside one of the
     * branches, either at once or from an ad's close callback. Each exit broadcasts deletedList
     * and folderName under the action "Deleted Paths" so the listing screen can drop those files.
     */
    public void onBackPressed() {
        // branches follow the declaration order of AdNetworkType
        switch (adType.ordinal()) {
            // AdMob only: if it is loaded, the exit is deferred to onAdClosed; otherwise the
            // screen exits at once.
            case 2:
                if (adMobInterstitialAd != null && adMobInterstitialAd.isLoaded()) {
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (!isDeleted) {
                                selectedPaths.clear();
                            }
                            Intent intent = new Intent("Deleted Paths");
                            intent.putExtra("Deleted List", deletedList);
                            intent.putExtra("folder_name", folderName);
                            LocalBroadcastManager.getInstance(Deleted_images_folder.this).sendBroadcast(intent);
                            finish();
                        }
                    });
                    return;
                }
                // No ad is ready, so the screen exits without delay.
                if (!isDeleted) {
                    selectedPaths.clear();
                }
                Intent intent = new Intent("Deleted Paths");
                intent.putExtra("Deleted List", deletedList);
                intent.putExtra("folder_name", folderName);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
                return;
            case 1:
                // When IronSource.isInterstitialReady() is true, exit waits for onInterstitialAdClosed(); otherwise
                // AdMob is tried, then an immediate exit.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    // Replaces the activity as IronSource listener, so the exit now depends on
                    // onInterstitialAdClosed of this object.
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                            adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                        }

                        public void onInterstitialAdClosed() {
                            if (!isDeleted) {
                                selectedPaths.clear();
                            }
                            Intent intent = new Intent("Deleted Paths");
                            intent.putExtra("Deleted List", deletedList);
                            intent.putExtra("folder_name", folderName);
                            LocalBroadcastManager.getInstance(Deleted_images_folder.this).sendBroadcast(intent);
                            finish();
                        }

                        public void onInterstitialAdReady() {
                        }

                        public void onInterstitialAdOpened() {
                        }

                        public void onInterstitialAdShowSucceeded() {
                        }

                        public void onInterstitialAdClicked() {
                        }
                    });
                    return;
                } else if (adMobInterstitialAd == null || !adMobInterstitialAd.isLoaded()) {
                    if (!isDeleted) {
                        selectedPaths.clear();
                    }
                    Intent fallbackIntent = new Intent("Deleted Paths");
                    fallbackIntent.putExtra("Deleted List", deletedList);
                    fallbackIntent.putExtra("folder_name", folderName);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(fallbackIntent);
                    finish();
                    return;
                } else {
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (!isDeleted) {
                                selectedPaths.clear();
                            }
                            Intent intent = new Intent("Deleted Paths");
                            intent.putExtra("Deleted List", deletedList);
                            intent.putExtra("folder_name", folderName);
                            LocalBroadcastManager.getInstance(Deleted_images_folder.this).sendBroadcast(intent);
                            finish();
                        }
                    });
                    return;
                }
            // Facebook first, then AdMob, then an immediate exit, the same order as the IronSource
            // branch.
            case 0:
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    // In this branch the exit runs from onInterstitialDismissed of the listener
                    // attached by the loadAd call below, after the show.
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            if (!isDeleted) {
                                selectedPaths.clear();
                            }
                            Intent intent = new Intent("Deleted Paths");
                            intent.putExtra("Deleted List", deletedList);
                            intent.putExtra("folder_name", folderName);
                            LocalBroadcastManager.getInstance(Deleted_images_folder.this).sendBroadcast(intent);
                            finish();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                    return;
                } else if (adMobInterstitialAd == null || !adMobInterstitialAd.isLoaded()) {
                    if (!isDeleted) {
                        selectedPaths.clear();
                    }
                    Intent fanFallbackIntent = new Intent("Deleted Paths");
                    fanFallbackIntent.putExtra("Deleted List", deletedList);
                    fanFallbackIntent.putExtra("folder_name", folderName);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(fanFallbackIntent);
                    finish();
                    return;
                } else {
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (!isDeleted) {
                                selectedPaths.clear();
                            }
                            Intent intent = new Intent("Deleted Paths");
                            intent.putExtra("Deleted List", deletedList);
                            intent.putExtra("folder_name", folderName);
                            LocalBroadcastManager.getInstance(Deleted_images_folder.this).sendBroadcast(intent);
                            finish();
                        }
                    });
                    return;
                }
            default:
        }
    }

    /**
     * Binds the same list object as imageItems, so changes made through either reference, such as
     * selected flags or removals, show after notifyDataSetChanged().
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        public final Deleted_images_folder outer = Deleted_images_folder.this;
        public final TypedValue backgroundValue = new TypedValue();
        public int backgroundResId;
        public List<SelectableItem> items;

        /**
         * Starts with the description strip and the check overlay hidden; onBindViewHolder then
         * sets the overlay from the item's selected flag.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public final View rootView;
            public final ImageView imageView;
            public final LinearLayout descriptionLayout;
            public final RelativeLayout checkLayout;

            public ImageViewHolder(final View view) {
                super(view);
                rootView = view;
                imageView = view.findViewById(R.id.image);
                descriptionLayout = view.findViewById(R.id.des_layout);
                descriptionLayout.setVisibility(View.GONE);
                checkLayout = view.findViewById(R.id.check_img);
                checkLayout.setVisibility(View.GONE);

            }

            public String toString() {
                return super.toString();
            }
        }

        /**
         * Resolves the theme's selectableItemBackground once to a resource id, and
         * onCreateViewHolder applies it to every inflated item view for touch feedback.
         */
        public ImageAdapter(final Context context, final List<SelectableItem> items) {
            context.getTheme().resolveAttribute(R.attr.selectableItemBackground, backgroundValue, true);
            backgroundResId = backgroundValue.resourceId;
            this.items = items;
        }

        /**
         * A null items list yields 0 rows, because the NullPointerException is caught.
         */
        @Override
        public int getItemCount() {
            try {
                return items.size();
            } catch (NullPointerException e) {
                return 0;
            }
        }

        @Override
        public ImageViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
            view.setBackgroundResource(backgroundResId);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ImageViewHolder imageViewHolder, final int pos) {
            // Holders are recycled, so the overlay must be set explicitly in both states;
            // otherwise a reused view would keep the check of a previous item.
            if (imageItems.get(pos).selected) {
                imageViewHolder.checkLayout.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.checkLayout.setVisibility(View.GONE);
            }
            // A new ImageSelectListener gets the adapter, the position and the holder on every
            // bind, so clicks always refer to the row now shown.
            imageViewHolder.imageView.setOnClickListener(new ImageSelectListener(this, pos, imageViewHolder));
            Glide.with(imageViewHolder.imageView.getContext()).load(items.get(pos).path).into(imageViewHolder.imageView);
            // Each bind hides the loading panel, so it disappears as soon as the first row is
            // drawn.
            findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        }
    }

    /**
     * Copies the selected files off the main thread, while RestoreClickListener shows the progress
     * dialog first and onPostExecute dismisses it.
     */
    public class RestoreTask extends AsyncTask<Void, Void, Void> {
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        public RestoreTask() {
        }


        /**
         * One media-scan intent is reused, with its data reset to each copied file before the
         * broadcast, so the new file becomes visible to media indexers.
         */
        public Void doInBackground(Void... params) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            try {
                for (String path : selectedPaths) {
                    // The file name is the last segment after "/". For "/a/b/photo" it is "photo",
                    // which has no dot and so may gain an extension below.
                    String[] split = path.split("/");
                    File file = new File(path);
                    String fileName = split[split.length - 1];
                    String extension = "";
                    // add an extension to names that lack one
                    if (!fileName.contains(".")) {
                        // StorageUtils decides from the file itself, not its name: .jpg if
                        // isPhotoFile matches, else .png if hasMagicLong matches, else no
                        // extension.
                        if (StorageUtils.isPhotoFile(file)) {
                            extension = ".jpg";
                        } else if (StorageUtils.hasMagicLong(file)) {
                            extension = ".png";
                        }
                    }
                    // restorePath is joined by plain string concatenation, so it must already end
                    // with a separator. Files with the same name from different folders land on
                    // the same target.
                    File target = new File(PathActivity.restorePath + split[split.length - 1] + extension);
                    copyRecursively(file, target);
                    intent.setData(Uri.fromFile(target));
                    sendBroadcast(intent);
                    restoredCount++;
                    // Integer percentage after each file. With 3 selected, the second copy gives 2
                    // * 100 / 3 = 66.
                    restoreProgress = (restoredCount * 100) / selectedPaths.size();
                    publishProgress(new Void[0]);
                }
            } catch (Throwable ignored) {
            }
            return null;
        }

        /**
         * Runs on the main thread: it reports the count, then clears the selection, the counters
         * and every selected flag so the grid and button bar return to their idle state.
         */
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            int total = totalCount;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(Deleted_images_folder.this, restoredCount + " Images Restored to " + PathActivity.restorePath, Toast.LENGTH_LONG).show();
            selectedPaths.clear();
            selectedPositions.clear();
            restoreProgress = 0;
            restoredCount = 0;
            buttonLayout.setVisibility(View.GONE);
            for (int i = 0; i < imageItems.size(); i++) {
                adapter.items.get(i).selected = false;
            }
            adapter.notifyDataSetChanged();
        }
    }

    // Copies a file, or a directory with all its contents, to target.
    public void copyRecursively(File source, File target) throws IOException {
        // For a directory it creates the target if needed, then recurses into each child name
        // under both roots. For a file it streams bytes into target, replacing any existing file.
        if (source.isDirectory()) {
            if (!target.exists() && !target.mkdirs()) {
                throw new IOException("Cannot create dir " + target.getAbsolutePath());
            }
            String[] list = source.list();
            for (int i = 0; i < list.length; i++) {
                copyRecursively(new File(source, list[i]), new File(target, list[i]));
            }
            return;
        }
        File parentFile = target.getParentFile();
        // Only the parent is created; a null parent, as for a bare relative name, needs no
        // directory.
        if (!(parentFile == null || parentFile.exists() || parentFile.mkdirs())) {
            throw new IOException("Cannot create dir " + parentFile.getAbsolutePath());
        }
        FileInputStream fileInputStream = new FileInputStream(source);
        FileOutputStream fileOutputStream = new FileOutputStream(target);
        // Copies in 1 KB chunks until read() returns -1 at end of file, then closes both streams.
        byte[] buffer = new byte[1024];
        while (true) {
            int read = fileInputStream.read(buffer);
            if (read > 0) {
                fileOutputStream.write(buffer, 0, read);
            } else {
                fileInputStream.close();
                fileOutputStream.close();
                return;
            }
        }
    }

    /**
     * Clears both selection lists and every selected flag, redraws all rows and hides the button
     * bar.
     */
    public class DeselectAllClickListener implements View.OnClickListener {
        public DeselectAllClickListener() {
        }

        public void onClick(View view) {
            selectedPaths.clear();
            selectedPositions.clear();
            for (int i = 0; i < imageItems.size(); i++) {
                adapter.items.get(i).selected = false;
            }
            adapter.notifyDataSetChanged();
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the selection from scratch in index order, so selectedPaths and selectedPositions
     * stay parallel and already sorted, as DeleteClickListener expects.
     */
    public class SelectAllClickListener implements View.OnClickListener {
        public SelectAllClickListener() {
        }

        public void onClick(View view) {
            selectedPaths.clear();
            selectedPositions.clear();
            for (int i = 0; i < imageItems.size(); i++) {
                adapter.items.get(i).selected = true;
                selectedPaths.add(imageItems.get(i).path);
                selectedPositions.add(Integer.valueOf(i));
            }
            adapter.notifyDataSetChanged();
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the selected files from storage, removes them from the shared path list and from the
     * grid items, and records them in deletedList for the exit broadcast.
     */
    public class DeleteClickListener implements View.OnClickListener {
        public DeleteClickListener() {
        }

        public void onClick(View view) {
            // Sorting lets each removal offset the earlier ones. For positions 1, 3, 4 in items a
            // to e it removes index 1 (b), then 3-1=2 (d), then 4-2=2 (e), leaving a and c.
            Collections.sort(selectedPositions);
            int i = 0;
            // The i-th path is paired with the i-th sorted position, so selectedPaths must be in
            // ascending position order.
            for (String path : selectedPaths) {
                new File(path).delete();
                imagePaths.remove(path);
                // positions are sorted, so each earlier removal shifts the next index down by one
                imageItems.remove(selectedPositions.get(i).intValue() - i);
                deletedList.add(path);
                i++;
            }
            // Marks that files were deleted, so the exit handlers skip clearing selectedPaths; the
            // clears below empty it anyway.
            isDeleted = true;
            adapter.notifyDataSetChanged();
            Toast.makeText(Deleted_images_folder.this, i + " file(s) deleted", Toast.LENGTH_LONG).show();
            selectedPositions.clear();
            selectedPaths.clear();
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the dialog, then starts a new RestoreTask on each click. Progress is only computed in
     * the task, and the dialog shows its fixed "Restoring" message.
     */
    public class RestoreClickListener implements View.OnClickListener {
        public RestoreClickListener() {
        }

        public void onClick(View view) {
            if (progressDialog != null) {
                progressDialog.show();
            }
            new RestoreTask().execute(new Void[0]);
        }
    }

    /**
     * Routes the toolbar navigation icon through onBackPressed, so it takes the same
     * interstitial-then-broadcast exit as the system back key.
     */
    public class BackClickListener implements View.OnClickListener {
        public BackClickListener() {
        }

        public void onClick(View view) {
            Deleted_images_folder.this.onBackPressed();
        }
    }
}
