/*
 * End-to-end tests that drive the app's buying and order screens against an in-memory backend
 * store, then check both the widgets and the stored rows. Each test logs in, moves through screens
 * with the helper moves at the bottom, and asserts on balances, order states and messages. The
 * @Before method adds a second service and records how many seed orders exist, so order(i)
 * addresses only orders the test itself creates. Helpers share the cached main screen and the
 * seedOrders offset, and most of them block until asynchronous replies arrive.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** Buying and order jobs: hire, cart, pay, bought and sold orders, price change, settlement, review. */
public class OrderJobsTest extends BaseJob {
    /**
     * The assertions show BUYER acting as member 1 and SELLER as member 3; SELLER owns the store
     * of goods 1, which is why it cannot hire that service.
     */
    private static final String BUYER = "13800000001", SELLER = "13800000003";
    /**
     * Size of the order table before the test runs; order(i) adds it, so order(0) is the first
     * order the test creates.
     */
    private int seedOrders;
    /**
     * Null at the start of each test because JUnit builds a new instance per test; main() fills it
     * on first use.
     */
    private Activity main;

    /** A second service of the seed's store: 1000.00 (the buyer's whole balance), paid in instalments. */
    @Before
    public void secondService() {
        // Must be read before anything inserts orders, or order(i) would point past the test's own
        // rows.
        seedOrders = backend.store().table("order").size();
        // Copies goods 1 into a new map, so the puts below build a second row instead of touching
        // the first.
        Map<String, Object> g = new LinkedHashMap<>(backend.store().find("goods", "goods_id", 1L));
        g.put("goods_id", 2L);
        g.put("goods_name", "法律顾问服务");
        g.put("goods_price", "1000.00");
        g.put("is_batch", "1");
        backend.store().insert("goods", g);
    }

    /**
     * The buyer's balance of 1000.00 exactly covers service 2, so the balance button shows and the
     * third-party layout stays hidden. Paying leaves 0.00, order state "20" and a "paid" message
     * to member 3.
     */
    @Test
    public void hireNowPaysByBalanceEqualToTheAmount() throws Exception {
        login(BUYER, "123456");
        Activity pay = hire(2);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btn_ensurepay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.alipay_layout).getVisibility());
        assertEquals("1000.0", text(pay, R.id.paymomey_sum));
        click(pay, R.id.btn_ensurepay);
        Activity done = next();
        Map<String, Object> o = order(0);
        assertEquals("你的支付单号为" + o.get("pay_sn") + "号", text(done, R.id.txt_ordid));
        assertEquals("返回服务商详情页面", text(done, R.id.btnsure));
        click(done, R.id.btnsure);
        assertTrue(pay.isFinishing());
        assertEquals("0.00", member(1).get("available_predeposit"));
        assertEquals("20", o.get("order_state"));
        assertEquals("买家已付款", last(backend.store().where("message_order", "member_id", 3L)).get("message_title"));
    }

    /**
     * Both hire and add-to-cart must be refused by toast, and neither the order table nor the cart
     * may change.
     */
    @Test
    public void merchantCannotHireOrCartOwnService() throws Exception {
        login(SELLER, "123456");
        Activity service = service(main(), 1);
        clickToast(service, R.id.btn_pay, "不能雇佣自己的服务");
        clickToast(service, R.id.btn_shopping, "不能雇佣自己的服务");
        assertEquals(seedOrders, backend.store().table("order").size());
        assertTrue(backend.store().table("cart").isEmpty());
    }

    /**
     * Cart prices are 300.0 for goods 1 and 1000.0 for goods 2. Checking both rows gives ￥1300.0;
     * unchecking and deleting row 1 leaves ￥300.0. Checking out makes one order for goods 1 and
     * empties the cart table.
     */
    @Test
    public void cartListSelectDeleteAndCheckOut() throws Exception {
        login(BUYER, "123456");
        for (int id = 1; id <= 2; id++) clickToast(service(main(), id), R.id.btn_shopping, "已加入购物车");
        click(main(), R.id.btn_shop_car);
        Activity cart = next();
        ListView list = cart.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("合同审查服务", text(row(list, 0), R.id.tv_goods_name));
        row(list, 0).findViewById(R.id.btn_check).performClick();
        row(list, 1).findViewById(R.id.btn_check).performClick();
        assertEquals("￥1300.0", text(cart, R.id.tv_money));
        row(list, 1).findViewById(R.id.btn_check).performClick();
        row(list, 1).findViewById(R.id.tv_del).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("￥300.0", text(cart, R.id.tv_money));
        click(cart, R.id.btn_pay);
        Activity pay = next();
        assertEquals("300.0", text(pay, R.id.paymomey_sum));
        assertEquals(1L, order(0).get("goods_id"));
        assertTrue(backend.store().table("cart").isEmpty());
        click(pay, R.id.btn_ensurepay);
        click(next(), R.id.btnsure);
        // Hands the pay screen's result back to the cart by hand, which makes the cart reload and
        // show an empty list and money text.
        shadowOf(cart).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), null);
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("", text(cart, R.id.tv_money));
        // Refills the cart to check that deleting every row also empties the cart table.
        for (int id = 1; id <= 2; id++) clickToast(service(main(), id), R.id.btn_shopping, "已加入购物车");
        click(main(), R.id.btn_shop_car);
        ListView again = next().findViewById(R.id.listview);
        waitFor(() -> again.getAdapter() != null);
        row(again, 0).findViewById(R.id.tv_del).performClick();
        row(again, 1).findViewById(R.id.tv_del).performClick();
        waitFor(() -> again.getAdapter().getCount() == 0);
        assertTrue(backend.store().table("cart").isEmpty());
    }

    /**
     * Member 2 holds 500.00, less than the 1000.00 price, so the balance button is hidden and the
     * third-party layout shows the sum and the balance. Both third-party buttons only toast,
     * leaving the order at "10" and the balance untouched.
     */
    @Test
    public void thirdPartyPaymentLeavesTheOrderUnpaid() throws Exception {
        login("13800000002", "123456");
        Activity pay = hire(2);
        assertEquals(View.GONE, pay.findViewById(R.id.btn_ensurepay).getVisibility());
        assertEquals("1000.0", text(pay, R.id.alipay_paymoney_sum));
        assertEquals("500.0", text(pay, R.id.alipay_paymoney_yuer));
        clickToast(pay, R.id.AliPay, "第三方支付暂不可用，订单未支付");
        clickToast(pay, R.id.WeChat, "第三方支付暂不可用，订单未支付");
        assertEquals("10", order(0).get("order_state"));
        assertEquals("500.00", member(2).get("available_predeposit"));
    }

    /**
     * Two unpaid orders are created, and the list shows the newer one (goods 2) first. Cancelling
     * it sets order(1) to "0", and paying the other by balance takes 300 from 1000.
     */
    @Test
    public void boughtOrdersCancelOneAndPayTheOtherAgain() throws Exception {
        login(BUYER, "123456");
        hire(1);
        hire(2);
        Activity mine = screen(R.id.btn_my_buying_service, 0);
        ListView list = list(mine);
        assertEquals("法律顾问服务", text(row(list, 0), R.id.tv_content));
        row(list, 0).findViewById(R.id.bt_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(mine) == 1);
        assertEquals("0", order(1).get("order_state"));
        row(list(mine), 0).findViewById(R.id.bt_zhifu).performClick();
        Activity pay = next();
        // Refreshes the pay screen before its amounts are read.
        click(pay, R.id.refresh);
        assertEquals("300.0", text(pay, R.id.paymomey_sum));
        assertEquals("700.0", text(pay, R.id.pay_balance));
        click(pay, R.id.btn_ensurepay);
        next();
        waitFor(() -> rows(mine) == 0);
        assertEquals("700.00", member(1).get("available_predeposit"));
        // After payment the paid order moves to the to-settle tab.
        click(mine, R.id.tv_balance);
        assertEquals("合同审查服务", text(row(list(mine), 0), R.id.tv_content));
        for (int i = 0; i < 10; i++) { // ten unpaid orders: two pages of 8
            // Each copy of order(0) gets a fresh id and state "10", so the unpaid tab has ten rows
            // to page through.
            Map<String, Object> o = new LinkedHashMap<>(order(0));
            o.put("order_id", backend.store().nextId("order"));
            o.put("order_state", "10");
            backend.store().insert("order", o);
        }
        click(mine, R.id.tv_zhifu);
        // The first load brings 8 rows, the first pull-up brings the other 2, and a second pull-up
        // only toasts that there is no more data.
        waitFor(() -> rows(mine) == 8);
        pullUp(shown(mine));
        eventually("10", () -> rows(mine));
        pullUp(shown(mine));
        toasted("没有更多数据了");
        assertEquals(10, rows(mine));
        row(list(mine), 0).findViewById(R.id.bt_delete).performClick(); // a cancel reloads page 1
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        eventually("8", () -> rows(mine));
    }

    /**
     * The seller changes the price from the sold-orders list, then cancels. Cancelling sets state
     * "0" and sends a cancel message to the buyer, member 1.
     */
    @Test
    public void soldOrdersChangePriceAndCancel() throws Exception {
        login(BUYER, "123456");
        hire(1);
        login(SELLER, "123456");
        Activity sold = screen(R.id.btn_my_sale_service, 0);
        row(list(sold), 0).findViewById(R.id.bt_change).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // With the price field empty, confirming must leave the dialog open.
        d.findViewById(R.id.positiveButton).performClick();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.et_price)).setText("250");
        d.findViewById(R.id.positiveButton).performClick();
        toasted("修改成功，此订单价格有效时间为30分钟");
        assertEquals("250.00", order(0).get("goods_pay_price"));
        eventually("250.00", () -> text(row(shown(sold), 0), R.id.tv_payPrice));
        row(list(sold), 0).findViewById(R.id.bt_delete).performClick();
        toasted("删除成功");
        assertEquals("0", order(0).get("order_state"));
        assertEquals("订单已取消", last(backend.store().where("message_order", "member_id", 1L)).get("message_title"));
    }

    /**
     * A price of "0" is refused by toast. The second dialog, with 280, updates both the row and
     * the stored goods_pay_price.
     */
    @Test
    public void changePriceOfNewOrders() throws Exception {
        login(BUYER, "123456");
        hire(1);
        login(SELLER, "123456");
        Activity prices = screen(R.id.btn_wait_change_price, 0);
        ListView list = prices.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.tv_changePrice).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_price)).setText("0");
        d.findViewById(R.id.positiveButton).performClick();
        toasted("请输入正确的价格");
        row(list, 0).findViewById(R.id.tv_changePrice).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_price)).setText("280");
        d.findViewById(R.id.positiveButton).performClick();
        eventually("280.00", () -> text(row(list, 0), R.id.tv_discountPrice));
        toasted("修改成功，此订单价格有效时间为30分钟");
        assertEquals("280.00", order(0).get("goods_pay_price"));
    }

    /**
     * The seller's whole-bill settlement is first blocked by two empty-field toasts. It is then
     * refused by the buyer, edited and finally agreed. Paying 300 by balance leaves the buyer
     * 700.00, and settlement credits the seller 300 minus commission.
     */
    @Test
    public void wholeSettlementRefusedThenModifiedThenAgreed() throws Exception {
        paid(1);
        Activity bill = settlement(SELLER, R.id.btn_my_sale_service, R.id.bt_jiesuan1);
        click(bill, R.id.bt_tijiao);
        toasted("任务结束原因不能为空");
        click(bill, R.id.rb_button1);
        click(bill, R.id.bt_tijiao);
        toasted("结算金额不能为空");
        type(bill, R.id.et_info1, ".");
        type(bill, R.id.et_info1, "300");
        // Commission here is 5%: 300 × 0.05 = 15.00, leaving 285.00 for the seller.
        assertEquals("15.00", text(bill, R.id.tv_yonjin));
        assertEquals("285.00", text(bill, R.id.tv_shiji));
        click(bill, R.id.bt_tijiao);
        waitFor(bill::isFinishing);
        // The buyer's complain button on the to-settle order refuses the bill, which the store
        // records as ob_operate_state "2".
        rowButton(BUYER, R.id.btn_my_buying_service, R.id.tv_balance, R.id.bt_complain);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        eventually("2", () -> backend.store().find("order_bill", "order_id", order(0).get("order_id")).get("ob_operate_state"));
        // Reopening the refused bill shows the stored amount, 300.00.
        Activity edit = settlement(SELLER, R.id.btn_my_sale_service, R.id.bt_jiesuan1);
        eventually("300.00", () -> text(edit, R.id.et_info1));
        click(edit, R.id.rb_button2);
        click(edit, R.id.bt_tijiao);
        waitFor(edit::isFinishing);
        // Choosing the second reason stores ob_reason_id "2".
        assertEquals("2", backend.store().find("order_bill", "order_id", order(0).get("order_id")).get("ob_reason_id"));
        // The buyer's agree closes the order at "30" and credits the seller 285.00, while the
        // buyer keeps 700.00.
        rowButton(BUYER, R.id.btn_my_buying_service, R.id.tv_balance, R.id.bt_jiesuan);
        eventually("30", () -> order(0).get("order_state"));
        assertEquals("285.00", member(3).get("available_predeposit"));
        assertEquals("700.00", member(1).get("available_predeposit"));
    }

    /**
     * Service 2 is paid in instalments. The first fee shows 190.00, which is 200 less 5%, and the
     * middle fee shows 570.00, which is 600 less 5%. A refused first request is re-sent from the
     * list with "再次提交成功".
     */
    @Test
    public void instalmentsRefusedAppliedAgainAndPaidInThreeBatches() throws Exception {
        paid(2);
        Activity first = settlement(SELLER, R.id.btn_my_sale_service, R.id.bt_jiesuan1);
        assertEquals("190.00", text(first, R.id.first_fee));
        click(first, R.id.rb_button1);
        click(first, R.id.ll_tijiao);
        waitFor(first::isFinishing);
        rowButton(BUYER, R.id.btn_my_buying_service, R.id.tv_balance, R.id.bt_complain);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Waits for the refusal to be processed before the seller's resubmission.
        settle();
        rowButton(SELLER, R.id.btn_my_sale_service, R.id.tv_balance, R.id.bt_jiesuan1);
        toasted("再次提交成功");
        rowButton(BUYER, R.id.btn_my_buying_service, R.id.tv_balance, R.id.bt_jiesuan);
        // After the first batch the seller holds 190.00; after the middle batch, 190 + 570 =
        // 760.00.
        eventually("190.00", () -> member(3).get("available_predeposit"));
        Activity middle = settlement(SELLER, R.id.btn_my_sale_service, R.id.bt_jiesuan1);
        assertEquals("570.00", text(middle, R.id.tv_middle_fee));
        click(middle, R.id.rb_button1);
        click(middle, R.id.bt_tijiao);
        waitFor(middle::isFinishing);
        rowButton(BUYER, R.id.btn_my_buying_service, R.id.tv_balance, R.id.bt_jiesuan);
        eventually("760.00", () -> member(3).get("available_predeposit"));
        // The last batch asks 150, is refused, then resubmitted unchanged.
        Activity last = settlement(SELLER, R.id.btn_my_sale_service, R.id.bt_jiesuan1);
        click(last, R.id.rb_button1);
        type(last, R.id.et_info1, ".");
        type(last, R.id.et_info1, "150");
        click(last, R.id.bt_tijiao);
        waitFor(last::isFinishing);
        rowButton(BUYER, R.id.btn_my_buying_service, R.id.tv_balance, R.id.bt_complain);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        settle();
        Activity edit = settlement(SELLER, R.id.btn_my_sale_service, R.id.bt_jiesuan1);
        eventually("150.00", () -> text(edit, R.id.et_info1));
        click(edit, R.id.bt_tijiao); // unchanged: the bill keeps its 150.00
        waitFor(edit::isFinishing);
        rowButton(BUYER, R.id.btn_my_buying_service, R.id.tv_balance, R.id.bt_jiesuan);
        eventually("30", () -> order(0).get("order_state"));
        // 150 less 5% is 142.50, so the seller ends at 760 + 142.50 = 902.50. The buyer paid 1000
        // and the batches used 200 + 600 + 150, so 50.00 comes back.
        assertEquals("902.50", member(3).get("available_predeposit"));
        assertEquals("50.00", member(1).get("available_predeposit"));
    }

    /**
     * Instead of agreeing to the first instalment, the buyer takes the refund button. It returns
     * the full 1000.00, ends the order at "40" and gives the seller nothing.
     */
    @Test
    public void buyerAsksARefundInsteadOfTheFirstPayment() throws Exception {
        paid(2);
        Activity first = settlement(SELLER, R.id.btn_my_sale_service, R.id.bt_jiesuan1);
        click(first, R.id.rb_button1);
        click(first, R.id.ll_tijiao);
        waitFor(first::isFinishing);
        rowButton(BUYER, R.id.btn_my_buying_service, R.id.tv_balance, R.id.bt_chakan);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定退款", text(d.findViewById(R.id.positiveButton), R.id.positiveButton));
        d.findViewById(R.id.positiveButton).performClick();
        eventually("1000.00", () -> member(1).get("available_predeposit"));
        assertEquals("40", order(0).get("order_state"));
        assertEquals("0.00", member(3).get("available_predeposit"));
    }

    /**
     * The buyer submits a 300 whole settlement and the seller agrees, which credits 285.00. A
     * review cancelled from its dialog is not stored. The second dialog is first refused for a
     * missing overall rating, then saved, moving the order to "40". The comment then appears on
     * the store's review page.
     */
    @Test
    public void buyerSettlesThenReviewsTheService() throws Exception {
        paid(1);
        Activity bill = settlement(BUYER, R.id.btn_my_buying_service, R.id.bt_jiesuan);
        click(bill, R.id.rb_button1);
        type(bill, R.id.et_info1, "300");
        click(bill, R.id.bt_tijiao);
        waitFor(bill::isFinishing);
        rowButton(SELLER, R.id.btn_my_sale_service, R.id.tv_balance, R.id.bt_jiesuan1);
        eventually("285.00", () -> member(3).get("available_predeposit"));
        Activity toReview = rowButton(BUYER, R.id.btn_my_buying_service, R.id.tv_evaluation, R.id.bt_pinjia);
        review(ShadowDialog.getLatestDialog()).findViewById(R.id.negativeButton).performClick();
        row(list(toReview), 0).findViewById(R.id.bt_pinjia).performClick(); // the cancelled review is not kept
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.positiveButton).performClick();
        toasted("请进行总体评价");
        review(d).findViewById(R.id.positiveButton).performClick();
        toasted("评价成功");
        assertEquals("40", order(0).get("order_state"));
        click(storePage(main(), 1), R.id.sd_tv_look);
        Activity reviews = next();
        waitFor(() -> Screens.visibleTexts(reviews).contains("审查细致，很专业"));
        assertTrue(Screens.visibleTexts(reviews).contains("审查细致，很专业"));
        // The stored review score the test expects for this filled dialog is 3.
        assertEquals(3L, last(backend.store().table("evaluate_goods")).get("geval_scores"));
    }

    // ---- the moves ----

    /** Fills the review dialog d: good, five stars each, a comment. */
    private static Dialog review(Dialog d) {
        d.findViewById(R.id.rb_button1).performClick();
        // Child 4 is the fifth star in each star row.
        for (int star : new int[] {R.id.starView, R.id.starView1, R.id.starView2})
            ((ViewGroup) d.findViewById(star)).getChildAt(4).performClick();
        ((EditText) d.findViewById(R.id.et_information)).setText("审查细致，很专业");
        return d;
    }

    /** The main screen, started from the launcher once per test (its entries serve whoever logs in after). */
    private Activity main() throws InterruptedException {
        // Launches once and reuses the same activity across later logins within the test.
        if (main == null) main = launch();
        return main;
    }

    /** From the main screen: hot services, the store of goodsId, its service list, the service page. */
    private Activity service(Activity main, long goodsId) throws InterruptedException {
        // Goes through the hot-services grid to the store page, then picks the same goods id in
        // the store's own grid.
        Activity store = storePage(main, goodsId);
        pick(store.findViewById(R.id.pd_gv), goodsId);
        return next();
    }

    private Activity storePage(Activity main, long goodsId) throws InterruptedException {
        click(main, R.id.btn_more_hotsale);
        Activity hot = next();
        pick(hot.findViewById(R.id.gridView), goodsId);
        return next();
    }

    /**
     * Waits for the grid's data, then clicks the first item whose JSON goods_id matches. Fails the
     * test if none matches.
     */
    private static void pick(AdapterView<?> grid, long goodsId) throws InterruptedException {
        waitFor(() -> grid.getAdapter() != null);
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (((JSONObject) grid.getAdapter().getItem(i)).optLong("goods_id") == goodsId) {
                // No item view is passed, and position and id are both i.
                grid.performItemClick(null, i, i);
                return;
            }
        fail("no goods " + goodsId);
    }

    /** The logged-in member taps 立即雇佣 on goodsId; returns the pay screen. */
    private Activity hire(long goodsId) throws InterruptedException {
        // Opens the service page from the main screen and taps hire-now. The pay screen that opens
        // next is returned.
        click(service(main(), goodsId), R.id.btn_pay);
        return next();
    }

    /** The buyer hires goodsId and pays it by balance. */
    private void paid(long goodsId) throws InterruptedException {
        login(BUYER, "123456");
        // Waits for the screen that follows payment, without asserting on it.
        click(hire(goodsId), R.id.btn_ensurepay);
        next();
    }

    /** Main screen entry menu, then the tab (0: the first). */
    private Activity screen(int menu, int tab) throws InterruptedException {
        click(main(), menu);
        Activity a = next();
        // Tab 0 stays on the screen's default tab, so no click is made.
        if (tab != 0) click(a, tab);
        return a;
    }

    /** mobile logs in, opens the to-settle tab of menu and taps button on the first order. */
    private Activity rowButton(String mobile, int menu, int tab, int button) throws InterruptedException {
        login(mobile, "123456");
        Activity a = screen(menu, tab);
        // Acts on the first row of the tab that is shown and calls settle() before returning the
        // list screen.
        row(list(a), 0).findViewById(button).performClick();
        settle();
        return a;
    }

    /** The settlement screen that button on the first to-settle order opens. */
    private Activity settlement(String mobile, int menu, int button) throws InterruptedException {
        rowButton(mobile, menu, R.id.tv_balance, button);
        return next();
    }

    /** The list of the tab shown, once it has an adapter. */
    private static ListView list(Activity a) throws InterruptedException {
        // rows() returns -1 until the shown tab has an adapter, so this blocks until the first
        // reply.
        waitFor(() -> rows(a) >= 0);
        return shown(a);
    }

    private static ListView shown(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (!f.isHidden() && f.getView() != null) return f.getView().findViewById(R.id.majorshare_gv);
        return null;
    }

    /** Rows of the tab shown; -1 before its first reply. */
    private static int rows(Activity a) {
        ListView l = shown(a);
        // Returns -1 both when there is no shown list and when its adapter is not yet set, so
        // callers can tell "not loaded" from "empty".
        return l == null || l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /** Row pos as the list's adapter binds it. */
    private static View row(ListView list, int pos) {
        // With no view to reuse, the adapter binds a new row whose click listeners are the ones
        // tapped. That row is not the one on screen.
        return list.getAdapter().getView(pos, null, list);
    }

    private static void toasted(String text) throws InterruptedException {
        waitFor(() -> ShadowToast.showedToast(text));
        assertTrue(text, ShadowToast.showedToast(text));
    }

    /** Waits until actual reads expected, and checks it. */
    private static void eventually(String expected, Supplier<Object> actual) throws InterruptedException {
        // Compares as text, so numbers, strings and "null" from a missing value all work.
        waitFor(() -> expected.equals(String.valueOf(actual.get())));
        assertEquals(expected, String.valueOf(actual.get()));
    }

    /** Taps id and waits for the toast it brings. */
    private static void clickToast(Activity a, int id, String text) throws InterruptedException {
        // The count taken before the tap stops an earlier toast with the same text from passing
        // the check.
        int before = ShadowToast.shownToastCount();
        click(a, id);
        waitFor(() -> ShadowToast.shownToastCount() > before && text.equals(toast()));
        assertTrue(text, ShadowToast.shownToastCount() > before && ShadowToast.showedToast(text));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Rows are taken in table order, so i counts only the orders created after the seed.
     */
    private Map<String, Object> order(int i) {
        return backend.store().table("order").get(seedOrders + i);
    }

    private Map<String, Object> member(long id) {
        return backend.store().memberById(id);
    }

    private static Map<String, Object> last(List<Map<String, Object>> rows) {
        // Throws on an empty list, so callers rely on at least one matching row.
        return rows.get(rows.size() - 1);
    }
}
