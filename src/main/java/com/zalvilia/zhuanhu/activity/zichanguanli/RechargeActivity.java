/*
 * Runs a recharge of account funds through Alipay or WeChat Pay. A click on a payment row reads
 * the amount and remark and posts them through congzhi, which stores the returned pdr_id and
 * pdr_sn and then asks for payment parameters for the chosen channel. The Alipay result comes back
 * through the PaymentResultsListener methods. The WeChat result comes back as a "WX_PAY_RESULT"
 * broadcast. Both success paths end in checkOrdid, which posts pdr_id and opens the success screen
 * with pdr_sn. The order of calls matters because every later request reads the pdr_id field
 * written by the first response.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.payalipay.PayUtiles;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements PayUtiles.PaymentResultsListener{
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_money)
    EditText etMoney;
    @InjectView(R.id.et_beizhu)
    EditText etBeizhu;
    @InjectView(R.id.Unionpay1)
    LinearLayout Unionpay1;
    @InjectView(R.id.AliPay)
    LinearLayout AliPay;
    @InjectView(R.id.WeChat)
    LinearLayout WeChat;
    @InjectView(R.id.Unionpay)
    LinearLayout Unionpay;
    @InjectView(R.id.ll_commit)
    LinearLayout llCommit;
    @InjectView(R.id.bt_commit)
    Button btCommit;
    /**
     * Holds the amount typed by the user until congzhi sends it, and is then overwritten with the
     * amount the server echoes back.
     */
    private String pdr_amount;
    private String pdr_remark;
    private String pdr_amount1;
    /**
     * pdr_sn is passed to the success screen, and pdr_id keys both the third-party pay request and
     * the status check. Both are set only after congzhi gets errcode 200.
     */
    private String pdr_sn;
    private String pdr_id;

    private PayUtiles mPayUtiles;
    /**
     * WeChat client handle created in onCreate; WeChatpay sends the signed PayReq through it.
     */
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.inject(this);
        SystemBarTintManager mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.main_toolbar);
        tvTitle.setText("充值界面");
        mPayUtiles=new PayUtiles();
        // The receiver is registered here and unregistered in onDestroy. That pairing must stay,
        // because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        IntentFilter wxPayIntentFilter=new IntentFilter("WX_PAY_RESULT");
        registerReceiver(WXPayBroadcastReceiver,wxPayIntentFilter);
        // Registers the app id with the WeChat API first, then keeps a separate instance bound to
        // the same id for sendReq.
        WXAPIFactory.createWXAPI(this, null).registerApp("WECHAT_APP_ID_PLACEHOLDER");
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
    }

    @Override
    protected void processClick(View view) {

    }
    /**
     * Both payment rows read the fields at click time. Each passes a type string to congzhi, and
     * that string later picks which payment request follows the order creation.
     */
    @OnClick({R.id.iv_back,R.id.AliPay, R.id.WeChat, R.id.Unionpay, R.id.bt_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.AliPay:
                pdr_amount = etMoney.getText().toString().trim();
                pdr_remark = etBeizhu.getText().toString().trim();
                congzhi("AliPay");
                break;
            case R.id.WeChat:
                pdr_amount = etMoney.getText().toString().trim();
                pdr_remark = etBeizhu.getText().toString().trim();
                congzhi("WeChatpay");
                break;
            default:
                break;
        }

    }


    /**
     * Creates the recharge record on the server. The request carries the raw field text, which may
     * be empty, because nothing here validates it. Only errcode 200 moves on to payment; any other
     * code shows errmsg.
     */
    private void congzhi(final String type) {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("tuoguan" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int errcode = jsonObject.getInt("errcode");
                        if (errcode == 200) {
                            JSONObject dataobj = jsonObject.getJSONObject("data");
                            pdr_amount = dataobj.getString("pdr_amount");
                            pdr_sn = dataobj.getString("pdr_sn");
                            pdr_id = dataobj.getString("pdr_id");
                            L.i("pdr_id="+pdr_id);
                            // type is final, so this callback can read it after the network reply
                            // and choose between the Alipay and WeChat requests.
                            if ("AliPay".equals(type)) {
                                alipayPayment();
                            } else if ("WeChatpay".equals(type)) {
                                // The WeChat row stays disabled until the WeChatpay callback
                                // re-enables it, which blocks a second order request while one is
                                // pending.
                                WeChat.setEnabled(false);
                                T.showShort(RechargeActivity.this,"获取订单中...");
                                WeChatpay();
                            }

                        } else {
                            String errmsg = jsonObject.getString("errmsg");
                            T.showShort(RechargeActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The stored auth_token is appended to the endpoint URL. If none is stored, the default ""
        // is used.
        String ur = IURL.getInstance().congzhiUrl(SPUtils.get(this, "auth_token", "").toString());
        HashMap<String, String> map = new HashMap<>();
        map.put("pdr_amount", pdr_amount);
        map.put("pdr_remark", pdr_remark);
        IURL.getInstance().POSTData(this, ur, map, new MyCallback(this, CallBack, true));
    }

    /**
     * 支付宝支付
     */
    private void alipayPayment() {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("alipayPayment" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int errcode = jsonObject.getInt("errcode");
                        // errmsg is read before the code check, so a 200 reply without errmsg
                        // throws JSONException and skips the payment.
                        String errmsg = jsonObject.getString("errmsg");
                        if (errcode == 200) {
                            JSONObject mdata = jsonObject.getJSONObject("data");
                            String payinfo = mdata.getString("payinfo");
                            // Hands the server-signed payinfo string to PayUtiles with this
                            // activity as the listener, so the outcome arrives in the on*PayUpload
                            // methods.
                            mPayUtiles.alipaypay(RechargeActivity.this, payinfo, RechargeActivity.this);
                        } else {
                            T.showShort(RechargeActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        HashMap<String, String> map = new HashMap<>();
        String ur = IURL.getInstance().congzhithirdpay(SPUtils.get(this, "auth_token", "").toString());
        L.i("ur="+ur);
        map.put("pdr_id", pdr_id);
        // The same third-party endpoint serves both channels: "alipay" here, "wxpay" in WeChatpay,
        // and pdr_id from congzhi in both.
        map.put("payment_code", "alipay");
        IURL.getInstance().POSTData(this, ur, map, new MyCallback(this, CallBack, true));
    }


    /**
     * 微信支付
     */
    private void WeChatpay() {
        // Builds a WeChat PayReq from the server's payinfo object and sends it through api. The
        // outcome arrives later as the WX_PAY_RESULT broadcast, not in this callback.
        MyCallback.Myback SetPDCallBack = new MyCallback.Myback() {
            @Override
            @SuppressLint("LongLogTag")
            public void execute(JSONObject jsonObject) {
                L.i("WeChatpay=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int code = jsonObject.getInt("errcode");
                        if (code == 200) {
                            JSONObject Jsondata = jsonObject.getJSONObject("data");
                            JSONObject payinfo = Jsondata.getJSONObject("payinfo");
                            // The values are discarded, but both keys must still exist: a missing
                            // one throws before sendReq and the request is never sent.
                            Jsondata.getString("pdr_id");
                            Jsondata.getString("order_sn");
                            PayReq req = new PayReq();
                            req.sign=payinfo.getString("sign");
                            req.timeStamp=payinfo.getString("timestamp");
                            req.packageValue=payinfo.getString("package");
                            req.nonceStr = payinfo.getString("noncestr");
                            req.partnerId = payinfo.getString("partnerid");
                            req.appId=payinfo.getString("appid");
                            req.prepayId=payinfo.getString("prepayid");
                            req.extData = "app data";
                            api.sendReq(req);

                        } else {
                            T.showShort(RechargeActivity.this, jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                    }
                }
                // Runs after both success and error, so the WeChat row is usable again whenever a
                // reply was handled.
                WeChat.setEnabled(true);
            }
        };
        HashMap<String, String> map = new HashMap<>();
        String ur = IURL.getInstance().congzhithirdpay(SPUtils.get(this, "auth_token", "").toString());
        map.put("pdr_id",pdr_id);
        map.put("payment_code", "wxpay");
        IURL.getInstance().POSTData(this, ur, map, new MyCallback(this, SetPDCallBack, true));
    }

    /**
     * Alipay success does not finish the flow directly; the server is asked to confirm the
     * recharge first.
     */
    @Override
    public void onSuccessPayUpload() {
        checkOrdid();
    }

    @Override
    public void onProgressPayUpload() {
        Toast.makeText(this,"支付结果确认中",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailurePayUpload() {
        Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
    }
    /**
     * Confirms the recharge by pdr_id. On errcode 200 it opens the success screen with pdr_sn and
     * a return label; otherwise it shows errmsg.
     */
    private void checkOrdid() {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("checkOrdid" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int state = jsonObject.getInt("errcode");
                        String errmsg = jsonObject.getString("errmsg");
                        if (state == 200) {
                            ActivityUtils.startPaySuccessActivity(RechargeActivity.this,pdr_sn,"返回资产管理页面");
                        } else {
                            T.showShort(RechargeActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String ur = IURL.getInstance().Checkcongzhiurl(SPUtils.get(this, "auth_token", "").toString());
        HashMap<String, String> map = new HashMap<>();
        map.put("pdr_id",pdr_id);
        L.i("pay_id="+pdr_id);
        IURL.getInstance().POSTData(this, ur, map, new MyCallback(this,CallBack,true));
    }
    /**
     * Handles the WeChat result broadcast. A result of 0 triggers checkOrdid, 5 closes the screen
     * through setfinish, and any other value shows the failure toast.
     */
    BroadcastReceiver WXPayBroadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the intent has no "result" extra, the default of -1 is used, which falls to the
            // failure branch.
            int result=intent.getIntExtra("result",-1);
            if (result==0){
                checkOrdid();
            }else if (result==5){
                setfinish();
            }else {
                Toast.makeText(RechargeActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Returns RESULT_OK to the caller before closing, unlike the back arrow, which only calls
     * finish.
     */
    private void setfinish() {
        this.setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(WXPayBroadcastReceiver);
    }
}
