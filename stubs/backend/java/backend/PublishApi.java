// Part of the stand-in for the app's server (stubs/backend): publishing tasks (task_post/*) and services (goods/goods_add).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * task_post/post writes a task row in TaskApi's shape. Special and (paid) tracing tasks wait in table task_post
 * {order_id, order_sn, task_id, member_id, order_amount (the service fee), order_state "10" unpaid / "20" paid,
 * add_time, task (the row)} until the publisher pays the fee from the balance (predeposit_payment); only then
 * does the row go into table task, where the browse lists and "my published tasks" find it. Free family
 * searches, investment and requirement tasks go into table task at once. Services are goods rows in
 * MarketApi's shape, in the categories of the publisher's store (store.sc_ids).
 */
public class PublishApi implements Module {
    @Override
    public void register(Router r) {
        r.on("task_post/post", this::post);
        r.on("task_post/order_confirm", this::orderConfirm);
        r.on("task_post/predeposit_payment", this::pay);
        r.on("task_post/third_payment", q -> {
            throw new Refusal(400, "第三方支付暂不可用，订单未支付");
        });
        r.on("task_post/pay_result", q -> {
            if (!"20".equals(order(q, q.param("pay_id")).get("order_state"))) throw new Refusal(400, "订单未支付");
            return null;
        });
        r.on("task/requirement_budget_list", q -> Store.map("budget_list", q.store().table("requirement_budget")));
        r.on("category/my_goods_class", this::goodsClasses);
        r.on("goods/update_detail", this::goodsDetail);
        r.on("goods/goods_add", this::goodsAdd);
    }

    // ---- tasks ----

    private Object post(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        String type = q.param("task_type");
        Map<String, Object> t = Store.map("task_id", null, "task_type", type, "member_id", me.get("member_id"), "task_state", 1L,
                "task_time", Store.now(), "task_bid_term", 7L, "task_term", 15L, "task_service_fee_amount", "0.00",
                "task_bail_amount", "0.00", "task_collect", 0L, "is_anonymous", "0", "images", s.relPaths(q.param("images")));
        boolean paid = true;
        switch (type) {
            case "special":
                need(q, "task_title", "请填写任务标题", "task_detail_address", "请选择任务地点", "task_term", "请填写任务期限",
                        "task_confirm_type", "请填写完成标准", "task_description", "请填写任务详细信息", "task_bid_term", "请填写竞标期限");
                int term = q.intParam("task_term", 0), bid = q.intParam("task_bid_term", 0);
                if (term < 15 || term > 180) throw new Refusal(400, "任务期限应在15到180天之间");
                if (bid < 7 || bid > 30) throw new Refusal(400, "竞标期限应在7到30天之间");
                copy(q, t, "tc_id", "task_title", "task_description", "task_detail_address", "task_confirm_type");
                t.put("task_term", (long) term);
                t.put("task_bid_term", (long) bid);
                t.put("task_service_fee_amount", fee(q));
                break;
            case "tracing":
                need(q, "task_fullname", "请填写失踪姓名", "task_details", "请填写任务详情");
                if (s.relPaths(q.param("images")).isEmpty()) throw new Refusal(400, "请上传图片");
                copy(q, t, "tc_id", "task_fullname", "task_sex", "task_birthdate", "task_disappearance_date",
                        "task_disappearance_location", "task_birthplace", "task_hight", "task_contact", "task_details");
                t.put("task_confirm_type", (long) q.intParam("task_confirm_type", 1));
                t.put("task_term", (long) q.intParam("task_term", 0));
                t.put("task_bid_term", 30L);
                paid = !"free".equals(q.param("tracing_type"));
                if (paid) t.put("task_service_fee_amount", fee(q));
                else t.put("tracing_type", "free");
                break;
            case "investment":
                Map<String, Object> it = s.find("task_investment_type", "type_id", q.param("investment_type_id"));
                if (it == null) throw new Refusal(400, "请选择投资类别");
                Map<String, Object> termRow = s.find("task_class", "term_id", it.get("investment_term_id"));
                t.put("tc_id", termRow == null ? 1L : termRow.get("tc_parent_id"));
                t.put("investment_type_id", it.get("type_id"));
                t.put("task_term", termRow == null ? 7L : termRow.get("term_day"));
                t.put("task_service_fee_amount", it.get("type_commis_amount"));
                t.put("task_bail_amount", it.get("type_bail_amount"));
                t.put("growth_rate_ge50_commis_rate", q.intParam("growth_rate_ge50_commis_rate", 0) / 100.0);
                t.put("stop_rate", q.intParam("stop_rate", 0) / 100.0);
                paid = false;
                break;
            case "requirement":
                Map<String, Object> c = s.find("task_class", "tc_id", q.param("task_class_id2"));
                if (c == null) throw new Refusal(400, "请选择小类");
                need(q, "task_budget", "请输入预算", "task_area", "请选择地域", "content", "请输入需求详情");
                copy(q, t, "task_class_id", "task_class_id2", "task_budget", "task_area");
                t.put("tc_id", c.get("tc_id"));
                t.put("is_anonymous", "1".equals(q.param("is_anonymous")) ? "1" : "0");
                t.put("task_detail", q.param("content"));
                paid = false;
                break;
            default:
                throw new Refusal(400, "未知的任务类型");
        }
        if (s.find("task_class", "tc_id", t.get("tc_id")) == null) throw new Refusal(400, "请选择任务类别");
        t.put("task_id", s.nextId("task"));
        if (paid) {
            long id = s.nextId("task_post");
            s.insert("task_post", Store.map("order_id", id, "order_sn", "TP" + Store.now() + id, "task_id", t.get("task_id"),
                    "member_id", me.get("member_id"), "order_amount", t.get("task_service_fee_amount"), "order_state", "10",
                    "add_time", Store.now(), "task", t));
        } else {
            s.insert("task", t);
        }
        q.msg("发布成功");
        return Store.map("task_id", t.get("task_id"));
    }

    /** TaskPayData of the unpaid order of the member's new task. */
    private Object orderConfirm(Req q) throws Refusal {
        Map<String, Object> me = q.requireMember();
        Map<String, Object> o = q.store().find("task_post", "task_id", q.param("task_id"));
        if (o == null || !Store.same(o.get("member_id"), me.get("member_id"))) throw new Refusal(404, "任务订单不存在");
        if ("20".equals(o.get("order_state"))) throw new Refusal(400, "该任务已支付");
        return Store.map("order", Store.map("order_id", o.get("order_id"), "order_sn", o.get("order_sn"),
                "order_amount", Store.num(o.get("order_amount"))), "available_predeposit", Store.num(me.get("available_predeposit")));
    }

    /** Pays the order from the balance and publishes its task. */
    private Object pay(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> o = order(q, q.param("order_id"));
        if ("20".equals(o.get("order_state"))) throw new Refusal(400, "该任务已支付");
        @SuppressWarnings("unchecked")
        Map<String, Object> t = (Map<String, Object>) o.get("task");
        s.moveBalance(o.get("member_id"), -Store.num(o.get("order_amount")), "发布任务");
        o.put("order_state", "20");
        t.put("task_time", Store.now());
        s.insert("task", t);
        s.notify(o.get("member_id"), "order", "任务已发布", "您的任务已支付 " + o.get("order_amount") + " 元并发布",
                Store.map("order_sn", o.get("order_sn"), "task_id", t.get("task_id")));
        q.msg("支付成功");
        return Store.map("order_sn", o.get("order_sn"));
    }

    private static Map<String, Object> order(Req q, String id) throws Refusal {
        Map<String, Object> me = q.requireMember();
        Map<String, Object> o = q.store().find("task_post", "order_id", id);
        if (o == null || !Store.same(o.get("member_id"), me.get("member_id"))) throw new Refusal(404, "任务订单不存在");
        return o;
    }

    /** Pairs of parameter and message: refused with the message of the first empty one. */
    private static void need(Req q, String... pairs) throws Refusal {
        for (int i = 0; i + 1 < pairs.length; i += 2) if (q.param(pairs[i]).isEmpty()) throw new Refusal(400, pairs[i + 1]);
    }

    private static void copy(Req q, Map<String, Object> t, String... keys) {
        for (String k : keys) t.put(k, q.param(k));
    }

    private static String fee(Req q) throws Refusal {
        double fee = Store.num(q.param("task_service_fee_amount"));
        if (fee <= 0) throw new Refusal(400, "请填写服务费用");
        return Store.money(fee);
    }

    // ---- services ----

    /** The seller's store; refused for members without one. */
    private static Map<String, Object> store(Req q) throws Refusal {
        Map<String, Object> me = q.requireMember();
        Map<String, Object> st = q.store().find("store", "member_id", me.get("member_id"));
        if (st == null || "0".equals(me.get("is_seller"))) throw new Refusal(400, "你不是服务商");
        return st;
    }

    private Object goodsClasses(Req q) throws Refusal {
        List<Object> out = new ArrayList<>();
        for (Object id : (List<?>) store(q).getOrDefault("sc_ids", List.of())) {
            Map<String, Object> gc = q.store().find("goods_class", "gc_id", id);
            if (gc != null) out.add(Store.pick(gc, "gc_name", "gc_id", "gc_same_city"));
        }
        return out;
    }

    private static Map<String, Object> ownGoods(Req q, Map<String, Object> st) throws Refusal {
        Map<String, Object> g = q.store().find("goods", "goods_id", q.param("goods_id"));
        if (g == null || !Store.same(g.get("store_id"), st.get("store_id"))) throw new Refusal(404, "服务不存在");
        return g;
    }

    /** The goods for its edit form; images relative without the leading "/" (the app puts its host in front). */
    private Object goodsDetail(Req q) throws Refusal {
        Map<String, Object> g = ownGoods(q, store(q));
        Map<String, Object> gc = q.store().find("goods_class", "gc_id", g.get("gc_id"));
        Map<String, Object> d = Store.pick(g, "goods_name", "goods_price", "goods_detail", "gc_id", "is_same_city", "goods_city", "is_batch");
        d.put("gc_name", gc == null ? "" : gc.get("gc_name"));
        List<Object> imgs = new ArrayList<>();
        for (Object p : (List<?>) g.getOrDefault("goods_images", List.of()))
            imgs.add(Store.map("goods_image", String.valueOf(p).replaceFirst("^/+", "")));
        d.put("goods_imgs", imgs);
        return d;
    }

    /** Creates (goods_id "") or updates the seller's goods in one of the store's categories. */
    private Object goodsAdd(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> st = store(q);
        Map<String, Object> gc = s.find("goods_class", "gc_id", q.param("gc_id"));
        if (gc == null || !((List<?>) st.getOrDefault("sc_ids", List.of())).stream().anyMatch(id -> Store.same(id, gc.get("gc_id"))))
            throw new Refusal(400, "请选择服务类别");
        double price = Store.num(q.param("price"));
        if (price <= 0) throw new Refusal(400, "请输入服务价格");
        need(q, "name", "请填写服务名称");
        boolean sameCity = Store.same(gc.get("gc_same_city"), 1);
        if (sameCity && q.param("goods_city").isEmpty()) throw new Refusal(400, "请选择服务城市");
        Map<String, Object> g;
        if (q.param("goods_id").isEmpty()) {
            g = s.insert("goods", Store.map("goods_id", s.nextId("goods"), "store_id", st.get("store_id"), "member_id", st.get("member_id"),
                    "goods_salenum", 0L, "goods_addtime", Store.now()));
            q.msg("发布成功");
        } else {
            g = ownGoods(q, st);
            q.msg("修改成功");
        }
        g.put("gc_id", gc.get("gc_id"));
        g.put("goods_name", q.param("name"));
        g.put("goods_price", Store.money(price));
        g.put("goods_detail", q.param("detail"));
        g.put("goods_images", s.relPaths(q.param("imgs")));
        g.put("is_batch", "1".equals(q.param("paytype")) ? "1" : "0");
        g.put("is_same_city", sameCity ? "1" : "0");
        g.put("goods_city", sameCity ? q.param("goods_city") : "");
        return null;
    }
}
