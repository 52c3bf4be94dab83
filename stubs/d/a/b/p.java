// Stand-in for Volley's RequestQueue under a shrunk name: a(request) hands the request to a started Volley queue.
package d.a.b;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class p {

    public final RequestQueue queue;

    public p(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }
}
