/*
 * Robolectric tests that walk the wallet screens of the app against the in-process backend store.
 * Each test logs in the seeded buyer, opens screens by clicking from the main screen, types into
 * fields, and checks screen text, toasts, the "set_state" and "set_type" preferences, and store
 * rows. The helpers wallet, tixian, withdraw and setPassword chain that navigation. The says
 * helper waits for a toast and then clears the toast record, so later checks only see newer
 * toasts. Because each step's result arrives asynchronously, the tests poll with waitFor rather
 * than asserting at once.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.activity.zichanguanli.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Store;

/** Wallet jobs: balance, recharge, withdraw, withdrawal password, records. */
public class WalletJobsTest extends BaseJob {
    /**
     * Phone number that wallet() logs in with, using password 123456.
     */
    private static final String BUYER = "13800000001";

    @Test
    public void balanceFromTheSeed() throws Exception {
        // wallet() has already waited for "set_state" to be filled, so the balance text is loaded
        // by now.
        Activity wallet = wallet();
        assertEquals("1000.00", text(wallet, R.id.tv_money));
        // The seed has no withdrawal password; after one is set, "set_state" becomes "1" (see
        // setThenResetTheWithdrawalPassword).
        assertEquals("0", SPUtils.get(app(), "set_state", ""));
        assertEquals("0", SPUtils.get(app(), "set_type", ""));
    }

    @Test
    public void rechargeByAlipayOrWeChatStaysUnpaid() throws Exception {
        Activity wallet = wallet();
        click(wallet, R.id.tv_congzhi);
        Activity recharge = next();
        // An empty amount field is refused before any order is created.
        click(recharge, R.id.AliPay);
        says("请输入正确的充值金额");
        type(recharge, R.id.et_money, "50");
        click(recharge, R.id.AliPay);
        says("支付失败");
        click(recharge, R.id.WeChat);
        says("获取订单中...");
        // The test expects four rows after the two attempts, with the AliPay order at index 2 and
        // the WeChat order at index 3.
        List<Map<String, Object>> rows = backend.store().table("pd_recharge");
        assertEquals(4, rows.size());
        assertEquals("wxpay", rows.get(3).get("pdr_payment_code"));
        assertEquals("0", rows.get(2).get("pdr_payment_state"));
        ((RechargeActivity) recharge).onSuccessPayUpload();
        says("订单未支付");
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("1000.00", member().get("available_predeposit"));
        // The recharge screen registers a receiver for this action while it lives, and destroying
        // it must unregister that receiver.
        Intent result = new Intent("WX_PAY_RESULT");
        assertEquals(1, shadowOf(app()).getReceiversForIntent(result).size());
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(recharge);
        assertEquals(0, shadowOf(app()).getReceiversForIntent(result).size());
    }

    @Test
    public void withdrawToANewCardThenToTheRememberedOne() throws Exception {
        // Presets the withdrawal password so the password dialog is skipped and the withdrawal can
        // go through.
        member().put("member_paypwd", "654321");
        member().put("member_set_paypwd", "1");
        Activity wallet = wallet();
        Activity tixian = tixian(wallet);
        type(tixian, R.id.et_kaihu, "建设银行");
        type(tixian, R.id.et_account, "6222000011112222");
        type(tixian, R.id.et_name, "王小明");
        type(tixian, R.id.et_idcard, "310101199001010033");
        withdraw(tixian, "100", "654321");
        // 1000.00 - 100 = 900.00. The test polls because the wallet refreshes its balance after
        // the withdraw screen closes.
        waitFor(() -> "900.00".equals(text(wallet, R.id.tv_money)));
        // On the second visit the card is remembered: the account is filled in and the bank field
        // is locked.
        tixian = tixian(wallet);
        assertEquals("6222000011112222", text(tixian, R.id.et_account));
        assertFalse(tixian.findViewById(R.id.et_kaihu).isEnabled());
        withdraw(tixian, "50.5", "654321");
        // 900.00 - 50.5 = 849.50.
        waitFor(() -> "849.50".equals(text(wallet, R.id.tv_money)));
        assertEquals(1, backend.store().table("bank_card").size());
        // Both withdrawals refer to the single stored card, id 101.
        assertEquals(2, backend.store().where("pd_cash", "bc_id", 101L).size());
    }

    @Test
    public void setThenResetTheWithdrawalPassword() throws Exception {
        Activity wallet = wallet();
        Activity tixian = tixian(wallet);
        // With no password set, opening the withdraw screen shows the password dialog at once.
        setPassword(ShadowDialog.getLatestDialog(), "112233");
        // A successful save closes the withdraw screen.
        waitFor(tixian::isFinishing);
        says("设置成功");
        waitFor(() -> "1".equals(SPUtils.get(app(), "set_state", "")));
        tixian = tixian(wallet);
        assertEquals("更改提现密码", text(tixian, R.id.tv_setpw));
        click(tixian, R.id.tv_set);
        Dialog reset = ShadowDialog.getLatestDialog();
        assertEquals("新的提现密码:", ((TextView) reset.findViewById(R.id.tv_setting)).getText().toString());
        setPassword(reset, "445566");
        waitFor(tixian::isFinishing);
        assertEquals("445566", member().get("member_paypwd"));
    }

    @Test
    public void historyShowsEveryMovementAndPointsAndRecharges() throws Exception {
        Store s = backend.store();
        // Adds +120 and -300 balance movements and a -20 points movement on top of the seed.
        s.moveBalance(1L, 120, "服务结算：合同审查服务");
        s.moveBalance(1L, -300, "购买服务");
        s.movePoints(1L, -20, "打赏有料：理财入门");
        Activity wallet = wallet();
        click(wallet, R.id.ll_shouzimingxi);
        Activity history = next();
        waitFor(() -> Screens.visibleTexts(history).contains("服务结算：合同审查服务"));
        // The income list shows the new settlement and the seed's 1000.00 recharge, but not
        // spending.
        assertTrue(Screens.visibleTexts(history).containsAll(List.of("120.00", "1000.00", "余额充值")));
        assertFalse(Screens.visibleTexts(history).contains("购买服务"));
        click(history, R.id.tv_outRecord);
        // Spending appears only after switching to the outgoing list, shown as an amount with no
        // sign.
        waitFor(() -> Screens.visibleTexts(history).contains("购买服务"));
        assertTrue(Screens.visibleTexts(history).contains("300.00"));

        Activity main = launch();
        click(main, R.id.btn_records);
        Activity points = next();
        // The -20 entry sits beside the seed's +100.
        waitFor(() -> Screens.visibleTexts(points).containsAll(List.of("-20", "+100")));
        assertEquals(2, rows(points));
        pullUp(points);
        // Pulling up for more rows adds none, since both rows fit on the first page.
        assertEquals(2, rows(points));
        click(main, R.id.btn_records_money);
        Activity recharges = next();
        waitFor(() -> Screens.visibleTexts(recharges).containsAll(List.of("1000.00", "PR1700000000001")));
        assertEquals(1, rows(recharges));
        pullUp(recharges);
        assertEquals(1, rows(recharges));
    }

    @Test
    public void withdrawRefusesEmptyFieldsWrongPasswordAndTooMuch() throws Exception {
        member().put("member_paypwd", "654321");
        member().put("member_set_paypwd", "1");
        Activity tixian = tixian(wallet());
        int[] fields = {R.id.et_kaihu, R.id.et_account, R.id.et_name, R.id.et_idcard, R.id.et_money, R.id.et_psword};
        String[] values = {"招商银行", "6225000011112222", "王小明", "310101199001010033", "1000.01", "000000"};
        String[] refusals = {"请填写银行名称", "请填写卡号", "请填写姓名", "请填写身份证号码", "请填写金额", "请填写提现密码"};
        // Field i is still empty when the button is pressed, so refusal i is shown before that
        // field is filled; this fixes the order in which the fields are checked.
        for (int i = 0; i < fields.length; i++) {
            click(tixian, R.id.bt_tixian);
            assertEquals(refusals[i], toast());
            type(tixian, fields[i], values[i]);
        }
        click(tixian, R.id.bt_tixian);
        // After the loop every field is filled, but the password is the wrong "000000".
        says("提现密码错误");
        type(tixian, R.id.et_psword, "654321");
        click(tixian, R.id.bt_tixian);
        // With the right password, 1000.01 is refused against a 1000.00 balance.
        says("余额不足");
        assertEquals("1000.00", member().get("available_predeposit"));
        // A refused withdrawal stores no card and moves no money.
        assertTrue(backend.store().table("bank_card").isEmpty());
    }

    @Test
    public void passwordDialogRefusesEmptyFieldsAndShortOrWrongCode() throws Exception {
        Activity tixian = tixian(wallet());
        String[][] tries = {{"", ""}, {"112233", ""}, {"112233", "12345"}, {"112233", "000000x"}};
        String[] refusals = {"密码不能为空", "请输入验证码", "验证码不能少于4位", "验证码错误"};
        for (int i = 0; i < tries.length; i++) {
            // The first dialog opens by itself; after each refusal the test reopens it through
            // tv_set.
            if (i > 0) click(tixian, R.id.tv_set);
            Dialog d = ShadowDialog.getLatestDialog();
            ((TextView) d.findViewById(R.id.et_password)).setText(tries[i][0]);
            ((TextView) d.findViewById(R.id.et_code)).setText(tries[i][1]);
            d.findViewById(R.id.positiveButton).performClick();
            says(refusals[i]);
        }
        // No try saves a password, and the withdraw screen stays open.
        assertEquals("0", member().get("member_set_paypwd"));
        assertFalse(tixian.isFinishing());
    }

    private Activity wallet() throws InterruptedException {
        login(BUYER, "123456");
        click(launch(), R.id.btn_assert_manage);
        Activity wallet = next();
        // Returns only after the wallet's first load has written "set_state", so callers see
        // loaded values.
        waitFor(() -> !SPUtils.get(app(), "set_state", "").toString().isEmpty());
        return wallet;
    }

    private Activity tixian(Activity wallet) throws InterruptedException {
        click(wallet, R.id.tv_tixian);
        return next();
    }

    private void withdraw(Activity tixian, String amount, String paypwd) throws InterruptedException {
        type(tixian, R.id.et_money, amount);
        type(tixian, R.id.et_psword, paypwd);
        click(tixian, R.id.bt_tixian);
        // A successful withdrawal closes the screen before the toast is checked.
        waitFor(tixian::isFinishing);
        assertEquals("提现成功", toast());
    }

    /** Asks for the SMS code in the password dialog, reads it as from the phone, and submits. */
    private void setPassword(Dialog d, String paypwd) throws InterruptedException {
        d.findViewById(R.id.bt_getcode).performClick();
        says("已发送验证码");
        // Takes the code from the first "mobile_captcha" row sent for "paypwd", as the phone would
        // receive it.
        String code = String.valueOf(backend.store().where("mobile_captcha", "send_type", "paypwd").get(0).get("code"));
        ((TextView) d.findViewById(R.id.et_password)).setText(paypwd);
        ((TextView) d.findViewById(R.id.et_code)).setText(code);
        d.findViewById(R.id.positiveButton).performClick();
        // Lets the submit's asynchronous work finish before callers check the result.
        settle();
    }

    private Map<String, Object> member() {
        return backend.store().memberById(1L);
    }

    /** Waits for the toast, then forgets it so the same text can be awaited again. */
    private static void says(String text) throws InterruptedException {
        waitFor(() -> text.equals(toast()));
        assertEquals(text, toast());
        // Clears the recorded toast so a later says with the same text waits for a new one.
        ShadowToast.reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(Activity a) {
        ListView l = a.findViewById(R.id.listview);
        // -1 means the list has no adapter yet, which keeps a list that never loaded apart from an
        // empty one.
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /** Drags the list's spring view up from its end, as a finger asking for more would. */
    private static void pullUp(Activity a) throws InterruptedException {
        View spring = a.findViewById(R.id.lvGroup);
        long t = SystemClock.uptimeMillis();
        // Touches down at y 400 and drags to y 100 within 100 ms: a 300-pixel upward pull.
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        // Settles twice, once for the load the pull starts and once for the list update that
        // follows.
        settle();
        settle();
    }
}
