package c.l;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.lifecycle's MethodCallsLogger under its shrunk name: the handlers called in
 * one dispatch, by name, so a generated adapter calls each at most once.
 */
public class n {

    public Map<String, Integer> a = new HashMap<>();
}
