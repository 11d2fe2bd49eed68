// Part of the stand-in for the app's server (stubs/backend): its in-memory database, seeded from seed.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Tables are lists of rows (mutable maps), created on demand. Ids are Long, money is a "0.00" String, points
 * a Long, times Unix seconds, images relative paths ("/images/..") turned absolute by imageUrl on the way out.
 * Values compare by their text (same()), so a Long id matches the "3" of a parameter.
 * Seed: /seed.json, then /seed-<Module>.json for each module that has one (rows are appended per table).
 * Handlers run one at a time (Backend holds this store's lock), so they may read and change rows freely.
 */
public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Long> ids = new HashMap<>();

    public Store() {
        load("/seed.json");
        for (String m : Backend.MODULES) load("/seed-" + m + ".json");
    }

    @SuppressWarnings("unchecked")
    private void load(String resource) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) return;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, Object> seed = (Map<String, Object>) plain(JsonParser.parseReader(r));
            for (Map.Entry<String, Object> e : seed.entrySet())
                for (Object row : (List<Object>) e.getValue()) {
                    Map<String, Object> r0 = (Map<String, Object>) row;
                    table(e.getKey()).add(r0);
                    Object id = r0.isEmpty() ? null : r0.values().iterator().next();
                    if (id instanceof Long) ids.merge(e.getKey(), (Long) id, Math::max);
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** JSON -> Map/List/String/Long/Double/Boolean (whole numbers stay Long). */
    static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonNull()) return "";
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsString().matches("-?\\d+") ? (Object) Long.valueOf(p.getAsString()) : p.getAsDouble();
        return p.getAsString();
    }

    // ---- tables ----

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A fresh id for a new row of table: 101, 102, ... (above the ids, first column, of its seed rows). */
    public synchronized long nextId(String table) {
        long id = Math.max(ids.getOrDefault(table, 100L), 100L) + 1;
        ids.put(table, id);
        return id;
    }

    /** Appends row to table and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    public synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) if (same(row.get(key), value)) return row;
        return null;
    }

    public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) if (same(row.get(key), value)) out.add(row);
        return out;
    }

    /** Equal by text: 3L, 3 and "3" are the same; null equals only null. */
    public static boolean same(Object a, Object b) {
        return a == null || b == null ? a == b : String.valueOf(a).equals(String.valueOf(b));
    }

    // ---- members ----

    public synchronized Map<String, Object> memberByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Map<String, Object> t = find("token", "token", token);
        return t == null ? null : memberById(t.get("member_id"));
    }

    public synchronized Map<String, Object> memberById(Object memberId) {
        return find("member", "member_id", memberId);
    }

    public synchronized Map<String, Object> memberByMobile(String mobile) {
        return find("member", "member_mobile", mobile);
    }

    /** A new auth_token for member (older tokens stay valid). */
    public synchronized String newToken(Map<String, Object> member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        insert("token", map("token", token, "member_id", member.get("member_id")));
        return token;
    }

    // ---- money, points, notifications ----

    /** Changes the balance by delta (refused when it would go below 0) and logs a pd_log row (pd_log/list keys). */
    public synchronized void moveBalance(Object memberId, double delta, String desc) throws Refusal {
        Map<String, Object> m = memberById(memberId);
        if (m == null) throw new Refusal(400, "用户不存在");
        double balance = num(m.get("available_predeposit")) + delta;
        if (balance < -0.004) throw new Refusal(400, "余额不足");
        m.put("available_predeposit", money(balance));
        if (delta == 0) return;
        long id = nextId("pd_log");
        insert("pd_log", map("lg_id", id, "member_id", m.get("member_id"), "flow", delta > 0 ? 1L : 0L,
                "amount", money(Math.abs(delta)), "lg_av_amount", money(delta), "no", "PD" + now() + id,
                "description", desc, "add_time", now()));
    }

    /** Changes member_points by delta (refused below 0) and logs a points_log row (read with the top-up adapter's keys). */
    public synchronized void movePoints(Object memberId, long delta, String desc) throws Refusal {
        Map<String, Object> m = memberById(memberId);
        if (m == null) throw new Refusal(400, "用户不存在");
        long points = (long) num(m.get("member_points")) + delta;
        if (points < 0) throw new Refusal(400, "积分不足");
        m.put("member_points", points);
        long id = nextId("points_log");
        insert("points_log", map("pl_id", id, "member_id", m.get("member_id"), "pdr_amount", (delta > 0 ? "+" : "") + delta,
                "pdr_sn", "PT" + now() + id, "pdr_add_time", now(), "pl_desc", desc));
    }

    /**
     * A notification for memberId. kind "system" -> table "message" (message/list keys: message_id, message_title,
     * message_body, message_time, message_state 0 = unread); "order" -> table "message_order" (message_order/list
     * keys: message_id, msg, order_sn (from extra, else ""), send_time, message_state). extra (may be null) is merged in.
     */
    public synchronized void notify(Object memberId, String kind, String title, String content, Map<String, Object> extra) {
        Map<String, Object> row;
        if ("order".equals(kind)) {
            row = map("message_id", nextId("message_order"), "member_id", memberId, "message_title", title, "msg", content,
                    "order_sn", "", "send_time", now(), "message_state", 0L);
            if (extra != null) row.putAll(extra);
            insert("message_order", row);
        } else {
            row = map("message_id", nextId("message"), "member_id", memberId, "message_title", title, "message_body", content,
                    "message_time", now(), "message_state", 0L);
            if (extra != null) row.putAll(extra);
            insert("message", row);
        }
    }

    // ---- images ----

    private static final String[] HOSTS = {"http://media-bucket.example/", "http://storage.example/", "http://cdn.service.example/"};

    private static String root() {
        return System.getProperty("zhuanhu.ossroot", "http://cdn.service.example/");
    }

    /** Absolute URL for a stored relative path ("/images/a/b.jpg"); absolute URLs unchanged; "" for none. */
    public String imageUrl(String path) {
        if (path == null || path.isEmpty() || path.equals("null")) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return root() + path.replaceFirst("^/+", "");
    }

    /** imageUrl of each path: a List or a ";"-joined String. */
    public List<String> imageUrls(Object paths) {
        List<String> out = new ArrayList<>();
        for (Object p : paths instanceof Collection ? (Collection<?>) paths : split(String.valueOf(paths))) out.add(imageUrl(String.valueOf(p)));
        return out;
    }

    /** The stored form "/images/.." of a URL or path the app sends (known hosts and our own root stripped). */
    public String relPath(String url) {
        if (url == null) return "";
        url = url.trim();
        if (url.isEmpty() || url.equals("null")) return "";
        String[] prefixes = {HOSTS[0], HOSTS[1], HOSTS[2], root()};
        for (String p : prefixes) if (url.startsWith(p)) return "/" + url.substring(p.length()).replaceFirst("^/+", "");
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        return url.startsWith("/") ? url : "/" + url;
    }

    /** relPath of each item of a ";"-joined parameter (images, imgs, license, ...). */
    public List<String> relPaths(String joined) {
        List<String> out = new ArrayList<>();
        for (String s : split(joined)) out.add(relPath(s));
        return out;
    }

    /** The non-empty trimmed items of a ";"-joined parameter. */
    public static List<String> split(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String s : joined.split(";")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    // ---- replies ----

    /**
     * {page_total (pages, >= 1), page_now, list (that page's rows)}; perpage <= 0 means all. page_now is the number of
     * pages before the one returned (curpage - 1), as the app's lists read it: they append a loaded page while
     * page_now < page_total, so the last page is appended and a request past the end gets "没有更多数据了".
     */
    public Map<String, Object> page(List<?> rows, int curpage, int perpage) {
        return page(rows, curpage, perpage, "list");
    }

    /** As page(rows, curpage, perpage) with the rows under listKey (goods_list, task_list, ...). */
    public Map<String, Object> page(List<?> rows, int curpage, int perpage, String listKey) {
        int cur = Math.max(curpage, 1);
        int per = perpage > 0 ? perpage : Math.max(rows.size(), 1);
        int total = Math.max(1, (rows.size() + per - 1) / per);
        int from = Math.min(rows.size(), (cur - 1) * per);
        return map("page_total", total, "page_now", cur - 1, listKey, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + per))));
    }

    /** A new map of row's keys (missing or null -> ""), for replies that must carry every key. */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            Object v = row == null ? null : row.get(k);
            out.put(k, v == null ? "" : v);
        }
        return out;
    }

    /** map("k1", v1, "k2", v2, ...) -> mutable LinkedHashMap. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** A number from a Number or numeric text; 0 otherwise. */
    public static double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "12.50" */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Unix seconds. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
