// Stand-in for the IronSource AdapterRepository: the instance, its lock, metadata by key
// (metaDataMap), adapters by name and ad unit adapter wrappers by name. Both start empty.
package com.ironsource.mediationsdk;

import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRepository {
    public static final AdapterRepository INSTANCE = new AdapterRepository();
    public static final Object LOCK = new Object();

    public final Map<String, List<String>> metaDataMap = new HashMap<>();
    public final Map<String, AbstractAdapter> adapters = new HashMap<>();
    public final Map<String, AdapterBaseWrapper> adapterWrappers = new HashMap<>();

    private AdapterRepository() {
    }

    /** Reports an error with its code. */
    public void reportError(int code, String message) {
        Log.e("IronSource", "error " + code + ": " + message);
    }

    /** Logs an error. */
    public void logError(String message) {
        Log.e("IronSource", message);
    }
}
