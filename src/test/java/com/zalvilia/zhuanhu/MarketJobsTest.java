package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvilia.zhuanhu.activity.LoginActivity;
import com.zalvilia.zhuanhu.activity.main.ProductDetilsActivity;
import com.zalvilia.zhuanhu.activity.main.SearchActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** Market jobs (issue 6): search, goods by category and same city, hot list, store pages, sales, reviews, service detail, profile, favourites. */
public class MarketJobsTest extends BaseJob {

    @Test
    public void searchTasksGoodsAndArticlesKeepingHistory() throws Exception {
        click(launch(), R.id.btn_search);
        Activity search = next();
        type(search, R.id.auto_edit, "合同");
        click(search, R.id.txt_search);
        waitFor(() -> shows(search, "起草一份房屋租赁合同"));
        searchAs(search, 1);
        waitFor(() -> shows(search, "合同上门代送") && shows(search, "合同审查服务"));
        searchAs(search, 2);
        waitFor(() -> shows(search, "签合同前必看的五个条款"));
        type(search, R.id.auto_edit, "");
        assertEquals(1, ((AdapterView<?>) search.findViewById(R.id.auto_listview)).getCount());
        tap(search, "合同");
        waitFor(() -> shows(search, "签合同前必看的五个条款") && !shows(search, "清空历史"));
        searchAs(search, 1);
        waitFor(() -> shows(search, "合同审查服务"));
        tap(search, "合同审查服务");
        assertEquals("1", started(ServiceProviderActivity.class).getStringExtra("data"));
        type(search, R.id.auto_edit, "");
        click(search, R.id.delete);
        assertEquals(0, ((AdapterView<?>) search.findViewById(R.id.auto_listview)).getCount());
    }

    @Test
    public void searchRefusesAnEmptyKeyword() throws Exception {
        click(launch(), R.id.btn_search);
        Activity search = next();
        type(search, R.id.auto_edit, "   ");
        click(search, R.id.txt_search);
        assertEquals("请填写搜索内容", toast());
        assertFalse(search.isFinishing());
        type(search, R.id.auto_edit, "");
        click(search, R.id.txt_search);
        assertTrue(search.isFinishing());
    }

    @Test
    public void goodsOfAServiceCategoryInTabs() throws Exception {
        click(launch(), R.id.btn_merchant_server);
        Activity categories = next();
        waitFor(() -> shows(categories, "法律服务"));
        tap(categories, "法律服务");
        Activity goods = next();
        assertEquals("法律服务", text(goods, R.id.bar_tv_name));
        waitFor(() -> shows(goods, "合同审查服务"));
        tap(goods, "法律咨询");
        waitFor(() -> !shows(goods, "合同审查服务"));
        tap(goods, "合同审查");
        tap(goods, "合同审查服务");
        assertEquals("1", started(ServiceProviderActivity.class).getStringExtra("data"));
    }

    @Test
    public void sameCityGoodsFollowTheLocatedThenTheChosenCity() throws Exception {
        System.setProperty("zhuanhu.city", "上海市");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            click(launch(), R.id.btn_merchant_server);
            Activity categories = next();
            waitFor(() -> shows(categories, "同城服务"));
            tap(categories, "同城服务");
            Activity goods = next();
            waitFor(() -> shows(goods, "跑腿代办"));
            assertEquals("上海市", text(goods, R.id.txtplace));
            tap(goods, "跑腿代办");
            waitFor(() -> shows(goods, "合同上门代送"));
            assertFalse(shows(goods, "北京文件代取"));
            click(goods, R.id.txtplace);
            Activity places = next();
            tap(places, "北京市");
            shadowOf(goods).receiveResult(shadowOf(goods).getNextStartedActivityForResult().intent,
                    shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
            waitFor(() -> shows(goods, "北京文件代取"));
            assertFalse(shows(goods, "合同上门代送"));
            assertEquals("北京市", text(goods, R.id.txtplace));
        } finally {
            System.clearProperty("zhuanhu.city");
        }
    }

    @Test
    public void hotServicesBestSellerFirstPagedToTheLastPage() throws Exception {
        for (long id = 11; id <= 16; id++) {
            Map<String, Object> g = new LinkedHashMap<>(backend.store().find("goods", "goods_id", 1L));
            g.put("goods_id", id);
            g.put("goods_name", "文书服务" + id);
            backend.store().insert("goods", g);
        }
        click(launch(), R.id.btn_more_hotsale);
        Activity hot = next();
        AdapterView<?> grid = hot.findViewById(R.id.gridView);
        waitFor(() -> grid.getCount() == 6);
        assertEquals("热销服务", text(hot, R.id.tv_title));
        assertTrue(shows(hot, "合同审查服务"));
        pullUp(hot.findViewById(R.id.springView), grid);
        waitFor(() -> grid.getCount() == 9);
        pullUp(hot.findViewById(R.id.springView), grid);
        waitFor(() -> "没有更多数据了".equals(toast()));
        assertEquals(9, grid.getCount());
    }

    @Test
    public void storeHomePageWithItsFourTabs() throws Exception {
        Activity store = storePage();
        waitFor(() -> shows(store, "诚信法务工作室"));
        assertEquals("2笔", text(store, R.id.store_sales));
        assertEquals("580.00", text(store, R.id.store_income));
        assertEquals("50%", text(store, R.id.good_percent));
        assertEquals("0%", text(store, R.id.bad_percent));
        waitFor(() -> ((AdapterView<?>) store.findViewById(R.id.mygridView)).getCount() == 2);
        waitFor(() -> shows(store, "合同上门代送") && shows(store, "北京文件代取"));
        click(store, R.id.tv_majorshare);
        waitFor(() -> shows(store, "签合同前必看的五个条款"));
        click(store, R.id.tv_merchant);
        waitFor(() -> shows(store, "专注合同审查与法律咨询") && shows(store, "十年执业经验") && shows(store, "4.0"));
        click(store, R.id.tv_relevantcase);
        assertFalse(shows(store, "专注合同审查与法律咨询"));
        click(store, R.id.tv_servicepoject);
        tap(store, "合同审查服务");
        Activity service = next();
        waitFor(() -> shows(service, "300.00"));
        assertTrue(service instanceof ServiceActivity);
    }

    @Test
    public void collectAStoreNeedsLoginThenCollectAndUncollect() throws Exception {
        Activity store = storePage();
        click(store, R.id.bar_iv_search);
        assertNotNull(started(LoginActivity.class));
        login("13800000001", "123456");
        Activity again = storePage();
        menu(again, "收藏服务商");
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(1, backend.store().where("favorites", "fav_type", "store").size());
        menu(again, "取消收藏");
        waitFor(() -> "取消收藏".equals(toast()));
        assertEquals(0, backend.store().where("favorites", "fav_type", "store").size());
    }

    @Test
    public void storeSalesRecords() throws Exception {
        Activity store = storePage();
        click(store, R.id.sd_tv_lookall);
        Activity sales = next();
        ListView list = sales.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(shows(sales, "用户小李") && shows(sales, "280.00") && shows(sales, "1700600002"));
    }

    @Test
    public void storeReviewsInAllGoodMiddleAndBadTabs() throws Exception {
        Activity store = storePage();
        click(store, R.id.sd_tv_look);
        Activity reviews = next();
        waitFor(() -> shows(reviews, "好评(1个)") && shows(reviews, "中评(1个)") && shows(reviews, "差评(0个)"));
        assertTrue(shows(reviews, "审查很仔细，修改意见很专业") && shows(reviews, "意见还行，回复有点慢"));
        click(reviews, R.id.good_commen);
        waitFor(() -> !shows(reviews, "意见还行，回复有点慢"));
        assertTrue(shows(reviews, "审查很仔细，修改意见很专业"));
        click(reviews, R.id.bad_commen);
        waitFor(() -> !shows(reviews, "审查很仔细，修改意见很专业") && !shows(reviews, "意见还行，回复有点慢"));
    }

    @Test
    public void ownServiceCannotBeHired() throws Exception {
        login("13800000003", "123456");
        Activity service = service();
        click(service, R.id.btn_pay);
        assertEquals("不能雇佣自己的服务", toast());
        assertEquals(2, backend.store().table("order").size());
    }

    // ---- moves ----

    /** Main screen -> hot services -> the best seller's store. */
    private Activity storePage() throws InterruptedException {
        click(launch(), R.id.btn_more_hotsale);
        Activity hot = next();
        waitFor(() -> shows(hot, "合同审查服务"));
        tap(hot, "合同审查服务");
        return next();
    }

    /** The store's first service. */
    private Activity service() throws InterruptedException {
        Activity store = storePage();
        waitFor(() -> shows(store, "合同审查服务"));
        tap(store, "合同审查服务");
        Activity service = next();
        waitFor(() -> shows(service, "300.00"));
        return service;
    }

    /** Opens the store's menu and taps its entry once it reads label. */
    private static void menu(Activity store, String label) throws InterruptedException {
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
        types.performItemClick(null, type, type);
        click(search, R.id.txt_search);
    }

    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Scrolls the list to its end, then drags the spring view up as a finger would. */
    private static void pullUp(View spring, AdapterView<?> list) throws InterruptedException {
        list.setSelection(list.getCount() - 1);
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A TextView on screen shows text (or more). */
    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static TextView find(View v, String text) {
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

    /** Taps the text shown: its nearest clickable view, or its row in a list. */
    private static void tap(Activity a, String text) throws InterruptedException {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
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
