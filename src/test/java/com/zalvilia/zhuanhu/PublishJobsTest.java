/*
 * Drives the app's publishing screens from start to end under Robolectric and checks two things:
 * what the screens show, and what the backend store holds afterwards. Tests log in as a seeded
 * member, or start logged out. From the main screen they walk through a publish form, filled by
 * the private helpers, then pay or submit. Finally they reopen the matching browse list through
 * listed to see the new entry. A finished screen's result reaches its caller only when back hands
 * it over. Text lookups go through find, which matches only views that are shown and at least
 * partly on screen.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.zalvilia.zhuanhu.activity.LoginActivity;
import com.zalvilia.zhuanhu.activity.PaySuccessActivity;
import com.zalvilia.zhuanhu.activity.publishtask.PublishServiecsActivity;
import com.zalvilia.zhuanhu.fragment.ImageDetailFragment;
import com.zalvilia.zhuanhu.newdemand.demanddetail.SelectNeedTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** Publish jobs: publishing tasks and services, their pictures and paying for a task. */
public class PublishJobsTest extends BaseJob {

    @Test
    public void choosePublishKindBehindLoginAgreementAndMerchantGates() throws Exception {
        // Logged out, picking the task kind leads to LoginActivity. The second pass, after login,
        // meets the gates in order: first the agreement checkbox, then merchant status for
        // services, and only then the kind picker.
        click(launch(), R.id.btn_publish);
        Activity publish = next();
        click(publish, R.id.iv_task);
        assertTrue(next() instanceof LoginActivity);
        login("13800000001", "123456");
        click(launch(), R.id.btn_publish);
        publish = next();
        click(publish, R.id.iv_task);
        assertEquals("请勾选阅读协议", toast());
        // Ticking the agreement clears the first gate, but member 1 is still refused the service
        // path at the merchant gate.
        click(publish, R.id.CheckBox_layout);
        click(publish, R.id.iv_service);
        assertEquals("你不是服务商", toast());
        click(publish, R.id.iv_task);
        Activity kinds = next();
        assertTrue(kinds instanceof SelectNeedTypeActivity);
        // The kind list loads asynchronously, so the test waits for one entry before checking the
        // others.
        waitFor(() -> shows(kinds, "法律需求"));
        assertTrue(shows(kinds, "找投顾") && shows(kinds, "设计需求"));
    }

    @Test
    public void publishSpecialTaskAndPayByBalance() throws Exception {
        login("13800000001", "123456");
        Activity survey = survey();
        fill(survey, "调查一家婚介所的口碑", "300", "20", "10");
        // fill confirms the place dialog's current choice, and this pins that default to 湖南省长沙市.
        assertEquals("湖南省长沙市", ((TextView) survey.findViewById(R.id.task_place)).getText().toString());
        click(survey, R.id.btn_next);
        Activity pay = next();
        assertTrue(shows(pay, "300.0"));
        assertEquals("700.0", ((TextView) pay.findViewById(R.id.pay_balance)).getText().toString());
        click(pay, R.id.btn_ensurepay);
        Activity success = next();
        assertTrue(success instanceof PaySuccessActivity);
        click(success, R.id.btnsure);
        waitFor(pay::isFinishing);
        // The success button finishes the pay screen. back then hands the pay screen's result to
        // the survey form, which is expected to finish in turn.
        back(survey, pay);
        assertTrue(survey.isFinishing());
        // The asserted balances fit member 1 starting at 1000.00: paying the 300 fee leaves
        // 700.00, and the missing-person test leaves 1000 − 800 = 200.00.
        assertEquals("700.00", backend.store().memberById(1).get("available_predeposit"));
        Map<String, Object> task = backend.store().find("task", "task_title", "调查一家婚介所的口碑");
        assertEquals("special", task.get("task_type"));
        // String.valueOf lets the stored tc_id compare as 32 whatever numeric type the store
        // returns.
        assertEquals("32", String.valueOf(task.get("tc_id")));
        // The task must show up in two places: the public special list under its sub-category tab,
        // and the member's own published list, matched there by its detail text.
        listed(R.id.btn_special, "婚恋调查", "调查一家婚介所的口碑");
        listed(R.id.btn_my_publish_task, null, "详情：调查一家婚介所的口碑");
    }

    @Test
    public void thirdPartyPaymentLeavesTheTaskUnpublished() throws Exception {
        login("13800000002", "123456");
        Activity survey = survey();
        fill(survey, "核实一位客户的身份", "800", "15", "7");
        click(survey, R.id.btn_next);
        Activity pay = next();
        // For member 2 the balance-pay button is hidden, which leaves only the third-party
        // channels.
        assertEquals(View.GONE, pay.findViewById(R.id.btn_ensurepay).getVisibility());
        click(pay, R.id.AliPay);
        waitFor(() -> "第三方支付暂不可用，订单未支付".equals(toast()));
        // A failed third-party payment must leave the balance at 500.00 and write no task row, so
        // publishing depends on a completed payment.
        assertEquals("500.00", backend.store().memberById(2).get("available_predeposit"));
        assertEquals(null, backend.store().find("task", "task_title", "核实一位客户的身份"));
    }

    @Test
    public void surveyChecksEmptyFieldsAndTermRanges() throws Exception {
        login("13800000001", "123456");
        Activity survey = survey();
        // Submitting the empty form reports the missing title first.
        click(survey, R.id.btn_next);
        assertEquals("请填写任务标题", toast());
        // Each row holds term days, bid days and the expected toast. Each breaks exactly one bound
        // while the other stays legal. For example, 181/7 exceeds the 180-day term with a legal
        // 7-day bid, and 15/31 pairs the lowest legal term with a 31-day bid. The accepted ranges
        // are therefore 15–180 and 7–30 days.
        String[][] cases = {{"181", "7", "任务期限不能大于180天"}, {"14", "7", "任务期限不能小于15天"},
                {"15", "31", "竞标期限不能大于30天"}, {"180", "6", "竞标期限不能小于7天"}};
        for (String[] c : cases) {
            // fill rewrites every field each round, so one case's values cannot leak into the
            // next.
            fill(survey, "标题", "100", c[0], c[1]);
            click(survey, R.id.btn_next);
            assertEquals(c[2], toast());
        }
        // None of the rejected submissions may reach the backend.
        assertTrue(backend.store().table("task_post").isEmpty());
    }

    @Test
    public void publishMissingPersonWithCameraPhotoAndPay() throws Exception {
        login("13800000001", "123456");
        Activity find = task(R.id.task_find);
        click(find, R.id.find_tv_type);
        tap(dialog(), "寻找债务人");
        type(find, R.id.find_tv_name, "孙明");
        click(find, R.id.rb_boy);
        // DatePicker months are zero-based, so 4 here means May, and 1 on the next line means
        // February.
        date(find, R.id.find_tv_birthday, 1990, 4, 1);
        date(find, R.id.find_tv_misstime, 2024, 1, 20);
        type(find, R.id.find_tv_place, "杭州 西湖区");
        type(find, R.id.find_tv_nativeplace, "浙江 杭州");
        type(find, R.id.find_tv_height, "172");
        type(find, R.id.find_tv_reward, "800");
        click(find, R.id.task_deadline_layout);
        tap(dialog(), "三个月以内,期限到,任务未完成则取消任务");
        click(find, R.id.task_finish_layout);
        // Option index 1 is stored as task_confirm_type 2, as asserted below.
        tap(dialog(), Contants.TASK_CONFIRM_TYPE[1]);
        type(find, R.id.tv_remark, "欠款后搬离原住址");
        click(find, R.id.find_btn_next);
        // The form demands a picture before it moves on to payment.
        assertEquals("请上传图片", toast());
        addPicture(find, true);
        click(find, R.id.find_btn_next);
        Activity pay = next();
        click(pay, R.id.btn_ensurepay);
        // The test waits for the task row to appear in the store rather than for a screen.
        waitFor(() -> backend.store().find("task", "task_fullname", "孙明") != null);
        Map<String, Object> task = backend.store().find("task", "task_fullname", "孙明");
        assertEquals(2L, task.get("task_confirm_type"));
        assertEquals("200.00", backend.store().memberById(1).get("available_predeposit"));
        // The first stored image name must resolve to an existing file under
        // OSSClient.storageDir().
        assertTrue(new File(OSSClient.storageDir(), ((List<?>) task.get("images")).get(0).toString()).isFile());
        listed(R.id.btn_find_people, "寻找债务人", "孙明");
        listed(R.id.btn_my_publish_task, null, "欠款后搬离原住址");
    }

    @Test
    public void publishFreeFamilySearchWithGalleryPhotoShownFullScreen() throws Exception {
        login("13800000002", "123456");
        Activity benefit = task(R.id.benefit_find);
        type(benefit, R.id.task_fullname, "寻找1995年走失的妹妹");
        type(benefit, R.id.task_details, "妹妹在株洲火车站走失，右手有胎记");
        click(benefit, R.id.btnsure);
        assertEquals("请上传图片", toast());
        addPicture(benefit, false);
        // After one picture is added, position 0 is that picture and the add cell stays last, so
        // this opens the full-screen viewer.
        grid(benefit).performItemClick(null, 0, 0);
        Activity photo = next();
        // With a single picture, the index label reads 1/1.
        assertEquals("1/1", ((TextView) photo.findViewById(R.id.tv_index)).getText().toString());
        ImageDetailFragment image = (ImageDetailFragment) ((FragmentActivity) photo).getSupportFragmentManager().getFragments().get(0);
        // The fragment loads its image asynchronously, so the flag is polled until it flips.
        waitFor(() -> image.mHasLoadedOnce);
        assertTrue(image.mHasLoadedOnce);
        click(benefit, R.id.btnsure);
        waitFor(benefit::isFinishing);
        Map<String, Object> task = backend.store().find("task", "task_fullname", "寻找1995年走失的妹妹");
        assertEquals("free", task.get("tracing_type"));
        assertEquals("1", task.get("task_sex"));
        // A free search carries no fee, so the stored service fee is 0.00.
        assertEquals("0.00", task.get("task_service_fee_amount"));
        listed(R.id.btn_find_people, null, "寻找1995年走失的妹妹");
    }

    @Test
    public void publishInvestmentAdvisorTask() throws Exception {
        login("13800000001", "123456");
        Activity types = task(R.id.task_invesment);
        // The advisor types load from the backend, and a listed amount marks them as ready.
        waitFor(() -> shows(types, "100000.00"));
        click(types, R.id.btn_next);
        assertEquals("选择类别", toast());
        // The amount text and its radio button share a row but not a view. The loop climbs from
        // the text until an ancestor contains a radioButton, then clicks that button.
        View row = find(types.getWindow().getDecorView(), "100000.00");
        while (row.findViewById(R.id.radioButton) == null) row = (View) row.getParent();
        row.findViewById(R.id.radioButton).performClick();
        click(types, R.id.btn_next);
        Activity rules = next();
        click(rules, R.id.btn_next);
        // The rules screen submits directly and reports success by toast.
        waitFor(() -> "发布成功".equals(toast()));
        Map<String, Object> task = backend.store().find("task", "investment_type_id", 2L);
        // The store value is a Double and is compared with a 1e-9 tolerance.
        assertEquals(0.1, (Double) task.get("growth_rate_ge50_commis_rate"), 1e-9);
        listed(R.id.btn_investment, "一周", "100000.00");
    }

    @Test
    public void publishRequirementWithClassBudgetAndPlace() throws Exception {
        login("13800000001", "123456");
        Activity kinds = task(R.id.task_need);
        waitFor(() -> shows(kinds, "法律需求"));
        tap(kinds, "法律需求");
        Activity form = next();
        click(form, R.id.button_commit);
        // The form asks for a sub-class before anything else.
        assertEquals("请选择小类", toast());
        click(form, R.id.task_class_layout);
        Activity classes = next();
        waitFor(() -> shows(classes, "租赁合同"));
        tap(classes, "租赁合同");
        // The class picker's choice reaches the form only through back. After it, the form shows
        // both the class text and the sub-class text.
        back(form, classes);
        assertTrue(shows(form, "-合同起草") && shows(form, "-租赁合同"));
        click(form, R.id.task_budget_layout);
        tap(dialog(), "500-1000元");
        click(form, R.id.task_area_layout);
        Activity places = next();
        tap(places, "北京市");
        // The place picker returns its choice the same way.
        back(form, places);
        click(form, R.id.button_commit);
        // With class, budget and place set, the missing detail text is the next gate.
        assertEquals("请输入需求详情:", toast());
        type(form, R.id.content, "起草一份门面租赁合同");
        // Ticking anonymous is stored as is_anonymous "1".
        click(form, R.id.is_anonymous);
        click(form, R.id.button_commit);
        waitFor(form::isFinishing);
        assertEquals("发布成功", toast());
        Map<String, Object> task = backend.store().find("task", "task_detail", "起草一份门面租赁合同");
        assertEquals("500-1000元", task.get("task_budget"));
        assertEquals("1", task.get("is_anonymous"));
        listed(R.id.btn_need_hall, "法律需求", "起草一份门面租赁合同");
    }

    @Test
    public void publishServiceAsMerchantWhereBackDoesNotPublish() throws Exception {
        // Member 3 passes the merchant gate, so the service button opens the service form.
        login("13800000003", "123456");
        click(launch(), R.id.btn_publish);
        Activity publish = next();
        click(publish, R.id.CheckBox_layout);
        click(publish, R.id.iv_service);
        Activity form = next();
        assertTrue(form instanceof PublishServiecsActivity);
        type(form, R.id.price, "150");
        click(form, R.id.name_layout);
        tap(dialog(), "法律咨询");
        type(form, R.id.detail, "电话法律咨询");
        type(form, R.id.serve_intro, "一小时电话咨询");
        click(form, R.id.activity_pattern_payment);
        tap(dialog(), "一次性收款");
        click(form, R.id.button_commit);
        assertEquals("请上传图片", toast());
        addPicture(form, false);
        // Back asks for exit confirmation, and nothing is saved yet. Choosing 取消 keeps the form
        // open with its data, so the commit that follows can still go through.
        click(form, R.id.iv_back);
        assertNotNull(find(dialog(), "确定要退出吗？"));
        assertEquals(null, backend.store().find("goods", "goods_name", "电话法律咨询"));
        tap(dialog(), "取消");
        click(form, R.id.button_commit);
        waitFor(form::isFinishing);
        assertEquals("发布成功", toast());
        Map<String, Object> goods = backend.store().find("goods", "goods_name", "电话法律咨询");
        assertEquals("150.00", goods.get("goods_price"));
        // The chosen service name is stored as gc_id 202, and the single added picture gives
        // exactly one goods image.
        assertEquals("202", String.valueOf(goods.get("gc_id")));
        assertEquals(1, ((List<?>) goods.get("goods_images")).size());
    }

    /** Logged in: the main screen's "发布任务", then the grid's "婚恋调查". */
    private Activity survey() throws Exception {
        click(launch(), R.id.btn_publish_task);
        Activity kinds = next();
        // The test waits for the kind grid to load, because find matches only what is shown.
        waitFor(() -> shows(kinds, "婚恋调查"));
        tap(kinds, "婚恋调查");
        return next();
    }

    /**
     * Overwrites every survey field: title, fee, term days, bid days, a fixed finish condition,
     * and a detail text prefixed with 详情：, which the my-published list is later searched for. It
     * then opens the place dialog and confirms its current choice.
     */
    private static void fill(Activity survey, String title, String fee, String term, String bidTerm) throws InterruptedException {
        type(survey, R.id.task_name, title);
        type(survey, R.id.task_servicefee, fee);
        type(survey, R.id.task_deadline, term);
        type(survey, R.id.task_tender_deadline, bidTerm);
        type(survey, R.id.task_finish, "提交报告");
        type(survey, R.id.task_detail, "详情：" + title);
        click(survey, R.id.task_place);
        tap(dialog(), "确定");
    }

    /** Logged in: the main screen's "发布任务", then one of its tiles. */
    private Activity task(int tile) throws Exception {
        click(launch(), R.id.btn_publish_task);
        // The activity returned is the form that the tapped tile started.
        click(next(), tile);
        return next();
    }

    /** The browse list of a main menu entry (and tab) shows text. */
    private void listed(int menu, String tab, String text) throws Exception {
        click(launch(), menu);
        Activity list = next();
        // With a tab, the helper waits for the tab, taps it, and pumps computeScroll on any
        // ViewPager until scrollX equals currentItem × width. For example, page 2 at width 1080
        // must reach 2160. Only then has the page fully turned, so its rows are on screen for
        // find.
        if (tab != null) {
            waitFor(() -> shows(list, tab));
            tap(list, tab);
            ViewPager pager = pager(list.getWindow().getDecorView());
            if (pager != null) waitFor(() -> {
                pager.computeScroll();
                return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
            });
        }
        // Rows load asynchronously: wait first, then assert, so a timeout fails the test.
        waitFor(() -> shows(list, text));
        assertTrue(shows(list, text));
    }

    /** The caller gets the result the finished screen set, as the system hands it back. */
    private static void back(Activity caller, Activity finished) throws InterruptedException {
        // Precondition: finished must already be finishing.
        assertTrue(finished.isFinishing());
        // Robolectric does not route a finished activity's result back by itself. It is delivered
        // to the caller with the original request intent, result code and result data, and settle
        // then lets the caller react.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    private static void date(Activity a, int id, int year, int month, int day) throws InterruptedException {
        click(a, id);
        // The click must have shown a DatePickerDialog. It is taken as the latest dialog and
        // confirmed with its positive button, so the app's date listener fires.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static GridView grid(Activity host) {
        return (GridView) host.findViewById(R.id.fragment_myhead_gridview);
    }

    /** Taps the add cell, allows the permissions asked for, and answers the camera or the gallery with a JPEG. */
    private void addPicture(Activity host, boolean camera) throws Exception {
        // The add cell is the last grid cell. When it is the only cell, count is 1 and position 0
        // is tapped.
        int before = grid(host).getAdapter().getCount();
        grid(host).performItemClick(null, before - 1, before - 1);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // Permissions are requested only when missing. Granting them in the shadow app and
        // replying with an all-zero result array, which is PERMISSION_GRANTED for each, lets the
        // form go on to the source dialog.
        if (asked != null) {
            shadowOf(app()).grantPermissions(asked.requestedPermissions);
            host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        settle();
        File jpeg = new File(app().getCacheDir(), "picked.jpg");
        // For the camera, a fake activity is registered for ACTION_IMAGE_CAPTURE with the default
        // category so the app finds a handler. The public Pictures directory is also created so
        // that files can be written there.
        if (camera) {
            ComponentName cam = new ComponentName("camera.app", "camera.app.Capture");
            shadowOf(app().getPackageManager()).addActivityIfNotPresent(cam);
            IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(cam, filter);
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        }
        tap(dialog(), camera ? "拍照" : "从相册选择");
        // The app's outgoing request is read from the shadow. For the camera, its EXTRA_OUTPUT
        // path becomes the file the JPEG is written to.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        if (camera) jpeg = new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes a 40×30 bitmap as a JPEG at quality 90 to the chosen file.
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A camera result carries no data, since the image already sits at the output path. A
        // gallery result carries the file's Uri.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(jpeg)));
        // Waits for the grid to grow, then requires exactly one new cell.
        waitFor(() -> grid(host).getAdapter().getCount() > before);
        assertEquals(before + 1, grid(host).getAdapter().getCount());
    }

    /** The pager of the tabs (its page turn runs as the screen's frames are drawn). */
    private static ViewPager pager(View v) {
        // Depth-first search that returns the first ViewPager in child order, or null when the
        // screen has none.
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static View dialog() {
        // Root view of the most recent dialog, so the caller must have just opened one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static TextView find(View v, String text) {
        // Depth-first search that skips subtrees not shown and matches by substring. The view must
        // be at least partly on screen, and the first match in child order wins.
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getGlobalVisibleRect(new Rect()))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void tap(Activity a, String text) throws InterruptedException {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the text shown: its nearest clickable view, or its row in a list. */
    private static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs from the matched text to the first ancestor with a click listener. If an
        // AdapterView is reached first, the row is clicked through performItemClick with its
        // position and id, because a list row has no listener of its own.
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
