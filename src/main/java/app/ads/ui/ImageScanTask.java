/*
 * Background scan that walks every storage root depth-first and collects files found inside hidden
 * directories, meaning any directory whose path contains a segment starting with a dot, so
 * subfolders of a hidden folder qualify too. Files that pass a size and signature test are grouped
 * per directory in the static imageMap. Meanwhile imageCount and totalSize accumulate on the task,
 * and every directory with matches triggers a progress update that rewrites the status text. When
 * the walk ends, either the result card or the empty layout is shown. Tapping the result card asks
 * for a rating until a stored flag is set; after that it shows an interstitial chosen by adType
 * before opening Deleted_Images_list with the count.
 */
package app.ads.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hsalf.smilerating.SmileRating;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.qs.photorecovery.deletedphotos.Deleted_Images_list;
import com.qs.photorecovery.deletedphotos.R;
import com.qs.photorecovery.deletedphotos.Searching_Ac;

import app.util.AdHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Stack;

/**
 * AsyncTask that recursively scans storage for image files
 * kept in hidden directories.
 */
public class ImageScanTask extends AsyncTask {

    // map of directory path → list of found image paths
    public static HashMap<String, ArrayList<String>> imageMap = new HashMap<>();

    public Activity activity;
    /**
     * Number of matched files. It is written on the background thread and read on the UI thread,
     * and it is also the "size" extra passed to Deleted_Images_list.
     */
    public int      imageCount  = 0;
    public int      maxCount    = 0;                  // 0 = unlimited
    /**
     * Sum of the lengths in bytes of the matched files, formatted for display in onProgressUpdate.
     */
    public long     totalSize   = 0L;
    public TextView statusText;
    public CardView resultCard;
    public CardView scanCard;
    public LinearLayout resultLayout;
    public LinearLayout emptyLayout;                  // shown if nothing found
    /**
     * Selects, by ordinal, which interstitial path ScanButtonClickListener takes.
     */
    public AdNetworkType adType;
    public SharedPreferences prefs = null;
    /**
     * RateDialog commits the sharedprefrate flag through this editor, and ScanButtonClickListener
     * reads it back through prefs.
     */
    public SharedPreferences.Editor editor;

    public ImageScanTask(Activity activity, TextView statusText, CardView resultCard,
                          LinearLayout resultLayout, int maxCount, CardView scanCard,
                          LinearLayout emptyLayout, AdNetworkType adType) {
        this.activity     = activity;
        this.statusText   = statusText;
        this.resultCard   = resultCard;
        this.scanCard     = scanCard;
        this.resultLayout = resultLayout;
        this.imageCount   = 0;
        this.maxCount     = maxCount;
        this.emptyLayout  = emptyLayout;
        this.adType       = adType;
        // Preferences file named after the package; the rating flag is kept here.
        this.prefs        = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        this.editor       = prefs.edit();
    }

   @Override
   public Object doInBackground(Object[] objects) {
      // A LIFO stack of paths makes the walk depth-first without recursion, so deep trees do not
      // grow the call stack.
      Stack<String> dirStack = new Stack<>();

      // Seed with the entries of every storage root
      HashSet<String> storagePaths = StorageUtils.getStoragePaths();
      // A root that cannot be listed (null) or is empty adds nothing. Only the entries of each
      // root are pushed, never the root itself.
      if (storagePaths.size() > 0) {
         for (String sp : storagePaths) {
            File[] list = new File(sp).listFiles();
            if (list != null && list.length >= 1) {
               for (File f : list) {
                  dirStack.push(f.getAbsolutePath());
               }
            }
         }
      }

      // Checking isCancelled on each pass lets cancel() stop the walk between directories.
      while (!dirStack.isEmpty() && !isCancelled()) {
         String currentPath = dirStack.pop();
         File candidate = new File(currentPath);
         // Plain files popped here come only from the storage roots' own entries and are skipped,
         // so files lying directly in a root are never tested.
         if (!candidate.isFile()) {
            File[] entries = candidate.listFiles();
            ArrayList<String> imagePaths;
            // listFiles returns null for an unreadable path, so such directories are passed over
            // without error.
            if (entries != null && entries.length >= 1) {
               imagePaths = new ArrayList<>();
               for (File entry : entries) {
                  // Subdirectories are always queued, hidden or not. Files are tested only when
                  // the directory being listed has "/." in its path; for example,
                  // /storage/x/.thumbs/a qualifies.
                  if (entry.isDirectory()) {
                     dirStack.push(entry.getAbsolutePath());
                  } else if (currentPath.contains("/.")) {
                     // hidden directory — scan for recoverable files
                     boolean isDeleted = false;
                     try {
                        if (entry.exists()) {
                           // Asks for owner read permission so the signature read below can open
                           // the file; the result of the call is ignored.
                           entry.setReadable(true);
                           String name = entry.getName();
                           // only extension-less files over 100 bytes that match none of the
                           // listed names get a signature check, and count only if it matches;
                           // any other file over 100 bytes counts
                           boolean checkSignature = !(name.toLowerCase().contains(StorageUtils.decode(StorageUtils.encryptedStrings[0]))
                                   || name.toLowerCase().contains(StorageUtils.decode(StorageUtils.encryptedStrings[1]))
                                   || name.toLowerCase().contains(StorageUtils.decode(StorageUtils.encryptedStrings[2]))
                                   || name.toLowerCase().contains(StorageUtils.decode(StorageUtils.encryptedStrings[3]))
                                   || name.toLowerCase().contains(StorageUtils.decode(StorageUtils.encryptedStrings[4]))
                                   || name.toLowerCase().contains(StorageUtils.decode(StorageUtils.encryptedStrings[5]))
                                   || name.toLowerCase().contains(StorageUtils.decode(StorageUtils.encryptedStrings[6]))
                                   || name.contains(".") || entry.length() <= 100);
                           boolean signatureMatched = false;
                           if (checkSignature) {
                              // Exceptions propagate to the outer catch, which drops the file. Any
                              // other Throwable is printed and leaves signatureMatched false.
                              try {
                                 signatureMatched = StorageUtils.isPhotoFile(entry) || StorageUtils.hasMagicLong(entry);
                              } catch (Exception e2) {
                                 throw e2;
                              } catch (Throwable e2) {
                                 e2.printStackTrace();
                              }
                           }
                           // Worked cases: "img.bin" of 5000 bytes has a dot, so it is kept on
                           // size alone. A 5000-byte "cache_01" that matches none of the listed
                           // names is kept only if its signature matches. Any file of 100 bytes or
                           // less is never kept.
                           isDeleted = checkSignature ? signatureMatched : entry.length() > 100;
                        }
                     } catch (Exception e) {
                        // skip
                     }

                     if (isDeleted) {
                        imagePaths.add(entry.getAbsolutePath());
                        totalSize += entry.length();
                        imageCount++;
                        // With maxCount 50, the 50th match clears the stack and leaves this
                        // directory's loop early. Its list is still stored below, and then the
                        // while loop ends.
                        if (maxCount != 0 && imageCount >= maxCount) {
                           dirStack.clear();
                           break;
                        }
                        Log.e("Restore Image", entry.getName());
                     }
                  }
               }
               if (imagePaths.size() > 0) {
                  // Directories without matches are left out. imageMap is static, so it outlives
                  // this task, and a rescan of the same directory replaces that directory's list.
                  imageMap.put(currentPath, imagePaths);
                  // notify UI of progress
                  publishProgress(new HashMap[]{imageMap});
               }
            }
         }
      }
      // The result is not used; onPostExecute reads imageCount instead.
      return null;
   }

   @Override
   public void onPreExecute() {
      super.onPreExecute();
   }

   @Override
   public void onPostExecute(Object o) {
      super.onPostExecute(o);
      // Runs on the UI thread once the walk finishes. AsyncTask calls onCancelled instead if the
      // task was cancelled, so neither branch runs in that case.
      if (imageCount != 0) {
         resultCard.setEnabled(true);
         resultCard.setVisibility(View.VISIBLE);
         resultLayout.setVisibility(View.VISIBLE);
         scanCard.setVisibility(View.GONE);
         // The click handler is attached only when something was found.
         resultCard.setOnClickListener(new ScanButtonClickListener());
      } else {
         statusText.setText("No image found!");
         scanCard.setVisibility(View.GONE);
         emptyLayout.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void onProgressUpdate(Object[] values) {
      // The map passed in is not read; the text is built from the task's imageCount and totalSize
      // fields.
      super.onProgressUpdate((HashMap[]) values);
      if (imageCount != 0) {
         String sz;
         long total = totalSize;
         // Thresholds are binary (2^30, 2^20 and 2^10 bytes). For example, 157286400 bytes is
         // 150.0 MB, which is over 100, so it prints "150 MB", while 5242880 bytes prints "5.0
         // MB". String.format uses the default locale, so the decimal separator may be a comma.
         if (total >= 1073741824L) {
            sz = String.format("%.1f GB", total / 1.0737418E9f);
         } else if (total >= 1048576L) {
            float mb = total / 1.048576E6f;
            sz = String.format(mb > 100.0f ? "%.0f MB" : "%.1f MB", mb);
         } else if (total >= 1024L) {
            float kb = total / 1024.0f;
            sz = String.format(kb > 100.0f ? "%.0f KB" : "%.1f KB", kb);
         } else {
            sz = String.format("%d B", total);
         }
         // For example, 12 files totalling 2048 bytes give a text like "Detected images: 12
         // Picture (2.0 KB)".
         statusText.setText(AdHelper.newBuilder("Detected images: ").append(imageCount).append(" Picture (").append(sz).append(")").toString());
      } else {
         statusText.setText("No image found!");
         scanCard.setVisibility(View.GONE);
         emptyLayout.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Rating prompt shown before the results list is first opened. Every outcome except tapping Yes
    * with no smile chosen stores sharedprefrate=true through the task's editor, so the prompt is
    * not shown again.
    */
   public class RateDialog extends Dialog
           implements android.view.View.OnClickListener {

      public Activity ownerActivity;
      public Button yesButton;
      public Button noButton;
      public TextView rateFirstText;
      public SmileRating smileRating;

      public RateDialog(Activity activity) {
         super(activity);
         ownerActivity = activity;
      }

      public void onClick(View view) {
         int vid = view.getId();
         if (vid != R.id.nobutton) {
            if (vid == R.id.yesbutton) {
               int selection = smileRating.getSelectedSmile();
               // -1 means no smile is chosen. The prompt text then shakes, the device vibrates
               // once with a short off/on pattern in milliseconds, and the dialog stays open.
               if (selection != -1) {
                  // Selections 3 and 4 open the store listing before storing the flag; any other
                  // choice only stores the flag and closes.
                  if (selection != 3 && selection != 4) {
                     editor.putBoolean("sharedprefrate", true);
                     editor.commit();
                     dismiss();
                  } else {
                     try {
                        // Tries the market: scheme first. If no app handles it, it falls back to
                        // the https store page.
                        ownerActivity.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                     } catch (ActivityNotFoundException e) {
                        ownerActivity.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(AdHelper.newBuilder("https://play.google.com/store/apps/details?id=")
                                        .append(activity.getPackageName()).toString())));
                     }
                     editor.putBoolean("sharedprefrate", true);
                     editor.commit();
                     dismiss();
                  }
               } else {
                  Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shakeanim);
                  rateFirstText.startAnimation(shake);
                  ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE))
                          .vibrate(new long[]{0L, 50L, 50L, 50L, 50L, 100L}, -1);
               }
            }
         } else {
            editor.putBoolean("sharedprefrate", true);
            editor.commit();
            dismiss();
         }
      }

      public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // The feature must be requested before setContentView.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         // onClick relies on smileRating and rateFirstText being resolved here from five_dialog.
         setContentView(R.layout.five_dialog);
         yesButton        = findViewById(R.id.yesbutton);
         noButton         = findViewById(R.id.nobutton);
         rateFirstText    = findViewById(R.id.ratefirst);
         yesButton.setOnClickListener(this);
         noButton.setOnClickListener(this);
         smileRating      = findViewById(R.id.smile_rating);
      }
   }

   /**
    * Handles taps on the result card. Until sharedprefrate is true, it shows RateDialog instead of
    * navigating. After that, each tap shows an interstitial if one is ready and opens
    * Deleted_Images_list when the ad closes, or at once if no ad is ready.
    */
   public class ScanButtonClickListener implements android.view.View.OnClickListener {

      public void onClick(View view) {
         if (!prefs.getBoolean("sharedprefrate", false)) {
            Dialog dlg = new RateDialog(activity);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dlg.getWindow().getAttributes());
            lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dlg.show();
            // The copied attributes are applied after show(), widening the dialog to full width
            // while keeping its height wrapped.
            dlg.getWindow().setAttributes(lp);
            // The 0.7 dim amount applies with FLAG_DIM_BEHIND.
            dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dlg.getWindow().setDimAmount(0.7f);
            // Touching outside the dialog does not dismiss it, so the user must press a button.
            dlg.setCanceledOnTouchOutside(false);
         } else {
            // Ordinals follow AdNetworkType's declaration order: 0 is FAN_WATERFALL, 1 is
            // MEDIATION_NETWORK and 2 is ADX_WATERFALL.
            int adCase = adType.ordinal();
            if (adCase != 0) {
               if (adCase != 1) {
                  if (adCase == 2) {
                     // This path tries only the shared AdMob interstitial.
                     InterstitialAd ad = Searching_Ac.adMobInterstitial;
                     if (ad != null && ad.isLoaded()) {
                        Searching_Ac.adMobInterstitial.show();
                        // The listener is set after show(). On close it loads a fresh ad for the
                        // next tap and then navigates.
                        Searching_Ac.adMobInterstitial.setAdListener(new AdListener() {
                           @Override public void onAdClosed() {
                              super.onAdClosed();
                              Searching_Ac.adMobInterstitial.loadAd(new AdRequest.Builder().build());
                              Intent intent = new Intent(activity, Deleted_Images_list.class);
                              intent.putExtra("size", imageCount);
                              activity.startActivity(intent);
                           }
                        });
                     } else {
                        Intent intent = new Intent(activity, Deleted_Images_list.class);
                        intent.putExtra("size", imageCount);
                        activity.startActivity(intent);
                     }
                  }
               } else {
                  // When this check passes, navigation waits for onInterstitialAdClosed. Otherwise try
                  // AdMob, then navigate directly.
                  if (IronSource.isInterstitialReady()) {
                     IronSource.showInterstitial();
                     // On close, this listener loads the next interstitial and navigates. A load
                     // failure passes the AdMob interstitial to AdHelper.handleAdError and does
                     // not navigate.
                     IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override public void onInterstitialAdLoadFailed(IronSourceError error) {
                           AdHelper.handleAdError(Searching_Ac.adMobInterstitial);
                        }
                        @Override public void onInterstitialAdClosed() {
                           IronSource.loadInterstitial();
                           Intent intent = new Intent(activity, Deleted_Images_list.class);
                           intent.putExtra("size", imageCount);
                           activity.startActivity(intent);
                        }
                        @Override public void onInterstitialAdShowFailed(IronSourceError error) { }
                        @Override public void onInterstitialAdReady() { }
                        @Override public void onInterstitialAdOpened() { }
                        @Override public void onInterstitialAdShowSucceeded() { }
                        @Override public void onInterstitialAdClicked() { }
                     });
                  } else if (Searching_Ac.adMobInterstitial != null && Searching_Ac.adMobInterstitial.isLoaded()) {
                     Searching_Ac.adMobInterstitial.show();
                     Searching_Ac.adMobInterstitial.setAdListener(new AdListener() {
                        @Override public void onAdClosed() {
                           super.onAdClosed();
                           Searching_Ac.adMobInterstitial.loadAd(new AdRequest.Builder().build());
                           Intent intent = new Intent(activity, Deleted_Images_list.class);
                           intent.putExtra("size", imageCount);
                           activity.startActivity(intent);
                        }
                     });
                  } else {
                     Intent intent = new Intent(activity, Deleted_Images_list.class);
                     intent.putExtra("size", imageCount);
                     activity.startActivity(intent);
                  }
               }
            } else {
               // Tries the Facebook interstitial if it is loaded, then the AdMob one, and
               // otherwise navigates directly.
               if (Searching_Ac.facebookInterstitial != null && Searching_Ac.facebookInterstitial.isAdLoaded()) {
                  Searching_Ac.facebookInterstitial.show();
                  // After show(), the next ad is requested with a listener attached. Its
                  // onInterstitialDismissed loads again and navigates, and onError passes the
                  // AdMob interstitial to AdHelper.handleAdError.
                  Searching_Ac.facebookInterstitial.loadAd(Searching_Ac.facebookInterstitial.buildLoadAdConfig()
                          .withAdListener(new InterstitialAdListener() {
                     @Override public void onError(Ad ad, AdError error) {
                        AdHelper.handleAdError(Searching_Ac.adMobInterstitial);
                     }
                     @Override public void onInterstitialDismissed(Ad ad) {
                        Searching_Ac.facebookInterstitial.loadAd();
                        Intent intent = new Intent(activity, Deleted_Images_list.class);
                        intent.putExtra("size", imageCount);
                        activity.startActivity(intent);
                     }
                     @Override public void onAdClicked(Ad ad)              { }
                     @Override public void onAdLoaded(Ad ad)               { }
                     @Override public void onInterstitialDisplayed(Ad ad)  { }
                     @Override public void onLoggingImpression(Ad ad)      { }
                  }).build());
               } else if (Searching_Ac.adMobInterstitial != null && Searching_Ac.adMobInterstitial.isLoaded()) {
                  Searching_Ac.adMobInterstitial.show();
                  Searching_Ac.adMobInterstitial.setAdListener(new AdListener() {
                     @Override public void onAdClosed() {
                        super.onAdClosed();
                        Searching_Ac.adMobInterstitial.loadAd(new AdRequest.Builder().build());
                        Intent intent = new Intent(activity, Deleted_Images_list.class);
                        intent.putExtra("size", imageCount);
                        activity.startActivity(intent);
                     }
                  });
               } else {
                  Intent intent = new Intent(activity, Deleted_Images_list.class);
                  intent.putExtra("size", imageCount);
                  activity.startActivity(intent);
               }
            }
         }
      }
   }
}
