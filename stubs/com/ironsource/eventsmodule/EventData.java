// Stand-in for the IronSource EventData: an event id with its JSON data.
package com.ironsource.eventsmodule;

import org.json.JSONObject;

public class EventData {
    public final int id;
    public final JSONObject data;

    public EventData(int id, JSONObject data) {
        this.id = id;
        this.data = data;
    }
}
