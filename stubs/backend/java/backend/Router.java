// Part of the stand-in for the app's server (stubs/backend): the table of routes "controller/action" -> handler.
package backend;

import java.util.HashMap;
import java.util.Map;

public class Router {
    public interface Handler {
        /** Returns the reply's data: a tree of Map/List/String/Number/Boolean. */
        Object handle(Req req) throws Refusal;
    }

    private final Map<String, Handler> routes = new HashMap<>();

    /** route = "controller/action", e.g. "category/index". */
    public void on(String route, Handler h) {
        routes.put(route, h);
    }

    Handler get(String route) {
        return routes.get(route);
    }
}
