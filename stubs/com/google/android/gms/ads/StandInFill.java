// Test switch of the Google Mobile Ads stand-in. Off by default: every load fails with no fill.
// Only a test's own call to set(true) makes loads succeed with a blank ad.
package com.google.android.gms.ads;

public final class StandInFill {
    private static volatile boolean fill = false;

    private StandInFill() {
    }

    public static void set(boolean on) {
        fill = on;
    }

    public static boolean isOn() {
        return fill;
    }
}
