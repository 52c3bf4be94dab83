package app.json.model;

/**
 * The types JsonResponseHolder names: a request's callback and the source of a result.
 */
public class JsonLoader {

    public interface Request {

        interface Callback {
        }
    }

    public static class Source {
    }
}
