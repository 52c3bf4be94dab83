/*
 * Opens Deleted_images_folder for the tapped folder, passing a folder index as the "position"
 * extra. Any exception along the way is shown as a short toast holding its text.
 */
package app.ads.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.qs.photorecovery.deletedphotos.Deleted_Images_list;
import com.qs.photorecovery.deletedphotos.Deleted_images_folder;

/**
 * Click listener for folder grid items.
 */
public class FolderItemClickListener implements android.view.View.OnClickListener {

   public final Deleted_Images_list.FolderAdapter parentAdapter;
    public final int position;

    public FolderItemClickListener(Deleted_Images_list.FolderAdapter parentAdapter, int position) {
        this.parentAdapter = parentAdapter;
        this.position = position;
    }

   public void onClick(View v) {
      try {
         Intent intent = new Intent(parentAdapter.parentActivity, Deleted_images_folder.class);
         // When the folder at this index has no images, the next index is sent instead; for
         // example, position 2 with an empty list opens with position 3.
         if (Deleted_Images_list.imageFolders.get(position).size() != 0) {
            intent.putExtra("position", position);
         } else {
            intent.putExtra("position", position + 1);
         }
         parentAdapter.parentActivity.startActivity(intent);
      } catch (Exception e) {
         Toast.makeText(parentAdapter.parentActivity, "" + e, Toast.LENGTH_SHORT).show();
      }
   }
}
