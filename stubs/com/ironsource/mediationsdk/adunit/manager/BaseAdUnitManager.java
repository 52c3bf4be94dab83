// Stand-in for the IronSource BaseAdUnitManager: setActivityActive(boolean) tells it the app's activity is in use.
package com.ironsource.mediationsdk.adunit.manager;

public class BaseAdUnitManager {
    private boolean active;

    public void setActivityActive(boolean active) {
        this.active = active;
    }
}
