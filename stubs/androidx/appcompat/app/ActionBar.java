package androidx.appcompat.app;

/**
 * Stand-in for the appcompat ActionBar under its shrunk member names: wraps the framework's action
 * bar (the one Activity.setActionBar made from the toolbar) and hands each call on to it.
 */
public class ActionBar {

    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public void p(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows or hides the up arrow. */
    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Shows or hides the home icon. */
    public void n(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
