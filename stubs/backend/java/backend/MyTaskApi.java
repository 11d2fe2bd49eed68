// Part of the stand-in for the app's server (stubs/backend): my published tasks and my bids, escrow, settlement, reviews.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Moves a task (TaskApi's rows) through its states: 1 bidding (post_list pending_mark), 2 winner chosen
 * (pending_trust; task_bider_id), 3 escrowed (pending_settlement, the winner's pending_receive_payemt), 4 settled
 * (pending_comment), 5 reviewed (complete), 6 given up / refunded (cancel). The publisher escrows the service fee
 * (pay_state "1"); for an investment task the winner then escrows the bail (trust_state "1") before state 3.
 * Escrow orders: table task_order {order_id, order_sn, order_amount, task_id, member_id, kind fee | bail, paid}.
 * A settlement plan: table task_bill, one per task: the applicant (apply_id) names it, the other party agrees or
 * refuses (state "1" waiting, "2" refused, "3" agreed); a refused plan may be updated once (update_times 1).
 * On agree the winner gets the fee paid less the commission (RATE % of it; of the whole fee for investment tasks,
 * as the investment screen shows it), the rest goes back to the publisher, the bail as the plan says.
 * Events go to task_log {log_id, task_id, log_msg, log_time} and to the members concerned.
 */
public class MyTaskApi implements Module {
    static final String RATE = "10";
    private static final String[] STATES = {"", "pending_mark", "pending_trust", "pending_settlement", "pending_comment", "complete", "cancel"};

    @Override
    public void register(Router r) {
        r.on("task/post_list", this::postList);
        r.on("task_bid/join_list", this::joinList);
        r.on("task_bid/task_bid_list", this::bidList);
        r.on("task_bid/task_bid_update", this::chooseWinner);
        r.on("task_bid/delete_task_bid", this::deleteBid);
        r.on("task/cancel_task", this::cancel);
        r.on("task/pay_back", this::payBack);
        r.on("task/delay_bid_term", this::delay);
        r.on("task/delete_task", this::delete);
        r.on("task/task_log", q -> Store.map("log_list", logs(q.store(), task(q))));
        r.on("task_order/order_confirm", q -> confirm(q, "fee"));
        r.on("trust_bail/order_confirm", q -> confirm(q, "bail"));
        r.on("task_order/order_pay", this::pay);
        r.on("trust_bail/order_pay", this::pay);
        r.on("task_bill/apply", this::apply);
        r.on("task_bill/submit_plan", this::submit);
        r.on("task_bill/view", this::view);
        r.on("task_bill/update", this::update);
        r.on("task_bill/agree", this::agree);
        r.on("task_bill/not_agree", this::notAgree);
        r.on("evaluate_member/evaluate", this::evaluate);
    }

    // ---- lists ----

    private Object postList(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        int st = state(q.param("state"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : newest(s.where("task", "member_id", me.get("member_id"))))
            if (state(t) == st && !"1".equals(t.get("publisher_del"))) out.add(row(s, t, null));
        return s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 8), "task_list");
    }

    /** The bidder's tabs: pending_win holds open and lost bids, the others the tasks won, by their state. */
    private Object joinList(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        String tab = q.param("state");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.where("task_bid", "member_id", me.get("member_id"))) {
            Map<String, Object> t = s.find("task", "task_id", b.get("task_id"));
            if (t == null || "1".equals(b.get("bid_del"))) continue;
            int st = state(t);
            boolean won = Store.same(t.get("task_bider_id"), me.get("member_id"));
            if (tab.equals("pending_win") ? st == 1 || st == 6 || !won : won && (tab.equals("pending_trust") ? st == 2
                    : tab.equals("pending_receive_payemt") ? st == 3 : tab.equals("complete") && (st == 4 || st == 5))) out.add(row(s, t, b));
        }
        out.sort(Comparator.comparingDouble((Map<String, Object> f) -> Store.num(f.get("bid_time"))).reversed());
        return s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 8), "task_list");
    }

    /** A task as the my-task tabs read it: TaskApi's NeedTableEntity plus escrow, settlement and log keys. */
    private static Map<String, Object> row(Store s, Map<String, Object> t, Map<String, Object> bid) {
        Map<String, Object> f = TaskApi.flat(s, t);
        for (String k : new String[] {"pay_state", "trust_state", "task_apply_state"}) f.putIfAbsent(k, "0");
        f.putIfAbsent("task_bider_id", "");
        Map<String, Object> b = s.find("task_bill", "task_id", t.get("task_id"));
        f.put("task_bill", b == null ? Store.map("apply_id", "", "state", "0", "update_times", 0L, "complain_state", "0")
                : Store.pick(b, "apply_id", "state", "update_times", "complain_state", "bill_sn"));
        f.put("task_logs", logs(s, t));
        if (bid != null) {
            f.put("bid_time", bid.get("bid_time"));
            f.put("bid_win", bid.get("bid_win"));
        }
        return TaskApi.entity(f, "task_detail");
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> tasks) {
        List<Map<String, Object>> out = new ArrayList<>(tasks);
        out.sort(Comparator.comparingDouble((Map<String, Object> t) -> Store.num(t.get("task_time")))
                .thenComparingDouble(t -> Store.num(t.get("task_id"))).reversed());
        return out;
    }

    /** The task's progress: posted, each bid, then the events written here, oldest first. */
    private static List<Map<String, Object>> logs(Store s, Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(Store.map("log_msg", "发布了任务", "log_time", t.get("task_time")));
        for (Map<String, Object> b : s.where("task_bid", "task_id", t.get("task_id")))
            out.add(Store.map("log_msg", nick(s, b.get("member_id")) + " 参与了竞标", "log_time", b.get("bid_time")));
        for (Map<String, Object> l : s.where("task_log", "task_id", t.get("task_id")))
            out.add(Store.pick(l, "log_msg", "log_time"));
        out.sort(Comparator.comparingDouble(l -> Store.num(l.get("log_time"))));
        return out;
    }

    // ---- bids ----

    private Object bidList(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = own(q);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : s.where("task_bid", "task_id", t.get("task_id"))) {
            Map<String, Object> m = s.memberById(b.get("member_id"));
            out.add(Store.map("member_nickname", m.get("member_nickname"), "member_areainfo", m.get("member_areainfo"),
                    "member_mobile", m.get("member_mobile"), "task_id", t.get("task_id"), "bid_id", b.get("bid_id"),
                    "member_id", m.get("member_id"), "member_avatar", s.imageUrl(String.valueOf(m.get("member_avatar")))));
        }
        return s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 8), "task_bid_list");
    }

    private Object chooseWinner(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = own(q);
        Map<String, Object> win = s.find("task_bid", "bid_id", q.param("bid_id"));
        if (win == null || !Store.same(win.get("task_id"), t.get("task_id"))) throw new Refusal(400, "请先确定竞标人");
        if (state(t) != 1) throw new Refusal(400, "该任务已确定中标人");
        t.put("task_state", 2L);
        t.put("task_bider_id", win.get("member_id"));
        for (Map<String, Object> b : s.where("task_bid", "task_id", t.get("task_id"))) {
            boolean won = b == win;
            b.put("bid_win", won ? 1L : 0L);
            tell(s, b.get("member_id"), won ? "您已中标" : "未中标", t, won ? "您已中标，请等待发布人托管服务费" : "发布人已选定其他中标人");
        }
        log(s, t, "确定中标人：" + nick(s, win.get("member_id")));
        q.msg("已确定中标人");
        return null;
    }

    /** A bid of a task that is no longer open and that the member did not win (or that failed) goes from their list. */
    private Object deleteBid(Req q) throws Refusal {
        Map<String, Object> me = q.requireMember();
        Map<String, Object> t = task(q);
        Map<String, Object> bid = null;
        for (Map<String, Object> b : q.store().where("task_bid", "task_id", t.get("task_id")))
            if (Store.same(b.get("member_id"), me.get("member_id"))) bid = b;
        if (bid == null) throw new Refusal(404, "竞标不存在");
        int st = state(t);
        if (st == 1 || st != 6 && Store.same(t.get("task_bider_id"), me.get("member_id"))) throw new Refusal(400, "任务进行中，不能删除");
        bid.put("bid_del", "1");
        q.msg("删除成功");
        return null;
    }

    // ---- the publisher's actions ----

    private Object cancel(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = own(q);
        int st = state(t);
        if (st != 1 && st != 2 && st != 6) throw new Refusal(400, "任务已托管，请通过结算处理");
        if (st != 6) {
            refund(s, t);
            log(s, t, "发布人放弃了任务");
        }
        q.msg("任务已撤销");
        return null;
    }

    /** The publisher takes the escrowed fee back before the work starts: the task fails (流标). */
    private Object payBack(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = own(q);
        if (state(t) != 2 || !"1".equals(t.get("pay_state"))) throw new Refusal(400, "没有可退的托管服务费");
        refund(s, t);
        log(s, t, "发布人申请退款，任务流标");
        q.msg("退款成功，服务费已退回余额");
        return null;
    }

    /** Escrow back to its payers, the task to state 6, the winner told. */
    private static void refund(Store s, Map<String, Object> t) throws Refusal {
        for (Map<String, Object> o : s.where("task_order", "task_id", t.get("task_id")))
            if ("1".equals(o.get("paid"))) {
                s.moveBalance(o.get("member_id"), Store.num(o.get("order_amount")), "fee".equals(o.get("kind")) ? "退回托管服务费" : "退回托管保证金");
                o.put("paid", "2");
            }
        t.put("pay_state", "0");
        t.put("trust_state", "0");
        t.put("task_state", 6L);
        if (!"".equals(t.getOrDefault("task_bider_id", ""))) tell(s, t.get("task_bider_id"), "任务已取消", t, "发布人已取消任务，托管资金已退回");
    }

    /** Bidding opens again for day more days (from a failed task: without its winner). */
    private Object delay(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = own(q);
        int st = state(t), day = q.intParam("day", 7);
        if (st != 1 && st != 6) throw new Refusal(400, "该任务不能延长竞标期");
        if (day < 1 || day > 30) throw new Refusal(400, "延长天数应为1到30天");
        t.put("task_bid_term", (Store.now() - (long) Store.num(t.get("task_time"))) / 86400 + day);
        t.put("task_state", 1L);
        t.put("task_bider_id", "");
        for (Map<String, Object> b : s.where("task_bid", "task_id", t.get("task_id"))) b.put("bid_win", 0L);
        log(s, t, "竞标期延长" + day + "天");
        q.msg("竞标期已延长" + day + "天");
        return null;
    }

    private Object delete(Req q) throws Refusal {
        Map<String, Object> t = own(q);
        if (state(t) != 5 && state(t) != 6) throw new Refusal(400, "进行中的任务不能删除");
        t.put("publisher_del", "1");
        q.msg("删除成功");
        return null;
    }

    // ---- escrow ----

    /** The publisher's fee order (investment: the task's fee; else pay_amount) or the winner's bail order: TaskPayData. */
    private Object confirm(Req q, String kind) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        Map<String, Object> t = task(q), f = TaskApi.flat(s, t);
        boolean fee = kind.equals("fee");
        if (!Store.same(fee ? t.get("member_id") : t.get("task_bider_id"), me.get("member_id"))) throw new Refusal(400, "无权操作该任务");
        if (state(t) != 2) throw new Refusal(400, "该任务不在待托管状态");
        if ("1".equals(t.get(fee ? "pay_state" : "trust_state"))) throw new Refusal(400, fee ? "服务费已托管" : "保证金已托管");
        if (!fee && !"1".equals(t.get("pay_state"))) throw new Refusal(400, "请等待发布人托管服务费");
        String typed = fee && !"investment".equals(t.get("task_type")) ? q.param("pay_amount") : "";
        double amount = Store.num(typed.isEmpty() ? f.get(fee ? "task_service_fee_amount" : "task_bail_amount") : typed);
        if (!typed.isEmpty() && !typed.matches("\\d+(\\.\\d{1,2})?") || amount <= 0) throw new Refusal(400, "请输入正确的托管金额");
        long id = s.nextId("task_order");
        Map<String, Object> o = s.insert("task_order", Store.map("order_id", id, "order_sn", "T" + Store.now() + id,
                "order_amount", Store.money(amount), "task_id", t.get("task_id"), "member_id", me.get("member_id"), "kind", kind, "paid", "0"));
        return Store.map("order", Store.pick(o, "order_id", "order_sn", "order_amount"),
                "available_predeposit", Store.num(me.get("available_predeposit")));
    }

    /** By balance only: the escrow is held; fee and (for investment) bail both held -> state 3. */
    private Object pay(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> me = q.requireMember();
        Map<String, Object> o = s.find("task_order", "order_id", q.param("order_id"));
        if (o == null || !Store.same(o.get("member_id"), me.get("member_id")) || !"0".equals(o.get("paid"))) throw new Refusal(400, "订单不存在或已支付");
        String code = q.param("payment_code");
        if (code.equals("alipay") || code.equals("wxpay")) throw new Refusal(400, "第三方支付暂不可用，订单未支付");
        if (!code.equals("balance")) throw new Refusal(400, "不支持的支付方式");
        Map<String, Object> t = s.find("task", "task_id", o.get("task_id"));
        boolean fee = "fee".equals(o.get("kind"));
        if (state(t) != 2 || "1".equals(t.get(fee ? "pay_state" : "trust_state"))) throw new Refusal(400, "该任务不在待托管状态");
        s.moveBalance(me.get("member_id"), -Store.num(o.get("order_amount")), fee ? "托管服务费" : "托管保证金");
        o.put("paid", "1");
        if (fee) {
            t.put("pay_state", "1");
            t.put("task_service_fee_amount", o.get("order_amount"));
        } else {
            t.put("trust_state", "1");
            t.put("task_bail_amount", o.get("order_amount"));
        }
        if ("1".equals(t.get("pay_state")) && (!"investment".equals(t.get("task_type")) || "1".equals(t.get("trust_state")))) t.put("task_state", 3L);
        String what = (fee ? "发布人托管了服务费 " : "中标人托管了保证金 ") + o.get("order_amount") + " 元";
        log(s, t, what);
        tell(s, fee ? t.get("task_bider_id") : t.get("member_id"), fee ? "服务费已托管" : "保证金已托管", t, what);
        q.msg("支付成功");
        return null;
    }

    // ---- settlement ----

    private Object apply(Req q) throws Refusal {
        Map<String, Object> t = settling(q);
        if (q.store().find("task_bill", "task_id", t.get("task_id")) != null) throw new Refusal(400, "结算方案已提交");
        return Store.map("commis_rate", RATE, "task_bill", Store.map("bill_sn", "TB" + Store.now() + t.get("task_id"),
                "task_service_fee_amount", Store.money(fee(t)), "task_bail_amount", Store.money(bail(t)), "task_id", t.get("task_id")));
    }

    private Object submit(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = settling(q);
        if (s.find("task_bill", "task_id", t.get("task_id")) != null) throw new Refusal(400, "结算方案已提交");
        Map<String, Object> me = q.requireMember();
        Map<String, Object> b = Store.map("bill_id", s.nextId("task_bill"), "task_id", t.get("task_id"),
                "bill_sn", q.param("bill_sn").isEmpty() ? "TB" + Store.now() + t.get("task_id") : q.param("bill_sn"),
                "apply_id", me.get("member_id"), "state", "1", "update_times", 0L, "complain_state", "0", "add_time", Store.now());
        plan(q, t, b);
        s.insert("task_bill", b);
        t.put("task_apply_state", "1");
        log(s, t, nick(s, me.get("member_id")) + " 提交了结算方案");
        tell(s, other(t, me), "结算申请", t, "对方提交了结算方案，请处理");
        q.msg("提交成功");
        return null;
    }

    /**
     * Reason and amounts of bill b from payment_amount (and return_bail_amount): investment tasks pay the winner
     * payment_amount out of the fee less the commission; other tasks pay payment_amount less its commission.
     */
    private static void plan(Req q, Map<String, Object> t, Map<String, Object> b) throws Refusal {
        String reason = q.param("reason_id");
        if (!reason.matches("[1-4]") || q.param("reason_name").isEmpty()) throw new Refusal(400, "请选择结算原因");
        String pay = q.param("payment_amount"), back = q.param("return_bail_amount");
        if (!pay.matches("\\d+(\\.\\d+)?")) throw new Refusal(400, "请输入支付给中标人的服务费");
        double fee = fee(t), bail = bail(t), rate = Store.num(RATE) / 100, p = round(Store.num(pay));
        boolean invest = "investment".equals(t.get("task_type"));
        double commis = round((invest ? fee : p) * rate), net = invest ? p : p - commis;
        double returned = back.isEmpty() || !invest ? bail : round(Store.num(back));
        if (p > (invest ? fee - commis : fee) + 0.004) throw new Refusal(400, "结算金额超出了可结算的服务费");
        if (returned < 0 || returned > bail + 0.004) throw new Refusal(400, "退还的保证金超出了范围");
        b.put("reason_id", reason);
        b.put("reason_name", q.param("reason_name"));
        b.put("commis_rate", RATE);
        b.put("service_free_amount", Store.money(fee));
        b.put("bail_amount", Store.money(bail));
        b.put("commis_amount", Store.money(commis));
        b.put("payment_service_free_amount", Store.money(net));
        b.put("return_service_free_amount", Store.money(fee - commis - net));
        b.put("payment_bail_amount", Store.money(bail - returned));
        b.put("return_bail_amount", Store.money(returned));
    }

    private Object view(Req q) throws Refusal {
        party(q, task(q));
        return Store.pick(bill(q), "bill_sn", "service_free_amount", "bail_amount", "reason_id", "reason_name", "commis_rate",
                "commis_amount", "payment_service_free_amount", "return_service_free_amount", "payment_bail_amount", "return_bail_amount");
    }

    /** The applicant changes a refused plan, once; it waits for the other party again. */
    private Object update(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = settling(q), b = bill(q), me = q.requireMember();
        if (!Store.same(b.get("apply_id"), me.get("member_id")) || !"2".equals(b.get("state")) || Store.num(b.get("update_times")) >= 1)
            throw new Refusal(400, "该结算方案不能修改");
        plan(q, t, b);
        b.put("state", "1");
        b.put("update_times", 1L);
        log(s, t, nick(s, me.get("member_id")) + " 修改了结算方案");
        tell(s, other(t, me), "结算方案已修改", t, "对方修改了结算方案，请处理");
        q.msg("提交成功");
        return null;
    }

    private Object agree(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = settling(q), b = answerable(q, t);
        Object winner = t.get("task_bider_id"), publisher = t.get("member_id");
        pay(s, winner, b.get("payment_service_free_amount"), "任务结算收入");
        pay(s, publisher, b.get("return_service_free_amount"), "任务结算退回服务费");
        pay(s, winner, b.get("return_bail_amount"), "退回托管保证金");
        pay(s, publisher, b.get("payment_bail_amount"), "保证金赔付");
        for (Map<String, Object> o : s.where("task_order", "task_id", t.get("task_id"))) if ("1".equals(o.get("paid"))) o.put("paid", "3");
        b.put("state", "3");
        t.put("task_state", 4L);
        log(s, t, "双方同意结算方案，任务已结算");
        tell(s, winner, "任务已结算", t, "结算完成，服务费 " + b.get("payment_service_free_amount") + " 元已转入余额");
        tell(s, publisher, "任务已结算", t, "结算完成，请评价中标人");
        q.msg("提交成功");
        return null;
    }

    private static void pay(Store s, Object member, Object amount, String desc) throws Refusal {
        if (Store.num(amount) > 0) s.moveBalance(member, Store.num(amount), desc);
    }

    private Object notAgree(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = settling(q), b = answerable(q, t);
        b.put("state", "2");
        log(s, t, nick(s, q.requireMember().get("member_id")) + " 不同意结算方案");
        tell(s, b.get("apply_id"), "结算方案被拒绝", t, Store.num(b.get("update_times")) >= 1 ? "对方再次拒绝，交由平台处理" : "对方不同意结算方案，您可以修改一次");
        q.msg("提交成功");
        return null;
    }

    /** The plan waiting for the member's answer: they are the other party. */
    private static Map<String, Object> answerable(Req q, Map<String, Object> t) throws Refusal {
        Map<String, Object> b = bill(q);
        if (Store.same(b.get("apply_id"), q.requireMember().get("member_id"))) throw new Refusal(400, "请等待对方处理结算方案");
        if (!"1".equals(b.get("state"))) throw new Refusal(400, "该结算方案已处理");
        return b;
    }

    private static Map<String, Object> bill(Req q) throws Refusal {
        Map<String, Object> b = q.store().find("task_bill", "task_id", q.param("task_id"));
        if (b == null) throw new Refusal(404, "还没有结算方案");
        return b;
    }

    /** An escrowed task (state 3) of which the member is the publisher or the winner. */
    private static Map<String, Object> settling(Req q) throws Refusal {
        Map<String, Object> t = task(q);
        party(q, t);
        if (state(t) != 3) throw new Refusal(400, "该任务不在待结算状态");
        return t;
    }

    private static double fee(Map<String, Object> t) {
        return Store.num(t.get("task_service_fee_amount"));
    }

    private static double bail(Map<String, Object> t) {
        return "1".equals(t.get("trust_state")) ? Store.num(t.get("task_bail_amount")) : 0;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- review ----

    /** The publisher reviews the winner of a settled task (shown by evaluate_member/list of the winner). */
    private Object evaluate(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> t = own(q);
        if (state(t) != 4) throw new Refusal(400, "该任务不在待评价状态");
        if (!q.param("ev_score").matches("[135]")) throw new Refusal(400, "请进行总体评价");
        for (String k : new String[] {"ev_qualitycredit", "ev_efficiencycredit", "ev_servicecredit"})
            if (!q.param(k).matches("[1-5]")) throw new Refusal(400, "请完成评分");
        if (q.param("ev_content").isEmpty()) throw new Refusal(400, "评价内容不能为空");
        s.insert("evaluate_member", Store.map("ev_id", s.nextId("evaluate_member"), "task_id", t.get("task_id"),
                "member_id", t.get("task_bider_id"), "ev_from_member_id", t.get("member_id"), "ev_score", Long.valueOf(q.param("ev_score")),
                "ev_qualitycredit", q.param("ev_qualitycredit"), "ev_efficiencycredit", q.param("ev_efficiencycredit"),
                "ev_servicecredit", q.param("ev_servicecredit"), "ev_content", q.param("ev_content"), "ev_addtime", Store.now()));
        t.put("task_state", 5L);
        log(s, t, "发布人评价了中标人");
        tell(s, t.get("task_bider_id"), "收到新的评价", t, "发布人评价了您：" + q.param("ev_content"));
        q.msg("评价成功");
        return null;
    }

    // ---- helpers ----

    private static Map<String, Object> task(Req q) throws Refusal {
        Map<String, Object> t = q.store().find("task", "task_id", q.param("task_id"));
        if (t == null) throw new Refusal(404, "任务不存在");
        return t;
    }

    /** The task of task_id, published by the member. */
    private static Map<String, Object> own(Req q) throws Refusal {
        Map<String, Object> me = q.requireMember(), t = task(q);
        if (!Store.same(t.get("member_id"), me.get("member_id"))) throw new Refusal(400, "无权操作该任务");
        return t;
    }

    private static void party(Req q, Map<String, Object> t) throws Refusal {
        Object me = q.requireMember().get("member_id");
        if (!Store.same(t.get("member_id"), me) && !Store.same(t.get("task_bider_id"), me)) throw new Refusal(400, "无权操作该任务");
    }

    private static Object other(Map<String, Object> t, Map<String, Object> me) {
        return Store.same(t.get("member_id"), me.get("member_id")) ? t.get("task_bider_id") : t.get("member_id");
    }

    private static int state(Map<String, Object> t) {
        return (int) Store.num(t.getOrDefault("task_state", 1L));
    }

    private static int state(String tab) throws Refusal {
        for (int i = 1; i < STATES.length; i++) if (STATES[i].equals(tab)) return i;
        throw new Refusal(400, "未知的任务状态 " + tab);
    }

    private static String nick(Store s, Object memberId) {
        Map<String, Object> m = s.memberById(memberId);
        return m == null ? "" : String.valueOf(m.get("member_nickname"));
    }

    private static void log(Store s, Map<String, Object> t, String msg) {
        s.insert("task_log", Store.map("log_id", s.nextId("task_log"), "task_id", t.get("task_id"), "log_msg", msg, "log_time", Store.now()));
    }

    private static void tell(Store s, Object member, String title, Map<String, Object> t, String msg) {
        s.notify(member, "order", title, msg, Store.map("task_id", t.get("task_id")));
    }
}
