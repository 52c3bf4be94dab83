package app.net.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * Gives the Volley request queue. One started queue serves the application; a new application
 * (as in a fresh test) gets a new queue and the old one is stopped.
 */
public class RequestHelper {

    private static RequestQueue queue;
    private static Context queueContext;

    public static synchronized RequestQueue newQueue(Context context) {
        Context appContext = context.getApplicationContext();
        if (queue == null || queueContext != appContext) {
            if (queue != null) {
                queue.stop();
            }
            // Built from its parts: Volley.newRequestQueue reaches for the legacy Apache HTTP client.
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
            queueContext = appContext;
        }
        return queue;
    }
}
