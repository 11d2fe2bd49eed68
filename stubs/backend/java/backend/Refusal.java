// Part of the stand-in for the app's server (stubs/backend): a refused request, sent as HTTP 200 with errcode != 200.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Thrown by a handler: the reply becomes {"errcode":errcode,"errmsg":errmsg,"data":data} (data {} unless set). */
public class Refusal extends Exception {
    public final int errcode;
    public final String errmsg;
    Object data = new LinkedHashMap<String, Object>();
    final Map<String, Object> top = new LinkedHashMap<>();

    public Refusal(int errcode, String errmsg) {
        super(errmsg);
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    /** Replaces the {} data of the refusal. */
    public Refusal data(Object data) {
        this.data = data;
        return this;
    }

    /** Adds a key beside errcode/errmsg/data (user/third_login failures are read from "info"). */
    public Refusal with(String key, Object value) {
        top.put(key, value);
        return this;
    }
}
