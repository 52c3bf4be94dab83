package androidx.activity;

/**
 * Stand-in for androidx.activity's OnBackPressedDispatcher: no callbacks are ever added, so
 * onBackPressed always runs the default back action it was made with.
 */
public final class OnBackPressedDispatcher {

    public final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /** Runs the default back action. */
    public void onBackPressed() {
        fallbackOnBackPressed.run();
    }
}
