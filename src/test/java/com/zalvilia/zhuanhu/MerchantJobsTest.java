/*
 * Drives the merchant-joining screens through Robolectric as a logged-in member would, and checks
 * both the toasts on screen and the rows that backend.store() holds afterwards. Each test starts
 * from joinScreen or hub. It taps its way through the step screens, and each step's confirmation
 * is read back as the label on the join overview. The helpers hold no state of their own. They
 * work on the activity they are given and on the dialog Robolectric reports as the latest, so each
 * call depends on the previous step having opened that dialog or screen.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalvilia.zhuanhu.activity.Photo1Activity;
import com.zalvilia.zhuanhu.activity.PhotoActivity;
import com.zalvilia.zhuanhu.activity.publishtask.PublishServiecsActivity;
import com.zalvilia.zhuanhu.activity.shangjiaruzhu.PersonCertificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** Merchant jobs: join in four steps and submit, the info hub, my services. */
public class MerchantJobsTest extends BaseJob {

    @Test
    public void submitTheCompleteApplicationThenPublishAServiceTheMarketShows() throws Exception {
        // Member 13800000002 already has the certification and integrity steps on record, so the
        // overview shows them done before anything is tapped.
        Activity join = joinScreen("13800000002");
        waitFor(() -> "已提交".equals(text(join, R.id.bt_certification)));
        assertEquals("已选择", text(join, R.id.bt_join));
        click(join, R.id.bt_commit);
        // The agreement checkbox is checked before any dialog opens, so this toast comes at once
        // and the dialog is only reached after the box is ticked.
        assertEquals("请勾选商家入驻协议", toast());
        click(join, R.id.puulish_checkBox);
        click(join, R.id.bt_commit);
        // Committing asks for confirmation. The positive button of that dialog is what sends the
        // application.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitFor(join::isFinishing);
        assertEquals("入驻成功", toast());
        // Logging in again after joining is what lets the main screen show the seller label
        // checked next.
        login("13800000002", "123456");
        Activity main = launch();
        // The same btn_store that read "商家入驻" for a non-seller reads "商家信息管理" once is_seller is
        // set.
        assertEquals("商家信息管理", text(main, R.id.btn_store));
        click(main, R.id.btn_store);
        click(next(), R.id.bt_changeservice);
        click(next(), R.id.publish_youliao);
        Activity form = next();
        click(form, R.id.name_layout);
        // Tapping name_layout opens a list dialog of service classes. The seed gives two, and the
        // first is picked without a row view (null) at position 0.
        AlertDialog classes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, classes.getListView().getCount());
        classes.getListView().performItemClick(null, 0, 0);
        type(form, R.id.price, "800");
        type(form, R.id.detail, "企业官网建设");
        type(form, R.id.serve_intro, "响应式企业官网");
        click(form, R.id.activity_pattern_payment);
        // The payment pattern is chosen from an action sheet, so sheet matches its button by label
        // instead of by id.
        sheet("一次性收款");
        choosePicture(form, R.id.frameLayout);
        click(form, R.id.button_commit);
        waitFor(form::isFinishing);
        // Publishing is checked from the buyer side. The service must appear under the "软件开发"
        // category, then in its goods list, and then lead to the seller's store page.
        click(main, R.id.btn_merchant_server);
        Activity categories = next();
        waitFor(() -> shows(categories, "软件开发"));
        tap(categories, "软件开发");
        Activity goods = next();
        waitFor(() -> shows(goods, "企业官网建设"));
        tap(goods, "企业官网建设");
        Activity store = next();
        waitFor(() -> shows(store, "小李软件工作室"));
        // The backend stores is_seller as a string, so the check compares with "1" and not with a
        // number.
        assertEquals("1", backend.store().memberById(2L).get("is_seller"));
    }

    @Test
    public void submittingBeforeTheStepsAreDoneIsRefused() throws Exception {
        // Member 13800000001 has no step on record, so the commit is refused after the dialog even
        // with the agreement ticked.
        Activity join = joinScreen("13800000001");
        click(join, R.id.puulish_checkBox);
        click(join, R.id.bt_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitFor(() -> "请先选择服务类目".equals(toast()));
        assertFalse(join.isFinishing());
        // The refusal must leave the member's seller flag at "0" as well as keep the screen open.
        assertEquals("0", backend.store().memberById(1L).get("is_seller"));
    }

    @Test
    public void chooseAtMostFiveServiceCategories() throws Exception {
        Activity join = joinScreen("13800000001");
        click(join, R.id.choice);
        Activity form = next();
        // The tongcheng grid reaching two bound cells is taken as the sign that the categories
        // have loaded, so the empty submit below is refused for the right reason.
        waitFor(() -> ((AdapterView<?>) form.findViewById(R.id.tongcheng)).getChildCount() == 2);
        click(form, R.id.bt_tijiao);
        waitFor(() -> "请选择服务类目".equals(toast()));
        // Tapping cells 0 and 1 in three grids makes six picks. The first five are kept and the
        // sixth (tongcheng cell 1) is refused with the limit toast. That leaves 101, 102, 401, 402
        // and 901 in the order tapped.
        for (int grid : new int[] {R.id.majorshare_gv, R.id.ruanjian, R.id.tongcheng}) {
            cell(form, grid, 0);
            cell(form, grid, 1);
        }
        assertEquals("最多只能添加5项", toast());
        click(form, R.id.bt_tijiao);
        waitFor(() -> "已选择".equals(text(join, R.id.choice)));
        assertEquals(List.of(101L, 102L, 401L, 402L, 901L), application(1).get("sc_ids"));
    }

    @Test
    public void fillInStoreInformationWithAStorePicture() throws Exception {
        Activity join = joinScreen("13800000001");
        click(join, R.id.bt_write);
        Activity form = next();
        // Each required field is checked in turn: the name first, then the introduction. The toast
        // names the first empty one.
        click(form, R.id.bt_commit);
        assertEquals("请填写服务商名称", toast());
        type(form, R.id.bank_name, "王氏设计");
        click(form, R.id.bt_commit);
        assertEquals("请填写公司或者组织介绍", toast());
        type(form, R.id.et_information, "品牌与包装设计");
        type(form, R.id.et_introduce, "快消品包装");
        choosePicture(form, R.id.ll_photos1);
        click(form, R.id.bt_commit);
        waitFor(() -> "已填写".equals(text(join, R.id.bt_write)));
        assertEquals("王氏设计", application(1).get("store_name"));
        // store_imgs holds names of uploaded files, and the first is looked up under the directory
        // given by the zhuanhu.oss.dir system property to prove the picture was written.
        String img = ((List<?>) application(1).get("store_imgs")).get(0).toString();
        assertTrue(new File(System.getProperty("zhuanhu.oss.dir"), img).isFile());
    }

    @Test
    public void personalCertificationRefreshesTheOverview() throws Exception {
        Activity join = joinScreen("13800000001");
        click(join, R.id.bt_certification);
        click(next(), R.id.btn_person);
        Activity form = next();
        // tv_look1 opens an example screen. For a person it is PhotoActivity, and for a company
        // (below) Photo1Activity.
        click(form, R.id.tv_look1);
        assertTrue(next() instanceof PhotoActivity);
        click(form, R.id.activity_tijiao);
        assertEquals("请填写机构名称", toast());
        type(form, R.id.et_name, "王小明");
        click(form, R.id.rt_man);
        // The ID number is typed only after the gender radio is tapped, so both are set before the
        // second submit.
        type(form, R.id.et_idcard, "310101199001010033");
        click(form, R.id.activity_tijiao);
        waitFor(() -> "已提交".equals(text(join, R.id.bt_certification)));
        // store_type tells the certification kinds apart: "1" for a person here and "2" for a
        // company in the next test.
        assertEquals("1", application(1).get("store_type"));
        assertEquals("王小明", application(1).get("personal_name"));
    }

    @Test
    public void companyCertificationNeedsALicencePhoto() throws Exception {
        Activity join = joinScreen("13800000001");
        click(join, R.id.bt_certification);
        click(next(), R.id.btn_company);
        Activity form = next();
        click(form, R.id.tv_look1);
        assertTrue(next() instanceof Photo1Activity);
        type(form, R.id.et_companyname, "王氏设计有限公司");
        click(form, R.id.activity_tijiao);
        // A company name alone is refused until a licence picture is added, and then license holds
        // exactly one entry.
        assertEquals("请上传营业执照", toast());
        choosePicture(form, R.id.ll_photos1);
        click(form, R.id.activity_tijiao);
        waitFor(() -> "已提交".equals(text(join, R.id.bt_certification)));
        assertEquals("2", application(1).get("store_type"));
        assertEquals(1, ((List<?>) application(1).get("license")).size());
    }

    @Test
    public void joinTheIntegrityGuaranteeWhereNotJoiningExcludesTheOthers() throws Exception {
        Activity join = joinScreen("13800000001");
        click(join, R.id.bt_join);
        Activity form = next();
        // The agreement text loading into tv_contnet1 marks the screen as ready, before the empty
        // commit is tried.
        waitFor(() -> text(form, R.id.tv_contnet1).startsWith("承诺按约定完成服务"));
        click(form, R.id.bt_commit);
        waitFor(() -> "请选择是否加入诚信保障".equals(toast()));
        click(form, R.id.bt_join1);
        // bt_join5 is the "not joining" choice. Checking it unchecks and disables every other
        // choice, which the first box shows.
        click(form, R.id.bt_join5);
        CompoundButton first = form.findViewById(R.id.bt_join1);
        assertFalse(first.isChecked() || first.isEnabled());
        // Unchecking bt_join5 enables the others again, so 1 and 3 can be picked and are stored as
        // [1, 3].
        click(form, R.id.bt_join5);
        click(form, R.id.bt_join1);
        click(form, R.id.bt_join3);
        click(form, R.id.bt_commit);
        waitFor(() -> "已选择".equals(text(join, R.id.bt_join)));
        assertEquals(List.of(1L, 3L), application(1).get("integrity_ids"));
    }

    @Test
    public void merchantHubChangesEachStepOfTheStore() throws Exception {
        // The seed merchant's hub edits an existing store, so every step screen opens filled in
        // from store 1.
        Activity hub = hub();
        click(hub, R.id.bt_changeCertification);
        Activity person = next();
        assertTrue(person instanceof PersonCertificationActivity);
        waitFor(() -> "陈诚".equals(text(person, R.id.et_name)));
        // Fields that identify the store (the name here, and bank_name below) come back not
        // focusable, so they cannot be edited from the hub.
        assertFalse(person.findViewById(R.id.et_name).isFocusable());
        click(hub, R.id.bt_changecustomer);
        Activity classes = next();
        waitFor(() -> ((AdapterView<?>) classes.findViewById(R.id.ruanjian)).getChildCount() == 2);
        // settle after the wait lets the rest of the category loading finish before cells are
        // tapped, so the taps hit bound cells.
        settle();
        cell(classes, R.id.majorshare_gv1, 0);
        cell(classes, R.id.ruanjian, 0);
        click(classes, R.id.bt_tijiao);
        waitFor(classes::isFinishing);
        // One cell from majorshare_gv1 and one from ruanjian end up as sc_ids [202, 401] on the
        // store row itself, not on an application.
        assertEquals(List.of(202L, 401L), store1().get("sc_ids"));
        click(hub, R.id.bt_changeAboutInformation);
        Activity info = next();
        waitFor(() -> "诚信法务工作室".equals(text(info, R.id.bank_name)));
        assertFalse(info.findViewById(R.id.bank_name).isFocusable());
        type(info, R.id.et_information, "合同审查、法律咨询与公司顾问");
        click(info, R.id.bt_commit);
        waitFor(info::isFinishing);
        assertEquals("合同审查、法律咨询与公司顾问", store1().get("store_detail"));
        click(hub, R.id.bt_changeHonest);
        Activity honest = next();
        // bt_join2 starts checked from the seed. Tapping it once removes it, leaving integrity_ids
        // [1].
        waitFor(() -> ((CompoundButton) honest.findViewById(R.id.bt_join2)).isChecked());
        click(honest, R.id.bt_join2);
        click(honest, R.id.bt_commit);
        waitFor(honest::isFinishing);
        assertEquals(List.of(1L), store1().get("integrity_ids"));
    }

    @Test
    public void myServicesListEditAndDelete() throws Exception {
        click(hub(), R.id.bt_changeservice);
        Activity mine = next();
        AdapterView<?> grid = mine.findViewById(R.id.pd_gv);
        // The seed merchant has three services. The wait also needs the contract service's title
        // on screen, so the grid is bound and not merely counted.
        waitFor(() -> grid.getCount() == 3 && shows(mine, "审查一份合同并出具修改意见"));
        // gc_id is changed in the store behind the screen, so the class picked in the form below
        // must overwrite 202 with 201.
        backend.store().find("goods", "goods_id", 1L).put("gc_id", 202L);
        tap(mine, "审查一份合同并出具修改意见");
        Intent edit = shadowOf(app()).getNextStartedActivity();
        // Tapping a service starts the edit form with the goods id as a string extra. The intent
        // is opened by hand so it can be checked first.
        assertEquals("1", edit.getStringExtra("data"));
        Activity form = open(edit);
        assertTrue(form instanceof PublishServiecsActivity);
        waitFor(() -> "合同审查服务".equals(text(form, R.id.detail)));
        click(form, R.id.name_layout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        type(form, R.id.price, "350");
        choosePicture(form, R.id.frameLayout);
        click(form, R.id.button_commit);
        waitFor(form::isFinishing);
        // The price typed as "350" is kept with two decimals as "350.00".
        assertEquals("350.00", backend.store().find("goods", "goods_id", 1L).get("goods_price"));
        assertEquals("201", String.valueOf(backend.store().find("goods", "goods_id", 1L).get("gc_id")));
        // Goods 1 is the third cell (index 2). Its delete button removes it from the grid and from
        // the goods table.
        grid.getChildAt(2).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> grid.getCount() == 2);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertNull(backend.store().find("goods", "goods_id", 1L));
    }

    // ---- moves ----

    /** A member's way from the main screen to the join overview. */
    private Activity joinScreen(String mobile) throws InterruptedException {
        // Every member in these tests uses the password "123456". The assert confirms the member
        // is not yet a seller before the join screen is opened.
        login(mobile, "123456");
        Activity main = launch();
        assertEquals("商家入驻", text(main, R.id.btn_store));
        click(main, R.id.btn_store);
        return next();
    }

    /** The seed merchant's way from the main screen to the merchant info hub. */
    private Activity hub() throws InterruptedException {
        // 13800000003 is the seed merchant, so btn_store leads to the info hub instead of the join
        // overview.
        login("13800000003", "123456");
        Activity main = launch();
        click(main, R.id.btn_store);
        return next();
    }

    private static void cell(Activity a, int gridId, int position) throws InterruptedException {
        AdapterView<?> grid = a.findViewById(gridId);
        // The tapped cell's view is passed along, with the position reused as the row id. settle
        // lets the grid's handler run before the next tap.
        grid.performItemClick(grid.getChildAt(position), position, position);
        settle();
    }

    /** Taps the button reading label in the action sheet shown last. */
    private static void sheet(String label) throws InterruptedException {
        // The labelled button is searched among the touchable views of the dialog's window. Every
        // match is clicked, not only the first.
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (View v : sheet.getWindow().getDecorView().getTouchables())
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) v.performClick();
        settle();
    }

    /** Taps the add cell of the photo grid in container, picks "from the album" and answers the picker with a JPEG. */
    private void choosePicture(Activity form, int container) throws Exception {
        // Both permissions are granted up front so the picker starts without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AdapterView<?> grid = form.findViewById(container).findViewById(R.id.fragment_myhead_gridview);
        // Position 0 is taken as the add cell. After one picture the adapter holds two items,
        // which the last line waits for.
        grid.performItemClick(null, 0, 0);
        settle();
        sheet("从相册选择");
        // A 40x30 bitmap is written as a JPEG at quality 90 before the result is delivered, so the
        // file exists when the form reads the returned Uri.
        File jpeg = new File(app().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The "从相册选择" tap must have started the picker for a result. That pending intent is
        // answered with RESULT_OK and the file Uri.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        waitFor(() -> grid.getAdapter().getCount() == 2);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity a, String text) {
        // Matches by substring over what Screens.visibleTexts reports, so "软件开发" also matches a
        // longer label that contains it.
        return Screens.visibleTexts(a).stream().anyMatch(t -> t.contains(text));
    }

    /** Taps the list row or clickable view that shows text. */
    private static void tap(Activity a, String text) throws InterruptedException {
        // The first shown TextView containing text is taken, in depth-first order from the
        // window's root.
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // The walk climbs parents until a view has a click listener. A list parent on the way is
        // handled as a row tap, with the adapter's own item id for that position.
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

    private static View find(View v, String text) {
        // Only shown views count, so hidden tabs and gone rows are skipped even when their text
        // matches.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * A member's join application is one store_joinin row keyed by member_id. Every step screen
     * writes its fields there.
     */
    private Map<String, Object> application(long memberId) {
        return backend.store().find("store_joinin", "member_id", memberId);
    }

    private Map<String, Object> store1() {
        return backend.store().find("store", "store_id", 1L);
    }
}
