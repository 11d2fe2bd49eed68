/*
 * Plays the whole life of a task across its publisher (PUB, member 2) and its bidders (BIDDER,
 * member 1; THIRD, member 3), switching logins as each side acts. Each test then checks the rows
 * of task, task_bid, task_bill and member in backend.store(). The moves build on one another in a
 * fixed order. bid is followed by choose (together won), then feeOrder, then bail (together
 * escrowed), then a settlement plan through applied, and then agree or a refusal. Each move
 * reopens the main screen and the tab it needs, because list rows are read through the adapter of
 * the tab's fragment that is currently shown.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvilia.zhuanhu.activity.PaySuccessActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.CommentActivity2;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.entity.NeedTableEntity;
import com.zalvilia.zhuanhu.newdemand.demanddetail.NeedDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Store;

/** My-task jobs: my published tasks and bids by state, winner, escrow, give up, settle, review, progress. */
public class MyTaskJobsTest extends BaseJob {
    /**
     * All three accounts share the password "123456". PUB is member 2, BIDDER member 1 and THIRD
     * member 3, as the member ids checked below show.
     */
    private static final String PUB = "13800000002", BIDDER = "13800000001", THIRD = "13800000003";
    /**
     * Seeded tasks: INVEST has type "investment" and NEED is a requirement. The two take different
     * detail screens, fees and payment steps.
     */
    private static final long INVEST = 31, NEED = 32;

    @Test
    public void publishedTasksByState() throws Exception {
        long id = publishInvestment();
        bid(BIDDER, id);
        // Tab 0 is the first tab of my published tasks, which holds tasks waiting for a winner. It
        // shows the bid count on each row.
        Activity a = published(0);
        until(() -> rowOf(a, id) >= 0);
        assertEquals("1人参与竞标", text(row(a, id), R.id.task_comment_count));
        // The liubiao tab is empty for this publisher, and going back to dingbiao shows the task
        // again.
        click(a, R.id.liubiao);
        until(() -> rows(a) == 0);
        click(a, R.id.dingbiao);
        until(() -> rowOf(a, id) >= 0);
    }

    @Test
    public void loadMoreThenTabSwitchKeepsOnePageOne() throws Exception {
        // Sixteen copies of NEED in state 3 fill exactly two pages of eight in the settlement tab.
        for (long id = 202; id <= 217; id++) { // two pages of 8
            Map<String, Object> t = new HashMap<>(task(NEED));
            t.put("task_id", id);
            t.put("task_state", 3L);
            backend.store().insert("task", t);
        }
        Activity a = published(R.id.jiesuan);
        until(() -> rows(a) == 8);
        pullUp(list(a));
        until(() -> rows(a) == 16);
        for (long id = 202; id <= 217; id++) assertTrue(rowOf(a, id) >= 0);
        pullUp(list(a));
        // A third pull finds nothing more. The toast comes and the count stays at sixteen.
        until(() -> "没有更多数据了".equals(toast()));
        assertEquals(16, rows(a));
        click(a, R.id.pingjia);
        click(a, R.id.jiesuan);
        // Switching away and back reloads page one only. Task 217 then comes first, so the newest
        // id leads.
        until(() -> rows(a) == 8 && rowOf(a, 217) == 0);
        // settle lets any late second page arrive before the count is checked again, so a double
        // load would show as more than 8.
        settle();
        assertEquals(8, rows(a));
    }

    @Test
    public void chooseTheWinner() throws Exception {
        bid(BIDDER, NEED);
        bid(THIRD, NEED);
        Activity pick = sureSomeone(NEED);
        ListView bids = pick.findViewById(R.id.listview);
        until(() -> bids.getAdapter() != null && bids.getAdapter().getCount() == 2);
        // Both bidders are already listed, and a pull on the bidders' list must not add
        // duplicates.
        pullUp(bids);
        assertEquals(2, bids.getAdapter().getCount());
        select(bids, 1);
        click(pick, R.id.bt_commit);
        until(pick::isFinishing);
        assertEquals("已确定中标人", toast());
        Map<String, Object> t = task(NEED);
        assertEquals(2L, t.get("task_state"));
        // Choosing member 1 moves the task to state 2 with task_bider_id 1. The other bidder gets
        // a message titled "未中标".
        assertEquals(1L, t.get("task_bider_id"));
        assertEquals("未中标", backend.store().where("message_order", "member_id", 3L).get(0).get("message_title"));
    }

    @Test
    public void choosingNoneIsRefused() throws Exception {
        bid(BIDDER, NEED);
        Activity pick = sureSomeone(NEED);
        click(pick, R.id.bt_commit);
        // With no bid ticked the commit is refused and the task stays in state 1.
        assertEquals("请先确定竞标人", toast());
        assertEquals(1L, task(NEED).get("task_state"));
    }

    @Test
    public void escrowTheFeeByBalance() throws Exception {
        won(NEED);
        // For a requirement the fee is typed. 200 against the publisher's balance of 500 leaves
        // the balance button visible, and the balance reads 300.0.
        Activity pay = feeOrder(NEED, "200");
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btn_ensurepay).getVisibility());
        assertEquals("300.0", text(pay, R.id.pay_balance));
        click(pay, R.id.btn_ensurepay);
        assertTrue(next() instanceof PaySuccessActivity);
        assertEquals("300.00", member(2).get("available_predeposit"));
        // Paying by balance leaves 500 − 200 = 300.00, moves the task to state 3 and records the
        // fee.
        assertEquals(3L, task(NEED).get("task_state"));
        assertEquals("200.00", task(NEED).get("task_service_fee_amount"));
    }

    @Test
    public void balanceLowerThanTheFeeLeavesOnlyThirdParty() throws Exception {
        won(NEED);
        Activity pay = feeOrder(NEED, "800");
        // A fee of 800 exceeds the balance of 500, so the balance button is gone and only the
        // third-party route remains. That route fails and leaves the balance and the state as they
        // were.
        assertEquals(View.GONE, pay.findViewById(R.id.btn_ensurepay).getVisibility());
        assertEquals("800.0", text(pay, R.id.alipay_paymoney_sum));
        click(pay, R.id.AliPay);
        until(() -> "第三方支付暂不可用，订单未支付".equals(toast()));
        assertEquals("500.00", member(2).get("available_predeposit"));
        assertEquals(2L, task(NEED).get("task_state"));
    }

    @Test
    public void giveUpExtendAndDelete() throws Exception {
        bid(BIDDER, INVEST);
        Activity a = published(0);
        // Giving up sets state 6 and the task moves to liubiao. Extending there puts it back in
        // state 1 with a seven-day toast.
        giveUp(a);
        assertEquals(6L, task(INVEST).get("task_state"));
        click(a, R.id.liubiao);
        until(() -> rowOf(a, INVEST) >= 0);
        row(a, INVEST).findViewById(R.id.tv_extend1).performClick();
        until(() -> "竞标期已延长7天".equals(toast()));
        assertEquals(1L, task(INVEST).get("task_state"));
        click(a, R.id.dingbiao);
        giveUp(a);
        click(a, R.id.liubiao);
        until(() -> rowOf(a, INVEST) >= 0);
        // Deleting from liubiao only marks publisher_del "1". The task row stays in the table.
        row(a, INVEST).findViewById(R.id.delete).performClick();
        until(() -> "删除成功".equals(toast()) && rowOf(a, INVEST) < 0);
        assertEquals("1", task(INVEST).get("publisher_del"));
    }

    @Test
    public void refundTheEscrowedFee() throws Exception {
        won(INVEST);
        // The investment fee comes from the order and is not typed. Paying it takes the balance
        // from 500 to 200, so the fee is 300.
        click(feeOrder(INVEST, null), R.id.btn_ensurepay);
        next();
        assertEquals("200.00", member(2).get("available_predeposit"));
        Activity a = published(R.id.tuoguang);
        until(() -> rowOf(a, INVEST) >= 0);
        row(a, INVEST).findViewById(R.id.refund).performClick();
        confirm("确定退款");
        // The refund returns the 300 to give 500.00 again and sets state 6, like giving up.
        until(() -> "退款成功，服务费已退回余额".equals(toast()));
        assertEquals("500.00", member(2).get("available_predeposit"));
        assertEquals(6L, task(INVEST).get("task_state"));
    }

    @Test
    public void myBidsByStateAndDeleteALostBid() throws Exception {
        bid(BIDDER, NEED);
        bid(THIRD, NEED);
        // THIRD is chosen, so BIDDER's bid is lost while THIRD waits for the publisher to pay the
        // fee.
        choose(NEED, 3);
        Activity winner = joined(THIRD, R.id.tuoguang);
        until(() -> rowOf(winner, NEED) >= 0);
        assertEquals("等待发布人支付托管服务费", text(row(winner, NEED), R.id.go_Collocation));
        Activity a = joined(BIDDER, 0);
        until(() -> rowOf(a, NEED) >= 0);
        View lost = row(a, NEED);
        assertEquals("未中标", text(lost, R.id.task_bider_count));
        lost.findViewById(R.id.delete).performClick();
        until(() -> "删除成功".equals(toast()));
        assertEquals(-1, rowOf(a, NEED));
        // Deleting the lost bid marks bid_del "1" on member 1's task_bid row and drops it from the
        // list.
        assertEquals("1", backend.store().find("task_bid", "member_id", 1L).get("bid_del"));
    }

    @Test
    public void winnerEscrowsTheBail() throws Exception {
        long id = publishInvestment();
        won(id);
        Activity pay = feeOrder(id, null);
        // For a newly published investment task the fee is 500.0, which empties the publisher's
        // 500 balance.
        assertEquals("500.0", text(pay, R.id.paymomey_sum));
        click(pay, R.id.btn_ensurepay);
        next();
        assertEquals("0.00", member(2).get("available_predeposit"));
        Activity a = bail(id);
        until(() -> rows(a) == 0);
        // The bail of 1000.00 takes the bidder's balance to 0.00. Once it is paid the task is in
        // state 3 and leaves the winner's list.
        assertEquals("0.00", member(1).get("available_predeposit"));
        assertEquals(3L, task(id).get("task_state"));
        assertEquals("1000.00", task(id).get("task_bail_amount"));
    }

    @Test
    public void settleAndAgree() throws Exception {
        escrowed(NEED);
        Activity plan = applied(".");
        // One second of main-looper time lets the screen react to the "." typed by applied before
        // the real amount replaces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a lone "." is worked out as nothing
        type(plan, R.id.zhongbiaomoney, "150");
        // With the fee of 200 and 150 typed, the screen shows a commission of 15.0, 150 − 15 =
        // 135.0 for the bidder, and 200 − 150 = 50.0 back to the publisher.
        until(() -> text(plan, R.id.yongjin).equals("15.0"));
        assertEquals("135.0元", text(plan, R.id.zhongbiaofees));
        assertEquals("50.0", text(plan, R.id.backservicemoney));
        click(plan, R.id.bt_tijiao);
        until(plan::isFinishing);
        Activity mine = joined(BIDDER, R.id.jiesuan);
        // bt_chakan1 only views the plan. Its amounts show with two decimals and the submit area
        // is invisible.
        Activity view = settlementScreen(mine, R.id.bt_chakan1);
        until(() -> text(view, R.id.zhongbiaofees).equals("135.00元"));
        assertEquals("150.0", text(view, R.id.zhongbiaomoneymax));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ll_tijiao).getVisibility());
        // bt_jiesuan1 on the bidder's side agrees without opening a screen, so the result is not
        // kept.
        settlementScreen(mine, R.id.bt_jiesuan1);
        until(() -> "提交成功".equals(toast()) && task(NEED).get("task_state").equals(4L));
        // Agreeing ends the task in state 4. The bidder gets 1000 + 135 = 1135.00, and the
        // publisher 300 + 50 = 350.00.
        assertEquals("1135.00", member(1).get("available_predeposit"));
        assertEquals("350.00", member(2).get("available_predeposit"));
    }

    @Test
    public void refusedPlanIsModifiedOnceThenAgreed() throws Exception {
        escrowed(INVEST);
        Activity own = settlementScreen(published(R.id.jiesuan), R.id.bt_jiesuan1);
        // The maximum loads as a "<=" label on the publisher's own view of the investment plan
        // before anything is typed.
        until(() -> text(own, R.id.zhongbiaomoneymax).startsWith("<="));
        type(own, R.id.zhongbiaomoney, "."); // a lone "." is worked out as nothing
        Activity plan = settlementScreen(joined(BIDDER, R.id.jiesuan), R.id.bt_jiesuan1);
        // With the investment fee of 300 the bidder may claim at most 270.
        until(() -> text(plan, R.id.zhongbiaomoneymax).equals("<=270"));
        click(plan, R.id.rb_button1);
        type(plan, R.id.zhongbiaomoney, "200");
        // With reason 1 and 200 typed, 600.00 of the bail is shown to go back.
        assertEquals("600.00", text(plan, R.id.backsuremoney));
        click(plan, R.id.bt_tijiao);
        until(plan::isFinishing);
        // bt_complain1 is the publisher's refusal. After the confirm, the bill's state becomes
        // "2".
        settlementScreen(published(R.id.jiesuan), R.id.bt_complain1);
        confirm("确定不同意");
        until(() -> "2".equals(backend.store().find("task_bill", "task_id", INVEST).get("state")));
        Activity change = settlementScreen(joined(BIDDER, R.id.jiesuan), R.id.bt_jiesuan1);
        // The refused plan reopens with its last amount, 200.00, and the bidder changes it to 250.
        until(() -> text(change, R.id.zhongbiaomoney).equals("200.00"));
        type(change, R.id.zhongbiaomoney, "250");
        click(change, R.id.bt_tijiao);
        until(change::isFinishing);
        settlementScreen(published(R.id.jiesuan), R.id.bt_jiesuan1);
        until(() -> "提交成功".equals(toast()) && task(INVEST).get("task_state").equals(4L));
        // The bill records one modification (update_times 1). The publisher's balance goes from
        // 200.00 to 220.00.
        assertEquals(1L, backend.store().find("task_bill", "task_id", INVEST).get("update_times"));
        assertEquals("1250.00", member(1).get("available_predeposit"));
        assertEquals("220.00", member(2).get("available_predeposit"));
    }

    @Test
    public void amountAboveTheFeeIsRefused() throws Exception {
        escrowed(NEED);
        Activity plan = applied("250");
        // 250 exceeds the 200 fee, so a range toast comes while typing and the submit is refused
        // without writing any task_bill.
        until(() -> "您输入的值超过了范围，请重新输".equals(toast()));
        click(plan, R.id.bt_tijiao);
        until(() -> "结算金额超出了可结算的服务费".equals(toast()));
        assertTrue(backend.store().table("task_bill").isEmpty());
    }

    @Test
    public void evaluateTheWinner() throws Exception {
        escrowed(NEED);
        Activity plan = applied("150");
        click(plan, R.id.bt_tijiao);
        until(plan::isFinishing);
        agree();
        Activity a = published(R.id.pingjia);
        until(() -> rowOf(a, NEED) >= 0);
        row(a, NEED).findViewById(R.id.bt_pinjia1).performClick();
        // The review dialog is read through its window's root view. The fifth child (index 4) of
        // each star bar is tapped for the top mark.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        d.findViewById(R.id.rb_button1).performClick();
        for (int star : new int[] {R.id.starView, R.id.starView1, R.id.starView2})
            ((ViewGroup) d.findViewById(star)).getChildAt(4).performClick();
        ((EditText) d.findViewById(R.id.et_information)).setText("按时完成，沟通顺畅");
        d.findViewById(R.id.positiveButton).performClick();
        until(() -> "评价成功".equals(toast()) && rows(a) == 0);
        // A review moves the task to state 5, and it is shown on the winner's comment screen,
        // which is opened with member_id "1".
        assertEquals(5L, task(NEED).get("task_state"));
        Activity reviews = open(new Intent(app(), CommentActivity2.class).putExtra("member_id", "1"));
        until(() -> Screens.visibleTexts(reviews).contains("按时完成，沟通顺畅"));
    }

    @Test
    public void progressOfATask() throws Exception {
        won(NEED);
        Activity a = published(R.id.tuoguang);
        until(() -> rowOf(a, NEED) >= 0);
        row(a, NEED).findViewById(R.id.look_progress).performClick();
        Activity progress = next();
        // The progress screen lists the publishing, the bid and the choice of the winner as
        // separate entries.
        until(() -> Screens.visibleTexts(progress).contains("确定中标人：买家小王"));
        assertTrue(Screens.visibleTexts(progress).containsAll(java.util.Arrays.asList("发布了任务", "买家小王 参与了竞标")));
    }

    // ---- moves ----

    /** The publisher posts an investment task of the first type (50000.00) from "发布任务"; its id. */
    private long publishInvestment() throws InterruptedException {
        login(PUB, "123456");
        click(launch(), R.id.btn_publish_task);
        click(next(), R.id.task_invesment);
        Activity types = next();
        // The type rows load after the screen opens. The row is found by its "50000.00" label and
        // its radio button by climbing parents.
        until(() -> find(types.getWindow().getDecorView(), "50000.00") != null);
        View row = find(types.getWindow().getDecorView(), "50000.00");
        while (row.findViewById(R.id.radioButton) == null) row = (View) row.getParent();
        row.findViewById(R.id.radioButton).performClick();
        click(types, R.id.btn_next);
        click(next(), R.id.btn_next);
        until(() -> "发布成功".equals(toast()));
        // The new task's id is taken as the largest task_id in the table, so no other task may be
        // inserted while it is published.
        return backend.store().table("task").stream().mapToLong(t -> (long) Store.num(t.get("task_id"))).max().getAsLong();
    }

    /** mobile bids on the task from its detail screen. */
    private void bid(String mobile, long task) throws InterruptedException {
        login(mobile, "123456");
        // The count taken before the tap is what the wait compares against, so a bid already there
        // does not end the wait early.
        int before = backend.store().where("task_bid", "task_id", task).size();
        boolean invest = "investment".equals(task(task).get("task_type"));
        Activity d = open(new Intent(app(), invest ? InvestmentDetilsActivity.class : NeedDetailActivity.class)
                .putExtra("taskid", String.valueOf(task)));
        // The requirement screen's bidder count ending in "人接单" marks it as loaded before
        // receive_order is tapped.
        if (!invest) until(() -> text(d, R.id.task_bider_count).endsWith("人接单"));
        click(d, invest ? R.id.btn_join : R.id.receive_order);
        until(() -> backend.store().where("task_bid", "task_id", task).size() > before);
    }

    /** The bidder bids and the publisher chooses them. */
    private void won(long task) throws InterruptedException {
        bid(BIDDER, task);
        // Member 1 is BIDDER, so won always makes BIDDER the winner.
        choose(task, 1);
    }

    private void choose(long task, long member) throws InterruptedException {
        Activity pick = sureSomeone(task);
        ListView bids = pick.findViewById(R.id.listview);
        // Waiting for at least one bid row makes sure the list is bound before select looks for
        // the member.
        until(() -> bids.getAdapter() != null && bids.getAdapter().getCount() > 0);
        select(bids, member);
        click(pick, R.id.bt_commit);
        until(pick::isFinishing);
    }

    /** The bidder has won; the fee (200 for the requirement) and for the investment task the bail are paid by balance. */
    private void escrowed(long task) throws InterruptedException {
        won(task);
        // Only NEED has a fee typed (200). INVEST takes its fee from the order and also needs the
        // winner's bail.
        click(feeOrder(task, task == NEED ? "200" : null), R.id.btn_ensurepay);
        next();
        if (task == INVEST) bail(task);
    }

    /** The winner pays the bail from "去托管保证金" in 待托管 of my bids; the bids screen is returned. */
    private Activity bail(long task) throws InterruptedException {
        Activity a = joined(BIDDER, R.id.tuoguang);
        until(() -> rowOf(a, task) >= 0);
        row(a, task).findViewById(R.id.go_Collocation).performClick();
        Activity pay = next();
        click(pay, R.id.btn_ensurepay);
        next();
        return a;
    }

    /** The publisher applies for the requirement's settlement: reason 1, amount typed, the split shown. */
    private Activity applied(String amount) throws InterruptedException {
        // Settlement is always applied for from the publisher's settlement tab. The order number
        // appearing marks the plan as loaded.
        Activity plan = settlementScreen(published(R.id.jiesuan), R.id.bt_jiesuan1);
        until(() -> !text(plan, R.id.order_number).isEmpty());
        click(plan, R.id.rb_button1);
        type(plan, R.id.zhongbiaomoney, amount);
        return plan;
    }

    /** The bidder agrees to the publisher's plan in 待收款. */
    private void agree() throws InterruptedException {
        settlementScreen(joined(BIDDER, R.id.jiesuan), R.id.bt_jiesuan1);
        until(() -> "提交成功".equals(toast()));
    }

    /** Taps button on the requirement's or investment task's row of the settlement tab; the screen it opens, if any. */
    private Activity settlementScreen(Activity a, int button) throws InterruptedException {
        until(() -> rows(a) > 0);
        // Only row 0 is used, so the tab must hold the one task being settled. The row's view is
        // bound afresh from the adapter and clicked there.
        list(a).getAdapter().getView(0, null, list(a)).findViewById(button).performClick();
        settle();
        // peekNextStartedActivity leaves the intent in place for next. null means the button acted
        // without opening a screen.
        Intent started = shadowOf(app()).peekNextStartedActivity();
        return started == null ? null : next();
    }

    /** The publisher's "放弃" on the investment task in 待定标, confirmed. */
    private void giveUp(Activity a) throws InterruptedException {
        until(() -> rowOf(a, INVEST) >= 0);
        row(a, INVEST).findViewById(R.id.btn_giveup).performClick();
        // The confirm label must start with "确定". The wait needs both the toast and the row gone
        // from 待定标.
        confirm("确定");
        until(() -> "任务已撤销".equals(toast()) && rowOf(a, INVEST) < 0);
    }

    /** The latest dialog's positive button. */
    private static void confirm(String label) throws InterruptedException {
        Button ok = ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton);
        // The label is checked by prefix, so "确定" also matches longer labels such as "确定退款".
        assertTrue(ok.getText().toString().startsWith(label));
        ok.performClick();
        settle();
    }

    /** The publisher's "确认" on the task in 待定标 opens the bidders. */
    private Activity sureSomeone(long task) throws InterruptedException {
        Activity a = published(0);
        until(() -> rowOf(a, task) >= 0);
        row(a, task).findViewById(R.id.btn_sure).performClick();
        return next();
    }

    /** Ticks the bid of member in the bidders' list. */
    private static void select(ListView bids, long member) throws InterruptedException {
        // Items are JSONObject bids matched on member_id. The row is bound afresh and its position
        // doubles as the id. When no bid matches, nothing is ticked.
        for (int i = 0; i < bids.getAdapter().getCount(); i++)
            if (((JSONObject) bids.getAdapter().getItem(i)).optLong("member_id") == member)
                bids.performItemClick(bids.getAdapter().getView(i, null, bids), i, i);
        settle();
    }

    /** The publisher's "去托管服务费" in 待托管 (with the amount typed for other than investment tasks): the pay screen. */
    private Activity feeOrder(long task, String amount) throws InterruptedException {
        Activity a = published(R.id.tuoguang);
        until(() -> rowOf(a, task) >= 0);
        row(a, task).findViewById(R.id.go_Collocation).performClick();
        settle();
        // Only requirements ask for an amount, in a dialog with the mouey field. For investment
        // tasks the pay screen opens directly.
        if (amount != null) {
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.mouey)).setText(amount);
            d.findViewById(R.id.submit_btn).performClick();
        }
        return next();
    }

    private Activity published(int tab) throws InterruptedException {
        login(PUB, "123456");
        return screen(R.id.btn_my_publish_task, tab);
    }

    private Activity joined(String mobile, int tab) throws InterruptedException {
        login(mobile, "123456");
        return screen(R.id.btn_my_competitive, tab);
    }

    /** A main screen entry, then its tab (0: the first). */
    private Activity screen(int menu, int tab) throws InterruptedException {
        click(launch(), menu);
        Activity a = next();
        // Tab 0 means staying on the tab the screen opens on, so no tab button is clicked.
        if (tab != 0) click(a, tab);
        return a;
    }

    /** Waits for done, and fails when it does not come. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // The assert evaluates done again, so a wait that gave up fails here instead of at a later
        // step.
        waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    // ---- what is seen ----

    /** The shown TextView whose text contains text, or null. */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list of the tab shown. */
    private static ListView list(Activity a) {
        // Tabs are fragments, and the first one that is not hidden and has a view is taken as the
        // tab shown. Its list has the id majorshare_gv.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (!f.isHidden() && f.getView() != null) return f.getView().findViewById(R.id.majorshare_gv);
        return null;
    }

    /** Rows of the tab shown; -1 before its first reply. */
    private static int rows(Activity a) {
        ListView l = list(a);
        // -1 before the adapter exists keeps the loop in rowOf from running, so rowOf returns -1
        // until the first reply.
        return l == null || l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /** Position of the task in the tab shown, -1 when absent. */
    private static int rowOf(Activity a, long task) {
        for (int i = 0; i < rows(a); i++) {
            Object item = list(a).getAdapter().getItem(i);
            // Tabs bind either NeedTableEntity or JSONObject items, and both ids are compared as
            // strings.
            String id = item instanceof NeedTableEntity ? ((NeedTableEntity) item).getTask_id() : ((JSONObject) item).optString("task_id");
            if (String.valueOf(task).equals(id)) return i;
        }
        return -1;
    }

    /** The task's row as its adapter binds it. */
    private static View row(Activity a, long task) {
        ListView l = list(a);
        // The row is bound afresh from the adapter, so it is the view a fresh bind of that row
        // gives, whether or not it is on screen.
        return l.getAdapter().getView(rowOf(a, task), null, l);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private Map<String, Object> task(long id) {
        return backend.store().find("task", "task_id", id);
    }

    private Map<String, Object> member(long id) {
        return backend.store().memberById(id);
    }
}
