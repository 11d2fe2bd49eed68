/*
 * Browses the seeded tasks through the main menu's lists and checks their detail screens. It also
 * checks the actions on them: bidding, taking a requirement, collecting, commenting, sharing,
 * messaging and opening a publisher's page. Actions are judged both by on-screen text and by rows
 * in the backend store. Navigation goes through detail, which opens a menu entry, an optional tab
 * and a row. see waits for a condition and then asserts it. The tall screen qualifier lays out
 * more rows, which matters because find matches only views at least partly on screen.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvilia.zhuanhu.activity.LoginActivity;
import com.zalvilia.zhuanhu.activity.main.MessageActivity;
import com.zalvilia.zhuanhu.activity.main.PersonDetilActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.activity.task.FindPeopledetilsActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.activity.task.MoreMessageActivity;
import com.zalvilia.zhuanhu.activity.task.SpecialDetilsActivity;
import com.zalvilia.zhuanhu.newdemand.demanddetail.NeedDetailActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Task jobs: browsing the four kinds of task, a task's detail, bid, collect, comment, share, message, profile. */
@Config(qualifiers = "w360dp-h1600dp")
public class TaskJobsTest extends BaseJob {

    @Test
    public void specialTasksBySubCategory() throws Exception {
        // The detail screen's class depends on the task kind.
        Activity detail = detail(R.id.btn_special, "商务调查", "查询合作方的涉诉记录");
        assertTrue(detail instanceof SpecialDetilsActivity);
        see(() -> shows(detail, "整理一家合作公司近三年的诉讼和被执行记录"));
        assertTrue(shows(detail, "15天期") && shows(detail, "提交查询报告") && shows(detail, "诚信法务"));
    }

    @Test
    public void investmentTasksByTerm() throws Exception {
        Activity detail = detail(R.id.btn_investment, "一个月", "100000.00");
        assertTrue(detail instanceof InvestmentDetilsActivity);
        see(() -> shows(detail, "中标人保证金：3000.00元"));
        assertTrue(shows(detail, "一个月") && shows(detail, "1500.00元"));
    }

    @Test
    public void missingPersonsByCategory() throws Exception {
        Activity detail = detail(R.id.btn_find_people, "寻找亲友", "寻人详情");
        assertTrue(detail instanceof FindPeopledetilsActivity);
        see(() -> shows(detail, "放学路上走失，穿红色校服"));
        assertTrue(shows(detail, "7岁") && shows(detail, "长沙 岳麓区") && shows(detail, "提供有效线索"));
        // The more-messages screen receives the task id 5 as a string extra. This task has no
        // comments, so its list is empty.
        click(detail, R.id.more_message);
        Activity more = next();
        assertEquals("5", more.getIntent().getStringExtra("data"));
        settle();
        assertEquals(0, ((ListView) more.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void ageFilterCountsMonthsAsUnderOneYearAndKeepsBounds() throws Exception {
        click(launch(), R.id.btn_find_people);
        Activity list = next();
        see(() -> shows(list, "寻找失散三十年的哥哥"));
        tap(list, "寻找亲友");
        see(() -> shows(list, "李小花"));
        // Each range replaces the previous filter. 7~14 shows 刘洋 but not 李小花, 0~6 brings back 李小花
        // and drops 刘洋, and 50以上 shows 王建国 without 李小花.
        pickAge(list, "7~14");
        see(() -> shows(list, "刘洋") && !shows(list, "李小花"));
        pickAge(list, "0~6");
        see(() -> shows(list, "李小花") && !shows(list, "刘洋"));
        pickAge(list, "50以上");
        see(() -> shows(list, "王建国") && !shows(list, "李小花"));
    }

    @Test
    public void demandHallByClass() throws Exception {
        click(launch(), R.id.btn_need_hall);
        Activity hall = next();
        // Any row's bid-count text marks the hall as loaded.
        see(() -> shows(hall, "人参与竞标"));
        tap(hall, "法律需求");
        see(() -> shows(hall, "起草一份房屋租赁合同"));
        // This legal requirement is anonymous, so its publisher shows as 匿名用户.
        assertTrue(shows(hall, "匿名用户"));
        tap(hall, "设计需求");
        see(() -> shows(hall, "为新开的咖啡店设计Logo和门头"));
        tap(hall, "为新开的咖啡店设计Logo和门头");
        Activity detail = next();
        assertTrue(detail instanceof NeedDetailActivity);
        see(() -> shows(detail, "1000-3000元"));
        assertTrue(shows(detail, "上海 静安区") && shows(detail, "用户小李"));
    }

    @Test
    public void takeARequirement() throws Exception {
        login("13800000001", "123456");
        Activity detail = detail(R.id.btn_need_hall, "设计需求", "为新开的咖啡店设计Logo和门头");
        see(() -> shows(detail, "0人接单"));
        click(detail, R.id.receive_order);
        see(() -> "接单成功".equals(toast()));
        assertTrue(shows(detail, "1人接单"));
        // Taking the order moves the counter from 0 to 1. It writes one task_bid row for task 10
        // by member 1 and one message_order row for member 2.
        assertEquals(1, backend.store().where("task_bid", "task_id", 10).size());
        assertEquals(1L, backend.store().where("task_bid", "task_id", 10).get(0).get("member_id"));
        assertEquals(1, backend.store().where("message_order", "member_id", 2L).size());
        // The taken requirement then appears in the member's competitive list.
        click(launch(), R.id.btn_my_competitive);
        Activity mine = next();
        see(() -> shows(mine, "为新开的咖啡店设计Logo和门头"));
    }

    @Test
    public void bidNeedsLoginAndOwnTaskIsRefused() throws Exception {
        Activity detail = detail(R.id.btn_special, null, "调查徐汇区奶茶店客流");
        // Bidding while logged out opens the login screen. After logging in there, the same detail
        // screen is still open for the second try.
        click(detail, R.id.btn_join);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.activity_login_mobile, "13800000002");
        type(login, R.id.activity_login_password, "123456");
        click(login, R.id.activity_login_btnlogin);
        waitFor(login::isFinishing);
        // Member 2 cannot bid on this task, so the bid is refused and no task_bid row is written.
        click(detail, R.id.btn_join);
        see(() -> "不能竞标自己发布的任务".equals(toast()));
        assertTrue(backend.store().table("task_bid").isEmpty());
    }

    @Test
    public void secondBidIsRefused() throws Exception {
        login("13800000001", "123456");
        Activity detail = detail(R.id.btn_special, null, "调查徐汇区奶茶店客流");
        click(detail, R.id.btn_join);
        see(() -> "竞标成功".equals(toast()));
        // The repeat bid is refused, and task 1 still has exactly one bid.
        click(detail, R.id.btn_join);
        see(() -> "您已参与过该任务".equals(toast()));
        assertEquals(1, backend.store().where("task_bid", "task_id", 1).size());
    }

    @Test
    public void collectAndUncollectATask() throws Exception {
        login("13800000001", "123456");
        Activity detail = detail(R.id.btn_investment, null, "1000.00");
        see(() -> shows(detail, "0人收藏"));
        // Collect toggles. Each click flips the count between 0 and 1 and adds or removes the
        // single task favorite.
        click(detail, R.id.collect);
        see(() -> shows(detail, "1人收藏"));
        assertEquals(1, backend.store().where("favorites", "fav_type", "task").size());
        click(detail, R.id.collect);
        see(() -> shows(detail, "0人收藏"));
        assertTrue(backend.store().where("favorites", "fav_type", "task").isEmpty());
    }

    @Test
    public void commentOnATaskButNotAnEmptyOne() throws Exception {
        login("13800000001", "123456");
        Activity detail = detail(R.id.btn_investment, null, "1000.00");
        see(() -> shows(detail, "请问起投金额可以调整吗？"));
        click(detail, R.id.btn_comment);
        // The comment box is a popup window, taken from the shadow application.
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.comment_edit)).setText("  ");
        // A whitespace-only comment is not sent, so the table keeps its one seeded row.
        popup.findViewById(R.id.send).performClick();
        settle();
        assertEquals(1, backend.store().table("task_comment").size());
        ((EditText) popup.findViewById(R.id.comment_edit)).setText("收益怎么结算？");
        // A real comment appears on screen, raises the count to 2 and leaves two rows for task 8.
        popup.findViewById(R.id.send).performClick();
        see(() -> shows(detail, "收益怎么结算？"));
        assertTrue(shows(detail, "2人参与评论"));
        assertEquals("评论成功", toast());
        assertEquals(2, backend.store().where("task_comment", "task_id", 8).size());
    }

    @Test
    public void shareAnAnonymousTask() throws Exception {
        Activity detail = detail(R.id.btn_investment, "一个月", "100000.00");
        see(() -> shows(detail, "一个月"));
        // The more menu is a dialog. Its 分享 entry opens a second dialog, which becomes the latest
        // one.
        click(detail, R.id.more);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享");
        View share = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The share text names the publisher as 匿名用户 for this task.
        assertNotNull(find(share, "匿名用户 发布的 私人理财任务"));
        tap(share, "WEIXIN");
        // Choosing a channel dismisses the share dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void messageThePublisherAndSeeMoreMessages() throws Exception {
        login("13800000001", "123456");
        Activity detail = detail(R.id.btn_special, null, "调查徐汇区奶茶店客流");
        see(() -> shows(detail, "用户小李"));
        click(detail, R.id.chat);
        Activity chat = next();
        assertTrue(chat instanceof MessageActivity && shows(chat, "私信"));
        type(chat, R.id.txtmessage, "调查需要几个人？");
        click(chat, R.id.txtsend);
        see(() -> "发送成功".equals(toast()));
        // The private message is stored with to_id 2.
        assertEquals(2L, backend.store().find("chat_log", "msg", "调查需要几个人？").get("to_id"));
        // Two comments go straight into the store: one on task 1 by member 3, and one on task 2,
        // which the list must leave out.
        comment(1, 3, "需要拍照记录吗？");
        comment(2, 1, "别的任务的留言");
        click(detail, R.id.more_message);
        Activity more = next();
        assertTrue(more instanceof MoreMessageActivity && shows(more, "私信"));
        ListView comments = more.findViewById(R.id.listview);
        // Only task 1's comment is listed, shown as the commenter's name, a colon, then the text.
        see(() -> comments.getCount() == 1 && shows(more, "诚信法务：需要拍照记录吗？"));
        // A comment added later shows up only after pulling the list down.
        comment(1, 1, "周末可以去");
        pullDown(comments);
        see(() -> comments.getCount() == 2 && shows(more, "买家小王：周末可以去"));
    }

    private void comment(long task, long member, String text) {
        // Writes a task_comment row with the store's next id and the current time, without going
        // through the app.
        backend.store().insert("task_comment", Store.map("comment_id", backend.store().nextId("task_comment"), "task_id", task,
                "comment_member_id", member, "comment_message", text, "comment_time", Store.now()));
    }

    @Test
    public void publisherProfileOpensPersonOrStorePage() throws Exception {
        click(launch(), R.id.btn_special);
        Activity list = next();
        see(() -> shows(list, "调查徐汇区奶茶店客流"));
        // Tapping an avatar in the list opens the person page.
        click(list, R.id.spe_member_avatar);
        Activity person = next();
        assertTrue(person instanceof PersonDetilActivity);
        assertTrue(shows(person, "用户小李"));
        tap(list, "商务调查");
        see(() -> shows(list, "查询合作方的涉诉记录"));
        tap(list, "查询合作方的涉诉记录");
        Activity detail = next();
        see(() -> shows(detail, "诚信法务"));
        // On this detail, the publisher's avatar opens ServiceProviderActivity with data "1".
        click(detail, R.id.member_avatar);
        Activity store = next();
        assertTrue(store instanceof ServiceProviderActivity);
        assertEquals("1", store.getIntent().getStringExtra("data"));
    }

    private static void see(BooleanSupplier seen) throws InterruptedException {
        // Asserting after waitFor turns a condition that never held into a test failure.
        waitFor(seen);
        assertTrue(seen.getAsBoolean());
    }

    /** Starts the app, opens a task menu entry, its tab (if any) and the task shown with rowText. */
    private Activity detail(int menu, String tab, String rowText) throws InterruptedException {
        click(launch(), menu);
        Activity list = next();
        // The tab and the row are each waited for before tapping, because the list fills
        // asynchronously.
        if (tab != null) {
            see(() -> shows(list, tab));
            tap(list, tab);
        }
        see(() -> shows(list, rowText));
        tap(list, rowText);
        return next();
    }

    private void pickAge(Activity list, String range) throws InterruptedException {
        // Opens the age selector and taps a range in its dialog.
        click(list, R.id.select_year);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), range);
    }

    /** A TextView on screen shows text (or more). */
    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static TextView find(View v, String text) {
        // Depth-first search that skips subtrees not shown and matches by substring. The view must
        // be at least partly on screen, and the first match in child order wins.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getGlobalVisibleRect(new Rect())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text shown: its nearest clickable view, or its row in a list; then draws frames (a pager scrolls). */
    private static void tap(Activity a, String text) throws InterruptedException {
        tap(a.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs to the first ancestor with a click listener. If an AdapterView is reached first,
        // the row is clicked through performItemClick instead.
        while (!v.hasOnClickListeners()) {
            ViewParent p = v.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                settle();
                return;
            }
            v = (View) p;
        }
        v.performClick();
        // Runs three rounds of settle plus drawing the decor view onto a throwaway bitmap. Drawing
        // calls computeScroll on children, so a pager's page turn advances before the next lookup.
        for (int i = 0; i < 3; i++) {
            settle();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }
}
