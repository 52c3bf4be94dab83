package app.ads.ui;

/**
 * Data holder for one entry in the "More Apps" list.
 */
public class AppEntry {
    /**
     * Appended to a store URI prefix when the entry is clicked.
     */
    public String title;
    public String url;
    public String iconUrl;

    public AppEntry(int index, String title, String url, String iconUrl) {
        this.title   = title;
        this.url     = url;
        this.iconUrl = iconUrl;
    }
}
