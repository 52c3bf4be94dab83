// Stand-in for Volley's VolleyError under its shrunk name: wraps the error the served Volley reports.
package d.a.b;

import com.android.volley.VolleyError;

public class u extends Exception {

    public u(VolleyError cause) {
        super(cause);
    }
}
