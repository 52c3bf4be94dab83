// Stand-in for the IronSource IronsourceObjectPublisherDataHolder: publisher metadata by key (b).
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IronsourceObjectPublisherDataHolder {
    private static final IronsourceObjectPublisherDataHolder INSTANCE = new IronsourceObjectPublisherDataHolder();

    public final Map<String, List<String>> b = new HashMap<>();

    private IronsourceObjectPublisherDataHolder() {
    }

    public static IronsourceObjectPublisherDataHolder a() {
        return INSTANCE;
    }
}
