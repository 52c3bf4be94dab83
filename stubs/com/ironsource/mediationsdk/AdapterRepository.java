// Stand-in for the IronSource AdapterRepository: the instance (g), its lock (h), metadata by key
// (e), adapters by name (a) and ad unit adapter wrappers by name (b). Both start empty.
package com.ironsource.mediationsdk;

import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRepository {
    public static final AdapterRepository g = new AdapterRepository();
    public static final Object h = new Object();

    public final Map<String, List<String>> e = new HashMap<>();
    public final Map<String, AbstractAdapter> a = new HashMap<>();
    public final Map<String, AdapterBaseWrapper> b = new HashMap<>();

    private AdapterRepository() {
    }

    /** Reports an error with its code. */
    public void i(int code, String message) {
        Log.e("IronSource", "error " + code + ": " + message);
    }

    /** Logs an error. */
    public void h(String message) {
        Log.e("IronSource", message);
    }
}
