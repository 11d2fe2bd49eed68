/*
 * Shows a settlement request for one order. On start it reads the order id and an action from the
 * launching Intent; for the "结算" action it posts the order id and fills the screen from the
 * reply's rate, bill number and order amount. The user then picks an ending reason in rgGroup and
 * full or partial settlement in rgGroup1; the partial choice derives commission, net amount and
 * what is left after the typed amount. Submit checks the reason collected in map1 and posts it
 * with the order fields. The screen closes on success or on a server error, and success also posts
 * the "结算成功" string on the default EventBus.
 */
package com.zalvilia.zhuanhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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

import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyingServiceJieSuanActivity extends BaseActivity {


    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.rb_button1)
    RadioButton rbButton1;
    @InjectView(R.id.rb_button2)
    RadioButton rbButton2;
    @InjectView(R.id.rb_button3)
    RadioButton rbButton3;
    @InjectView(R.id.rb_button4)
    RadioButton rbButton4;
    @InjectView(R.id.rg_group)
    RadioGroup rgGroup;
    @InjectView(R.id.et_info)
    EditText etInfo;
    @InjectView(R.id.rb_quan)
    RadioButton rbQuan;
    @InjectView(R.id.rb_bufen)
    RadioButton rbBufen;
    @InjectView(R.id.rg_group1)
    RadioGroup rgGroup1;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.tv_rate)
    TextView tvRate;
    @InjectView(R.id.tv_yonjin)
    TextView tvYonjin;
    @InjectView(R.id.et_intfee)
    EditText etIntfee;
    @InjectView(R.id.tv_fee)
    TextView tvFee;
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.bt_tijiao)
    Button btTijiao;
    @InjectView(R.id.ll_tijiao)
    LinearLayout llTijiao;
    @InjectView(R.id.activity_personalcenter_main_scrollView)
    ScrollView activityPersonalcenterMainScrollView;
    @InjectView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Request body for submission. It holds the selected reason_id and reason_name, and postdata
     * later adds order_id, payment_totals and bill_sn; choosing a new reason clears everything in
     * it.
     */
    HashMap<String, String> map1 = new HashMap<>();
    private String order_id, ob_id;
    /**
     * Last trimmed text of etIntfee, kept even when it does not parse. postdata requires it to be
     * non-empty for a partial settlement and sends it unchanged as payment_totals.
     */
    private String jiesuanfee;
    private String ordernum;
    private DecimalFormat df;
    /**
     * These three are set only when partial settlement is chosen. The amount watcher is attached
     * only after they are computed, so netAmount is set whenever the watcher subtracts from it.
     */
    private Double totalPrice;
    private Double commissionAmount;
    private Double netAmount;


    private HashMap<String, String> map;
    /**
     * Handles the detail reply. On errcode 200 it reads data.commis_rate, data.bill_sn and
     * data.order.order_amount, keeps bill_sn in ordernum for submission and passes all three to
     * initView; any other code shows errmsg. A null reply does nothing, and a missing key is
     * printed as a JSONException and initView is not called.
     */
    MyCallback.Myback CallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {

            L.i("tuoguan" + jsonObject);
            if (jsonObject != null) {
                try {
                    if (jsonObject.getInt("errcode") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        L.i("data=" + data);
                        String rate = data.getString("commis_rate");
                        ordernum = data.getString("bill_sn");

                        JSONObject object = data.getJSONObject("order");
                        L.i("Me=" + data);
                        String servicemoney = object.getString("order_amount");
                        // The radio listeners are attached only here, so choices made before this
                        // reply arrives leave map1 empty and the amount figures unset.
                        initView(rate,ordernum,servicemoney);

                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(BuyingServiceJieSuanActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Result of a full-settlement submit. Both outcomes close the screen; only errcode 200 also
     * posts "结算成功" on EventBus for any subscriber.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {

            L.i("tuoguan" + jsonObject);
            if (jsonObject != null) {
                try {
                    if (jsonObject.getInt("errcode") == 200) {
                        T.showShort(BuyingServiceJieSuanActivity.this, "提交成功");
                        EventBus.getDefault().post("结算成功");
                        finish();
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(BuyingServiceJieSuanActivity.this, errmsg);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    };
    /**
     * Result of a partial-settlement submit, handled exactly as CallBack1.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);
            if (jsonObject != null) {
                try {
                    if (jsonObject.getInt("errcode") == 200) {
                        T.showShort(BuyingServiceJieSuanActivity.this, "提交成功");
                        EventBus.getDefault().post("结算成功");
                        finish();
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(BuyingServiceJieSuanActivity.this, errmsg);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyingservicejiesuan);
        // Injection must follow setContentView so the ids exist, and must come before the first
        // use of a field on the next line.
        ButterKnife.inject(this);
        tvTitle.setText("申请结算");

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

        // Runs last, after the views are bound, because the reply callback fills them through
        // initView.
        getId();
    }

    /**
     * Reads order_id and ob_id from the Intent and branches on the "action" extra. Only the "结算"
     * branch sends a request: it builds the URL from the stored auth_token and passes the reply to
     * CallBack. Any other action value sends nothing.
     */
    private void  getId() {

        Intent mintent =getIntent();
        order_id = mintent.getStringExtra("order_id");
        ob_id = mintent.getStringExtra("ob_id");
        L.i("order=" + order_id);
        String action = mintent.getStringExtra("action");
        if ("结算".equals(action)) {
            String url = IURL.getInstance().jiesuanUrl1(SPUtils.get(this, "auth_token", "").toString());
            L.i("task=" + url);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            L.i("ta=" + order_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));
        } else if ("查看结算方案".equals(action)) {
            String url = IURL.getInstance().chakanUrl1(SPUtils.get(this, "auth_token", "").toString());
            L.i("cha=" + url);
            HashMap<String, String> map = new HashMap<>();
            map.put("ob_id", ob_id);
            L.i("ta1==" + ob_id);
        }
    }

    /**
     * rate and goods_pay_price must parse as doubles for the partial branch, because
     * Double.parseDouble throws on other text. order_sn is the bill_sn from the reply.
     */
    private void initView(String rate,String order_sn, String goods_pay_price) {
        tvNum.setText(order_sn);
        tvPrice.setText(goods_pay_price);
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group instead of using checkedId. Each case first
                // clears map1, which drops both the previous reason and any order fields added by
                // postdata.
                int id = rgGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_button1:
                        map1.clear();
                        map1.put("reason_id", "1");
                        map1.put("reason_name", "购买的服务项目已完成");
                        L.i("1url=111");
                        break;
                    case R.id.rb_button2:
                        map1.clear();
                        map1.put("reason_id", "2");
                        map1.put("reason_name", "购买的服务项目未能在规定的期限内完成，达到终止服务的条件");
                        break;
                    case R.id.rb_button3:
                        map1.clear();
                        map1.put("reason_id", "3");
                        map1.put("reason_name", "购买的服务项目已到双方约定的期限");
                        break;

                    // For the custom reason only the id is set here. reason_name stays absent
                    // until non-empty text is typed, so submitting right after picking this option
                    // fails the empty-reason check, and text typed before picking it is not used
                    // until the field changes again.
                    case R.id.rb_button4:
                        map1.clear();
                        map1.put("reason_id", "4");
                        // The custom reason is taken from the text field as the user types
                        etInfo.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String reason = etInfo.getText().toString().trim();

                                if (!TextUtils.isEmpty(reason)) {

                                    map1.put("reason_name", reason);
                                }
                            }
                        });

                        break;
                }
            }
        });

        rgGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id1 = rgGroup1.getCheckedRadioButtonId();
                switch (id1) {
                    // Full settlement hides the rate and amount inputs, shows 0 commission and 0
                    // fee, and shows the whole order amount as the remaining sum.
                    case R.id.rb_quan:
                        tvMoney.setVisibility(View.GONE);
                        tvRate.setVisibility(View.GONE);
                        tvYonjin.setText("0");
                        etIntfee.setVisibility(View.GONE);
                        tvFee.setText("0");
                        tvBack.setText(goods_pay_price);

                        break;
                    // Partial settlement, worked with an order amount of 100 and commis_rate 10:
                    // the rate shows as "10.0%", commission is 100 * 10 / 100 = 10.0, and the net
                    // amount is 90.0.
                    case R.id.rb_bufen:
                        tvMoney.setVisibility(View.VISIBLE);
                        tvRate.setVisibility(View.VISIBLE);
                        etIntfee.setVisibility(View.VISIBLE);
                        tvRate.setText(rate);

                        totalPrice = Double.parseDouble(goods_pay_price);

                        Double r = Double.parseDouble(rate);
                        tvRate.setText(r + "%");
                        commissionAmount = totalPrice * r / 100;
                        tvYonjin.setText("" + String.valueOf(commissionAmount));
                        netAmount = totalPrice - commissionAmount;
                        tvFee.setText("" + String.valueOf(netAmount));
                        // Each change of the typed amount sets tvBack to the net amount minus that
                        // amount. With net 90.0 and 12.5 typed it shows 77.5, a value above net
                        // gives a negative figure, and clearing the field leaves the last figure
                        // on screen.
                        etIntfee.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                jiesuanfee = etIntfee.getText().toString().trim();
                                L.i("jie=" + jiesuanfee);
                                if (!TextUtils.isEmpty(jiesuanfee)) {
                                    // "#.###" keeps at most three decimals and drops trailing
                                    // zeros, so 90.0 minus 30 shows as "60".
                                    df = new DecimalFormat("#.###");
                                    // Input that is not yet a number, such as ".", leaves the
                                    // figures as they are.
                                    Double jf;
                                    try {
                                        jf = Double.parseDouble(jiesuanfee);
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    Double z1 = netAmount - jf;
                                    tvBack.setText(df.format(z1));
                                }
                            }
                        });

                        break;
                }

            }
        });
    }


    @Override
    protected void processClick(View view) {

    }



    /**
     * Dispatches on the view id: submit checks the input and posts it, and back closes the screen
     * without submitting.
     */
    @Override
    @OnClick({R.id.bt_tijiao, R.id.iv_back})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.bt_tijiao:
                postdata();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Checks the input and submits. Both settlement types need a reason id and name. Partial
     * settlement also needs a non-empty entered amount. Both types post the same URL and fields:
     * payment_totals is "0" for a full settlement and the entered amount for a partial one.
     */
    private void postdata() {
        // Either value is null until a reason is chosen; for the custom reason, the name stays
        // null until text is typed.
        String id = map1.get("reason_id");
        String reason = map1.get("reason_name");

        // rbQuan checked means full settlement. Anything else, including no choice at all, takes
        // the partial path and needs an amount.
        if (rbQuan.isChecked()) {
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(reason)) {
                Toast.makeText(this, "任务结束原因不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                String url = IURL.getInstance().jiesuantijiaoUrl1(SPUtils.get(this, "auth_token", "").toString());
                // These fields go into map1 itself, so they stay there until another reason choice
                // clears the map.
                map1.put("order_id", order_id);
                map1.put("payment_totals", "0");
                map1.put("bill_sn", ordernum);
                IURL.getInstance().POSTData(this, url, map1, new MyCallback(this, CallBack1, true));
            }
        } else {
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(reason)) {
                Toast.makeText(this, "任务结束原因不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(jiesuanfee)) {
                Toast.makeText(this, "结算金额不能为空", Toast.LENGTH_SHORT).show();

            } else {

                String url = IURL.getInstance().jiesuantijiaoUrl1(SPUtils.get(this, "auth_token", "").toString());
                map1.put("order_id", order_id);
                map1.put("payment_totals", jiesuanfee);
                map1.put("bill_sn", ordernum);
                IURL.getInstance().POSTData(this, url, map1, new MyCallback(this, CallBack2, true));
            }
        }
    }



}
