// Part of the stand-in for the app's server (stubs/backend): service orders (cart, order, order_bill, evaluate_goods/add).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An order is one goods bought by a buyer (order_id = og_id). Orders made together share a pay_id (drawn from
 * the order counter, so a pay_id never equals an order_id and order_pay may also take an order_id, as "再次支付"
 * sends). order_state: "10" unpaid, "20" paid (money held in escrow, settled by bills), "30" settled (buyer to
 * review), "40" done, "0" cancelled; buyer_del / seller_del hide a done order for one side.
 * A bill (order_bill) is one settlement step: batch 0 the whole order (is_batch "0"), else 1 = 20 %, 2 = 60 %,
 * 3 = the rest; the applicant names it, the other party agrees (seller gets it less the commission, any rest
 * goes back to the buyer), refuses (ob_operate_state "2": the applicant may update a whole/final bill once,
 * or apply again for a first/middle one) or asks a refund (the escrow goes back, the order ends).
 */
public class OrderApi implements Module {
    private static final String RATE = "5";

    @Override
    public void register(Router r) {
        r.on("cart/cart_add", this::cartAdd);
        r.on("cart/cart_list", this::cartList);
        r.on("cart/cart_del", this::cartDel);
        r.on("order/order_confirm", this::confirm);
        r.on("order/order_pay", this::pay);
        r.on("order/refresh_order", this::payData);
        r.on("order/payment_again", this::payData);
        r.on("order/buyer_order", q -> orders(q, "buyer"));
        r.on("order/seller_order", q -> orders(q, "seller"));
        r.on("order/new_order", q -> orders(q, "new"));
        r.on("order/update_price", this::updatePrice);
        r.on("order/delete", this::delete);
        r.on("order_bill/apply", this::apply);
        r.on("order_bill/submit", this::submit);
        r.on("order_bill/view", this::view);
        r.on("order_bill/update", this::update);
        r.on("order_bill/agree", this::agree);
        r.on("order_bill/not_agree", this::notAgree);
        r.on("order_bill/refund", this::refund);
        r.on("order_bill/apply_again", this::applyAgain);
        r.on("evaluate_goods/add", this::evaluate);
    }

    // ---- cart ----

    private Object cartAdd(Req q) throws Refusal {
        Map<String, Object> me = q.requireMember();
        Map<String, Object> g = goods(q);
        for (Map<String, Object> c : q.store().where("cart", "member_id", me.get("member_id")))
            if (Store.same(c.get("goods_id"), g.get("goods_id"))) throw new Refusal(400, "该服务已在购物车中");
        long id = q.store().nextId("cart");
        q.store().insert("cart", Store.map("cart_id", id, "member_id", me.get("member_id"), "goods_id", g.get("goods_id"), "add_time", Store.now()));
        q.msg("已加入购物车");
        return Store.map("cart_id", id);
    }

    private Object cartList(Req q) throws Refusal {
        Store s = q.store();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where("cart", "member_id", q.requireMember().get("member_id"))) {
            Map<String, Object> g = s.find("goods", "goods_id", c.get("goods_id"));
            if (g == null) continue;
            Map<String, Object> row = Store.pick(g, "goods_id", "goods_name", "goods_price", "goods_detail");
            row.put("cart_id", c.get("cart_id"));
            row.put("store_name", storeName(s, g.get("store_id")));
            row.put("goods_image", firstImage(s, g));
            row.put("add_time", c.get("add_time"));
            out.add(row);
        }
        return Store.map("cart_list", out);
    }

    private Object cartDel(Req q) throws Refusal {
        Map<String, Object> c = q.store().find("cart", "cart_id", q.param("cart_id"));
        if (c == null || !Store.same(c.get("member_id"), q.requireMember().get("member_id"))) throw new Refusal(400, "购物车中没有该服务");
        q.store().table("cart").remove(c);
        q.msg("删除成功");
        return null;
    }

    // ---- orders and payment ----

    private Object confirm(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        List<Map<String, Object>> goods = new ArrayList<>(), carts = new ArrayList<>();
        if (q.param("ifcart").equals("1")) {
            for (String id : Store.split(q.param("cart_ids"))) {
                Map<String, Object> c = s.find("cart", "cart_id", id);
                if (c == null || !Store.same(c.get("member_id"), me.get("member_id"))) throw new Refusal(400, "购物车中没有该服务");
                Map<String, Object> g = s.find("goods", "goods_id", c.get("goods_id"));
                if (g == null) throw new Refusal(400, "服务不存在");
                carts.add(c);
                goods.add(g);
            }
            if (goods.isEmpty()) throw new Refusal(400, "请选择要购买的服务");
        } else goods.add(goods(q));
        for (Map<String, Object> g : goods)
            if (Store.same(g.get("member_id"), me.get("member_id"))) throw new Refusal(400, "不能雇佣自己的服务");
        long payId = s.nextId("order");
        String paySn = Store.now() + "" + payId;
        for (Map<String, Object> g : goods) {
            long id = s.nextId("order");
            Map<String, Object> store = s.find("store", "store_id", g.get("store_id"));
            Map<String, Object> o = Store.map("order_id", id, "og_id", id, "order_sn", Store.now() + "" + id, "pay_id", payId,
                    "pay_sn", paySn, "buyer_id", me.get("member_id"), "buyer_name", me.get("member_nickname"),
                    "buyer_mobile", me.get("member_mobile"), "seller_id", g.get("member_id"), "store_id", g.get("store_id"),
                    "store_name", store == null ? "" : store.get("store_name"), "goods_id", g.get("goods_id"),
                    "goods_name", g.get("goods_name"), "goods_image", firstImage(s, g), "goods_price", g.get("goods_price"),
                    "goods_pay_price", g.get("goods_price"), "is_batch", g.get("is_batch"), "order_state", "10",
                    "add_time", Store.now(), "escrow", "0.00", "batch_number", "0", "is_apply", "0", "ob_id", "",
                    "buyer_del", "0", "seller_del", "0");
            s.insert("order", o);
            s.notify(g.get("member_id"), "order", "新订单", me.get("member_nickname") + " 雇佣了您的服务：" + g.get("goods_name"),
                    Store.map("order_sn", o.get("order_sn")));
        }
        s.table("cart").removeAll(carts);
        return payData(me, s.where("order", "pay_id", payId), payId);
    }

    /** The unpaid orders of the buyer that pay_id names: a pay's orders, or one order by its id. */
    private static List<Map<String, Object>> unpaid(Req q, Map<String, Object> me) {
        Store s = q.store();
        List<Map<String, Object>> all = s.where("order", "pay_id", q.param("pay_id"));
        if (all.isEmpty()) all = s.where("order", "order_id", q.param("pay_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : all)
            if (Store.same(o.get("buyer_id"), me.get("member_id")) && "10".equals(o.get("order_state"))) out.add(o);
        return out;
    }

    private Object payData(Req q) throws Refusal {
        Map<String, Object> me = q.requireMember();
        List<Map<String, Object>> orders = unpaid(q, me);
        if (orders.isEmpty()) throw new Refusal(400, "订单不存在或已支付");
        return payData(me, orders, q.param("pay_id"));
    }

    /** ShoppServiceData: {available_predeposit, order_pay{order_total, pay_sn, pay_id}}. */
    private static Object payData(Map<String, Object> me, List<Map<String, Object>> orders, Object payId) {
        String sn = Store.same(orders.get(0).get("order_id"), payId) ? (String) orders.get(0).get("order_sn") : (String) orders.get(0).get("pay_sn");
        return Store.map("available_predeposit", me.get("available_predeposit"),
                "order_pay", Store.map("order_total", Store.money(total(orders)), "pay_sn", sn, "pay_id", String.valueOf(payId)));
    }

    private static double total(List<Map<String, Object>> orders) {
        double t = 0;
        for (Map<String, Object> o : orders) t += Store.num(o.get("goods_pay_price"));
        return t;
    }

    private Object pay(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        List<Map<String, Object>> orders = unpaid(q, me);
        if (orders.isEmpty()) throw new Refusal(400, "订单不存在或已支付");
        String code = q.param("payment_code");
        if (code.equals("alipay") || code.equals("wxpay")) throw new Refusal(400, "第三方支付暂不可用，订单未支付");
        if (!code.equals("balance")) throw new Refusal(400, "不支持的支付方式");
        s.moveBalance(me.get("member_id"), -total(orders), "购买服务");
        for (Map<String, Object> o : orders) {
            o.put("order_state", "20");
            o.put("escrow", o.get("goods_pay_price"));
            o.put("payment_time", Store.now());
            s.notify(o.get("seller_id"), "order", "买家已付款", o.get("buyer_name") + " 已支付订单：" + o.get("goods_name"),
                    Store.map("order_sn", o.get("order_sn")));
        }
        q.msg("支付成功");
        return null;
    }

    /** buyer_order / seller_order by type, or the seller's unpaid orders (new_order), newest first. */
    private Object orders(Req q, String side) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        String who = side.equals("buyer") ? "buyer" : "seller";
        String type = side.equals("new") ? "1" : q.param("type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.where("order", who + "_id", me.get("member_id"))) {
            String st = (String) o.get("order_state");
            boolean in = type.equals("1") ? st.equals("10") : type.equals("2") ? st.equals("20")
                    : side.equals("buyer") ? st.equals(type.equals("3") ? "30" : type.equals("4") ? "40" : "-")
                    : type.equals("3") && (st.equals("30") || st.equals("40"));
            if (!in || "1".equals(o.get(who + "_del"))) continue;
            Map<String, Object> row = Store.pick(o, "order_id", "og_id", "goods_id", "order_sn", "goods_name", "goods_price",
                    "goods_pay_price", "store_name", "goods_image", "add_time", "buyer_name", "buyer_mobile", "is_batch",
                    "is_apply", "batch_number");
            Map<String, Object> bill = s.find("order_bill", "ob_id", o.get("ob_id"));
            row.put("order_bill", bill == null ? Store.map() : Store.pick(bill, "ob_id", "ob_operate_state", "ob_update_times", "ob_apply_id"));
            out.add(row);
        }
        Collections.reverse(out);
        return s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 8), "order_goods_list");
    }

    private Object updatePrice(Req q) throws Refusal {
        Map<String, Object> o = order(q, q.param("og_id"));
        if (!Store.same(o.get("seller_id"), q.requireMember().get("member_id"))) throw new Refusal(400, "只能修改自己售出的订单");
        if (!"10".equals(o.get("order_state"))) throw new Refusal(400, "订单已支付，不能修改价格");
        String price = q.param("goods_pay_price");
        if (!price.matches("\\d+(\\.\\d{1,2})?") || Store.num(price) <= 0) throw new Refusal(400, "请输入正确的价格");
        o.put("goods_pay_price", Store.money(Store.num(price)));
        q.store().notify(o.get("buyer_id"), "order", "订单改价", o.get("goods_name") + " 的价格已改为 " + o.get("goods_pay_price"),
                Store.map("order_sn", o.get("order_sn")));
        q.msg("修改成功");
        return null;
    }

    /** An unpaid order is cancelled for both sides; a finished one is hidden for the side that deletes it. */
    private Object delete(Req q) throws Refusal {
        Map<String, Object> o = order(q, q.param("order_id"));
        String side = q.param("source").equals("seller") ? "seller" : "buyer";
        if (!Store.same(o.get(side + "_id"), q.requireMember().get("member_id"))) throw new Refusal(400, "订单不存在");
        String st = (String) o.get("order_state");
        if (st.equals("10")) {
            o.put("order_state", "0");
            String other = side.equals("buyer") ? "seller" : "buyer";
            q.store().notify(o.get(other + "_id"), "order", "订单已取消", o.get("goods_name") + " 的订单已被取消",
                    Store.map("order_sn", o.get("order_sn")));
        } else if (st.equals("40") || st.equals("30") && side.equals("seller")) o.put(side + "_del", "1");
        else throw new Refusal(400, "订单进行中，不能删除");
        q.msg("删除成功");
        return null;
    }

    // ---- settlement ----

    /** The batch the next bill of o is for: 0 for a whole-order settlement, else batch_number + 1. */
    private static String nextBatch(Map<String, Object> o) {
        return "0".equals(o.get("is_batch")) ? "0" : String.valueOf((long) Store.num(o.get("batch_number")) + 1);
    }

    /** A paid order of the member, open for a new bill of batch. */
    private Map<String, Object> billable(Req q, String batch) throws Refusal {
        Map<String, Object> o = order(q, q.param("order_id"));
        party(q, o);
        if (!"20".equals(o.get("order_state"))) throw new Refusal(400, "订单不在待结算状态");
        if ("1".equals(o.get("is_apply"))) throw new Refusal(400, "已有结算申请，请等待对方处理");
        if (!batch.equals(nextBatch(o))) throw new Refusal(400, "结算批次不正确");
        return o;
    }

    private Object apply(Req q) throws Refusal {
        Map<String, Object> o = billable(q, q.param("batch"));
        return Store.map("commis_rate", RATE, "bill_sn", "B" + Store.now() + o.get("order_id"), "order",
                Store.map("order_amount", o.get("goods_pay_price"), "goods_amount", o.get("goods_pay_price"),
                        "order_sn", o.get("order_sn"), "order_id", o.get("order_id")));
    }

    private Object submit(Req q) throws Refusal {
        Store s = q.store();
        String batch = q.param("batch");
        Map<String, Object> o = billable(q, batch);
        long id = s.nextId("order_bill");
        Map<String, Object> b = Store.map("ob_id", id, "ob_sn", q.param("bill_sn").isEmpty() ? "B" + Store.now() + id : q.param("bill_sn"),
                "order_id", o.get("order_id"), "ob_batch", batch, "ob_apply_id", q.requireMember().get("member_id"),
                "ob_operate_state", "0", "ob_update_times", "0", "ob_totals", o.get("goods_pay_price"), "ob_commis_rate", RATE,
                "ob_add_time", Store.now());
        plan(q, o, b);
        s.insert("order_bill", b);
        o.put("is_apply", "1");
        o.put("ob_id", id);
        if (!batch.equals("0")) o.put("batch_number", batch);
        tellOther(q, o, "结算申请", "对方提交了 " + o.get("goods_name") + " 的结算方案，请处理");
        q.msg("提交成功");
        return null;
    }

    /** Reason and amounts of bill b from the request: gross (paid to the seller before commission), commission, refund. */
    private static void plan(Req q, Map<String, Object> o, Map<String, Object> b) throws Refusal {
        if (q.param("reason_id").isEmpty() || q.param("reason_name").isEmpty()) throw new Refusal(400, "结算原因不能为空");
        String batch = (String) b.get("ob_batch");
        double amount = Store.num(o.get("goods_pay_price")), escrow = Store.num(o.get("escrow")), rate = Store.num(RATE) / 100;
        double gross, commis, back = 0;
        if (batch.equals("1") || batch.equals("2")) {
            double part = batch.equals("1") ? 0.2 : 0.6;
            gross = round(amount * part);
            commis = round(round(amount * rate) * part);
        } else {
            String fee = q.param("payment_fee");
            if (!fee.matches("\\d+(\\.\\d+)?")) throw new Refusal(400, "结算金额不能为空");
            gross = round(Store.num(fee));
            if (gross > escrow + 0.004) throw new Refusal(400, "结算金额超过了可结算金额");
            commis = round(gross * rate);
            back = escrow - gross;
        }
        b.put("ob_reason_id", q.param("reason_id"));
        b.put("ob_reason_name", q.param("reason_name"));
        b.put("ob_commis_totals", Store.money(commis));
        b.put("ob_payment_totals", Store.money(gross - commis));
        b.put("ob_return_totals", Store.money(back));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private Object view(Req q) throws Refusal {
        Map<String, Object> b = bill(q);
        Map<String, Object> o = q.store().find("order", "order_id", b.get("order_id"));
        party(q, o);
        return Store.map("order_bill", Store.pick(b, "ob_id", "ob_sn", "ob_totals", "ob_reason_id", "ob_reason_name", "ob_commis_rate",
                        "ob_commis_totals", "ob_payment_totals", "ob_return_totals", "ob_operate_state"),
                "order", Store.map("order_sn", o.get("order_sn"), "order_amount", o.get("goods_pay_price")));
    }

    /** The applicant changes a refused whole / final bill, once; it waits for the other party again. */
    private Object update(Req q) throws Refusal {
        Map<String, Object> b = own(q, true);
        if (!"2".equals(b.get("ob_operate_state")) || !"0".equals(b.get("ob_update_times"))) throw new Refusal(400, "该结算方案不能修改");
        Map<String, Object> o = q.store().find("order", "order_id", b.get("order_id"));
        if (!"0".equals(b.get("ob_batch")) && !"3".equals(b.get("ob_batch"))) throw new Refusal(400, "该结算方案不能修改");
        plan(q, o, b);
        b.put("ob_operate_state", "0");
        b.put("ob_update_times", "1");
        tellOther(q, o, "结算方案已修改", "对方修改了 " + o.get("goods_name") + " 的结算方案，请处理");
        q.msg("提交成功");
        return null;
    }

    /** The applicant asks again for a refused first / middle payment. */
    private Object applyAgain(Req q) throws Refusal {
        Map<String, Object> b = own(q, true);
        if (!"2".equals(b.get("ob_operate_state"))) throw new Refusal(400, "该结算方案不能再次申请");
        b.put("ob_operate_state", "0");
        Map<String, Object> o = q.store().find("order", "order_id", b.get("order_id"));
        tellOther(q, o, "结算申请", "对方再次提交了 " + o.get("goods_name") + " 的结算方案，请处理");
        q.msg("再次提交成功");
        return null;
    }

    private Object agree(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> b = own(q, false);
        if (!"0".equals(b.get("ob_operate_state"))) throw new Refusal(400, "该结算方案不能同意");
        Map<String, Object> o = s.find("order", "order_id", b.get("order_id"));
        double net = Store.num(b.get("ob_payment_totals")), commis = Store.num(b.get("ob_commis_totals"));
        double back = Store.num(b.get("ob_return_totals"));
        s.moveBalance(o.get("seller_id"), net, "服务结算：" + o.get("goods_name"));
        if (back > 0.004) s.moveBalance(o.get("buyer_id"), back, "服务结算退款：" + o.get("goods_name"));
        o.put("escrow", Store.money(Math.max(0, Store.num(o.get("escrow")) - net - commis - back)));
        b.put("ob_operate_state", "1");
        o.put("is_apply", "0");
        if ("0".equals(b.get("ob_batch")) || "3".equals(b.get("ob_batch"))) o.put("order_state", "30");
        tellOther(q, o, "结算已同意", "对方同意了 " + o.get("goods_name") + " 的结算方案");
        q.msg("提交成功");
        return null;
    }

    private Object notAgree(Req q) throws Refusal {
        Map<String, Object> b = own(q, false);
        if (!"0".equals(b.get("ob_operate_state"))) throw new Refusal(400, "该结算方案已处理");
        b.put("ob_operate_state", "2");
        Map<String, Object> o = q.store().find("order", "order_id", b.get("order_id"));
        tellOther(q, o, "结算被拒绝", "对方不同意 " + o.get("goods_name") + " 的结算方案");
        q.msg("提交成功");
        return null;
    }

    /** The other party of a pending or refused bill ends the service: what the order still holds goes back to the buyer. */
    private Object refund(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> b = own(q, false);
        if ("1".equals(b.get("ob_operate_state")) || "3".equals(b.get("ob_operate_state"))) throw new Refusal(400, "该结算方案已处理");
        Map<String, Object> o = s.find("order", "order_id", b.get("order_id"));
        s.moveBalance(o.get("buyer_id"), Store.num(o.get("escrow")), "服务退款：" + o.get("goods_name"));
        o.put("escrow", "0.00");
        b.put("ob_operate_state", "3");
        o.put("is_apply", "0");
        o.put("order_state", "40");
        tellOther(q, o, "服务已退款", o.get("goods_name") + " 的订单已退款给买家");
        q.msg("提交成功");
        return null;
    }

    // ---- review ----

    private Object evaluate(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        Map<String, Object> o = order(q, q.param("order_id"));
        if (!Store.same(o.get("buyer_id"), me.get("member_id")) || !"30".equals(o.get("order_state"))) throw new Refusal(400, "该订单不能评价");
        String score = q.param("score");
        if (!score.matches("[123]")) throw new Refusal(400, "请进行总体评价");
        if (q.param("comment").isEmpty()) throw new Refusal(400, "评价内容不能为空");
        long[] credits = new long[3];
        String[] keys = {"store_qualitycredit", "store_efficiencycredit", "store_servicecredit"};
        for (int i = 0; i < 3; i++) {
            credits[i] = q.intParam(keys[i], 0);
            if (credits[i] < 1 || credits[i] > 5) throw new Refusal(400, "请为服务评分");
        }
        long id = s.nextId("evaluate_goods");
        s.insert("evaluate_goods", Store.map("geval_id", id, "geval_orderid", o.get("order_id"), "geval_orderno", o.get("order_sn"),
                "geval_goodsid", o.get("goods_id"), "geval_goodsname", o.get("goods_name"), "geval_storeid", o.get("store_id"),
                "geval_frommemberid", me.get("member_id"), "geval_frommembername", me.get("member_nickname"),
                "geval_scores", Long.valueOf(score), "geval_content", q.param("comment"), "geval_addtime", Store.now(),
                "seval_qualitycredit", credits[0], "seval_efficiencycredit", credits[1], "seval_servicecredit", credits[2]));
        o.put("order_state", "40");
        s.notify(o.get("seller_id"), "order", "新评价", me.get("member_nickname") + " 评价了 " + o.get("goods_name"),
                Store.map("order_sn", o.get("order_sn")));
        q.msg("评价成功");
        return null;
    }

    // ---- lookups ----

    private static Map<String, Object> goods(Req q) throws Refusal {
        Map<String, Object> g = q.store().find("goods", "goods_id", q.param("goods_id"));
        if (g == null || q.param("goods_id").isEmpty()) throw new Refusal(400, "服务不存在");
        if (Store.same(g.get("member_id"), q.requireMember().get("member_id"))) throw new Refusal(400, "不能雇佣自己的服务");
        return g;
    }

    private static Map<String, Object> order(Req q, String id) throws Refusal {
        Map<String, Object> o = id.isEmpty() ? null : q.store().find("order", "order_id", id);
        if (o == null) throw new Refusal(400, "订单不存在");
        return o;
    }

    private static void party(Req q, Map<String, Object> o) throws Refusal {
        Object me = q.requireMember().get("member_id");
        if (o == null || !Store.same(o.get("buyer_id"), me) && !Store.same(o.get("seller_id"), me)) throw new Refusal(400, "订单不存在");
    }

    private static Map<String, Object> bill(Req q) throws Refusal {
        Map<String, Object> b = q.param("ob_id").isEmpty() ? null : q.store().find("order_bill", "ob_id", q.param("ob_id"));
        if (b == null) throw new Refusal(400, "结算方案不存在");
        return b;
    }

    /** The bill of ob_id, which the member applied for (applicant) or must answer (!applicant). */
    private static Map<String, Object> own(Req q, boolean applicant) throws Refusal {
        Map<String, Object> b = bill(q);
        party(q, q.store().find("order", "order_id", b.get("order_id")));
        if (Store.same(b.get("ob_apply_id"), q.requireMember().get("member_id")) != applicant)
            throw new Refusal(400, applicant ? "只有申请方可以操作" : "不能处理自己提交的结算方案");
        return b;
    }

    private static void tellOther(Req q, Map<String, Object> o, String title, String content) throws Refusal {
        Object me = q.requireMember().get("member_id");
        Object other = Store.same(o.get("buyer_id"), me) ? o.get("seller_id") : o.get("buyer_id");
        q.store().notify(other, "order", title, content, Store.map("order_sn", o.get("order_sn")));
    }

    private static String storeName(Store s, Object storeId) {
        Map<String, Object> st = s.find("store", "store_id", storeId);
        return st == null ? "" : String.valueOf(st.get("store_name"));
    }

    private static String firstImage(Store s, Map<String, Object> g) {
        List<String> imgs = s.imageUrls(g.get("goods_images") == null ? "" : g.get("goods_images"));
        return imgs.isEmpty() ? "" : imgs.get(0);
    }
}
