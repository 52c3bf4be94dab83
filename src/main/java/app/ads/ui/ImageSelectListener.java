/*
 * Toggles the selection of one image in the recovery grid. A single tap updates three things that
 * must stay in step: the item's selected flag in the adapter, the tile's look (the check overlay
 * and a color filter), and the outer activity's selectedPaths and selectedPositions lists. The
 * button layout is visible only while at least one path is selected.
 */
package app.ads.ui;

import android.graphics.Color;
import android.view.View;

import com.qs.photorecovery.deletedphotos.Deleted_images_folder;

/**
 * Click listener for individual image items in the recovery grid.
 */
public class ImageSelectListener implements android.view.View.OnClickListener {

   public final Deleted_images_folder.ImageAdapter adapter;
    public final int position;
    public final Deleted_images_folder.ImageAdapter.ImageViewHolder viewHolder;

    public ImageSelectListener(Deleted_images_folder.ImageAdapter adapter,
                                int position,
                                Deleted_images_folder.ImageAdapter.ImageViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

   public void onClick(View v) {
      if (adapter.items.get(position).selected) {
         adapter.items.get(position).selected = false;
         viewHolder.checkLayout.setVisibility(View.GONE);
         // Alpha 0 makes the filter fully transparent, which removes the tint.
         viewHolder.imageView.setColorFilter(Color.argb(0, 0, 0, 0));
         adapter.outer.selectedPaths.remove(adapter.outer.imagePaths.get(position));
         // Integer.valueOf forces remove(Object). A plain int would call remove(index) instead;
         // for example, position 3 would drop the fourth element rather than the value 3.
         adapter.outer.selectedPositions.remove(Integer.valueOf(position));
         if (adapter.outer.selectedPaths.size() != 0) {
            adapter.outer.buttonLayout.setVisibility(View.VISIBLE);
         } else {
            adapter.outer.buttonLayout.setVisibility(View.GONE);
         }
      } else {
         adapter.items.get(position).selected = true;
         viewHolder.checkLayout.setVisibility(View.VISIBLE);
         // Alpha 65 of 255 lays a light tint over the selected image.
         viewHolder.imageView.setColorFilter(Color.argb(65, 64, 66, 1));
         adapter.outer.selectedPaths.add(adapter.outer.imagePaths.get(position));
         adapter.outer.selectedPositions.add(Integer.valueOf(position));
         if (adapter.outer.selectedPaths.size() != 0) {
            adapter.outer.buttonLayout.setVisibility(View.VISIBLE);
         } else {
            adapter.outer.buttonLayout.setVisibility(View.GONE);
         }
      }
      // Any change of selection resets isDeleted.
      adapter.outer.isDeleted = false;
   }
}
