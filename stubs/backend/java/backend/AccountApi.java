// Part of the stand-in for the app's server (stubs/backend): accounts (user/*, member/get, SMS codes, feedback).
package backend;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Members log in with member_mobile + member_passwd (kept as typed, like the seed) and get a fresh token.
 * mobile_captcha/send keeps one 6-digit code per mobile + send_type (table mobile_captcha) and prints it, as
 * the SMS gateway would send it; register, reset_password and third_bind take it once. A QQ / WeChat
 * openid is kept on the member as qq_openid / weixin_openid beside member_qq_bind / member_weixin_bind.
 */
public class AccountApi implements Module {
    @Override
    public void register(Router r) {
        r.on("user/userlogin", this::userlogin);
        r.on("member/get", this::get);
        r.on("mobile_captcha/send", this::send);
        r.on("user/register", this::register);
        r.on("user/reset_password", this::resetPassword);
        r.on("user/third_login", this::thirdLogin);
        r.on("user/third_bind", this::thirdBind);
        r.on("user/changeinfo", this::changeinfo);
        r.on("user/bind", this::bind);
        r.on("user/cancel_bind", this::cancelBind);
        r.on("user/view", this::view);
        r.on("feedback/feedback_add", this::feedback);
    }

    private Object userlogin(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = s.memberByMobile(q.param("mobile"));
        String pw = q.param("password");
        if (m == null || pw.isEmpty() || !Store.same(m.get("member_passwd"), pw)) throw new Refusal(400, "手机号或密码错误");
        return Store.map("address", m.get("member_areainfo"), "auth_token", s.newToken(m), "avatar",
                s.imageUrl(String.valueOf(m.get("member_avatar"))), "member_id", m.get("member_id"),
                "mobile", m.get("member_mobile"), "nickname", m.get("member_nickname"));
    }

    private Object get(Req q) throws Refusal {
        Map<String, Object> d = Store.pick(q.requireMember(), "member_nickname", "member_points", "member_avatar",
                "member_areaid", "member_id", "member_areainfo", "available_predeposit", "is_seller", "joinin_state",
                "member_mobile_bind", "member_qq_bind", "member_weixin_bind", "member_mobile", "store_id");
        d.put("member_avatar", q.store().imageUrl(String.valueOf(d.get("member_avatar"))));
        return d;
    }

    private Object send(Req q) throws Refusal {
        Store s = q.store();
        String mobile = q.param("mobile"), type = q.param("send_type");
        if (!mobile.matches("1\\d{10}")) throw new Refusal(400, "请输入正确的手机号");
        if (type.equals("reset_password") && s.memberByMobile(mobile) == null) throw new Refusal(400, "该手机号未注册");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        s.table("mobile_captcha").removeIf(c -> Store.same(c.get("mobile"), mobile) && Store.same(c.get("send_type"), type));
        s.insert("mobile_captcha", Store.map("mobile", mobile, "send_type", type, "code", code, "add_time", Store.now()));
        System.out.println("SMS to " + mobile + ": " + code);
        q.msg("已发送验证码");
        return null;
    }

    /** Takes the code sent to mobile for type; refuses a missing or wrong one. */
    private static void takeCode(Req q, String type) throws Refusal {
        Map<String, Object> c = null;
        for (Map<String, Object> row : q.store().where("mobile_captcha", "mobile", q.param("mobile")))
            if (Store.same(row.get("send_type"), type)) c = row;
        if (c == null || !Store.same(c.get("code"), q.param("auth_code"))) throw new Refusal(400, "验证码错误");
        q.store().table("mobile_captcha").remove(c);
    }

    private Object register(Req q) throws Refusal {
        Store s = q.store();
        if (s.memberByMobile(q.param("mobile")) != null) throw new Refusal(400, "该手机号已注册");
        if (q.param("password").isEmpty()) throw new Refusal(400, "密码不能为空");
        takeCode(q, "register");
        newMember(s, q.param("mobile"), q.param("password"), q.param("nickname"), q.param("address"));
        q.msg("注册成功");
        return null;
    }

    private static Map<String, Object> newMember(Store s, String mobile, String password, String nickname, String area) {
        return s.insert("member", Store.map("member_id", s.nextId("member"), "member_mobile", mobile, "member_passwd", password,
                "member_nickname", nickname, "member_avatar", "", "member_areaid", "", "member_areainfo", area,
                "available_predeposit", "0.00", "member_points", 0L, "is_seller", "0", "joinin_state", "0", "store_id", "",
                "member_mobile_bind", "1", "member_qq_bind", "0", "member_weixin_bind", "0", "member_paypwd", "",
                "member_set_paypwd", "0"));
    }

    private Object resetPassword(Req q) throws Refusal {
        Map<String, Object> m = q.store().memberByMobile(q.param("mobile"));
        if (m == null) throw new Refusal(400, "该手机号未注册");
        if (q.param("password").isEmpty()) throw new Refusal(400, "密码不能为空");
        takeCode(q, "reset_password");
        m.put("member_passwd", q.param("password"));
        q.msg("密码已重置");
        return null;
    }

    /** "qq" or "weixin" from bindtype (QQ / WEIXIN / qq / weixin). */
    private static String platform(Req q) throws Refusal {
        String t = q.param("bindtype").toLowerCase(Locale.ROOT);
        if (!t.matches("qq|weixin")) throw new Refusal(400, "不支持的绑定类型");
        return t;
    }

    private Object thirdLogin(Req q) throws Refusal {
        Store s = q.store();
        String t = q.param("bindtype").toLowerCase(Locale.ROOT);
        if (q.param("openid").isEmpty() || !t.matches("qq|weixin")) throw new Refusal(400, "授权失败").with("info", "授权失败");
        Map<String, Object> m = s.find("member", t + "_openid", q.param("openid"));
        if (m == null) return Store.map("bind", "false", "bindtype", q.param("bindtype"));
        return Store.map("bind", "true", "bindtype", q.param("bindtype"), "auth_token", s.newToken(m));
    }

    private Object thirdBind(Req q) throws Refusal {
        Store s = q.store();
        String t = platform(q), openid = q.param("openid");
        if (openid.isEmpty()) throw new Refusal(400, "授权失败");
        if (s.find("member", t + "_openid", openid) != null) throw new Refusal(400, "该账号已绑定手机号");
        String mobile = q.param("mobile");
        Map<String, Object> m = s.memberByMobile(mobile);
        if (m != null && "1".equals(String.valueOf(m.get("member_" + t + "_bind")))) throw new Refusal(400, "该手机号已绑定其他账号");
        takeCode(q, "register");
        if (m == null) m = newMember(s, mobile, q.param("password"), "用户" + mobile.substring(7), "");
        m.put(t + "_openid", openid);
        m.put("member_" + t + "_bind", "1");
        return Store.map("auth_token", s.newToken(m));
    }

    private Object changeinfo(Req q) throws Refusal {
        Map<String, Object> m = q.requireMember();
        if (q.params().containsKey("member_nickname")) {
            if (q.param("member_nickname").isEmpty()) throw new Refusal(400, "昵称不能为空");
            m.put("member_nickname", q.param("member_nickname"));
        }
        if (!q.param("member_areainfo").isEmpty()) m.put("member_areainfo", q.param("member_areainfo"));
        q.msg("修改成功");
        return null;
    }

    private Object bind(Req q) throws Refusal {
        Map<String, Object> m = q.requireMember();
        String t = platform(q), openid = q.param("openid");
        if (openid.isEmpty()) throw new Refusal(400, "授权失败");
        Map<String, Object> other = q.store().find("member", t + "_openid", openid);
        if (other != null && other != m) throw new Refusal(101, "该账号已绑定其他用户");
        m.put(t + "_openid", openid);
        m.put("member_" + t + "_bind", "1");
        q.msg("绑定成功");
        return null;
    }

    private Object cancelBind(Req q) throws Refusal {
        Map<String, Object> m = q.requireMember();
        String t = platform(q);
        if (!"1".equals(String.valueOf(m.get("member_" + t + "_bind")))) throw new Refusal(101, "未绑定第三方账号");
        m.remove(t + "_openid");
        m.put("member_" + t + "_bind", "0");
        q.msg("解绑成功");
        return null;
    }

    private Object view(Req q) throws Refusal {
        Map<String, Object> m = q.store().memberById(q.param("member_id"));
        if (m == null) throw new Refusal(400, "用户不存在");
        Map<String, Object> d = Store.pick(m, "store_id", "member_nickname", "member_avatar", "member_areainfo", "member_id");
        d.put("member_avatar", q.store().imageUrl(String.valueOf(d.get("member_avatar"))));
        d.put("user_type", (long) Store.num(m.get("is_seller")));
        return d;
    }

    private Object feedback(Req q) throws Refusal {
        Store s = q.store();
        if (q.param("content").isEmpty()) throw new Refusal(400, "反馈内容不能为空");
        Map<String, Object> m = q.member();
        s.insert("feedback", Store.map("feedback_id", s.nextId("feedback"), "member_id", m == null ? "" : m.get("member_id"),
                "content", q.param("content"), "add_time", Store.now()));
        q.msg("感谢您的反馈");
        return null;
    }
}
