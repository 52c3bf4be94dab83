// Stand-in for the IronSource RewardedVideoEventsManager: keeps the events it is given, in order,
// in the public list events (nothing is sent anywhere).
package com.ironsource.mediationsdk.events;

import android.util.Log;

import com.ironsource.eventsmodule.EventData;

import java.util.ArrayList;
import java.util.List;

public class RewardedVideoEventsManager {
    private static final RewardedVideoEventsManager INSTANCE = new RewardedVideoEventsManager();

    public final List<EventData> events = new ArrayList<>();

    private RewardedVideoEventsManager() {
    }

    public static RewardedVideoEventsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void log(EventData event) {
        events.add(event);
        Log.d("IronSource", "event " + event.id + " " + event.data);
    }
}
