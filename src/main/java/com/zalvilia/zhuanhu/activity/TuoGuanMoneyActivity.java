/*
 * Shows a deposit payment screen whose amounts and layout mode come from the launching Intent, and
 * sends a payment request to the server when the confirm button is pressed. onCreate sets the
 * layout, binds the views, sets the title, tints the status bar and then reads the Intent. Reading
 * the Intent fills the amount fields and also stores ifcart, goodsid and cart_ids for the later
 * request. The isbig extra chooses between a balance-payment panel with the confirm button and an
 * other-payment panel without it. Clicks on back, confirm and the three payment rows all arrive in
 * onClick, which dispatches on view id.
 */
package com.zalvilia.zhuanhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TuoGuanMoneyActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.AliPay)
    LinearLayout AliPay;
    @InjectView(R.id.WeChat)
    LinearLayout WeChat;
    @InjectView(R.id.Unionpay)
    LinearLayout Unionpay;
    @InjectView(R.id.otherpay)
    LinearLayout otherpay;
    @InjectView(R.id.tv_paymomey)
    TextView tvPaymomey;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_balance)
    TextView tvBalance;
    @InjectView(R.id.btn_ensurepay)
    Button btnEnsurepay;
    @InjectView(R.id.balancepay)
    LinearLayout balancepay;
    @InjectView(R.id.txt_pay_money)
    TextView mtxtpaymoney;

    /**
     * ifcart, goodid and cartidlist are set in getIntentView and later put into the request map by
     * surepayment; each one is null if the Intent lacked that extra.
     */
    private String ifcart;
    private String goodid;
    private String cartidlist;
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuoguanmoney);
        // Must follow setContentView, because the injector looks the views up in the content;
        // getIntentView below writes to these bound fields.
        ButterKnife.inject(this);

        tvTitle.setText("托管保证金");

        setActionBar();
        getIntentView();
    }

    private void setActionBar() {

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    private void getIntentView() {

        Intent mIntent = getIntent();

        // Missing int extras default to 0, so without either extra every amount shown is 0.
        int mPaymoney = mIntent.getIntExtra("paymoney", 0);
        int mSummoney = mIntent.getIntExtra("summoney", 0);
        ifcart = mIntent.getStringExtra("ifcart");
        goodid = mIntent.getStringExtra("goodsid");
        cartidlist = mIntent.getStringExtra("cart_ids");

        boolean isVisibilityType = mIntent.getBooleanExtra("isbig",false);

        if (isVisibilityType){

            tvPaymomey.setText(""+mPaymoney);
            tvMoney.setText(""+mPaymoney);
            // The remaining balance is summoney minus paymoney: summoney 500 and paymoney 120 show
            // 380. The value is not clamped, so a paymoney above summoney shows a negative number.
            tvBalance.setText(""+(mSummoney-mPaymoney));
            otherpay.setVisibility(View.GONE);
            balancepay.setVisibility(View.VISIBLE);
        }else {

            // In this mode the confirm button is hidden, so surepayment can be reached only in the
            // isbig mode; the amount goes to txt_pay_money instead of the three balance fields.
            btnEnsurepay.setVisibility(View.GONE);
            mtxtpaymoney.setText(""+mPaymoney);

            otherpay.setVisibility(View.VISIBLE);
            balancepay.setVisibility(View.GONE);
        }


    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * These ids match the five listeners the injector attaches; views that are not listed here,
     * such as otherpay and balancepay, never reach this method.
     */
    @OnClick({R.id.iv_back,R.id.btn_ensurepay,R.id.AliPay,R.id.WeChat,R.id.Unionpay})
    @Override
    public void onClick(View view) {
        switch(view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ensurepay:
                //  确认支付
                surepayment();
                break;
            case R.id.AliPay:
                alipaypay();
                break;
            case R.id.WeChat:
                T.showShort(this, "微信支付");
                break;
            case R.id.Unionpay:
                T.showShort(this, "银联支付");
                break;
        }
    }

    public void alipaypay()
    {


    }

    private void surepayment(){

        // Runs on the server's JSON reply. A null reply is ignored; errcode 200 reads data.pay_sn,
        // and any other code passes errmsg to T.showShort. A reply missing one of these keys
        // throws JSONException, which is caught and only printed.
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("buytep"+jsonObject);
                if(jsonObject != null){
                    try {
                        if(jsonObject.getInt("errcode") == 200){

                            JSONObject mJSONObject = jsonObject.getJSONObject("data");
                            String data = mJSONObject.getString("pay_sn");
                            Gson gson = new Gson();

                        }else{
                            String errmsg = jsonObject.getString("errmsg");

                            T.showShort(TuoGuanMoneyActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The URL is built from the auth_token value stored through SPUtils, converted with
        // toString().
        String url = IURL.getInstance().surepayurl(SPUtils.get(TuoGuanMoneyActivity.this,"auth_token","").toString());
        HashMap<String,String> map = new HashMap<>();
        map.put("ifcart",ifcart);
        map.put("cart_ids",cartidlist);
        map.put("goods_id",goodid);
        // payment_code is always alipay, whichever payment row was tapped; the other three fields
        // come straight from the Intent.
        map.put("payment_code","alipay");

        // The map and URL go to POSTData together with a MyCallback that wraps CallBack, so the
        // reply handling above runs through that wrapper.
        IURL.getInstance().POSTData(TuoGuanMoneyActivity.this,url,map,new MyCallback(TuoGuanMoneyActivity.this,CallBack,true));

    }
}
