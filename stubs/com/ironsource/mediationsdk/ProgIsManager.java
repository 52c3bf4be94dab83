// Stand-in for the IronSource ProgIsManager: setActivityActive(boolean) tells it the app's activity is in use.
package com.ironsource.mediationsdk;

public class ProgIsManager {
    private boolean active;

    public void setActivityActive(boolean active) {
        this.active = active;
    }
}
