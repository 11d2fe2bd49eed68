/*
 * Shows the app's home menu and routes each button to its screen. onCreate attaches this activity
 * as click listener to every Button nested anywhere under ll_menu, so clicks flow through
 * BaseActivity.onClick into processClick's switch on view id. onResume rereads the login and
 * merchant flags from SPUtils on every return. processClick reads the same flags and the cached
 * task class lists at click time, so a change made on another screen shows without recreating this
 * one.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Contants;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.MeYouliaoActivity;
import com.zalvilia.zhuanhu.activity.Me_Nologin_Activity;
import com.zalvilia.zhuanhu.activity.MyBuyingService_Activity;
import com.zalvilia.zhuanhu.activity.MyCollectingActivity;
import com.zalvilia.zhuanhu.activity.MyCompetitiveActivity;
import com.zalvilia.zhuanhu.activity.MyPublishTask_Activity;
import com.zalvilia.zhuanhu.activity.MySaleService_Activity;
import com.zalvilia.zhuanhu.activity.PersonActivity;
import com.zalvilia.zhuanhu.activity.PesonalDetailsActivity;
import com.zalvilia.zhuanhu.activity.WaitChangePriceActivity;
import com.zalvilia.zhuanhu.activity.publishtask.PublishTaskActivity;
import com.zalvilia.zhuanhu.activity.setting.SetActivity;
import com.zalvilia.zhuanhu.activity.shangjiaruzhu.CustomerJoinActivity;
import com.zalvilia.zhuanhu.activity.shangjiaxinxiguanli.InformationManage_Activity;
import com.zalvilia.zhuanhu.activity.task.FindPeopleActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentActivity;
import com.zalvilia.zhuanhu.activity.task.SpecialActivity;
import com.zalvilia.zhuanhu.activity.zichanguanli.AssertManage_Activity;
import com.zalvilia.zhuanhu.activity.zichanguanli.RecordsActivity;
import com.zalvilia.zhuanhu.activity.zichanguanli.RecordsMoneyActivity;
import com.zalvilia.zhuanhu.merchantserver.MerchantSeverActivity;
import com.zalvilia.zhuanhu.newdemand.demandhall.NeedHallActivity;
import com.zalvilia.zhuanhu.shopcar.ShopCarActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main menu, opened by SplashActivity: one button per top-level screen. The buttons in
 * ll_me_login show only while logged in; btn_me_nologin shows only while logged out.
 */
public class MainActivity extends BaseActivity {

    /**
     * Views whose state depends on login or merchant status; they are looked up once and updated
     * in onResume.
     */
    private View btnMeNologin;
    private View llMeLogin;
    private Button btnStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_main_menu);
        btnMeNologin = findViewById(R.id.btn_me_nologin);
        llMeLogin = findViewById(R.id.ll_me_login);
        // Cast to Button because its label switches between two texts.
        btnStore = (Button) findViewById(R.id.btn_store);
        // Buttons outside ll_menu get no listener from here.
        listenButtons((ViewGroup) findViewById(R.id.ll_menu));
    }

    /**
     * Depth-first walk: Buttons get the listener, other ViewGroups are searched in turn, and any
     * other view is skipped, so a Button two layouts deep is still reached.
     */
    private void listenButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                // Only Buttons are wired; other clickable views in the menu stay inert unless they
                // set their own listener.
                child.setOnClickListener(this);
            } else if (child instanceof ViewGroup) {
                listenButtons((ViewGroup) child);
            }
        }
    }

    /**
     * Login can change on any screen opened from here, so the "me" buttons are set on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume; SPUtils.get returns the stored Boolean, or false when the key is
        // absent.
        boolean login = Constant.isLogin(this);
        // Exactly one of the two is visible: logged out shows btn_me_nologin, logged in shows
        // ll_me_login.
        btnMeNologin.setVisibility(login ? View.GONE : View.VISIBLE);
        llMeLogin.setVisibility(login ? View.VISIBLE : View.GONE);
        // Set whatever the login state is, using the same check that btn_store's click uses.
        btnStore.setText(isSeller() ? "商家信息管理" : "商家入驻");
    }

    /**
     * "is_seller" as LoginActivity stores it: "0" is not a merchant (as in
     * ActivityUtils.startPublishServieActivity).
     */
    private boolean isSeller() {
        // Compares text, so a stored String "0" and a stored Integer 0 both mean not a merchant;
        // an absent key yields the default text, which is not "0", so it counts as a seller.
        return !SPUtils.get(this, "is_seller", "").toString().equals("0");
    }

    /**
     * Parent task class id of a cached task class list (IURL.savedata keeps only the children of
     * task_class[0..2]); 0 when nothing is cached, which the task screens take as "no category".
     */
    private int taskClassId(String key) {
        // Parses the cached text and reads the first entry's tc_parent_id, so a cache of
        // [{"tc_parent_id":3}] gives 3. An absent key, an empty array or a first entry without
        // tc_parent_id each throws JSONException and gives 0.
        try {
            return new JSONArray(SPUtils.get(this, key, "").toString()).getJSONObject(0).getInt("tc_parent_id");
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Receives every click that BaseActivity does not take itself; iv_back never arrives here.
     */
    @Override
    protected void processClick(View v) {
        // A Button id without a case does nothing.
        switch (v.getId()) {
            case R.id.btn_merchant_server:
                ActivityUtils.startActivity(this, MerchantSeverActivity.class);
                break;
            case R.id.btn_need_hall:
                ActivityUtils.startActivity(this, NeedHallActivity.class);
                break;
            case R.id.btn_special:
                // Each task screen gets the parent class id of its own cached list, or 0 when that
                // list is not cached yet.
                ActivityUtils.startActivityForIntData(this, SpecialActivity.class, taskClassId("Survey"));
                break;
            case R.id.btn_investment:
                ActivityUtils.startActivityForIntData(this, InvestmentActivity.class, taskClassId("invest_sever"));
                break;
            case R.id.btn_find_people:
                ActivityUtils.startActivityForIntData(this, FindPeopleActivity.class, taskClassId("xun_people"));
                break;
            case R.id.btn_more_hotsale:
                // Opens the hot-sale list with its type, its title and isnewenter=false as extras,
                // instead of going through ActivityUtils.
                Intent hot = new Intent(this, MoreHotsaleActivity.class);
                hot.putExtra("shopp_type", "hot");
                hot.putExtra("shopp_title", "热销服务");
                hot.putExtra("isnewenter", false);
                startActivity(hot);
                break;
            case R.id.btn_search:
                // Index 0 is 任务, so the search starts on tasks.
                ActivityUtils.startSearcActivity(this, Contants.searchtype[0]);
                break;
            case R.id.btn_shop_car:
                ActivityUtils.startActivity(this, ShopCarActivity.class);
                break;
            case R.id.btn_youliao:
                ActivityUtils.startActivity(this, YouliaoActivity.class);
                break;
            case R.id.btn_publish:
                ActivityUtils.startActivity(this, PublishActivity.class);
                break;
            case R.id.btn_publish_task:
                ActivityUtils.startActivity(this, PublishTaskActivity.class);
                break;
            case R.id.btn_message_center:
                ActivityUtils.startActivity(this, MessageCenterActivity.class);
                break;
            // Visible only while logged out, as set in onResume.
            case R.id.btn_me_nologin:
                ActivityUtils.startActivity(this, Me_Nologin_Activity.class);
                break;
            case R.id.btn_person:
                ActivityUtils.startActivity(this, PersonActivity.class);
                break;
            case R.id.btn_personal_details:
                ActivityUtils.startActivity(this, PesonalDetailsActivity.class);
                break;
            case R.id.btn_my_publish_task:
                ActivityUtils.startActivity(this, MyPublishTask_Activity.class);
                break;
            case R.id.btn_my_competitive:
                ActivityUtils.startActivity(this, MyCompetitiveActivity.class);
                break;
            case R.id.btn_my_buying_service:
                ActivityUtils.startActivity(this, MyBuyingService_Activity.class);
                break;
            case R.id.btn_my_sale_service:
                ActivityUtils.startActivity(this, MySaleService_Activity.class);
                break;
            case R.id.btn_wait_change_price:
                ActivityUtils.startActivity(this, WaitChangePriceActivity.class);
                break;
            case R.id.btn_my_collecting:
                ActivityUtils.startActivity(this, MyCollectingActivity.class);
                break;
            case R.id.btn_me_youliao:
                // No extras: MeYouliaoActivity then lists the member's own articles.
                ActivityUtils.startActivity(this, MeYouliaoActivity.class);
                break;
            case R.id.btn_assert_manage:
                ActivityUtils.startActivity(this, AssertManage_Activity.class);
                break;
            case R.id.btn_records:
                ActivityUtils.startActivity(this, RecordsActivity.class);
                break;
            case R.id.btn_records_money:
                ActivityUtils.startActivity(this, RecordsMoneyActivity.class);
                break;
            case R.id.btn_store:
                // Uses the same isSeller check as the label: true opens
                // InformationManage_Activity, false opens CustomerJoinActivity.
                ActivityUtils.startActivity(this, isSeller() ? InformationManage_Activity.class : CustomerJoinActivity.class);
                break;
            case R.id.btn_set:
                ActivityUtils.startActivity(this, SetActivity.class);
                break;
        }
    }
}
