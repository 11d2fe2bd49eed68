/*
 * Robolectric tests that drive the app's account screens the way a person would, using BaseJob
 * helpers that launch screens, type, click and wait. Each test then checks the outcome in the
 * values read through SPUtils and in the backend store. Every test starts from the main screen.
 * Helpers at the end walk to the login screen, read the SMS code the store recorded for a mobile
 * number, and find views by the text they show. Screens opened for a result get their result
 * handed back through the Robolectric shadow, because the test plays the caller.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Account jobs: log in, third-party log in and binding, register, reset, profile, settings, feedback. */
public class AccountJobsTest extends BaseJob {

    /**
     * Logs in a seeded member and checks the saved session: member id, nickname, and an auth token
     * that must map back to member 3 in the store.
     */
    @Test
    public void logInWithMobileAndPassword() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.activity_login_mobile, "13800000003");
        type(login, R.id.activity_login_password, "123456");
        click(login, R.id.activity_login_btnlogin);
        until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("3", SPUtils.get(app(), "member_id", ""));
        assertEquals("1", SPUtils.get(app(), "gooid", ""));
        assertEquals("诚信法务", SPUtils.get(app(), "member_nickname", ""));
        assertEquals(3L, backend.store().memberByToken(SPUtils.get(app(), "auth_token", "").toString()).get("member_id"));
    }

    /**
     * Refusals are checked in the order the form validates: empty mobile, then empty password,
     * then a wrong password the backend rejects. After that, islogin must read false; the default
     * of true makes an unwritten key fail the check.
     */
    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.activity_login_btnlogin);
        assertEquals("用户名不能为空", toast());
        type(login, R.id.activity_login_mobile, "13800000001");
        click(login, R.id.activity_login_btnlogin);
        assertEquals("密码不能为空", toast());
        type(login, R.id.activity_login_password, "654321");
        click(login, R.id.activity_login_btnlogin);
        waitToast("手机号或密码错误");
        assertEquals(false, SPUtils.get(app(), "islogin", true));
    }

    /**
     * The first QQ login finds no bound member, so a bind screen opens that forwards its result to
     * the login screen's caller, and binding a new mobile creates the member. The second QQ login
     * finds that member and finishes without showing the bind screen.
     */
    @Test
    public void qqLoginBindsAPhoneThenLogsInDirectly() throws Exception {
        Activity login = loginScreen();
        clickText(login.getWindow().getDecorView(), "QQ登录");
        Activity bind = next();
        assertTrue((bind.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        type(bind, R.id.et_num, "13900000009");
        click(bind, R.id.bt_btngetcode);
        waitToast("已发送验证码");
        type(bind, R.id.et_yanzhengma, code("13900000009", "register"));
        type(bind, R.id.et_newpassword, "abc123");
        click(bind, R.id.bt_binder);
        // member_id changes from empty to the new id when binding completes, and that change is
        // what the wait watches for.
        until(() -> !SPUtils.get(app(), "member_id", "").toString().isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        Map<String, Object> m = backend.store().memberByMobile("13900000009");
        assertEquals(String.valueOf(m.get("member_id")), SPUtils.get(app(), "member_id", ""));
        assertEquals("1", SPUtils.get(app(), "isqq", ""));

        // Clearing member_id means the final check can only pass if the second login wrote the id
        // again.
        SPUtils.put(app(), "member_id", "");
        login = open(new Intent(app(), LoginActivity.class));
        clickText(login.getWindow().getDecorView(), "QQ登录");
        until(login::isFinishing);
        assertEquals(String.valueOf(m.get("member_id")), SPUtils.get(app(), "member_id", ""));
    }

    /**
     * Registration is tried first with a wrong code, the real code plus one digit, and must be
     * refused; it is then retried with the right code. The location dialog is confirmed without
     * changing its choice, and the store later shows that choice as 湖南长沙.
     */
    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.activity_login_btnregister);
        Activity reg = next();
        type(reg, R.id.activity_register_phone_number, "13900000001");
        click(reg, R.id.activity_login_forgetpassword_btngetcode);
        waitToast("已发送验证码");
        type(reg, R.id.activity_login_register_yanzhengma, code("13900000001", "register") + "9");
        type(reg, R.id.activity_login_register_nickname, "新人");
        type(reg, R.id.activity_login_register_password, "pw2024");
        click(reg, R.id.activity_login_btngetlocation);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((CheckBox) reg.findViewById(R.id.puulish_checkBox)).setChecked(true);
        click(reg, R.id.activity_login_register_btnregister);
        waitToast("验证码错误");
        type(reg, R.id.activity_login_register_yanzhengma, code("13900000001", "register"));
        click(reg, R.id.activity_login_register_btnregister);
        until(reg::isFinishing);
        assertEquals("恭喜，注册成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        // The password must not be stored locally after registering; the "none" default shows that
        // the key was not written.
        assertEquals("none", SPUtils.get(app(), "password", "none"));
        // The register screen was started for a result, and handing RESULT_OK back to login must
        // make the login screen finish too.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals("湖南长沙", backend.store().memberByMobile("13900000001").get("member_areainfo"));
        login("13900000001", "pw2024");
        assertEquals("新人", SPUtils.get(app(), "member_nickname", ""));
    }

    /**
     * Clicks register with one more field filled each time. Refusal i is expected while field i is
     * still empty, and the fifth refusal, for the location, comes once all four text fields hold a
     * value. The same digits go into every field because only emptiness is checked.
     */
    @Test
    public void registerRefusesMissingFieldsAndAgreement() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.activity_login_btnregister);
        Activity reg = next();
        int[] fields = {R.id.activity_register_phone_number, R.id.activity_login_register_yanzhengma,
                R.id.activity_login_register_nickname, R.id.activity_login_register_password};
        String[] refusals = {"手机号码不能为空", "验证码不能为空", "昵称不能为空", "密码不能为空", "地点不能为空"};
        for (int i = 0; i < refusals.length; i++) {
            click(reg, R.id.activity_login_register_btnregister);
            assertEquals(refusals[i], toast());
            if (i < fields.length) type(reg, fields[i], "13900000002");
        }
        click(reg, R.id.activity_login_register_location);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(reg, R.id.activity_login_register_btnregister);
        assertEquals("请勾选注册服务协议", toast());
        // No member may be created before the agreement box is ticked.
        assertEquals(null, backend.store().memberByMobile("13900000002"));
    }

    /**
     * After the valid code resets the password, the reset result carries the mobile back to the
     * login screen, which fills it in. From then on only the new password logs in.
     */
    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.activity_login_btnresetpd);
        Activity reset = next();
        type(reset, R.id.activity_edtNumber, "13800000002");
        click(reset, R.id.activity_login_forgetpassword_btngetcode);
        waitToast("已发送验证码");
        type(reset, R.id.activity_resetset_yanzhengma, "12345");
        type(reset, R.id.activity_newpassword, "newpw1");
        click(reset, R.id.activity_btnreset);
        assertEquals("验证码不能少于4位", toast());
        type(reset, R.id.activity_resetset_yanzhengma, code("13800000002", "reset_password"));
        click(reset, R.id.activity_btnreset);
        until(reset::isFinishing);
        // Replays the reset screen's result code and data to the login screen, as the system
        // would.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.activity_login_mobile)).getText().toString());
        type(login, R.id.activity_login_password, "123456");
        click(login, R.id.activity_login_btnlogin);
        waitToast("手机号或密码错误");
        login("13800000002", "newpw1");
        assertEquals("2", SPUtils.get(app(), "member_id", ""));
    }

    /**
     * Saves a new nickname and the location confirmed in the dialog, then checks both in the store
     * and the area in the locally saved values.
     */
    @Test
    public void editProfileNicknameAndArea() throws Exception {
        login("13800000001", "123456");
        Activity person = clickNext(launch(), R.id.btn_person);
        type(person, R.id.tv_nickname, "王小二");
        click(person, R.id.ll_place);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(person, R.id.bt_save);
        until(person::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("王小二", backend.store().memberById(1).get("member_nickname"));
        assertEquals("湖南长沙", SPUtils.get(app(), "member_areainfo", ""));
    }

    /**
     * Binding WeChat marks member 1 in the store and changes the row label. Unbinding goes through
     * the confirm dialog's positive button and reverses both.
     */
    @Test
    public void bindAndUnbindWeixin() throws Exception {
        login("13800000001", "123456");
        Activity person = clickNext(launch(), R.id.btn_person);
        click(person, R.id.binder_wx);
        waitToast("绑定成功");
        assertEquals("已绑定", ((TextView) person.findViewById(R.id.tv_binder_wx)).getText().toString());
        assertEquals("1", backend.store().memberById(1).get("member_weixin_bind"));
        click(person, R.id.binder_wx);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveButton).performClick();
        waitToast("解绑成功");
        assertEquals("0", backend.store().memberById(1).get("member_weixin_bind"));
        assertEquals("未绑定", ((TextView) person.findViewById(R.id.tv_binder_wx)).getText().toString());
    }

    /**
     * qq_openid is given to member 2 first, so member 1's QQ bind is refused as taken. isweixin is
     * set locally to 1 so the screen offers to unbind WeChat, while the store holds no WeChat
     * binding for member 1, so the unbind is refused.
     */
    @Test
    public void bindRefusesAnAccountOfAnotherMemberAndUnbindWithoutAccount() throws Exception {
        backend.store().memberById(2).put("qq_openid", "qq-openid-local");
        login("13800000001", "123456");
        SPUtils.put(app(), "isweixin", "1");
        Activity person = clickNext(launch(), R.id.btn_person);
        click(person, R.id.binder_qq);
        waitToast("该账号已绑定其他用户");
        click(person, R.id.binder_wx);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitToast("未绑定第三方账号");
    }

    /**
     * While logged out, the me menu leads to login, to settings without the logout button, and to
     * an invitation page that shows a prompt instead of a code.
     */
    @Test
    public void loggedOutMeMenuOpensLoginSettingsAndInvitation() throws Exception {
        Activity me = clickNext(launch(), R.id.btn_me_nologin);
        assertTrue(clickNext(me, R.id.ll_enter_login) instanceof LoginActivity);
        Activity set = clickNext(me, R.id.ll_setting);
        assertEquals(View.GONE, set.findViewById(R.id.btn_logout).getVisibility());
        Activity invite = clickNext(me, R.id.ll_invertion);
        assertEquals("登录后可查看你的邀请码", ((TextView) invite.findViewById(R.id.tv_invite_code)).getText().toString());
    }

    /**
     * Each pair is a settings row and the row it opens on the next screen; the web page reached
     * there must have loaded the address at the same index.
     */
    @Test
    public void settingsPagesOpenTheirWebPages() throws Exception {
        Activity set = clickNext(clickNext(launch(), R.id.btn_me_nologin), R.id.ll_setting);
        int[][] rows = {{R.id.btn_about, R.id.ll_zhinan}, {R.id.btn_agreement, R.id.ll_ruzhu},
                {R.id.btn_declare, R.id.ll_jinbiao}, {R.id.btn_help, R.id.ll_register}};
        String[] urls = {"http://www.portal.example/html/guide.html", "http://www.portal.example/html/agreement.html",
                "http://www.appsite.example/html/competitive.html", "http://www.appsite.example/html/service.html"};
        for (int i = 0; i < rows.length; i++) {
            Activity page = clickNext(clickNext(set, rows[i][0]), rows[i][1]);
            WebView web = page.findViewById(R.id.webview);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    /**
     * An empty message is refused; a sent message is stored in the feedback table under member 1,
     * the member logged in.
     */
    @Test
    public void sendFeedback() throws Exception {
        login("13800000001", "123456");
        Activity feedback = clickNext(clickNext(launch(), R.id.btn_set), R.id.btn_feedback);
        click(feedback, R.id.bt_commit);
        assertEquals("提交的内容不能为空", toast());
        type(feedback, R.id.activity_yijian_mess, "希望增加夜间模式");
        click(feedback, R.id.bt_commit);
        until(feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        Map<String, Object> row = backend.store().find("feedback", "content", "希望增加夜间模式");
        assertEquals(1L, row.get("member_id"));
    }

    /**
     * Waits for done and then asserts it, so a wait that times out fails at this step rather than
     * at a later one.
     */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits for the latest toast to read text; if it never does, assertEquals reports the toast
     * that was actually shown.
     */
    private static void waitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(toast()));
        assertEquals(text, toast());
    }

    /** The main screen -> "me" (logged out) -> login. */
    private Activity loginScreen() throws InterruptedException {
        return clickNext(clickNext(launch(), R.id.btn_me_nologin), R.id.ll_enter_login);
    }

    /**
     * Clicks a view and returns the screen that the click opened.
     */
    private Activity clickNext(Activity from, int id) throws InterruptedException {
        click(from, id);
        return next();
    }

    /** The code the SMS stand-in "sent" (a person reads it on the phone). */
    private String code(String mobile, String type) {
        // Returns the first stored code row for the mobile with the given send type, so a mobile
        // holding codes of several types gets the right one. Throws if no such code was sent.
        for (Map<String, Object> c : backend.store().where("mobile_captcha", "mobile", mobile))
            if (type.equals(c.get("send_type"))) return c.get("code").toString();
        throw new AssertionError("no code sent to " + mobile);
    }

    private static void clickText(View root, String text) throws InterruptedException {
        View v = findText(root, text);
        assertNotNull("no view " + text, v);
        v.performClick();
        settle();
    }

    private static View findText(View v, String text) {
        // Depth-first search for a TextView whose whole text matches. The first match in child
        // order wins; contentEquals also compares styled CharSequence text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
