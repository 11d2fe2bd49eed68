/*
 * Screen for requesting or reviewing a final payment on an order, with three modes chosen by the
 * action extra. getId posts one load request per mode, and each callback fills the form: 结算 goes
 * through CallBack into the editable initView for a new bill, 查看结算方案 through CallBack2 into the
 * read-only initView1, and 修改 through CallBack3 into initView3 for an existing bill. Radio and
 * text watchers keep map1 and jiesuanfee current, limiting the amount to 20% of the order amount
 * and splitting it into commission, net payment and remaining cap. The submit click sends map1
 * through postdata or postdata1, and their shared CallBack1 broadcasts on EventBus and closes the
 * screen on success.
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleServiceendActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @InjectView(R.id.tv_fee)
    TextView tvFee;
    @InjectView(R.id.rb_button1)
    RadioButton rbButton1;
    @InjectView(R.id.rb_button2)
    RadioButton rbButton2;
    @InjectView(R.id.rg_gp)
    RadioGroup rgGp;
    @InjectView(R.id.et_mess1)
    EditText etMess1;
    @InjectView(R.id.et_info1)
    EditText etInfo1;
    @InjectView(R.id.tv_backmoney)
    TextView tvBackmoney;
    @InjectView(R.id.tv_shiji)
    TextView tvShiji;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.tv_rate)
    TextView tvRate;
    @InjectView(R.id.tv_yonjin)
    TextView tvYonjin;
    @InjectView(R.id.bt_tijiao)
    Button btTijiao;
    @InjectView(R.id.ll_tijiao)
    LinearLayout ll_tijiao;
    @InjectView(R.id.tv_endmoney)
    TextView tvEndmoney;
    /**
     * Order key read from the launching intent in getId; it is sent when the 结算 mode loads and
     * again when it submits.
     */
    private String order_id;
    /**
     * bill_sn and rate are set only by CallBack, so they hold values only on the 结算 path, where
     * postdata sends them back.
     */
    private String bill_sn;
    private String rate;
    /**
     * Bill key used by the 查看结算方案 and 修改 load requests and by postdata1.
     */
    private String ob_id;
    /**
     * Amount that a submission sends as payment_fee: the trimmed etInfo1 text once the user edits
     * it, or the gross sum seeded by initView3. The watchers write it on every edit, before the
     * value is checked.
     */
    private String jiesuanfee;
    HashMap<String, String> map = new HashMap<String, String>();
    /**
     * Request body for both submissions. The radio listeners put reason_id and reason_name here,
     * and postdata or postdata1 add the order fields just before posting, so its entries build up
     * over the screen's lifetime.
     */
    HashMap<String, String> map1 = new HashMap<String, String>();
    /**
     * Mode string from the intent; getId and onClick both branch on it, and any other value loads
     * nothing and makes submit do nothing.
     */
    private String action;
    private DecimalFormat df;
    private Double jf;
    private DecimalFormat df1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleserviceend);
        ButterKnife.inject(this);
        tvTitle.setText("申请尾款");
        // Tints the status bar with the toolbar colour.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
        // getId starts the request whose callback writes into the injected views, so it has to
        // come after ButterKnife.inject.
        getId();
    }

    /**
     * Reads the launch extras and posts the load request for the current mode. The callback fields
     * it passes are already set, because field initializers run before onCreate. The auth token
     * comes from SPUtils with an empty default, and each branch builds its own local map instead
     * of using the map field.
     */
    private void getId() {
        Intent mintent = getIntent();
        order_id = mintent.getStringExtra("order_id");
        ob_id = mintent.getStringExtra("ob_id");
        L.i("order=" + order_id);
        action = mintent.getStringExtra("action");
        if ("结算".equals(action)) {
            String url = IURL.getInstance().jiesuanUrl1(SPUtils.get(this, "auth_token", "").toString());
            L.i("task=" + url);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("order_id", order_id);
            map.put("batch", "3");
            L.i("ta=" + order_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));
        } else if ("查看结算方案".equals(action)) {
            String url = IURL.getInstance().chakanUrl1(SPUtils.get(this, "auth_token", "").toString());
            L.i("cha=" + url);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ob_id", ob_id);
            L.i("ta1==" + ob_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack2, true));
        } else if ("修改".equals(action)) {
            String url = IURL.getInstance().chakanUrl1(SPUtils.get(this, "auth_token", "").toString());
            L.i("cha=" + url);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ob_id", ob_id);
            L.i("ta1==" + ob_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack3, true));
        }
    }
    /**
     * Handles the 修改 load. On errcode 200 it reads the stored bill from data.order_bill and the
     * order total from data.order and hands them to initView3; any other code shows errmsg. A
     * missing key throws JSONException, which is only printed, so the form stays empty, and a null
     * response does nothing.
     */
    MyCallback.Myback CallBack3 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("xiugai=" + jsonObject);
            if (jsonObject != null) {
                try {
                    int status = jsonObject.getInt("errcode");
                    if (status == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject data1 = data.getJSONObject("order_bill");
                        JSONObject data2 = data.getJSONObject("order");
                        String order_amount3 = data2.getString("order_amount");
                        String ordernum3 = data1.getString("ob_sn");
                        String servicemoney3 = data1.getString("ob_totals");
                        String reason_id3 = data1.getString("ob_reason_id");
                        String reason_name3 = data1.getString("ob_reason_name");
                        String rate3 = data1.getString("ob_commis_rate");
                        String commis_amount3 = data1.getString("ob_commis_totals");
                        String servicefee3 = data1.getString("ob_payment_totals");
                        String backservicefee3 = data1.getString("ob_return_totals");
                        initView3(rate3, ordernum3, order_amount3, reason_id3, reason_name3, commis_amount3, servicefee3, backservicefee3);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(SaleServiceendActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Parses the 查看结算方案 response exactly as CallBack3 does, but feeds the read-only initView1.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("chakan3=" + jsonObject);
            if (jsonObject != null) {
                try {
                    int status = jsonObject.getInt("errcode");
                    if (status == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject data1 = data.getJSONObject("order_bill");
                        JSONObject data2 = data.getJSONObject("order");
                        String order_amount = data2.getString("order_amount");
                        String ordernum2 = data1.getString("ob_sn");
                        String servicemoney2 = data1.getString("ob_totals");
                        String reason_id2 = data1.getString("ob_reason_id");
                        String reason_name2 = data1.getString("ob_reason_name");
                        String rate2 = data1.getString("ob_commis_rate");
                        String commis_amount2 = data1.getString("ob_commis_totals");
                        String servicefee2 = data1.getString("ob_payment_totals");
                        String backservicefee2 = data1.getString("ob_return_totals");
                        initView1(rate2, ordernum2, order_amount, reason_id2, reason_name2, commis_amount2, servicefee2, backservicefee2);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(SaleServiceendActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Editable form seeded with a stored bill. It sets jiesuanfee and map1 from the server values,
     * so submitting without touching anything sends the stored reason and the shown gross amount.
     */
    private void initView3(String rate3, String ordernum3, final String order_amount3, String reason_id3, String reason_name3, final String commis_amount3, final String servicefee3, final String backservicefee3) {
        tvOrdernum.setText(ordernum3);
        tvFee.setText(order_amount3);
        // The hint shows the cap that the watcher below enforces: 20% of the order amount, so an
        // order of 1000 gives a limit of 200.00.
        tvEndmoney.setText("(<=" + order_amount3 + "*20%)");
        map1.put("reason_id",reason_id3);
        map1.put("reason_name",reason_name3);
        map1.put("payment_fee",servicefee3);
        jiesuanfee = servicefee3;
        // The radios are checked before the group listener is attached below, so this initial
        // selection leaves the server's reason in map1 untouched.
        if ("1".equals(reason_id3)) {
            rbButton1.setChecked(true);
        } else if ("2".equals(reason_id3)) {
            rbButton2.setChecked(true);
            etMess1.setText(reason_name3);
        }
        rgGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id instead of checkedId; both give the newly checked
                // button.
                int id = rgGp.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_button1:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "1");
                        // The first reason uses a fixed reason_name text, so no typing is needed.
                        map1.put("reason_name", "按照双方约定达到付尾款的条件");
                        L.i("1url=111");
                        break;
                    // Choosing the second reason drops reason_name, which returns only when
                    // etMess1's text next changes to something non-empty. Text already shown from
                    // the server is therefore not resent until it is edited, and postdata1 refuses
                    // to submit in the meantime.
                    case R.id.rb_button2:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "2");
                        // The rbButton2 check inside the watcher stops it from overwriting
                        // reason_name after the user switches back to the first reason.
                        etMess1.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String reason = etMess1.getText().toString().trim();
                                if (rbButton2.isChecked() && !TextUtils.isEmpty(reason)) {
                                    map1.put("reason_name", reason);
                                }
                            }
                        });
                        break;
                }
            }
        });
        tvRate.setText(rate3 + "%");
        tvYonjin.setText(commis_amount3);
        tvBackmoney.setText(backservicefee3);
        // Payment plus commission rebuilds the gross amount shown for editing: a payment of 142.50
        // and a commission of 7.50 give 150.00. tvShiji keeps the stored net payment.
        BigDecimal paymentDec =  new BigDecimal(servicefee3);
        BigDecimal commisDec =  new BigDecimal(commis_amount3);
        BigDecimal totalDec = paymentDec.add(commisDec);
        tvShiji.setText(servicefee3);
        // Set before the watcher below is attached, so the watcher does not run for this total;
        // jiesuanfee is set to the same gross amount here.
        etInfo1.setText(""+totalDec);
        jiesuanfee = "" + totalDec;
        final Double zongjine = Double.parseDouble(order_amount3);
        etInfo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clearing done below; that second pass finds
                // empty text and stops at the isEmpty check.
                jiesuanfee = etInfo1.getText().toString().trim();
                L.i("jie="+jiesuanfee);
                if (!TextUtils.isEmpty(jiesuanfee)) {
                    // Exactly "0" gets no range check and no message. Other non-positive text,
                    // such as 0.0 or -5, reaches the range check and is cleared.
                    if (!jiesuanfee.equals("0")) {
                        BigDecimal amountDec = new BigDecimal(order_amount3);
                        BigDecimal percentDec = new BigDecimal("0.20");
                        BigDecimal resultDec = amountDec.multiply(percentDec);
                        // The cap is 20% of the order amount, rounded half-up to cents: 1234.56
                        // gives 246.912, which becomes 246.91.
                        BigDecimal finalDec = resultDec.setScale(2, BigDecimal.ROUND_HALF_UP);
                        //输入的金额
                        BigDecimal jieDec;
                        Double jie;
                        // Text that is not a number, such as a lone ".", returns here with the
                        // labels unchanged, while jiesuanfee keeps the raw text.
                        try {
                            jieDec = new BigDecimal(jiesuanfee);
                            jie = Double.parseDouble(jiesuanfee);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        double jie1 = finalDec.doubleValue();
                        // Accepts 0 < amount <= cap, compared as doubles.
                        if (0<jie&&jie <= jie1) {
                            //佣金
                            BigDecimal commisDec = new BigDecimal(rate3);
                            tvRate.setText(""+commisDec+"%");
                            BigDecimal Dec = new BigDecimal("100");
                            BigDecimal co = jieDec.multiply(commisDec);
                            // Commission is the amount times the rate percent over 100, rounded
                            // half-up to cents. For an order of 1000 at rate 5 with 150 entered,
                            // the commission is 7.50, the remaining cap b3 is 200.00 - 150 =
                            // 50.00, and the net b4 is 150 - 7.50 = 142.50.
                            BigDecimal dd = co.divide(Dec, 2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal b3 = finalDec.subtract(jieDec);
                            tvYonjin.setText( ""+dd + "");
                            tvBackmoney.setText("" +b3 + "");
                            BigDecimal b4 = jieDec.subtract(dd);
                            tvShiji.setText(b4 + "");
                        } else {
                            Toast.makeText(SaleServiceendActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                            // Clearing the field re-enters this watcher with empty text, which
                            // also empties jiesuanfee, so submit then asks for an amount.
                            etInfo1.setText("");
                        }
                    }
                }
            }
        });

    }

    /**
     * Read-only display of a stored bill for 查看结算方案. It fills the same labels as initView3 but
     * attaches no listeners, disables the radio that was not chosen, makes both text fields
     * unfocusable and hides the submit row, so map1 and jiesuanfee stay unset.
     */
    private void initView1(String rate2, String ordernum2, String order_amount, String reason_id2, String reason_name2, String commis_amount2, String servicefee2, String backservicefee2) {
        tvOrdernum.setText(ordernum2);
        tvFee.setText(order_amount);
        tvEndmoney.setText("(<=" + order_amount + "*20%)");
        if ("1".equals(reason_id2)) {
            rbButton1.setChecked(true);
            rbButton2.setEnabled(false);
            etMess1.setFocusable(false);
            etMess1.setFocusableInTouchMode(false);
        } else if ("2".equals(reason_id2)) {
            rbButton2.setChecked(true);
            etMess1.setText(reason_name2);
            rbButton1.setEnabled(false);
            etMess1.setFocusable(false);
            etMess1.setFocusableInTouchMode(false);
        }
        tvRate.setText(rate2 + "%");
        tvYonjin.setText(commis_amount2);
        tvBackmoney.setText(backservicefee2);
        BigDecimal paymentDec =  new BigDecimal(servicefee2);
        BigDecimal commisDec =  new BigDecimal(commis_amount2);
        BigDecimal totalDec = paymentDec.add(commisDec);
        tvShiji.setText(servicefee2);
        etInfo1.setText(""+totalDec);
        etInfo1.setFocusable(false);
        etInfo1.setFocusableInTouchMode(false);
        // INVISIBLE hides the submit row but keeps its space in the layout.
        ll_tijiao.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles the 结算 load. It stores commis_rate and bill_sn in fields for postdata, then passes
     * the order's order_amount to initView as the base of the cap.
     */
    MyCallback.Myback CallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan=" + jsonObject);
            if (jsonObject != null) {
                try {
                    int status = jsonObject.getInt("errcode");
                    if (status == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        L.i("data=" + data);
                        rate = data.getString("commis_rate");
                        bill_sn = data.getString("bill_sn");
                        JSONObject order = data.getJSONObject("order");
                        L.i("Me=" + data);
                        final String feemax = order.getString("goods_amount");
                        final String servicemoney = order.getString("order_amount");
                        String ordernum = order.getString("order_sn");
                        initView(rate, bill_sn, servicemoney, feemax);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(SaleServiceendActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Shared result handler for both submissions. On errcode 200 it shows a toast, posts the
     * string 结算成功 on the default EventBus for any subscriber and finishes; otherwise it shows
     * errmsg and keeps the form open for another try.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);
            if (jsonObject != null) {
                try {
                    int status = jsonObject.getInt("errcode");
                    if (status == 200) {
                        T.showShort(SaleServiceendActivity.this, "提交成功");
                        EventBus.getDefault().post("结算成功");
                        SaleServiceendActivity.this.finish();
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(SaleServiceendActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Editable form for a new bill. Nothing is preselected, so map1 and jiesuanfee stay empty
     * until the user picks a reason and types an amount, and postdata refuses to send until both
     * are set. The amount watcher works like the one in initView3, except that it does not rewrite
     * tvRate.
     */
    private void initView(final String rate, String bill_sn, final String servicemoney, final String feemax) {
        tvOrdernum.setText(bill_sn);
        tvRate.setText(rate + "%");
        tvFee.setText(servicemoney);
        tvEndmoney.setText("(<=" + servicemoney + "*20%)");
        rgGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = rgGp.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_button1:
                        // clear wipes every key, including order fields left by an earlier failed
                        // submission; postdata puts them back before each post.
                        map1.clear();
                        map1.put("reason_id", "1");
                        map1.put("reason_name", "按照双方约定达到付尾款的条件");
                        L.i("1url=111");
                        break;
                    case R.id.rb_button2:
                        map1.clear();
                        map1.put("reason_id", "2");
                        etMess1.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String reason = etMess1.getText().toString().trim();
                                if (rbButton2.isChecked() && !TextUtils.isEmpty(reason)) {
                                    map1.put("reason_name", reason);
                                }
                            }
                        });
                        break;
                }
            }
        });
        etInfo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same validation and split as the initView3 watcher, using servicemoney as the
                // base of the 20% cap.
                jiesuanfee = etInfo1.getText().toString().trim();
                if (!TextUtils.isEmpty(jiesuanfee)) {
                    if (!jiesuanfee.equals("0")) {
                        BigDecimal amountDec = new BigDecimal(servicemoney);
                        BigDecimal percentDec = new BigDecimal("0.20");
                        BigDecimal resultDec = amountDec.multiply(percentDec);
                        BigDecimal finalDec = resultDec.setScale(2, BigDecimal.ROUND_HALF_UP);
                        //输入的金额
                        BigDecimal jieDec;
                        Double jie;
                        try {
                            jieDec = new BigDecimal(jiesuanfee);
                            jie = Double.parseDouble(jiesuanfee);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        double jie1 = finalDec.doubleValue();
                        if (0<jie&&jie <= jie1) {
                            //佣金
                            BigDecimal commisDec = new BigDecimal(rate);
                            BigDecimal Dec = new BigDecimal("100");
                            BigDecimal co = jieDec.multiply(commisDec);
                            BigDecimal dd = co.divide(Dec, 2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal b3 = finalDec.subtract(jieDec);
                            tvYonjin.setText( ""+dd + "");
                            tvBackmoney.setText("" + b3 + "");
                            BigDecimal b4 = jieDec.subtract(dd);
                            tvShiji.setText(b4 + "");
                        } else {
                            Toast.makeText(SaleServiceendActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                            etInfo1.setText("");
                        }
                    }
                }
            }
        });

    }

    /**
     * Left empty; clicks arrive through onClick, which the injector wires to the back icon and the
     * submit button.
     */
    @Override
    protected void processClick(View view) {

    }

    @OnClick({R.id.bt_tijiao, R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_tijiao:
                // Only the 结算 and 修改 modes submit; in 查看结算方案 mode the submit row is hidden and a
                // click would do nothing.
                if ("结算".equals(action)) {
                    postdata();
                }else if ("修改".equals(action)){
                    postdata1();
                }
                break;
        }
    }

    /**
     * Checks that both a reason id and a reason text are present and that an amount was entered.
     * It then adds the order, bill, batch and rate fields to map1 and posts it for a new bill,
     * with payment_fee set to jiesuanfee as the amount watcher last wrote it.
     */
    private void postdata() {
        String id = map1.get("reason_id");
        String reason = map1.get("reason_name");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(reason)) {
            //提交数据
            if (TextUtils.isEmpty(jiesuanfee)) {
                Toast.makeText(this, "结算金额不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String url = IURL.getInstance().jiesuantijiaoUrl1(SPUtils.get(this, "auth_token", "").toString());
                map1.put("order_id", order_id);
                map1.put("bill_sn", bill_sn);
                map1.put("payment_fee", jiesuanfee);
                map1.put("batch", "3");
                map1.put("commis_rate", rate);
                IURL.getInstance().POSTData(this, url, map1, new MyCallback(this, CallBack1, true));
            }
        } else {
            Toast.makeText(this, "任务结束原因不能为空", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs the same checks as postdata, but posts map1 with ob_id to the 修改 endpoint. map1 already
     * carries the reason seeded by initView3, and its payment_fee is replaced by the current
     * jiesuanfee.
     */
    private void postdata1() {
        String id = map1.get("reason_id");
        String reason = map1.get("reason_name");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(reason)) {
            //提交数据
            if (TextUtils.isEmpty(jiesuanfee)) {
                Toast.makeText(this, "结算金额不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String url = IURL.getInstance().xiugaiUrl1(SPUtils.get(this, "auth_token", "").toString());
                map1.put("ob_id", ob_id);
                map1.put("payment_fee", jiesuanfee);
                IURL.getInstance().POSTData(this, url, map1, new MyCallback(this, CallBack1, true));
            }
        } else {
            Toast.makeText(this, "任务结束原因不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
