/*
 * Runs the payment screen for five kinds of entry, chosen by the "title" extra: deposit, escrow
 * deposit, task, cart checkout and repeat payment. getIntentView reads the amount due and the
 * available balance, and isbalanceTxt picks the mode. When the balance covers the amount, only the
 * balance button shows; otherwise the Alipay and WeChat options show. Each payment path posts the
 * order id, under pay_id or order_id, to a server URL chosen by the title, and stores Orderid and
 * Ordersn as shared state along the way. A success from the balance call, the Alipay listener or
 * the WeChat broadcast opens the pay success screen with Ordersn.
 */
package com.zalvilia.zhuanhu.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.entity.ShoppServiceData;
import com.zalvilia.zhuanhu.entity.TaskPayData;
import com.zalvilia.zhuanhu.entity.TuoguanPayData;
import com.zalvilia.zhuanhu.payalipay.PayUtiles;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity implements PayUtiles.PaymentResultsListener {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.refresh)
    TextView refresh;
    @InjectView(R.id.txt_pay_money)
    TextView txtPayMoney;
    @InjectView(R.id.alipay_paymoney_sum)//服务商支总价格
            TextView alipayPaymoneySum;
    @InjectView(R.id.collocation_deduction)//优惠券或代抵扣
            TextView collocationDeduction;
    @InjectView(R.id.alipay_paymoney_yuer)//服务商账户余额
            TextView alipayPaymoneyYuer;
    @InjectView(R.id.AliPay)
    LinearLayout AliPay;
    @InjectView(R.id.WeChat)
    LinearLayout WeChat;
    @InjectView(R.id.Unionpay)
    LinearLayout Unionpay;
    @InjectView(R.id.otherpay)
    LinearLayout otherpay;
    @InjectView(R.id.txthite)
    TextView txthite;
    @InjectView(R.id.tuoguang_pay)//托管金付款
            TextView tuoguangPay;
    @InjectView(R.id.paymomey_sum)//托管金总支付价格
            TextView paymomeySum;
    @InjectView(R.id.tuoguang_yuer)//托管金服务商账户余额
            TextView tuoguangYuer;
    @InjectView(R.id.paymomey_remaining)//托管金支付剩余
            TextView paymomeyRemaining;
    @InjectView(R.id.pay_balance)//付款后账户余额
            TextView payBalance;
    @InjectView(R.id.btn_ensurepay)//确定支付
            Button btnEnsurepay;
    @InjectView(R.id.alipay_layout)
    View alipaylayout;
    @InjectView(R.id.paymoney_layout)
    View paymoneylayout;
    /**
     * Both values are filled only for the repeat-payment entry, from double extras in the intent.
     */
    private double goodsPrice, balance;
    private String token;
    private IWXAPI api;
    /**
     * Orderid and Ordersn are shared by all the payment calls. The repeat-payment entry seeds them
     * from the intent, the payment methods and a refresh overwrite them from the order data, and
     * Ordersn is what the success screen receives.
     */
    private String cartidlist, ifcart, Orderid, entertite, Ordersn, goodid;
    /**
     * Holds the order_pay part of the cart data; a refresh replaces it, and the cart payment paths
     * read their pay id and serial from it.
     */
    private ShoppServiceData.OrderPay mShoppcard;
    private TuoguanPayData mTuoguan;
    /**
     * Set for the deposit, escrow-deposit and task entries, which all read their order id, serial
     * and amount from it.
     */
    private TaskPayData mTaskPayData;
    private PayUtiles mPayUtiles;
    private ShoppServiceData mShoppServiceData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Injection must come before RegisterControlsEvent and getIntentView, because both use the
        // bound views.
        ButterKnife.inject(this);
        setActionBar();
        RegisterControlsEvent();
        getIntentView();
        tvTitle.setText("支付页面");
        mPayUtiles = new PayUtiles();
        friendlyHite();
        // The auth token comes from shared preferences, with an empty default, and is passed to
        // every URL builder below.
        token = SPUtils.get(this, "auth_token", "").toString();
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID");
        IntentFilter wxPayIntentFilter = new IntentFilter("WX_PAY_RESULT");
        // This api instance is the one that later sends the WeChat PayReq.
        api =  WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The receiver handles WeChat results broadcast under "WX_PAY_RESULT". It is unregistered
        // in onDestroy, so the two calls must stay paired.
        registerReceiver(WXPayBroadcastReceiver, wxPayIntentFilter);
    }
    private void getIntentView() {
        Bundle mIntent = getIntent().getExtras();
        entertite = mIntent.getString("title");
        L.i("entertite" + entertite);
        // The deposit, escrow-deposit and task entries all use TaskPayData, comparing the order
        // amount against the available predeposit.
        if (entertite.equals("保证金") || entertite.equals("托管保证金") || entertite.equals("任务")) {
            mTaskPayData = (TaskPayData) mIntent.getSerializable("object");
            isbalanceTxt(mTaskPayData.getOrder().getOrder_amount(), mTaskPayData.getAvailable_predeposit());
        } else if (entertite.equals("购物车")) {
            // Only the cart and repeat-payment entries show the refresh button, because onRefresh
            // reloads a cart payment by its pay id.
            refresh.setVisibility(View.VISIBLE);
            mShoppServiceData = (ShoppServiceData) mIntent.getSerializable("object");
            mShoppcard = mShoppServiceData.getOrder_pay();
            isbalanceTxt(mShoppcard.getOrder_total(), mShoppServiceData.getAvailable_predeposit());
        } else if (entertite.equals("再次支付")) {
            refresh.setVisibility(View.VISIBLE);
            goodsPrice = mIntent.getDouble("goodsPrice");
            balance = mIntent.getDouble("balance");
           // For this entry, Orderid and Ordersn come only from the intent; the payment methods
           // leave them unchanged, and only a refresh replaces them.
           Orderid=mIntent. getString("jump_parame");
            Ordersn=mIntent.getString("jump_parames");
            isbalanceTxt(goodsPrice, balance);
        }
    }

    /**
     * Picks the payment mode by comparing the balance with the amount, and a balance exactly equal
     * to the amount counts as enough. For example, amount 80 with balance 100 shows 80 as both the
     * sum and the amount remaining, and 20.0 as the balance after payment. Amount 120 with the
     * same balance passes both values to thirdpartypay instead.
     */
    public void isbalanceTxt(double alance, double balance) {
        if (balance >= alance) {
            btnEnsurepay.setVisibility(View.VISIBLE);
            alipaylayout.setVisibility(View.GONE);//隐藏第三方支付
            paymoneylayout.setVisibility(View.VISIBLE);
            paymomeySum.setText("" + alance);
            paymomeyRemaining.setText("" + alance);
            double doupayBalance = balance - alance;
            // The double difference can carry binary error, so it is rounded half up to two places
            // before display. A difference computed as 30.199999999999996 shows as 30.2.
            BigDecimal b = new BigDecimal(doupayBalance);
            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            payBalance.setText("" + f1);
        } else {
            thirdpartypay(alance, balance);
        }
    }

    /**
     * Shows the third-party options, hides the balance button and summary, and displays the amount
     * and the current balance without rounding.
     */
    private void thirdpartypay(double alance, double balance) {
        btnEnsurepay.setVisibility(View.GONE);
        alipaylayout.setVisibility(View.VISIBLE);
        paymoneylayout.setVisibility(View.GONE);
        alipayPaymoneySum.setText("" + alance);
        alipayPaymoneyYuer.setText("" + balance);
    }

    private void friendlyHite() {
        SpannableString spannableString = new SpannableString("如果单笔托管金额超过2万元请先充值确保账户余额充足，以便托管交易正常进行。");
        // Colours indexes 10 to 12 of the notice, which hold "2万元"; the end index 13 is exclusive.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#69b7e8")), 10, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        txthite.setText(spannableString);
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    private void RegisterControlsEvent() {
        refresh.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        AliPay.setOnClickListener(this);
        WeChat.setOnClickListener(this);
        btnEnsurepay.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        // Dispatches by view id the clicks from the views registered in RegisterControlsEvent.
        switch (view.getId()) {
            case R.id.refresh://刷新支付页面
                onRefresh();
                break;
            case R.id.btn_ensurepay://确定支付
                balancePaid();
                break;
            case R.id.AliPay://支付宝
                alipayPayment();
                break;
            case R.id.WeChat://微信
                // WeChat stays disabled until the order request's callback enables it again, so
                // taps while the request is pending start no second request.
                WeChat.setEnabled(false);
                T.showShort(PayActivity.this, "获取订单中...");
                WeChatpay();
                break;
        }
    }

    public void onRefresh() {
        // The cart entry keeps its original pay id in mShoppServiceData. The repeat-payment entry
        // has no such object, so it uses the Orderid taken from the intent.
        if (mShoppServiceData!= null) {
           Refreshordid(mShoppServiceData.getOrder_pay().getPay_id());
            }else {
           Refreshordid(Orderid);
            }
        }
    /**
     * 余额支付
     */
    private void balancePaid() {
        // On errcode 200, the deposit and escrow-deposit titles post 托管保证金成功, then every entry
        // posts 支付成功 and opens the success screen; entries other than those two and the cart get
        // an empty return title. Any other errcode shows errmsg, and a missing key only prints the
        // stack trace.
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("alipayPayment" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int status = jsonObject.getInt("errcode");
                        String errmsg = jsonObject.getString("errmsg");
                        if (status == 200) {
                            String titel = "";
                            if (entertite.equals("保证金") || entertite.equals("托管保证金")) {
                                titel = "返回竞标页面";
                                EventBus.getDefault().post("托管保证金成功");
                            } else if (entertite.equals("购物车")) {
                                titel = "返回服务商详情页面";
                            }
                            EventBus.getDefault().post("支付成功");
                            ActivityUtils.startPaySuccessActivity(PayActivity.this, Ordersn, titel);
                            T.showShort(PayActivity.this, errmsg);
                        } else {
                            T.showShort(PayActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        HashMap<String, String> map = new HashMap<>();
        String url = "";
        // Each title chooses the URL and the id key: cart and repeat payment send pay_id, the
        // others send order_id. Only the task entry sends no payment_code and uses its own balance
        // URL.
        if (entertite.equals("购物车")) {
            Orderid = mShoppcard.getPay_id();
            Ordersn = mShoppcard.getPay_sn();
            url = IURL.getInstance().shoppcarthirdpay(token);
            map.put("pay_id", Orderid);
            map.put("payment_code", "balance");
            L.i("map" + map.toString());
        } else if (entertite.equals("保证金")) {
            Orderid = mTaskPayData.getOrder().getOrder_id();
            Ordersn = mTaskPayData.getOrder().getOrder_sn();
            url = IURL.getInstance().tuoguanthirdpay(token);
            map.put("order_id", Orderid);
            map.put("payment_code", "balance");
        } else if (entertite.equals("托管保证金")) {
            Orderid = mTaskPayData.getOrder().getOrder_id();
            Ordersn = mTaskPayData.getOrder().getOrder_sn();
            url = IURL.getInstance().tuoguannbaozhengpay(token);
            map.put("order_id", Orderid);
            map.put("payment_code", "balance");
        } else if (entertite.equals("任务")) {
            Orderid = mTaskPayData.getOrder().getOrder_id();
            Ordersn = mTaskPayData.getOrder().getOrder_sn();
            url = IURL.getInstance().taskpaymenturl(token);
            map.put("order_id", Orderid);
        } else if (entertite.equals("再次支付")) {
            url = IURL.getInstance().shoppcarthirdpay(token);
            map.put("pay_id", Orderid);
            map.put("payment_code", "balance");
        }
        L.i("Orderid=" + Orderid);

        IURL.getInstance().POSTData(PayActivity.this, url, map,
                new MyCallback(PayActivity.this, CallBack, true));
    }

    /**
     * 支付宝支付
     */
    private void alipayPayment() {
        // On success, the data.payinfo string goes to PayUtiles.alipaypay with this activity as
        // the PaymentResultsListener, whose overrides below show the outcome; this callback only
        // handles the order request.
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("alipayPayment" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int status = jsonObject.getInt("errcode");
                        String errmsg = jsonObject.getString("errmsg");
                        if (status == 200) {
                            String payinfo = jsonObject.getJSONObject("data").getString("payinfo");
                            mPayUtiles.alipaypay(PayActivity.this, payinfo, PayActivity.this);
                        } else {
                            T.showShort(PayActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        HashMap<String, String> map = new HashMap<>();
        String url = "";
        if (entertite.equals("购物车")) {
            Orderid = mShoppcard.getPay_id();
            Ordersn = mShoppcard.getPay_sn();
            url = IURL.getInstance().shoppcarthirdpay(token);
            map.put("pay_id", Orderid);
            map.put("payment_code", "alipay");
            L.i("map" + map.toString());
        } else if (entertite.equals("保证金")) {
            Orderid = mTaskPayData.getOrder().getOrder_id();
            Ordersn = mTaskPayData.getOrder().getOrder_sn();
            url = IURL.getInstance().tuoguanthirdpay(token);
            map.put("order_id", Orderid);
            map.put("payment_code", "alipay");
        } else if (entertite.equals("托管保证金")) {
            Orderid = mTaskPayData.getOrder().getOrder_id();
            Ordersn = mTaskPayData.getOrder().getOrder_sn();
            url = IURL.getInstance().tuoguannbaozhengpay(token);
            map.put("order_id", Orderid);
            map.put("payment_code", "alipay");
        } else if (entertite.equals("任务")) {
            Orderid = mTaskPayData.getOrder().getOrder_id();
            Ordersn = mTaskPayData.getOrder().getOrder_sn();
            // Unlike the balance path, the task entry uses the general third-party URL here.
            url = IURL.getInstance().thirdpay(token);
            map.put("order_id", Orderid);
            map.put("payment_code", "alipay");
        } else if (entertite.equals("再次支付")) {
            url = IURL.getInstance().shoppcarthirdpay(token);
            map.put("pay_id", Orderid);
            map.put("payment_code", "alipay");
        }

        L.i("Orderid=" + Orderid);

        IURL.getInstance().POSTData(PayActivity.this, url, map,
                new MyCallback(PayActivity.this, CallBack, true));


    }

    /**
     * 微信支付
     */
    private void WeChatpay() {
        MyCallback.Myback SetPDCallBack = new MyCallback.Myback() {
            @SuppressLint("LongLogTag")
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("WeChatpay=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int status = jsonObject.getInt("errcode");
                        if (status == 200) {
                            JSONObject Jsondata = jsonObject.getJSONObject("data");
                            JSONObject payinfo = Jsondata.getJSONObject("payinfo");
                            // Copies the fields from data.payinfo, including sign, into a WeChat
                            // PayReq and sends it through api. The payment outcome is handled by
                            // WXPayBroadcastReceiver, not by this callback.
                            PayReq req = new PayReq();
                            req.appId = payinfo.getString("appid");
                            req.partnerId = payinfo.getString("partnerid");
                            req.prepayId = payinfo.getString("prepayid");
                            req.nonceStr = payinfo.getString("noncestr");
                            req.timeStamp = payinfo.getString("timestamp");
                            req.packageValue = payinfo.getString("package");
                            req.sign = payinfo.getString("sign");
                            req.extData = "app data";
                            api.sendReq(req);
                            // The serial from the response replaces Ordersn for the task, deposit
                            // and cart entries. The escrow-deposit and repeat-payment entries keep
                            // the value set before the request, and that value is what the success
                            // screen receives.
                            if (entertite.equals("任务") || entertite.equals("保证金")) {
                                Ordersn = Jsondata.getString("order_sn");
                            } else if (entertite.equals("购物车")) {
                                Ordersn = Jsondata.getString("pay_sn");
                            }

                        } else {
                            T.showShort(PayActivity.this, jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                    }
                }
                WeChat.setEnabled(true);
            }
        };
        String url = "";
        HashMap<String, String> map = new HashMap<>();
        if (entertite.equals("购物车")) {
            Orderid = mShoppcard.getPay_id();
            Ordersn = mShoppcard.getPay_sn();
            url = IURL.getInstance().shoppcarthirdpay(token);
            map.put("pay_id", Orderid);
            L.i("map" + map.toString());
        } else if (entertite.equals("保证金")) {
            Orderid = mTaskPayData.getOrder().getOrder_id();
            Ordersn = mTaskPayData.getOrder().getOrder_sn();
            url = IURL.getInstance().tuoguanthirdpay(token);
            map.put("order_id", Orderid);
        } else if (entertite.equals("托管保证金")) {

            Orderid = mTaskPayData.getOrder().getOrder_id();
            Ordersn = mTaskPayData.getOrder().getOrder_sn();
            url = IURL.getInstance().tuoguannbaozhengpay(token);
            map.put("order_id", Orderid);
        } else if (entertite.equals("任务")) {
            Orderid = mTaskPayData.getOrder().getOrder_id();
            Ordersn = mTaskPayData.getOrder().getOrder_sn();
            url = IURL.getInstance().thirdpay(token);
            map.put("order_id", Orderid);
        } else if (entertite.equals("再次支付")) {
            url = IURL.getInstance().shoppcarthirdpay(token);
            map.put("pay_id", Orderid);
        }
        // payment_code is added after the branches, so every entry sends wxpay, the task entry
        // included.
        map.put("payment_code", "wxpay");
        L.i("Orderid=" + Orderid);

        IURL.getInstance().POSTData(PayActivity.this, url, map,
                new MyCallback(PayActivity.this, SetPDCallBack, true));

    }

    BroadcastReceiver WXPayBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result extra defaults to -1 and falls into the failure branch. Code 0
            // opens the success screen, code 5 finishes with RESULT_OK, and any other code shows
            // the failure toast.
            int errCode = intent.getIntExtra("result",-1);
            if(errCode== 0) {//成功
                String titel = "";
                // Only the deposit title posts the deposit event here; the escrow-deposit title
                // gets an empty return title on this path.
                if (entertite.equals("保证金")) {
                    titel = "返回竞标页面";
                    EventBus.getDefault().post("托管保证金成功");
                } else if (entertite.equals("购物车")) {
                    titel = "返回服务商详情页面";
                }
                ActivityUtils.startPaySuccessActivity(PayActivity.this, Ordersn, titel);
            }
            else if(errCode==5) {
                setfinish();
            }
            else {//支付失败
                Toast.makeText(PayActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void checkOrdid() {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            public String titel="";
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("checkOrdid" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int status = jsonObject.getInt("errcode");
                        if (status == 200) {
                            if (entertite.equals("保证金")) {
                                titel = "返回竞标页面";
                                EventBus.getDefault().post("托管保证金成功");
                            } else if (entertite.equals("购物车")) {
                                titel = "返回服务商详情页面";
                            }
                            ActivityUtils.startPaySuccessActivity(PayActivity.this, Ordersn, titel);
                        } else {
                            String errmsg = jsonObject.getString("errmsg");
                            T.showShort(PayActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url = "";
        HashMap<String, String> map = new HashMap<>();
        if (entertite.equals("购物车")) {
            map.put("pay_id", Orderid);
            url = IURL.getInstance().CheckShopppayurl(token);
        } else if (entertite.equals("保证金")) {
            map.put("pay_id", Orderid);
            url = IURL.getInstance().Checkpayurl1(token);
        } else if (entertite.equals("任务")) {
            map.put("pay_id", Orderid);
            url = IURL.getInstance().Checkpayurl(token);
        }
        IURL.getInstance().POSTData(PayActivity.this, url, map,
                new MyCallback(PayActivity.this, CallBack, true));

    }

    @Override
    public void onSuccessPayUpload() {
        // The return title depends on the entry: the task and repeat-payment entries pass an empty
        // title to the success screen.
        String titel = "";
        if (entertite.equals("保证金") || entertite.equals("托管保证金")) {
            titel = "返回竞标页面";
            EventBus.getDefault().post("托管保证金成功");
        } else if (entertite.equals("购物车")) {
            titel = "返回服务商详情页面";
        }
        ActivityUtils.startPaySuccessActivity(PayActivity.this, Ordersn, titel);
    }

    @Override
    public void onProgressPayUpload() {
        // Shows a toast only, and the screen stays open.
        Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailurePayUpload() {
        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
    }

    private void setfinish() {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Reloads the cart payment by pay id and runs isbalanceTxt again, so the screen can switch
     * between balance mode and third-party mode. It also refreshes mShoppcard, Orderid and Ordersn
     * for the next payment.
     */
    private void Refreshordid(String pagid) {
        MyCallback.Myback CallBack2 = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("Refreshordid" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int status = jsonObject.getInt("errcode");
                        if (status == 200) {
                            String jsondata = jsonObject.getString("data");
                            Gson mgson = new Gson();
                           // The parsed object is a local variable that shadows the field.
                           // mShoppServiceData therefore keeps the intent's data, and later
                           // refreshes still send its original pay id.
                           ShoppServiceData mShoppServiceData = mgson
                                    .fromJson(jsondata, ShoppServiceData.class);
                             mShoppcard = mShoppServiceData.getOrder_pay();
                            Orderid=mShoppcard.getPay_id() ;
                            Ordersn =  mShoppcard.getPay_sn();
                            isbalanceTxt(mShoppcard.getOrder_total(), mShoppServiceData.getAvailable_predeposit());
                        } else {
                            String errmsg = jsonObject.getString("errmsg");
                            T.showShort(PayActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
            String url2 = IURL.getInstance().Refreshordidurl(token);
            HashMap<String, String> map = new HashMap<>();
            map.put("pay_id",pagid);
        IURL.getInstance().POSTData(PayActivity.this, url2, map,
                new MyCallback(PayActivity.this, CallBack2, true));

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(WXPayBroadcastReceiver);
    }
}
