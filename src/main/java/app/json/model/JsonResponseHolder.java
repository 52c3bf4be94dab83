/*
 * Request callback that holds a fixed JsonLoader.Source and a JSONObject field, which stays null
 * until something assigns it.
 */
package app.json.model;

import org.json.JSONObject;

public class JsonResponseHolder implements JsonLoader.Request.Callback {
    public JSONObject json;
    public final JsonLoader.Source source;

    public JsonResponseHolder(JsonLoader.Source source) {
        this.source = source;
    }
}
