/*
 * Robolectric tests for the article (youliao) screens. Each test walks the app from the main
 * screen as a person would and checks both the visible views and the backend store's tables. The
 * private helpers under "moves" turn a person's steps into view operations: opening a tab or an
 * article, laying out list rows so their views exist, picking from list dialogs, dragging a
 * SpringView, and answering the picture picker. Most waits go through see, which fails if its
 * condition never comes true.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvilia.zhuanhu.activity.LoginActivity;
import com.zalvilia.zhuanhu.activity.MeYouliaoActivity;
import com.zalvilia.zhuanhu.activity.main.PersonDetilActivity;
import com.zalvilia.zhuanhu.activity.main.YouliaoCommentActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import com.alibaba.sdk.android.oss.OSSClient;

/** Article ("youliao") jobs: browse, read, like, comment, collect, report, tip, share, publish, delete. */
public class ArticleJobsTest extends BaseJob {

    /**
     * The feed has five tabs. Liking the first article of tab 4 (article 2) sets the row's count
     * to 1, a second like is refused as a repeat, and the stored count stays at 1.
     */
    @Test
    public void browseTabsAndLikeFromTheList() throws Exception {
        login("13800000001", "123456");
        Activity feed = youliao();
        assertEquals(5, ((ViewPager) feed.findViewById(R.id.investment_vp)).getAdapter().getCount());
        assertEquals("签合同前必看的五个条款", rowText(shownList(feed), 0, R.id.youliao_title));
        ListView list = tab(feed, 4);
        assertEquals("租房避坑小记", rowText(list, 0, R.id.youliao_title));
        row(list, 0).findViewById(R.id.tv_zan_num).performClick();
        // The row is fetched again inside the condition because the list may rebuild its rows
        // after the like.
        see(() -> "1".equals(rowText(list, 0, R.id.tv_zan_num)));
        row(list, 0).findViewById(R.id.tv_zan_num).performClick();
        see(() -> "重复点赞".equals(toast()));
        assertEquals(1L, article(2).get("article_like_count"));
    }

    /**
     * Opened while logged out, tab 4's first article leads to its author's profile. That profile's
     * article list hides the delete button, because the viewer is not the author.
     */
    @Test
    public void readAnArticleThenItsAuthorAndTheirArticles() throws Exception {
        Activity detail = openArticle(4, 0);
        assertTrue(Screens.visibleTexts(detail).containsAll(List.of("租房避坑小记", "生活", "用户小李")));
        click(detail, R.id.Into_store);
        Activity person = next();
        assertTrue(person instanceof PersonDetilActivity);
        click(person, R.id.ll_youliao);
        Activity theirs = next();
        assertTrue(theirs instanceof MeYouliaoActivity);
        ListView list = theirs.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("年底理财三个建议", rowText(list, 0, R.id.youliao_title));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.delete).getVisibility());
    }

    /**
     * Tab 0's first article belongs to a merchant, so the same button starts the store page with
     * "1" as its data extra. started only reads the intent and does not open the page.
     */
    @Test
    public void aMerchantsArticleLeadsToTheStorePage() throws Exception {
        click(openArticle(0, 0), R.id.Into_store);
        Intent store = started();
        assertEquals(ServiceProviderActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("data"));
    }

    /**
     * While logged out, liking starts the login screen. After logging in, article 1's count goes
     * from 1 to 2, and a second like is refused.
     */
    @Test
    public void likeNeedsLoginThenCountsOnce() throws Exception {
        click(openArticle(0, 0), R.id.article_like_count);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        login("13800000001", "123456");
        Activity detail = openArticle(0, 0);
        click(detail, R.id.article_like_count);
        see(() -> "2".equals(text(detail, R.id.article_like_count)));
        click(detail, R.id.article_like_count);
        see(() -> "重复点赞".equals(toast()));
        assertEquals(2L, article(1).get("article_like_count"));
    }

    /**
     * Six comments raise the shown count from 3 to 9, the count reading 3 + i after the i-th
     * comment, and the newest comment is listed first. The full comment list first shows 8 rows,
     * one pull-up loads the ninth, and a second pull-up finds no more.
     */
    @Test
    public void commentThenPageThroughAllComments() throws Exception {
        login("13800000002", "123456");
        Activity detail = openArticle(0, 0);
        click(detail, R.id.comment);
        assertEquals("请输入评价内容", toast());
        for (int i = 1; i <= 6; i++) {
            type(detail, R.id.et_comment, "第" + i + "条评论");
            click(detail, R.id.comment);
            // count is effectively final in each iteration, so the lambda can capture it.
            String count = String.valueOf(3 + i);
            see(() -> count.equals(text(detail, R.id.article_comment_count)));
        }
        assertEquals("评论成功", toast());
        see(() -> "第6条评论".equals(rowText(detail.findViewById(R.id.listview), 0, R.id.lv_item_comment)));
        click(detail, R.id.see_more);
        Activity all = next();
        assertTrue(all instanceof YouliaoCommentActivity);
        ListView list = all.findViewById(R.id.listview);
        assertEquals(8, list.getAdapter().getCount());
        pullUp(all.findViewById(R.id.SpringView), list);
        see(() -> list.getAdapter().getCount() == 9);
        pullUp(all.findViewById(R.id.SpringView), list);
        see(() -> "没有更多数据了".equals(toast()));
        assertEquals(9, backend.store().where("cms_comment", "article_id", 1L).size());
    }

    /**
     * Both screens of the same article are opened before collecting, so the second one still shows
     * the uncollected state and its tap is refused as a repeat. Tapping the first screen again
     * uncollects the article.
     */
    @Test
    public void collectShowsInMyFavouritesRepeatAndUncollect() throws Exception {
        login("13800000001", "123456");
        Activity detail = openArticle(0, 0);
        Activity again = open(detail.getIntent());
        click(detail, R.id.youliao_collect);
        see(() -> favourites() == 1);
        click(again, R.id.youliao_collect);
        see(() -> "重复收藏".equals(toast()));
        click(launch(), R.id.btn_my_collecting);
        Activity mine = next();
        click(mine, R.id.tv_youliao);
        see(() -> Screens.visibleTexts(mine).contains("签合同前必看的五个条款"));
        click(detail, R.id.youliao_collect);
        see(() -> "取消收藏".equals(toast()));
        assertEquals(0, favourites());
    }

    /**
     * Item 1 of the report dialog is stored as the report's content.
     */
    @Test
    public void reportAnArticle() throws Exception {
        login("13800000001", "123456");
        Activity detail = openArticle(0, 0);
        click(detail, R.id.report);
        pick(1);
        see(() -> "举报成功，我们会尽快处理".equals(toast()));
        assertEquals("广告骚扰", backend.store().find("cms_article_inform", "article_id", 1L).get("content"));
    }

    /**
     * Item 1 of the tip dialog leaves member 1 with 80 points and the author, member 3, with 20.
     * Member 2 picking item 0 is refused for lacking points, and member 3's balance stays at 20.
     */
    @Test
    public void tipPointsMoveToTheAuthorAndNeedEnoughPoints() throws Exception {
        login("13800000001", "123456");
        click(openArticle(0, 0), R.id.btn_dashang);
        pick(1);
        see(() -> toast() != null && toast().startsWith("打赏成功"));
        assertEquals(80L, backend.store().memberById(1).get("member_points"));
        assertEquals(20L, backend.store().memberById(3).get("member_points"));
        login("13800000002", "123456");
        click(openArticle(0, 0), R.id.btn_dashang);
        pick(0);
        see(() -> "积分不足".equals(toast()));
        assertEquals(20L, backend.store().memberById(3).get("member_points"));
    }

    /**
     * The share board's title is the article's title and its items list the four platforms in
     * order. Clicking item 2 has no assertion after it, so it only checks that the choice runs
     * without throwing.
     */
    @Test
    public void shareOffersTheFourPlatforms() throws Exception {
        click(openArticle(0, 0), R.id.youliao_share);
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("签合同前必看的五个条款", board.getTitle().toString());
        assertEquals(List.of("QQ", "QZONE", "WEIXIN", "WEIXIN_CIRCLE"), List.of(board.getItems()).stream().map(Object::toString).toList());
        board.clickOnItem(2);
    }

    /**
     * Cancelling the first dialog leads to the publish form, where an empty title is refused and
     * item 2 of the type dialog is stored as class_id 3. The picked picture must be saved as a
     * file under OSSClient.storageDir, and the new article, id 101, must then head tab 3's list.
     */
    @Test
    public void publishWithAPictureThenFindItInTheFeed() throws Exception {
        login("13800000001", "123456");
        Activity feed = youliao();
        click(feed, R.id.floating_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        FragmentActivity form = (FragmentActivity) next();
        click(form, R.id.btn_next);
        assertEquals("请填写标题", toast());
        type(form, R.id.et_title, "手机拍照的三个技巧");
        click(form, R.id.et_youliao_type);
        pick(2);
        type(form, R.id.et_remark, "稳住、对焦、看光线");
        PersonMyHeadFragment photos = (PersonMyHeadFragment) form.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        choosePicture(form, form.findViewById(R.id.fragment_myhead_gridview));
        see(() -> photos.getAdapeterData().size() == 1);
        click(form, R.id.btn_next);
        see(form::isFinishing);
        assertEquals("发布成功", toast());
        Map<String, Object> a = article(101);
        assertEquals(3L, a.get("class_id"));
        String image = ((List<?>) a.get("article_image_all")).get(0).toString();
        assertTrue(new File(OSSClient.storageDir(), image).isFile());
        ListView tech = tab(feed, 3);
        assertEquals("手机拍照的三个技巧", rowText(tech, 0, R.id.youliao_title));
    }

    /**
     * Member 2 has two articles; deleting the first removes article 3 from both the list and the
     * store.
     */
    @Test
    public void listMyArticlesAndDeleteOne() throws Exception {
        login("13800000002", "123456");
        click(launch(), R.id.btn_me_youliao);
        Activity mine = next();
        ListView list = mine.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        row(list, 0).findViewById(R.id.delete).performClick();
        see(() -> "删除成功".equals(toast()));
        assertEquals(1, list.getAdapter().getCount());
        assertNull(article(3));
    }

    // ---- moves ----

    /** Waits until the person sees cond come true, and fails if it doesn't. */
    private static void see(java.util.function.BooleanSupplier cond) throws InterruptedException {
        // The re-check after waitFor turns a timeout into a failure at this step.
        waitFor(cond);
        assertTrue(cond.getAsBoolean());
    }

    private Activity youliao() throws InterruptedException {
        click(launch(), R.id.btn_youliao);
        return next();
    }

    /** Opens the article in row `row` of tab `tab` of the article screen. */
    private Activity openArticle(int tab, int row) throws InterruptedException {
        // performItemClick needs a laid-out row view, which row supplies; the position and id
        // passed are both the row index.
        ListView list = tab(youliao(), tab);
        list.performItemClick(row(list, row), row, row);
        return next();
    }

    private ListView tab(Activity feed, int index) throws InterruptedException {
        ((ViewPager) feed.findViewById(R.id.investment_vp)).setCurrentItem(index);
        settle();
        ListView list = shownList(feed);
        // The adapter appears once the tab's data arrives, so the test waits for it.
        see(() -> list.getAdapter() != null);
        return list;
    }

    /** The list of the tab the person sees. */
    private static ListView shownList(Activity feed) {
        // Picks the fragment whose user-visible hint is set, as ViewPager's fragment adapters do
        // for the current page, and skips fragments that have no view yet.
        for (Fragment f : ((FragmentActivity) feed).getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView().findViewById(R.id.listview);
        throw new AssertionError("no tab shown");
    }

    /** A row of a list as laid out on screen. */
    private static View row(ListView list, int position) {
        // Measures the list at 1080 px wide and up to 20000 px tall so that rows get created.
        // getChildAt counts from the first visible row: position 5 with row 3 first visible is
        // child 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Chooses item `which` of the list dialog shown last. */
    private static void pick(int which) throws InterruptedException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No row view is passed; the dialog's item listener receives which as both the position
        // and the id.
        dialog.getListView().performItemClick(null, which, which);
        settle();
    }

    /** Scrolls the list to its end, then drags the spring view up as a finger would. */
    private static void pullUp(View spring, ListView list) throws InterruptedException {
        // Selecting the last row puts the list at its end, so SpringView sees that the content
        // cannot scroll any further down.
        list.setSelection(list.getCount() - 1);
        settle();
        long t = SystemClock.uptimeMillis();
        // Moving from y 400 to y 100 is a 300 px upward drag, well past the touch slop, so
        // SpringView records a pull-up and fires load-more on the up event.
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        settle();
    }

    /** The next screen the app asked for, not opened. */
    private static Intent started() throws InterruptedException {
        Intent[] next = {null};
        // The array lets the lambda keep the intent it polled. getNextStartedActivity removes the
        // intent it returns, so the non-null result must be stored from that same call.
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the add cell, picks "from the album" and answers the picker with a JPEG, as the system would. */
    private void choosePicture(Activity form, GridView grid) throws Exception {
        // Both permissions are granted up front so the app goes straight to the picker instead of
        // asking for them.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Position 0 of the empty grid is used as the add cell.
        grid.performItemClick(null, 0, 0);
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Finds the album option among the sheet's touchable views by its label and clicks it.
        for (View v : sheet.getWindow().getDecorView().getTouchables())
            if (v instanceof TextView && "从相册选择".equals(((TextView) v).getText().toString())) v.performClick();
        settle();
        // A 40x30 JPEG is written to the cache directory so the returned Uri points at a real
        // image.
        File jpeg = new File(app().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The app must have asked for content with ACTION_GET_CONTENT, and the reply carries the
        // file's Uri as its data.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
    }

    private Map<String, Object> article(long id) {
        // Returns null when no such article exists, and the delete test relies on that.
        return backend.store().find("cms_article", "article_id", id);
    }

    private int favourites() {
        // Counts only member 1's favourites, member 1 being the member the collect test logs in
        // as.
        return backend.store().where("favorites", "member_id", 1L).size();
    }
}
