// Stand-in for the IronSource IronsourceObjectPublisherDataHolder: publisher metadata by key.
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IronsourceObjectPublisherDataHolder {
    private static final IronsourceObjectPublisherDataHolder INSTANCE = new IronsourceObjectPublisherDataHolder();

    public final Map<String, List<String>> metaDataMap = new HashMap<>();

    private IronsourceObjectPublisherDataHolder() {
    }

    public static IronsourceObjectPublisherDataHolder getInstance() {
        return INSTANCE;
    }
}
