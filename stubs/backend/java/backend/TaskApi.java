// Part of the stand-in for the app's server (stubs/backend): browsing tasks, their details, bids and comments.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiPredicate;

/**
 * Table task, one row per task as published: task_id, task_type (special | tracing | investment | requirement),
 * member_id (the publisher), tc_id (its task class; requirement rows may hold task_class_id / task_class_id2 as
 * posted), task_state (1 bidding, 2 winner chosen, 3 escrowed, 4/5 finished, 6 failed), task_time (posted, Unix s),
 * task_bid_term (days of bidding), task_term, task_service_fee_amount, task_bail_amount, task_collect (kept by
 * favorites), is_anonymous ("1"), images (relative paths), tc_name, and the fields of its kind as the app posts them:
 * special task_title, task_description, task_detail_address, task_confirm_type; tracing task_fullname, task_sex
 * ("1" male), task_birthdate, task_disappearance_date, task_disappearance_location, task_birthplace, task_hight,
 * task_contact, task_confirm_type (1..3), task_details; investment investment_type_id, growth_rate_ge50_commis_rate,
 * stop_rate (fractions); requirement task_budget, task_area, task_detail (or content).
 * flat() is a row as the screens read it: plus the publisher, bid and comment counts, days of bidding left, the
 * age at disappearance and the investment type's fields; entity() nests it as NeedTableEntity does.
 * task_bid {bid_id, task_id, member_id (the bidder), bid_time, bid_win 0}; task_comment {comment_id, task_id,
 * comment_member_id, comment_message, comment_time}; task_investment_type {type_id, investment_term_id (the term_id
 * of a task_class row), type_name, type_investment_amount, type_return_rate, type_year_return_rate (percent),
 * type_bail_amount, type_commis_amount, type_state, type_time}.
 */
public class TaskApi implements Module {
    @Override
    public void register(Router r) {
        r.on("task/special_list", q -> list(q, "special_list", null,
                (s, f) -> "special".equals(f.get("task_type")) && inClass(s, f, q.param("task_class_id"))));
        r.on("task/tracing_list", q -> list(q, "tracing_list", null,
                (s, f) -> "tracing".equals(f.get("task_type")) && inClass(s, f, q.param("task_class_id"))));
        r.on("task_investment/investment_list", q -> list(q, "investment_list", null,
                (s, f) -> "investment".equals(f.get("task_type")) && Store.same(f.get("investment_term_id"), q.param("investment_term_id"))));
        r.on("task/task_list", q -> list(q, "task_list", "task_detail", (s, f) -> inClass(s, f, q.param("tc_id"))));
        r.on("task/task_search", q -> list(q, "list", "task_detail", (s, f) -> matches(f, q.param("keywords"))));
        r.on("task/task_class_list", this::classList);
        r.on("task/special_detail", q -> flat(q.store(), task(q)));
        r.on("task/tracing_detail", q -> {
            Map<String, Object> f = flat(q.store(), task(q));
            return Store.map("tracing_detail", f, "task_images", f.get("images"));
        });
        r.on("task/task_detail", q -> Store.map("task_info", entity(flat(q.store(), task(q)), "detail")));
        r.on("task_investment_type/list", this::types);
        r.on("task_bid/join", this::join);
        r.on("task_comment/comment_list", this::comments);
        r.on("task_comment/add", this::comment);
    }

    /**
     * One page (curpage, perpage) of the tasks kept, newest first, flat or as entities nesting under nest; tasks the
     * publisher deleted (publisher_del "1", MyTaskApi) are left out.
     */
    private static Object list(Req q, String key, String nest, BiPredicate<Store, Map<String, Object>> keep) {
        Store s = q.store();
        List<Map<String, Object>> tasks = new ArrayList<>(s.table("task"));
        tasks.sort(Comparator.comparingDouble((Map<String, Object> t) -> Store.num(t.get("task_time")))
                .thenComparingDouble(t -> Store.num(t.get("task_id"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : tasks) {
            Map<String, Object> f = flat(s, t);
            if (keep.test(s, f) && !"1".equals(t.get("publisher_del"))) out.add(nest == null ? f : entity(f, nest));
        }
        return s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 6), key);
    }

    /** The task is of class tc, of a child class of tc, or an investment task under the investment class. */
    private static boolean inClass(Store s, Map<String, Object> f, String tc) {
        for (String k : new String[] {"task_class_id2", "tc_id", "task_class_id"}) {
            Map<String, Object> c = s.find("task_class", "tc_id", f.get(k));
            if (c != null && (Store.same(c.get("tc_id"), tc) || Store.same(c.get("tc_parent_id"), tc))) return true;
        }
        Map<String, Object> top = s.find("task_class", "tc_id", tc);
        return top != null && "investment".equals(top.get("task_type")) && "investment".equals(f.get("task_type"));
    }

    private static boolean matches(Map<String, Object> f, String keywords) {
        for (String k : new String[] {"task_title", "task_description", "task_detail", "task_fullname", "tc_name", "investment_type_name"})
            if (String.valueOf(f.getOrDefault(k, "")).contains(keywords)) return true;
        return false;
    }

    private static Map<String, Object> task(Req q) throws Refusal {
        Map<String, Object> t = q.store().find("task", "task_id", q.param("task_id"));
        if (t == null) throw new Refusal(404, "任务不存在");
        return t;
    }

    /** A task row as the task screens read it (see the class comment); the row itself is not changed. */
    public static Map<String, Object> flat(Store s, Map<String, Object> t) {
        Map<String, Object> f = new LinkedHashMap<>(t);
        Object id = t.get("task_id");
        Object cls = first(t, "task_class_id2", "tc_id", "task_class_id");
        Map<String, Object> c = s.find("task_class", "tc_id", cls);
        fill(f, "tc_id", cls);
        fill(f, "task_class_id", cls);
        fill(f, "tc_name", c == null ? "" : c.get("tc_name"));
        f.put("tcname", f.get("tc_name"));
        Map<String, Object> m = s.memberById(t.get("member_id"));
        f.put("publisher_id", t.get("member_id"));
        f.put("publisher_name", m == null ? "" : m.get("member_nickname"));
        f.put("member_nickname", f.get("publisher_name"));
        f.put("member_avatar", m == null ? "" : s.imageUrl(String.valueOf(m.get("member_avatar"))));
        f.put("member_areainfo", m == null ? "" : m.get("member_areainfo"));
        f.put("task_bider_count", (long) s.where("task_bid", "task_id", id).size());
        f.put("task_comment_count", (long) s.where("task_comment", "task_id", id).size());
        fill(f, "task_collect", 0L);
        fill(f, "task_state", 1L);
        fill(f, "is_anonymous", "0");
        fill(f, "task_sex", "0");
        fill(f, "task_detail", first(t, "content", "task_description", "task_details"));
        f.put("images", s.imageUrls(t.containsKey("images") ? t.get("images") : ""));
        long time = (long) Store.num(t.get("task_time"));
        String posted = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(time * 1000));
        f.put("task_post_time", posted);
        f.put("post_time", posted);
        long left = (long) Store.num(t.get("task_bid_term")) - (Store.now() - time) / 86400;
        f.put("task_expire_days", left > 0 ? "剩余" + left + "天" : "已截止");
        if ("tracing".equals(t.get("task_type"))) f.put("age", age(t));
        Map<String, Object> type = s.find("task_investment_type", "type_id", t.get("investment_type_id"));
        if (type != null) {
            Map<String, Object> term = s.find("task_class", "term_id", type.get("investment_term_id"));
            fill(f, "investment_term_id", type.get("investment_term_id"));
            fill(f, "investment_term_name", term == null ? "" : term.get("term_name"));
            fill(f, "investment_term_day", term == null ? "" : term.get("term_day"));
            for (String k : new String[] {"name", "investment_amount", "return_rate", "year_return_rate", "bail_amount"})
                fill(f, "investment_type_" + k, type.get("type_" + k));
            fill(f, "investment_type_commission_amount", type.get("type_commis_amount"));
            fill(f, "task_service_fee_amount", type.get("type_commis_amount"));
            fill(f, "task_bail_amount", type.get("type_bail_amount"));
        }
        return f;
    }

    /** The flat task as a NeedTableEntity: its fields at the top and again nested under nest (task_detail or detail). */
    public static Map<String, Object> entity(Map<String, Object> flat, String nest) {
        Map<String, Object> e = new LinkedHashMap<>(flat);
        e.remove("task_detail");
        e.put(nest, flat);
        return e;
    }

    /** Age at disappearance (now when not known) from the birth date: "N个月" under a year, else "N岁". */
    private static String age(Map<String, Object> t) {
        int[] born = date(t.get("task_birthdate")), at = date(t.get("task_disappearance_date"));
        if (at == null) at = date(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        if (born == null) return "0岁";
        int months = Math.max(0, (at[0] - born[0]) * 12 + at[1] - born[1] - (at[2] < born[2] ? 1 : 0));
        return months < 12 ? months + "个月" : months / 12 + "岁";
    }

    /** {year, month, day} of "2016-8-10" or "2016-08-10"; null otherwise. */
    private static int[] date(Object text) {
        String[] p = String.valueOf(text).trim().split("\\D+");
        if (p.length < 3 || p[0].isEmpty()) return null;
        return new int[] {Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])};
    }

    private static Object first(Map<String, Object> t, String... keys) {
        for (String k : keys) if (t.get(k) != null && !"".equals(t.get(k))) return t.get(k);
        return "";
    }

    private static void fill(Map<String, Object> f, String key, Object value) {
        if (f.get(key) == null || "".equals(f.get(key))) f.put(key, value == null ? "" : value);
    }

    /** No tc_id: the top requirement classes (the demand hall's tabs); else the children of tc_id. */
    private Object classList(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : q.store().table("task_class"))
            if (q.param("tc_id").isEmpty() ? Store.same(c.get("tc_parent_id"), 0) && "requirement".equals(c.get("task_type"))
                    : Store.same(c.get("tc_parent_id"), q.param("tc_id"))) out.add(c);
        return Store.map("class_list", out);
    }

    /** The investment terms (task_class rows with a term_id), each with its investment types. */
    private Object types(Req q) {
        Store s = q.store();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> term : s.table("task_class")) {
            if (term.get("term_id") == null) continue;
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> t : s.where("task_investment_type", "investment_term_id", term.get("term_id"))) {
                Map<String, Object> type = new LinkedHashMap<>(t);
                type.put("investment_term_name", term.get("term_name"));
                types.add(type);
            }
            out.add(Store.map("term_name", term.get("term_name"), "term_day", term.get("term_day"), "term_id", term.get("term_id"),
                    "task_investment_types", types));
        }
        return out;
    }

    /** A bid of the member on a task open for bids, not their own, once; the publisher is told. */
    private Object join(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> t = task(q);
        if (Store.same(t.get("member_id"), m.get("member_id"))) throw new Refusal(400, "不能竞标自己发布的任务");
        if (!Store.same(t.getOrDefault("task_state", 1L), 1)) throw new Refusal(400, "该任务已停止竞标");
        for (Map<String, Object> b : s.where("task_bid", "task_id", t.get("task_id")))
            if (Store.same(b.get("member_id"), m.get("member_id"))) throw new Refusal(400, "您已参与过该任务");
        s.insert("task_bid", Store.map("bid_id", s.nextId("task_bid"), "task_id", t.get("task_id"), "member_id", m.get("member_id"),
                "bid_time", Store.now(), "bid_win", 0L));
        Map<String, Object> f = flat(s, t);
        s.notify(t.get("member_id"), "order", "任务有新的竞标", m.get("member_nickname") + " 竞标了您的任务："
                + first(f, "task_title", "task_fullname", "investment_type_name", "tc_name"), Store.map("task_id", t.get("task_id")));
        q.msg("requirement".equals(t.get("task_type")) ? "接单成功" : "竞标成功");
        return null;
    }

    private Object comments(Req q) throws Refusal {
        Store s = q.store();
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> rows = s.where("task_comment", "task_id", task(q).get("task_id"));
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> c = rows.get(i), m = s.memberById(c.get("comment_member_id"));
            Map<String, Object> item = new LinkedHashMap<>(c);
            item.put("member_nickname", m == null ? "" : m.get("member_nickname"));
            item.put("member_avatar", m == null ? "" : s.imageUrl(String.valueOf(m.get("member_avatar"))));
            item.put("member_areainfo", m == null ? "" : m.get("member_areainfo"));
            out.add(item);
        }
        return s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 100), "task_comment_list");
    }

    private Object comment(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> t = task(q);
        if (q.param("content").isEmpty()) throw new Refusal(400, "评论内容不能为空");
        s.insert("task_comment", Store.map("comment_id", s.nextId("task_comment"), "task_id", t.get("task_id"),
                "comment_member_id", m.get("member_id"), "comment_message", q.param("content"), "comment_time", Store.now()));
        q.msg("评论成功");
        return null;
    }
}
