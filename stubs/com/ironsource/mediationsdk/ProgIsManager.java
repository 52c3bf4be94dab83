// Stand-in for the IronSource ProgIsManager: d0(boolean) tells it the app's activity is in use.
package com.ironsource.mediationsdk;

public class ProgIsManager {
    private boolean active;

    public void d0(boolean active) {
        this.active = active;
    }
}
