// Part of the stand-in for the app's server (stubs/backend): private messages and the message center's lists.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Table chat_log, one row per private message: id, from_id, to_id, msg, add_time (Unix s), is_read (0 until the
 * receiver opens the conversation). A thread is the pair of members. Notifications are the rows Store.notify
 * writes: "message" (system) and "message_order" (task/order); message_order rows of one order_sn (else of one
 * task_id) form one thread of message_order/list, read whole through message_order/log_list.
 */
public class MessageApi implements Module {
    @Override
    public void register(Router r) {
        r.on("chat_log/send", this::send);
        r.on("chat_log/list", this::chatLog);
        r.on("message_chat/list", this::threads);
        r.on("message/list", this::systemList);
        r.on("message/view", this::view);
        r.on("message_order/list", this::orderList);
        r.on("message_order/log_list", this::logList);
    }

    private Object send(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        Map<String, Object> to = s.memberById(q.param("receive_id"));
        if (to == null) throw new Refusal(400, "用户不存在");
        if (Store.same(to.get("member_id"), me.get("member_id"))) throw new Refusal(400, "不能给自己发私信");
        if (q.param("msg").isEmpty()) throw new Refusal(400, "请输入聊天内容");
        s.insert("chat_log", Store.map("id", s.nextId("chat_log"), "from_id", me.get("member_id"), "to_id", to.get("member_id"),
                "msg", q.param("msg"), "add_time", Store.now(), "is_read", 0L));
        q.msg("发送成功");
        return null;
    }

    /** The conversation with receive_id after message id (all for ""), oldest first; what it shows is now read. */
    private Object chatLog(Req q) throws Refusal {
        Store s = q.store();
        Object me = q.requireMember().get("member_id");
        String other = q.param("receive_id");
        double after = q.param("id").isEmpty() ? 0 : Store.num(q.param("id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : pair(s, me, other)) {
            if (Store.num(c.get("id")) <= after) continue;
            if (Store.same(c.get("to_id"), me)) c.put("is_read", 1L);
            Map<String, Object> from = s.memberById(c.get("from_id"));
            out.add(Store.map("id", c.get("id"), "from_id", c.get("from_id"), "from_name", from.get("member_nickname"),
                    "member_avatar", s.imageUrl(String.valueOf(from.get("member_avatar"))), "msg", c.get("msg"),
                    "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(1000 * (long) Store.num(c.get("add_time"))))));
        }
        return Store.map("messages", out);
    }

    private static List<Map<String, Object>> pair(Store s, Object a, Object b) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.table("chat_log"))
            if (Store.same(c.get("from_id"), a) && Store.same(c.get("to_id"), b) || Store.same(c.get("from_id"), b) && Store.same(c.get("to_id"), a))
                out.add(c);
        return out;
    }

    /** One row per member I wrote with: their name and avatar, the last message, my unread count; latest first. */
    private Object threads(Req q) throws Refusal {
        Store s = q.store();
        Object me = q.requireMember().get("member_id");
        Map<String, Map<String, Object>> byOther = new LinkedHashMap<>();
        List<Map<String, Object>> log = s.table("chat_log");
        for (int i = log.size() - 1; i >= 0; i--) {
            Map<String, Object> c = log.get(i);
            boolean mine = Store.same(c.get("from_id"), me);
            if (!mine && !Store.same(c.get("to_id"), me)) continue;
            Map<String, Object> other = s.memberById(mine ? c.get("to_id") : c.get("from_id"));
            Map<String, Object> t = byOther.computeIfAbsent(String.valueOf(other.get("member_id")), k -> Store.map(
                    "member_id", k, "member_nickname", other.get("member_nickname"),
                    "member_avatar", s.imageUrl(String.valueOf(other.get("member_avatar"))), "msg", c.get("msg"),
                    "send_time", c.get("add_time"), "unread_count", 0L));
            if (!mine && Store.same(c.get("is_read"), 0)) t.put("unread_count", (long) t.get("unread_count") + 1);
        }
        return s.page(new ArrayList<>(byOther.values()), q.intParam("curpage", 1), q.intParam("perpage", 6));
    }

    /** The member's rows of table, newest first. */
    private static List<Map<String, Object>> mine(Req q, String table) throws Refusal {
        List<Map<String, Object>> rows = new ArrayList<>(q.store().where(table, "member_id", q.requireMember().get("member_id")));
        rows.sort(Comparator.comparingDouble((Map<String, Object> m) -> -Store.num(m.get("message_id"))));
        return rows;
    }

    private Object systemList(Req q) throws Refusal {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : mine(q, "message"))
            out.add(Store.pick(m, "message_id", "message_title", "message_body", "message_time", "message_state"));
        return q.store().page(out, q.intParam("curpage", 1), q.intParam("perpage", 6), "message_list");
    }

    private Object view(Req q) throws Refusal {
        for (Map<String, Object> m : mine(q, "message"))
            if (Store.same(m.get("message_id"), q.param("message_id"))) {
                m.put("message_state", 1L);
                return Store.pick(m, "message_id", "message_title", "message_body", "message_time");
            }
        throw new Refusal(404, "消息不存在");
    }

    private static String thread(Map<String, Object> m) {
        Object sn = m.get("order_sn");
        if (sn != null && !"".equals(sn)) return "order " + sn;
        return m.get("task_id") != null ? "task " + m.get("task_id") : "message " + m.get("message_id");
    }

    /** One row per order or task: its latest notification (message_id, msg, send_time), order_sn, my unread count. */
    private Object orderList(Req q) throws Refusal {
        Map<String, Map<String, Object>> threads = new LinkedHashMap<>();
        for (Map<String, Object> m : mine(q, "message_order")) {
            Map<String, Object> t = threads.get(thread(m));
            if (t == null) {
                t = Store.pick(m, "message_id", "message_title", "msg", "send_time");
                Object sn = m.get("order_sn");
                t.put("order_sn", sn != null && !"".equals(sn) ? sn : m.get("task_id") != null ? "任务" + m.get("task_id") : "");
                t.put("unread_count", 0L);
                threads.put(thread(m), t);
            }
            if (Store.same(m.get("message_state"), 0)) t.put("unread_count", (long) t.get("unread_count") + 1);
        }
        return q.store().page(new ArrayList<>(threads.values()), q.intParam("curpage", 1), q.intParam("perpage", 6));
    }

    /** The notifications of message_id's thread, newest first, 10 a page; they are read now. */
    private Object logList(Req q) throws Refusal {
        List<Map<String, Object>> rows = mine(q, "message_order");
        String key = null;
        for (Map<String, Object> m : rows) if (Store.same(m.get("message_id"), q.param("message_id"))) key = thread(m);
        if (key == null) throw new Refusal(404, "消息不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : rows)
            if (thread(m).equals(key)) {
                m.put("message_state", 1L);
                out.add(Store.pick(m, "message_title", "msg", "send_time"));
            }
        return q.store().page(out, q.intParam("curpage", 1), 10);
    }
}
