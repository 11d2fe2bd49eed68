// Part of the stand-in for the app's server (stubs/backend): the wallet (top-ups, withdrawals, the withdrawal password, balance and points records).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A top-up (table pd_recharge: pdr_id, member_id, pdr_sn, pdr_amount, pdr_remark, pdr_add_time, pdr_payment_state
 * "0" unpaid / "1" paid) is paid only by Alipay or WeChat, whose stand-ins never pay: it stays unpaid, the balance
 * stays, pay_result says unpaid and the top-up records list paid top-ups only. The withdrawal password is kept as
 * typed on the member (member_paypwd, member_set_paypwd "1"), set with a code from mobile_captcha/send_paypwd
 * (mobile_captcha row of send_type "paypwd", printed as the SMS gateway would send it). A withdrawal (table pd_cash)
 * checks the password and the balance, takes the amount off the balance at once and remembers the card (table
 * bank_card: bc_id, member_id, bank_name, bank_no, bank_user, idcard). Records: pd_log and points_log, which
 * Store.moveBalance / movePoints write for every job, newest first.
 */
public class WalletApi implements Module {
    private static final int PERPAGE = 10;

    @Override
    public void register(Router r) {
        r.on("pd_recharge/add", this::rechargeAdd);
        r.on("pd_recharge/payment", this::rechargePayment);
        r.on("pd_recharge/pay_result", q -> {
            if (!"1".equals(recharge(q).get("pdr_payment_state"))) throw new Refusal(400, "订单未支付");
            q.msg("充值成功");
            return null;
        });
        r.on("pd_recharge/list", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(q, "pd_recharge"))
                if ("1".equals(p.get("pdr_payment_state"))) rows.add(Store.pick(p, "pdr_id", "pdr_amount", "pdr_sn", "pdr_add_time"));
            return q.store().page(rows, q.intParam("curpage", 1), q.intParam("perpage", PERPAGE));
        });
        r.on("pd_cash/apply", this::apply);
        r.on("pd_cash/submit", q -> withdraw(q, q.param("pdc_amount"), q.param("idcard_num")));
        r.on("member/pdCash", q -> withdraw(q, q.param("amount"), ""));
        r.on("mobile_captcha/send_paypwd", this::sendCode);
        r.on("user/update_paypwd", this::updatePaypwd);
        r.on("pd_log/list", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : newestFirst(q, "pd_log"))
                if (Store.same(l.get("flow"), q.param("flow"))) rows.add(Store.pick(l, "lg_id", "amount", "no", "description", "add_time"));
            return q.store().page(rows, q.intParam("curpage", 1), q.intParam("perpage", PERPAGE));
        });
        r.on("points_log/points_log_list", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : newestFirst(q, "points_log"))
                rows.add(Store.pick(l, "pl_id", "pdr_amount", "pdr_sn", "pdr_add_time", "pl_desc"));
            return q.store().page(rows, q.intParam("curpage", 1), q.intParam("perpage", PERPAGE), "points_log_list");
        });
    }

    /** The caller's rows of table, newest first. */
    private static List<Map<String, Object>> newestFirst(Req q, String table) throws Refusal {
        List<Map<String, Object>> rows = q.store().where(table, "member_id", q.requireMember().get("member_id"));
        Collections.reverse(rows);
        return rows;
    }

    /** A positive amount of money, else refused with msg. */
    private static double amount(String text, String msg) throws Refusal {
        double v = Store.num(text);
        if (!text.matches("\\d+(\\.\\d{1,2})?") || v <= 0) throw new Refusal(400, msg);
        return v;
    }

    private Object rechargeAdd(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        double v = amount(q.param("pdr_amount"), "请输入正确的充值金额");
        long id = s.nextId("pd_recharge");
        Map<String, Object> p = s.insert("pd_recharge", Store.map("pdr_id", id, "member_id", m.get("member_id"),
                "pdr_sn", "PR" + Store.now() + id, "pdr_amount", Store.money(v), "pdr_remark", q.param("pdr_remark"),
                "pdr_add_time", Store.now(), "pdr_payment_code", "", "pdr_payment_state", "0"));
        return Store.pick(p, "pdr_amount", "pdr_sn", "pdr_id");
    }

    /** The caller's top-up named by pdr_id. */
    private static Map<String, Object> recharge(Req q) throws Refusal {
        Map<String, Object> p = q.store().find("pd_recharge", "pdr_id", q.param("pdr_id"));
        if (p == null || !Store.same(p.get("member_id"), q.requireMember().get("member_id"))) throw new Refusal(404, "充值订单不存在");
        return p;
    }

    /** The order handed to the Alipay / WeChat SDK (whose stand-ins leave it unpaid). */
    private Object rechargePayment(Req q) throws Refusal {
        Map<String, Object> p = recharge(q);
        if ("1".equals(p.get("pdr_payment_state"))) throw new Refusal(400, "订单已支付");
        String code = q.param("payment_code"), sn = String.valueOf(p.get("pdr_sn"));
        p.put("pdr_payment_code", code);
        if (code.equals("alipay"))
            return Store.map("payinfo", "out_trade_no=\"" + sn + "\"&subject=\"余额充值\"&total_fee=\"" + p.get("pdr_amount") + "\"",
                    "pdr_id", p.get("pdr_id"), "order_sn", sn);
        if (!code.equals("wxpay")) throw new Refusal(400, "不支持的支付方式");
        String now = String.valueOf(Store.now());
        return Store.map("payinfo", Store.map("appid", "WECHAT_APP_ID_PLACEHOLDER", "partnerid", "stand-in", "prepayid", "wx" + sn,
                "noncestr", sn, "timestamp", now, "package", "Sign=WXPay", "sign", "unsigned"), "pdr_id", p.get("pdr_id"), "order_sn", sn);
    }

    private Object apply(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> d = Store.pick(m, "member_set_paypwd", "available_predeposit", "is_seller");
        d.put("store_info", Store.pick(s.find("store_joinin", "member_id", m.get("member_id")), "bank_number", "idcard_num"));
        List<Map<String, Object>> cards = s.where("bank_card", "member_id", m.get("member_id"));
        d.put("bank_card", cards.isEmpty() ? "" : Store.pick(cards.get(cards.size() - 1), "bank_name", "bank_no", "bank_user", "idcard", "bc_id"));
        return d;
    }

    /** Withdraws to the remembered card bc_id, or to the card sent (which is remembered). */
    private Object withdraw(Req q, String amountText, String idcard) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> card = null;
        if (!q.param("bc_id").isEmpty()) {
            card = s.find("bank_card", "bc_id", q.param("bc_id"));
            if (card == null || !Store.same(card.get("member_id"), m.get("member_id"))) throw new Refusal(404, "银行卡不存在");
        } else if (q.param("bank_name").isEmpty() || q.param("bank_no").isEmpty() || q.param("bank_user").isEmpty()) {
            throw new Refusal(400, "请填写完整的银行卡信息");
        }
        double v = amount(amountText, "请输入正确的提现金额");
        if (!"1".equals(m.get("member_set_paypwd"))) throw new Refusal(400, "请先设置提现密码");
        if (!Store.same(m.get("member_paypwd"), q.param("paypwd"))) throw new Refusal(400, "提现密码错误");
        if (Store.num(m.get("available_predeposit")) < v - 0.004) throw new Refusal(400, "余额不足");
        if (card == null)
            card = s.insert("bank_card", Store.map("bc_id", s.nextId("bank_card"), "member_id", m.get("member_id"),
                    "bank_name", q.param("bank_name"), "bank_no", q.param("bank_no"), "bank_user", q.param("bank_user"), "idcard", idcard));
        long id = s.nextId("pd_cash");
        s.insert("pd_cash", Store.map("pdc_id", id, "member_id", m.get("member_id"), "pdc_sn", "PC" + Store.now() + id,
                "pdc_amount", Store.money(v), "bc_id", card.get("bc_id"), "pdc_add_time", Store.now(), "pdc_payment_state", "0"));
        String no = String.valueOf(card.get("bank_no"));
        s.moveBalance(m.get("member_id"), -v, "提现到" + card.get("bank_name") + "（尾号" + no.substring(Math.max(0, no.length() - 4)) + "）");
        s.notify(m.get("member_id"), "system", "提现申请已提交", "提现 " + Store.money(v) + " 元已从余额扣除，将转入您的银行卡。", null);
        q.msg("提现成功");
        return null;
    }

    private Object sendCode(Req q) throws Refusal {
        Store s = q.store();
        Object mobile = q.requireMember().get("member_mobile");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        s.table("mobile_captcha").removeIf(c -> Store.same(c.get("mobile"), mobile) && Store.same(c.get("send_type"), "paypwd"));
        s.insert("mobile_captcha", Store.map("mobile", mobile, "send_type", "paypwd", "code", code, "add_time", Store.now()));
        System.out.println("SMS to " + mobile + ": " + code);
        q.msg("已发送验证码");
        return null;
    }

    private Object updatePaypwd(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        if (q.param("paypwd").isEmpty()) throw new Refusal(400, "密码不能为空");
        Map<String, Object> c = null;
        for (Map<String, Object> row : s.where("mobile_captcha", "mobile", m.get("member_mobile")))
            if (Store.same(row.get("send_type"), "paypwd")) c = row;
        if (c == null || !Store.same(c.get("code"), q.param("auth_code"))) throw new Refusal(400, "验证码错误");
        s.table("mobile_captcha").remove(c);
        m.put("member_paypwd", q.param("paypwd"));
        m.put("member_set_paypwd", "1");
        q.msg("设置成功");
        return null;
    }
}
