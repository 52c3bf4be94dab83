// Stand-in for Volley's JsonArrayRequest under its shrunk name: the served JsonArrayRequest does the work,
// with the shrunk listeners and k() giving the headers Volley sends.
package d.a.b.w;

import com.android.volley.toolbox.JsonArrayRequest;

import d.a.b.q;
import d.a.b.u;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;

public class g_2 extends JsonArrayRequest {

    public g_2(int method, String url, JSONArray body, q.b_2 listener, q.a_2 errorListener) {
        super(method, url, body, response -> listener.a(response), error -> errorListener.a(new u(error)));
        // Volley's cache files a request under its URL, and a null URL would stop the cache thread;
        // without the cache the network thread reports the bad URL to the error listener.
        if (url == null) {
            setShouldCache(false);
        }
    }

    /** The request headers; none unless a subclass gives them. */
    public Map<String, String> k() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, String> getHeaders() {
        return k();
    }
}
