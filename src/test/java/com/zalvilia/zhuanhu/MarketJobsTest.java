/*
 * End-to-end tests of the market screens, run through the UI against the seeded backend store.
 * Each test launches the app, types and taps, follows each newly started screen with next(), and
 * checks what is shown, sometimes also the store's tables. see() waits for a condition and then
 * asserts it. find() walks the shown view tree for a TextView containing a text and scrolls it
 * into view. tap() climbs from that view to a clickable ancestor or to its list row. started()
 * takes the next started intent without building its screen. Some tests seed extra rows or set a
 * system property before launching.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvilia.zhuanhu.activity.LoginActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

/** Market jobs: search, goods by category and same city, hot list, store pages, sales, reviews, service detail, profile, favourites. */
public class MarketJobsTest extends BaseJob {

    @Test
    public void searchTasksGoodsAndArticlesKeepingHistory() throws Exception {
        click(launch(), R.id.btn_search);
        Activity search = next();
        type(search, R.id.auto_edit, "调查");
        click(search, R.id.txt_search);
        // The first search uses the popup's default type; the wait passes once a row with this
        // title is laid out and visible.
        see(() -> shows(search, "整理一家合作公司近三年的诉讼和被执行记录"));
        type(search, R.id.auto_edit, "合同");
        // Switches to goods (position 1 in the type popup) and searches the same keyword again.
        searchAs(search, 1);
        see(() -> shows(search, "合同上门代送") && shows(search, "合同审查服务"));
        searchAs(search, 2);
        see(() -> shows(search, "签合同前必看的五个条款"));
        type(search, R.id.auto_edit, "");
        settle();
        // Emptying the field brings the history back. Three searches used two distinct keywords
        // and the test expects 2 rows, so a repeated keyword is kept once.
        assertEquals(2, ((AdapterView<?>) search.findViewById(R.id.auto_listview)).getCount());
        tap(search, "合同");
        // Tapping a history entry searches it again with the type last picked (articles), and the
        // history list is no longer shown.
        see(() -> shows(search, "签合同前必看的五个条款") && !shows(search, "清空历史"));
        searchAs(search, 1);
        see(() -> shows(search, "合同审查服务"));
        tap(search, "合同审查服务");
        // started() takes this intent from the queue, so the service screen is never built; the
        // goods id travels as the string extra "data".
        assertEquals("1", started(ServiceProviderActivity.class).getStringExtra("data"));
        type(search, R.id.auto_edit, "");
        click(search, R.id.delete);
        // After delete the history adapter is empty: 0 rows.
        assertEquals(0, ((AdapterView<?>) search.findViewById(R.id.auto_listview)).getCount());
    }

    @Test
    public void searchRefusesAnEmptyKeyword() throws Exception {
        click(launch(), R.id.btn_search);
        Activity search = next();
        type(search, R.id.auto_edit, "   ");
        click(search, R.id.txt_search);
        // A keyword of spaces only is refused with a toast, and the screen stays open.
        assertEquals("请填写搜索内容", toast());
        assertFalse(search.isFinishing());
        type(search, R.id.auto_edit, "");
        click(search, R.id.txt_search);
        // An empty field makes the same button finish the screen instead of searching.
        assertTrue(search.isFinishing());
    }

    @Test
    public void goodsOfAServiceCategoryInTabs() throws Exception {
        click(launch(), R.id.btn_merchant_server);
        Activity categories = next();
        see(() -> shows(categories, "法律服务"));
        tap(categories, "法律服务");
        Activity goods = next();
        assertEquals("法律服务", text(goods, R.id.bar_tv_name));
        see(() -> shows(goods, "合同审查服务"));
        tab(goods, "法律咨询");
        // After the pager turns, the row on the other page is no longer visible, so find() no
        // longer sees it.
        see(() -> !shows(goods, "合同审查服务"));
        tab(goods, "合同审查");
        tap(goods, "合同审查服务");
        assertEquals("1", started(ServiceProviderActivity.class).getStringExtra("data"));
    }

    @Test
    public void sameCityGoodsFollowTheLocatedThenTheChosenCity() throws Exception {
        // Sets the city that location should report, with the permission granted below. It is
        // cleared in finally so later tests in the same JVM start without it.
        System.setProperty("zhuanhu.city", "上海市");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            click(launch(), R.id.btn_merchant_server);
            Activity categories = next();
            see(() -> shows(categories, "同城服务"));
            tap(categories, "同城服务");
            Activity goods = next();
            see(() -> shows(goods, "跑腿代办"));
            assertEquals("上海市", text(goods, R.id.txtplace));
            tab(goods, "跑腿代办");
            see(() -> shows(goods, "合同上门代送"));
            // Goods of another city are not listed while the located city is chosen.
            assertFalse(shows(goods, "北京文件代取"));
            click(goods, R.id.txtplace);
            Activity places = next();
            tap(places, "北京市");
            // Robolectric does not pass a result from one screen to another on its own. The
            // picker's result code and intent are handed to the goods screen, paired with the
            // request intent it recorded when it started the picker for a result.
            shadowOf(goods).receiveResult(shadowOf(goods).getNextStartedActivityForResult().intent,
                    shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
            see(() -> shows(goods, "北京文件代取"));
            assertFalse(shows(goods, "合同上门代送"));
            assertEquals("北京市", text(goods, R.id.txtplace));
        } finally {
            System.clearProperty("zhuanhu.city");
        }
    }

    @Test
    public void hotServicesBestSellerFirstPagedToTheLastPage() throws Exception {
        for (long id = 11; id <= 16; id++) {
            // Each copy is a new map based on goods 1, so changing the id and name leaves the
            // stored row untouched.
            Map<String, Object> g = new LinkedHashMap<>(backend.store().find("goods", "goods_id", 1L));
            g.put("goods_id", id);
            g.put("goods_name", "文书服务" + id);
            backend.store().insert("goods", g);
        }
        click(launch(), R.id.btn_more_hotsale);
        Activity hot = next();
        AdapterView<?> grid = hot.findViewById(R.id.gridView);
        // A first page of 6 rows; with the 6 extra goods, one pull-up reaches 9 and a second
        // pull-up finds nothing more.
        see(() -> grid.getCount() == 6);
        assertEquals("热销服务", text(hot, R.id.tv_title));
        assertTrue(shows(hot, "合同审查服务"));
        pullUp(hot.findViewById(R.id.springView), grid);
        see(() -> grid.getCount() == 9);
        pullUp(hot.findViewById(R.id.springView), grid);
        // The last load returns no rows, so the screen only shows a toast and the count stays at
        // 9.
        see(() -> "没有更多数据了".equals(toast()));
        assertEquals(9, grid.getCount());
    }

    @Test
    public void storeHomePageWithItsFourTabs() throws Exception {
        Activity store = storePage();
        see(() -> shows(store, "诚信法务工作室"));
        // These figures come from the seeded data: income 580.00 = 300.00 + 280.00 from the two
        // sales, and one good review plus one middle review give 50% good and 0% bad.
        assertEquals("2笔", text(store, R.id.store_sales));
        assertEquals("580.00", text(store, R.id.store_income));
        assertEquals("50%", text(store, R.id.good_percent));
        assertEquals("0%", text(store, R.id.bad_percent));
        see(() -> ((AdapterView<?>) store.findViewById(R.id.mygridView)).getCount() == 2);
        see(() -> shows(store, "合同上门代送") && shows(store, "北京文件代取"));
        click(store, R.id.tv_majorshare);
        see(() -> shows(store, "签合同前必看的五个条款"));
        click(store, R.id.tv_merchant);
        see(() -> shows(store, "专注合同审查与法律咨询") && shows(store, "十年执业经验") && shows(store, "4.0"));
        click(store, R.id.tv_relevantcase);
        // Switching to the related-cases tab hides the merchant text, which shows the tabs replace
        // each other.
        assertFalse(shows(store, "专注合同审查与法律咨询"));
        click(store, R.id.tv_servicepoject);
        tap(store, "合同审查服务");
        Activity service = next();
        see(() -> shows(service, "300.00"));
        assertTrue(service instanceof ServiceActivity);
    }

    @Test
    public void collectAStoreNeedsLoginThenCollectAndUncollect() throws Exception {
        Activity store = storePage();
        click(store, R.id.bar_iv_search);
        // Logged out, the menu button starts the login screen instead; started() takes that
        // intent, so it is not opened here.
        assertNotNull(started(LoginActivity.class));
        login("13800000001", "123456");
        // A new store page is opened after login, so the menu is built for the logged-in state.
        Activity again = storePage();
        // menu() asserts the entry's label before it taps, so the label also checks the collected
        // state.
        menu(again, "收藏服务商");
        see(() -> "收藏成功".equals(toast()));
        assertEquals(1, backend.store().where("favorites", "fav_type", "store").size());
        menu(again, "取消收藏");
        see(() -> "取消收藏".equals(toast()));
        assertEquals(0, backend.store().where("favorites", "fav_type", "store").size());
    }

    @Test
    public void storeSalesRecords() throws Exception {
        Activity store = storePage();
        click(store, R.id.sd_tv_lookall);
        Activity sales = next();
        ListView list = sales.findViewById(R.id.listview);
        // The adapter stays null until the reply arrives, so the null check must come before the
        // count.
        see(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(shows(sales, "用户小李") && shows(sales, "280.00") && shows(sales, "1700600002"));
    }

    @Test
    public void storeReviewsInAllGoodMiddleAndBadTabs() throws Exception {
        Activity store = storePage();
        click(store, R.id.sd_tv_look);
        Activity reviews = next();
        see(() -> shows(reviews, "好评(1个)") && shows(reviews, "中评(1个)") && shows(reviews, "差评(0个)"));
        assertTrue(shows(reviews, "审查很仔细，修改意见很专业") && shows(reviews, "意见还行，回复有点慢"));
        click(reviews, R.id.good_commen);
        see(() -> !shows(reviews, "意见还行，回复有点慢"));
        assertTrue(shows(reviews, "审查很仔细，修改意见很专业"));
        click(reviews, R.id.bad_commen);
        see(() -> !shows(reviews, "审查很仔细，修改意见很专业") && !shows(reviews, "意见还行，回复有点慢"));
    }

    @Test
    public void ownServiceCannotBeHired() throws Exception {
        // This member owns the store (its phone number appears in the next test), so hiring is
        // refused and the order table keeps its 2 seeded rows.
        login("13800000003", "123456");
        Activity service = service();
        click(service, R.id.btn_pay);
        assertEquals("不能雇佣自己的服务", toast());
        assertEquals(2, backend.store().table("order").size());
    }

    @Test
    public void serviceDetailThenCallOrMessageTheStore() throws Exception {
        login("13800000001", "123456");
        // With the permission already granted, tapping the number starts ACTION_DIAL with a tel:
        // URI.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity service = service();
        assertEquals("服务详情", text(service, R.id.tv_title));
        click(service, R.id.call_phone);
        TextView phone = ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone);
        assertEquals("客服电话：13800000003", phone.getText().toString());
        phone.performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
        click(service, R.id.call_phone);
        // The call dialog is opened again, and its message entry opens a second dialog, which then
        // becomes the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sixin).performClick();
        Dialog message = ShadowDialog.getLatestDialog();
        ((TextView) message.findViewById(R.id.et_content)).setText("请问周末可以审合同吗");
        message.findViewById(R.id.positiveButton).performClick();
        see(() -> "发送成功".equals(toast()));
        // The message is stored for the store's owner, member 3, and sent from the logged-in
        // member 1.
        Map<String, Object> sent = backend.store().find("chat_log", "to_id", 3L);
        assertEquals("请问周末可以审合同吗", sent.get("msg"));
        assertEquals(1L, sent.get("from_id"));
    }

    @Test
    public void aUsersProfileAndTheReviewsTheyGot() throws Exception {
        click(launch(), R.id.btn_special);
        Activity tasks = next();
        see(() -> shows(tasks, "调查徐汇区奶茶店客流"));
        // row() climbs from the title to its list row, so the avatar clicked belongs to that same
        // task.
        row(find(tasks.getWindow().getDecorView(), "调查徐汇区奶茶店客流")).findViewById(R.id.spe_member_avatar).performClick();
        settle();
        Activity person = next();
        assertTrue(shows(person, "用户小李") && shows(person, "北京 朝阳区"));
        click(person, R.id.ll_evalution);
        Activity reviews = next();
        see(() -> shows(reviews, "调查报告详实，按时交付"));
        assertTrue(shows(reviews, "好评(1个)") && shows(reviews, "中评(0个)") && shows(reviews, "诚信法务"));
    }

    @Test
    public void myFavouritesInThreeTabsAndRemoveOne() throws Exception {
        String[][] favourites = {{"task", "11"}, {"store", "1"}, {"cms_article", "2"}};
        for (String[] f : favourites) {
            // Three favourites of member 1, one of each type; they are inserted before login so
            // the favourites screen loads them.
            backend.store().insert("favorites", Store.map("member_id", 1L, "fav_type", f[0], "fav_id", Long.valueOf(f[1]), "fav_time", 1700800000L));
        }
        login("13800000001", "123456");
        click(launch(), R.id.btn_my_collecting);
        Activity mine = next();
        see(() -> shows(mine, "起草一份房屋租赁合同"));
        click(mine, R.id.tv_youliao);
        see(() -> shows(mine, "租房避坑小记"));
        click(mine, R.id.tv_company);
        see(() -> shows(mine, "诚信法务工作室"));
        // Only the company tab's rows are visible, so the first visible delete text belongs to the
        // store favourite.
        tap(mine, "删除");
        see(() -> "删除成功".equals(toast()) && !shows(mine, "诚信法务工作室"));
        assertEquals(0, backend.store().where("favorites", "fav_type", "store").size());
        // The task and article favourites remain: 3 - 1 = 2.
        assertEquals(2, backend.store().where("favorites", "member_id", 1L).size());
    }

    // ---- moves ----

    /** Main screen -> hot services -> the best seller's store. */
    private Activity storePage() throws InterruptedException {
        // Tapping the best seller on the hot list opens its store page, which next() builds and
        // returns.
        click(launch(), R.id.btn_more_hotsale);
        Activity hot = next();
        see(() -> shows(hot, "合同审查服务"));
        tap(hot, "合同审查服务");
        return next();
    }

    /** The store's first service. */
    private Activity service() throws InterruptedException {
        Activity store = storePage();
        see(() -> shows(store, "合同审查服务"));
        tap(store, "合同审查服务");
        Activity service = next();
        see(() -> shows(service, "300.00"));
        return service;
    }

    /** Opens the store's menu and taps its entry once it reads label. */
    private static void menu(Activity store, String label) throws InterruptedException {
        // When logged in, the menu button opens a popup whose single entry switches its label
        // between collecting and uncollecting.
        click(store, R.id.bar_iv_search);
        TextView entry = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.menu);
        assertEquals(label, entry.getText().toString());
        entry.performClick();
        settle();
    }

    /** Picks the type (1 goods, 2 articles) from the search type popup, then searches again. */
    private static void searchAs(Activity search, int type) throws InterruptedException {
        click(search, R.id.popupWindow);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        ListView types = pop.getContentView().findViewById(R.id.lv);
        // No row view is passed; the position and the id are both the type number.
        types.performItemClick(null, type, type);
        click(search, R.id.txt_search);
    }

    /** Waits for what a person would then see, and fails if it never comes. */
    private static void see(java.util.function.BooleanSupplier seen) throws InterruptedException {
        // waitFor() returns when the condition holds or when 10 s have passed, so the condition is
        // checked again here to fail on a timeout.
        waitFor(seen);
        assertTrue(seen.getAsBoolean());
    }

    private Intent started(Class<?> screen) {
        // This removes the intent from the queue of started screens, so a later next() will not
        // open it.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a category tab and lets the pager turn to its page, as the frames on a device do. */
    private static void tab(Activity goods, String title) throws InterruptedException {
        tap(goods, title);
        ViewPager pager = goods.findViewById(R.id.vp_detils);
        // Fifty rounds of computeScroll with 20 ms waits give the pager's scroller about one
        // second to finish. Without it the pager would stop between pages and both pages could
        // still be visible.
        for (int i = 0; i < 50; i++) {
            pager.computeScroll();
            Screens.settle(20, null);
        }
    }

    /** Scrolls the list to its end, then drags the spring view up as a finger would. */
    private static void pullUp(View spring, AdapterView<?> list) throws InterruptedException {
        list.setSelection(list.getCount() - 1);
        settle();
        // The events get increasing times 50 ms apart, from DOWN at y=400 to MOVE and UP at y=100,
        // an upward drag of 300 px.
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A TextView on screen (scrolled to, as a person would) shows text (or more). */
    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static TextView find(View v, String text) {
        // A view that is not shown hides its whole subtree, for example the pages of other tabs.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            // The match is a substring. The parents are asked to scroll the view in at once, and
            // it counts only if some part of it is then visible.
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            if (v.getGlobalVisibleRect(new Rect())) {
                return (TextView) v;
            }
        }
        if (v instanceof ViewGroup) {
            // Depth-first search in child order, so the first visible match wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding view. */
    private static View row(View v) {
        // Climbs until the parent is the list itself, so the returned view is the top view of the
        // row.
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the text shown: its nearest clickable view, or its row in a list. */
    private static void tap(Activity a, String text) throws InterruptedException {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // A list row is clicked through its AdapterView's item listener and not through a listener
        // of its own. The climb therefore stops at a list and fires an item click at the row's
        // adapter position.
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
        settle();
    }
}
