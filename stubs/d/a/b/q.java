// Stand-in for Volley's Response under its shrunk name: only the two listener interfaces the code implements.
package d.a.b;

public class q {

    /** Gets the parsed result of a request, on the main thread. */
    public interface b_2 {
        void a(Object result);
    }

    /** Gets the error of a failed request, on the main thread. */
    public interface a_2 {
        void a(u error);
    }
}
