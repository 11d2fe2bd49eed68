/*
 * Shows the account balance and opens the recharge, withdrawal and income/expense-detail screens.
 * `onCreate` binds the views, then starts two server requests. `getdata` feeds
 * `InformationCallBack`, which writes the balance into `tvMoney`. `getdata1` feeds
 * `InformationCallBack1`, which stores payment-password and seller state in `SPUtils` and fills
 * `bank_number` and `idcard_num` for the withdrawal screen. The activity registers itself as click
 * listener and routes clicks by id in `processClick`. Success messages posted on the default
 * `EventBus` re-run the matching request, so registration in `onCreate` must stay paired with
 * unregistration in `onDestroy`.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资产管理Activity
 * 资产充值，提现，收支明细
 */
public class AssertManage_Activity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_shouzimingxi)
    LinearLayout llShouzimingxi;
    @InjectView(R.id.tv_congzhi)
    TextView tvCongzhi;
    @InjectView(R.id.tv_tixian)
    TextView tvTixian;
    @InjectView(R.id.tv_tixian1)
    TextView tvTixian1;
    @InjectView(R.id.ll_congzhi)
    LinearLayout llCongzhi;
    @InjectView(R.id.iv_money)
    ImageView ivMoney;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.iv_press)
    ImageView ivPress;
    @InjectView(R.id.tv_text1)
    TextView tvText1;
    @InjectView(R.id.ll_lookscore)
    RelativeLayout llLookscore;
    /**
     * Filled only by `InformationCallBack1` for sellers and passed on to `TixianActivity`; they
     * stay null until such a response has been handled.
     */
    private String bank_number;
    private String idcard_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assertmanage);
        // Must run after `setContentView`, since injection looks the ids up in the inflated
        // layout; every view field used below depends on it.
        ButterKnife.inject(this);
        tvTitle.setText("资产管理");

        getdata();//获取账户余额
        getdata1();//获取支付密码设置状态及银行账号信息

        // Shows the locally stored value first, falling back to an empty text when nothing is
        // stored; `InformationCallBack` replaces it with the server balance when a valid response
        // is handled.
        tvMoney.setText(SPUtils.get(this, " balance", "").toString());

        tvTixian1.setVisibility(View.GONE);

        //设置沉浸式状态栏
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

        llCongzhi.setOnClickListener(this);
        tvCongzhi.setOnClickListener(this);
        tvTixian.setOnClickListener(this);
        llShouzimingxi.setOnClickListener(this);
        llLookscore.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // `EventBus` requires at least one `@Subscribe` method on the registered object; here
        // `onEvent` provides it.
        EventBus.getDefault().register(this);
    }

    //接收充值、提现、设置成功的界面传过来的值，刷新界面
    @Subscribe
    public void onEvent(String msg) {
        // Only these three exact strings cause work. Recharge or withdrawal success reloads the
        // balance, setting success reloads the payment-password and bank state, and any other
        // string is ignored.
        if ("充值成功".equals(msg)) {
            getdata();
        }else if ("提现成功".equals(msg))
        {
            getdata();
        }else if ("设置成功".equals(msg))
        {
            getdata1();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void getdata() {
        // The token comes from `SPUtils` with an empty-string default, so the request is still
        // sent when no token is stored.
        String InformationUrl = IURL.getInstance().InformationURL(SPUtils.get(this, "auth_token", "").toString());
        L.i("me12=" + InformationUrl);
        IURL.getInstance().GetData(this, InformationUrl, new MyCallback(AssertManage_Activity.this.getBaseContext(), InformationCallBack, false));
    }

    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject object) {
            try {
                // The body runs only when `errcode` reads as "200". A missing `errcode`, `data` or
                // `available_predeposit` throws `JSONException`, which is caught below, so
                // `tvMoney` keeps its previous text.
                if (object != null && object.get("errcode").toString().equals("200")) {
                    JSONObject object1 = object.getJSONObject("data");
                    L.i("Me22=" + object1);
                    String balance = object1.getString("available_predeposit");
                    tvMoney.setText(balance);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void getdata1() {
        String InformationUrl = IURL.getInstance().getStateURL(SPUtils.get(this, "auth_token", "").toString());
        L.i("me2=" + InformationUrl);
        IURL.getInstance().GetData(this, InformationUrl, new MyCallback(AssertManage_Activity.this.getBaseContext(), InformationCallBack1, false));
    }

    MyCallback.Myback InformationCallBack1 = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject object) {
            try {
                // `member_set_paypwd` and `is_seller` are saved before `store_info` is read. If
                // `store_info` is missing, the exception skips only the two field assignments and
                // the saved values remain.
                if (object != null && object.get("errcode").toString().equals("200")) {
                    JSONObject object1 = object.getJSONObject("data");
                    L.i("Me3=" + object1);
                    String member_set_paypwd=object1.getString("member_set_paypwd");
                    L.i("state=" + member_set_paypwd);
                    SPUtils.put(AssertManage_Activity.this, "set_state",member_set_paypwd);

                    String is_seller=object1.getString("is_seller");
                    SPUtils.put(AssertManage_Activity.this, "set_type",is_seller);
                    // For example, `is_seller` "0" skips `store_info` and leaves `bank_number` and
                    // `idcard_num` as they were, while "1" reads both from `store_info`.
                    if (!"0".equals(is_seller))
                    {
                        JSONObject object2 = object1.getJSONObject("store_info");
                        bank_number=object2.getString("bank_number");
                        idcard_num=object2.getString("idcard_num");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shouzimingxi:
                ActivityUtils.startActivity(AssertManage_Activity.this, InterestActivity.class);
                break;
            case R.id.tv_congzhi:
                // The `ll_congzhi` row below only shows a toast, so recharge is reached only
                // through the `tv_congzhi` text.
                ActivityUtils.startActivity(this, RechargeActivity.class);//点击 资产充值，充值界面
                break;
            case R.id.ll_congzhi:
                T.showShort(AssertManage_Activity.this, "程序猿开发中，敬请期待");
                break;
            case R.id.tv_tixian: {
                Intent intent = new Intent(this, TixianActivity.class);
                // Passes the current field values, which can be null if `InformationCallBack1` has
                // not yet stored seller data.
                intent.putExtra("bank_number", bank_number);
                intent.putExtra("idcard_num", idcard_num);
                startActivity(intent);//点击 提现，提现界面
            }
            break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
