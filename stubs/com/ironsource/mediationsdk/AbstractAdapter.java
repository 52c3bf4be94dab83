// Stand-in for the IronSource AbstractAdapter: a network adapter known by its provider name.
package com.ironsource.mediationsdk;

import java.util.List;

public abstract class AbstractAdapter {
    private final String providerName;

    protected AbstractAdapter(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderName() {
        return providerName;
    }

    public abstract void setMetaData(String key, List<String> values);
}
