package app.ads.ui;

/**
 * A path and its selection state, used in folder grid views.
 */
public class SelectableItem {
   public String path;
   public boolean selected;     // is this item currently selected

   /**
    * selected is flipped in place when its grid item is tapped.
    */
   public SelectableItem(String path, boolean selected) {
      this.path = path;
      this.selected = selected;
   }
}
