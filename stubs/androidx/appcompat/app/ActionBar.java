package androidx.appcompat.app;

/**
 * Stand-in for the appcompat ActionBar: wraps the framework's action bar (the one
 * Activity.setActionBar made from the toolbar) and hands each call on to it.
 */
public class ActionBar {

    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows or hides the up arrow. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Shows or hides the home icon. */
    public void setDisplayShowHomeEnabled(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
