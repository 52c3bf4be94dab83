// Stand-in for the IronSource IronSourceUtils: builds event data and logs.
package com.ironsource.mediationsdk.utils;

import android.util.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IronSourceUtils {
    private IronSourceUtils() {
    }

    /** Event data for a metadata key: {"key", "values", "appliedValues"}. */
    public static JSONObject metaDataEventData(String key, List<String> values, List<String> appliedValues) {
        JSONObject data = new JSONObject();
        try {
            data.put("key", key);
            data.put("values", new JSONArray(values));
            data.put("appliedValues", new JSONArray(appliedValues));
        } catch (JSONException e) {
            Log.e("IronSource", "event data for " + key, e);
        }
        return data;
    }

    public static void log(String message) {
        Log.i("IronSource", message);
    }
}
