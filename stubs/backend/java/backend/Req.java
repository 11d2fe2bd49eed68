// Part of the stand-in for the app's server (stubs/backend): one request as handlers see it.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    private final Map<String, String> params;
    private final Store store;
    public final String method;
    String errmsg = "操作成功";
    final Map<String, Object> top = new LinkedHashMap<>();

    Req(String method, Map<String, String> params, Store store) {
        this.method = method;
        this.params = params;
        this.store = store;
    }

    /** The trimmed value (the last one when the key repeats), "" when missing. */
    public String param(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public int intParam(String key, int def) {
        try {
            return Integer.parseInt(param(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    public Store store() {
        return store;
    }

    /** The member of the auth_token parameter, or null. */
    public Map<String, Object> member() {
        return store.memberByToken(param("auth_token"));
    }

    public Map<String, Object> requireMember() throws Refusal {
        Map<String, Object> m = member();
        if (m == null) throw new Refusal(400, "请先登录");
        return m;
    }

    /** Sets the errmsg of a successful reply (screens show it as the success toast). */
    public Req msg(String errmsg) {
        this.errmsg = errmsg;
        return this;
    }

    /** Adds a key beside errcode/errmsg/data in a successful reply. */
    public Req top(String key, Object value) {
        top.put(key, value);
        return this;
    }
}
