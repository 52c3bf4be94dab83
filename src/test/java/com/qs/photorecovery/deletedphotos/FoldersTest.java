package com.qs.photorecovery.deletedphotos;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.ads.ui.ImageScanTask;
import com.google.android.gms.ads.StandInFill;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FoldersTest {
    private File restoreDir;

    @Before
    public void reset() {
        StandInFill.set(false);
        com.facebook.ads.InterstitialAd.setStandInFill(false);
        ImageScanTask.imageMap = new HashMap<>();
        Deleted_Images_list.folderNames.clear();
        Deleted_Images_list.folderImagePaths.clear();
        // restore points PathActivity.restorePath at this folder, so restored copies land where
        // the test looks.
        restoreDir = new File(Environment.getExternalStorageDirectory(), "restored");
    }

    @Test
    public void scannedFolderRestoresDeletesAndReturnsNewCount() throws Exception {
        // The names carry no extension; only the bytes mark a and c as JPEG and b as PNG.
        String a = file(".hidA", "a", "jpg"), b = file(".hidA", "b", "png"), c = file(".hidA", "c", "jpg");
        file(".hidB", "d.jpg", "jpg");
        Deleted_Images_list list = scanToList();
        // A HashMap fixes no order, so the folder's place is looked up by name.
        int pos = Deleted_Images_list.folderNames.indexOf(".hidA");
        assertEquals("3 Pictures", count(list, pos));
        // With two folders the other one sits at 1 - pos: 0 gives 1, 1 gives 0.
        assertEquals("1 Pictures", count(list, 1 - pos));

        Deleted_images_folder folder = openFolder(list, pos);
        // Taps use each path's index in imagePaths rather than a fixed position.
        tap(folder, folder.imagePaths.indexOf(a));
        tap(folder, folder.imagePaths.indexOf(b));
        restore(folder, 2);
        // The restored copies take the extension their bytes show, a to a.jpg and b to b.png, with
        // equal length.
        assertEquals(new File(a).length(), new File(restoreDir, "a.jpg").length());
        assertEquals(new File(b).length(), new File(restoreDir, "b.png").length());

        tap(folder, folder.imagePaths.indexOf(c));
        folder.deleteButton.performClick();
        assertEquals("1 file(s) deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(c).exists());
        // Only c is gone from the items; a and b, restored earlier, stay.
        assertEquals(new HashSet<>(asList(a, b)), new HashSet<>(itemPaths(folder)));

        folder.onBackPressed();
        assertTrue(folder.isFinishing());
        // Leaving the folder sends the deleted path back, so the list's count drops from 3 to 2.
        assertEquals("2 Pictures", count(list, pos));
    }

    @Test
    public void damagedPicturesListAndOpenWithEmptyThumbnails() throws Exception {
        // Only the header, then zeros up to 140 and 160 bytes, so neither file holds a whole
        // picture.
        String png = damaged("p", 140, 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n');
        String jpg = damaged("q", 160, 0xFF, 0xD8, 0xFF, 0xE0);
        Deleted_Images_list list = scanToList();
        assertEquals(asList(".broken"), Deleted_Images_list.folderNames);
        assertEquals("2 Pictures", count(list, 0));
        Deleted_images_folder folder = openFolder(list, 0);
        assertEquals(new HashSet<>(asList(png, jpg)), new HashSet<>(itemPaths(folder)));
        tap(folder, 0);
        tap(folder, 1);
        // Both can be selected although their thumbnails are empty.
        assertEquals(2, folder.selectedPaths.size());
    }

    @Test
    public void backWithFanInterstitialFinishesWhenTheAdCloses() throws Exception {
        com.facebook.ads.InterstitialAd.setStandInFill(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("com.qs.photorecovery.deletedphotos", 0)
                .edit().putInt("ad_type_full", 0).commit();
        Deleted_images_folder f = open(files(1));
        shadowOf(Looper.getMainLooper()).idle();
        f.onBackPressed();
        // Back alone does not finish; the finish comes only once the looper runs and the ad
        // closes.
        assertFalse(f.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(f.isFinishing());
    }

    @Test
    public void toggleSelectAllAndDeselectAllKeepSelectionInStep() throws Exception {
        String[] p = files(4);
        Deleted_images_folder f = open(p);
        tap(f, 1);
        tap(f, 3);
        // Selection order follows tap order, and the button bar shows while anything is selected.
        assertSelection(f, asList(p[1], p[3]), asList(1, 3), View.VISIBLE);
        tap(f, 1);
        assertSelection(f, asList(p[3]), asList(3), View.VISIBLE);
        tap(f, 3);
        // Untapping the last selection hides the bar.
        assertSelection(f, asList(), asList(), View.GONE);

        f.selectAllButton.performClick();
        f.selectAllButton.performClick();
        // Select all pressed twice still selects everything; it does not toggle back.
        assertSelection(f, asList(p), asList(0, 1, 2, 3), View.VISIBLE);
        f.deselectAllButton.performClick();
        assertSelection(f, asList(), asList(), View.GONE);
    }

    @Test
    public void deletingSeveralPositionsRemovesExactlyThose() throws Exception {
        String[] p = files(4);
        Deleted_images_folder f = open(p);
        tap(f, 2);
        // Tapped out of order, 2 then 0, to check that exactly those positions are deleted.
        tap(f, 0);
        f.deleteButton.performClick();
        assertEquals("2 file(s) deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(asList(p[1], p[3]), itemPaths(f));
        // Items and imagePaths both keep p1 and p3 in their old order.
        assertEquals(asList(p[1], p[3]), f.imagePaths);
        assertFalse(new File(p[0]).exists() || new File(p[2]).exists());
        assertTrue(new File(p[1]).exists() && new File(p[3]).exists());
        assertSelection(f, asList(), asList(), View.GONE);
    }

    @Test
    public void restoreAddsExtensionOnlyToUndottedSignedNamesAndClearsSelection() throws Exception {
        // kept.gif holds JPEG bytes; plain holds 200 zero bytes with no signature.
        Deleted_images_folder f = open(file(".x", "kept.gif", "jpg"), file(".x", "plain", null));
        f.selectAllButton.performClick();
        restore(f, 2);
        // Neither name changes: kept.gif already has a dot and plain has no known signature.
        assertEquals(new HashSet<>(asList("kept.gif", "plain")), new HashSet<>(asList(restoreDir.list())));
        assertSelection(f, asList(), asList(), View.GONE);
    }

    @Test
    public void emptyFolderClickOpensTheNextFolder() throws Exception {
        String p = file(".f", "p", "jpg");
        // A LinkedHashMap fixes the order: the empty .e at 0, .f at 1.
        ImageScanTask.imageMap = new LinkedHashMap<>();
        ImageScanTask.imageMap.put("/x/.e", new ArrayList<>());
        ImageScanTask.imageMap.put("/x/.f", new ArrayList<>(asList(p)));
        Deleted_Images_list list = Robolectric.buildActivity(Deleted_Images_list.class).setup().get();
        assertEquals("0 Pictures", count(list, 0));
        gridItem(list, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // Clicking the empty folder at 0 starts the folder screen with position 1.
        assertEquals(1, next.getIntExtra("position", -1));
        Deleted_images_folder f = Robolectric.buildActivity(Deleted_images_folder.class, next).setup().get();
        assertEquals(".f", f.folderName);
        assertEquals(asList(p), itemPaths(f));
    }

    /** A 1x1 image ("jpg": FF D8 FF E0..., "png": the PNG signature) or zeros, padded to 200 bytes. */
    private static String file(String dir, String name, String format) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        f.getParentFile().mkdirs();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (format != null) {
            ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), format, bytes);
        }
        // Arrays.copyOf pads short output with zeros to 200 bytes; Math.max keeps longer output
        // whole.
        Files.write(f.toPath(), Arrays.copyOf(bytes.toByteArray(), Math.max(bytes.size(), 200)));
        return f.getPath();
    }

    /** A file in .broken: the given header bytes, then zeros up to size. */
    private static String damaged(String name, int size, int... header) throws Exception {
        byte[] bytes = new byte[size];
        for (int i = 0; i < header.length; i++) {
            // The cast keeps the low 8 bits, so 0xFF becomes the byte -1.
            bytes[i] = (byte) header[i];
        }
        File f = new File(Environment.getExternalStorageDirectory(), ".broken/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        return f.getPath();
    }

    private static Deleted_Images_list scanToList() throws Exception {
        Searching_Ac search = Robolectric.buildActivity(Searching_Ac.class,
                new Intent().putExtra("scanningmode", "deepscan")).setup().get();
        // The show button turning visible is the sign that the deep scan has finished.
        waitFor(() -> search.showButton.getVisibility() == View.VISIBLE);
        search.getSharedPreferences(search.getPackageName(), 0).edit().putBoolean("sharedprefrate", true).commit();
        search.showButton.performClick();
        return Robolectric.buildActivity(Deleted_Images_list.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
    }

    private static Deleted_images_folder openFolder(Deleted_Images_list list, int position) {
        gridItem(list, position).performClick();
        return Robolectric.buildActivity(Deleted_images_folder.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static String[] files(int n) throws Exception {
        String[] paths = new String[n];
        for (int i = 0; i < n; i++) {
            paths[i] = file(".x", "p" + i, "jpg");
        }
        return paths;
    }

    private static Deleted_images_folder open(String... paths) {
        Deleted_Images_list.folderNames.add(".x");
        Deleted_Images_list.folderImagePaths.add(new ArrayList<>(asList(paths)));
        // After reset .x is the only folder, at index 0; the activity is built with no intent.
        return Robolectric.buildActivity(Deleted_images_folder.class).setup().get();
    }

    private static void tap(Deleted_images_folder f, int position) {
        // Idled first so the RecyclerView has laid out its rows; findViewHolderForAdapterPosition
        // returns null for a row not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        ((Deleted_images_folder.ImageAdapter.ImageViewHolder) f.recyclerView
                .findViewHolderForAdapterPosition(position)).imageView.performClick();
    }

    private void restore(Deleted_images_folder f, int n) throws Exception {
        // The trailing slash is kept, matching the path in the expected toast text.
        PathActivity.restorePath = restoreDir + "/";
        f.restoreButton.performClick();
        String toast = n + " Images Restored to " + restoreDir + "/";
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View gridItem(Deleted_Images_list list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = list.findViewById(R.id.folder_grid);
        // GridView children cover only visible cells, so the adapter position is shifted by the
        // first visible one.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private static String count(Deleted_Images_list list, int position) {
        return ((TextView) gridItem(list, position).findViewById(R.id.folder_count)).getText().toString();
    }

    private static List<String> itemPaths(Deleted_images_folder f) {
        return f.imageItems.stream().map(item -> item.path).collect(Collectors.toList());
    }

    private static void assertSelection(Deleted_images_folder f, List<String> paths, List<Integer> positions, int bar) {
        assertEquals(paths, f.selectedPaths);
        assertEquals(positions, f.selectedPositions);
        assertEquals(bar, f.buttonLayout.getVisibility());
        // Each item's selected flag must match whether its path is in the expected list.
        f.imageItems.forEach(item -> assertEquals(paths.contains(item.path), item.selected));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds; the assertTrue after the loop fails the
        // test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
