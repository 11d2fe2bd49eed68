/*
 * Shows a settlement form for one order in one of three modes, picked by the "action" intent
 * extra: a new settlement, a read-only view of a saved bill, or an edit of a saved bill. onCreate
 * binds the views and calls getId, which posts a request; its callback (CallBack, CallBack2 or
 * CallBack3) parses the reply and fills the form through initView, initView1 or initView3. The
 * editable modes attach listeners that keep the reason in map1 and the amount in jiesuanfee
 * current, and recompute refund, commission and net amount as the user types. onClick submits
 * through postdata or postdata1, and both are answered by CallBack1, which on errcode 200 posts
 * "结算成功" on EventBus and closes the screen.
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

/**
 * 结算申请界面
 */
public class SaleServiceJieSuanActivity extends BaseActivity {

    @InjectView(R.id.ll_tijiao)
    LinearLayout llTijiao;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @InjectView(R.id.tv_bill_order)
    TextView tvBillorder;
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
    @InjectView(R.id.rg_gp)
    RadioGroup rgGp;
    @InjectView(R.id.et_info)
    EditText etInfo;
    @InjectView(R.id.et_info1)
    EditText etInfo1;
    @InjectView(R.id.tv_backmoney)
    TextView tvBackmoney;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.tv_rate)
    TextView tvRate;
    @InjectView(R.id.tv_yonjin)
    TextView tvYonjin;
    @InjectView(R.id.tv_shiji)
    TextView tvShiji;
    @InjectView(R.id.bt_tijiao)
    Button btTijiao;

    /**
     * Order id from the intent. getId sends it to load a new settlement, and postdata sends it
     * again on submit.
     */
    private String order_id;
    /**
     * Selects the mode: "结算", "查看结算方案" or "修改". Any other value, null included, loads nothing, and
     * the submit button then does nothing.
     */
    private String action;
    /**
     * Saved bill id from the intent. It is used to load the bill when viewing or editing, and
     * postdata1 sends it.
     */
    private String ob_id;
    /**
     * Commission rate in percent, filled only by CallBack. postdata sends it as commis_rate.
     */
    private String rate;
    /**
     * The settlement amount as typed, or the prefilled amount of a saved bill. While it is empty,
     * both submit paths reject it.
     */
    private String jiesuanfee;
    /**
     * Bill number filled only by CallBack. initView shows it and postdata sends it.
     */
    private String bill_sn;
    private DecimalFormat df1;
    private DecimalFormat df;
    private Double jf;


    /**
     * setContentView must come before ButterKnife.inject so the ids resolve. getId comes last
     * because its callbacks write into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleservicejiesuan);
        ButterKnife.inject(this);
        tvTitle.setText("申请结算");

        //创建状态栏的管理实例
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        //激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
        // 设置一个颜色给系统栏
        tintManager.setStatusBarTintResource(R.color.main_toolbar);


        getId();
    }

    /**
     * "查看结算方案" and "修改" post the same URL and body and differ only in the callback that handles
     * the reply: CallBack2 is read-only, CallBack3 is editable.
     */
    private void getId() {
        Intent mintent = getIntent();
        order_id = mintent.getStringExtra("order_id");
        ob_id = mintent.getStringExtra("ob_id");
        L.i("order="+order_id);
        action = mintent.getStringExtra("action");
        if ("结算".equals(action)) {
            // The stored auth token, or an empty string when none is stored, goes into the URL
            // builder rather than into the request body.
            String url = IURL.getInstance().jiesuanUrl1(SPUtils.get(this, "auth_token", "").toString());
            L.i("task="+url);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            // This batch "0" is sent again by postdata() on submit.
            map.put("batch", "0");
            L.i("ta="+order_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));

        } else if ("查看结算方案".equals(action)) {
            String url2 = IURL.getInstance().chakanUrl1(SPUtils.get(this, "auth_token", "").toString());
            L.i("cha="+url2);
            HashMap<String, String> map = new HashMap<>();
            map.put("ob_id", ob_id);
            L.i("ta1=="+ob_id);
            IURL.getInstance().POSTData(this, url2, map, new MyCallback(this, CallBack2, true));
        } else if ("修改".equals(action)) {
            String url2 = IURL.getInstance().chakanUrl1(SPUtils.get(this, "auth_token", "").toString());
            L.i("cha="+url2);
            HashMap<String, String> map = new HashMap<>();
            map.put("ob_id", ob_id);
            L.i("ta1=="+ob_id);
            IURL.getInstance().POSTData(this, url2, map, new MyCallback(this, CallBack3, true));
        }

    }

    /**
     * Handles the saved-bill reply in edit mode. A null reply is ignored, and a non-200 errcode
     * shows errmsg. A missing key in data, order_bill or order throws a JSONException that is only
     * printed, which leaves the form empty.
     */
    MyCallback.Myback CallBack3 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("xiugai="+jsonObject);
            if (jsonObject != null)
                try {
                    int status = jsonObject.getInt("errcode");
                    if (status == 200) {

                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject data1 = data.getJSONObject("order_bill");
                        JSONObject data2 = data.getJSONObject("order");
                        String order_sn3 = data2.getString("order_sn");
                        String ordernum3 = data1.getString("ob_sn");
                        String servicemoney3 = data1.getString("ob_totals");
                        String reason_id3 = data1.getString("ob_reason_id");
                        String reason_name3 = data1.getString("ob_reason_name");
                        String rate3 = data1.getString("ob_commis_rate");
                        String commis_amount3 = data1.getString("ob_commis_totals");
                        String servicefee3 = data1.getString("ob_payment_totals");
                        String backservicefee3 = data1.getString("ob_return_totals");
                        initView3(rate3, order_sn3, servicemoney3,reason_id3,reason_name3,commis_amount3,servicefee3,backservicefee3,ordernum3);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");//获取错误信息
                        T.showShort(SaleServiceJieSuanActivity.this,errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

        }
    };
    /**
     * Prefills the edit form from the saved bill, then installs the same reason and amount
     * listeners as initView. Here the commission uses the saved ob_commis_rate instead of the rate
     * field.
     */
    private void initView3(String rate3, String order_sn3, final String servicemoney3, String reason_id3, String reason_name3, String commis_amount3, String servicefee3, String backservicefee3, String ordernum3) {
        tvOrdernum.setText(order_sn3);
        tvBillorder.setText(ordernum3);
        tvPrice.setText(servicemoney3);

        // Seeding map1 with the saved reason lets postdata1 pass its reason check even if the user
        // never touches the radio group.
        map1.put("reason_id", reason_id3);
        map1.put("reason_name", reason_name3);
        // A reason id outside "1"–"4" leaves no button checked, but map1 still holds the saved id
        // and name.
        if ("1".equals(reason_id3)){
            rbButton1.setChecked(true);
        }else if ("2".equals(reason_id3)){
            rbButton2.setChecked(true);
        }else if ("3".equals(reason_id3)){
            rbButton3.setChecked(true);
        }else if ("4".equals(reason_id3)){
            rbButton4.setChecked(true);
        }
        // The listener is registered after the programmatic setChecked above, so the preselection
        // does not fire it and the saved reason text in map1 is kept.
        rgGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The id is read back from the group rather than from checkedId. A cleared
                // selection gives -1, matches no case and leaves map1 unchanged.
                int id = rgGp.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_button1:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "1");
                        map1.put("reason_name", "购买的服务项目已完成");
                        L.i("1url=" +"111");
                        break;
                    case R.id.rb_button2:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "2");
                        map1.put("reason_name", "购买的服务项目未能在规定的期限内完成，达到终止服务的条件");
                        break;
                    case R.id.rb_button3:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "3");
                        map1.put("reason_name", "购买的服务项目已到双方约定的期限");
                        break;
                    // For option 4 the reason name comes only from etInfo. If that field is empty,
                    // reason_name stays removed and submit is rejected until some text is typed.
                    case R.id.rb_button4:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "4");
                        String typed = etInfo.getText().toString().trim();
                        if (!TextUtils.isEmpty(typed)) {
                            map1.put("reason_name", typed);
                        }
                        // While option 4 is checked, later edits of etInfo are copied into
                        // reason_name. While another option is checked, the edits are ignored.
                        etInfo.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Clearing the field does not remove reason_name, so map1 keeps
                                // the last non-empty reason.
                                String reason = etInfo.getText().toString().trim();
                                if (rbButton4.isChecked() && !TextUtils.isEmpty(reason)) {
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

        // The gross amount is payment total plus commission, and it prefills the amount field. For
        // example, 91.00 + 9.00 puts 100.00 in etInfo1 while tvShiji shows the net 91.00.
        BigDecimal s = new BigDecimal(servicefee3);
        BigDecimal b = new BigDecimal(commis_amount3);
        BigDecimal z1 = s.add(b);
        tvShiji.setText(servicefee3);
        // This is set before the watcher is added, so it does not trigger the recalculation;
        // jiesuanfee is set to the same gross amount here.
        etInfo1.setText(z1+"");
        jiesuanfee = z1 + "";

        // The order total from ob_totals is the upper bound for the typed amount and must parse as
        // a number.
        final Double s1 = Double.parseDouble(servicemoney3);
        final String commisRate3 = rate3;
        etInfo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // jiesuanfee follows every edit, including a clear to empty, and an empty value
                // makes submit reject the form.
                jiesuanfee = etInfo1.getText().toString().trim();
                L.i("jie="+jiesuanfee);
                if (!TextUtils.isEmpty(jiesuanfee)) {
                    BigDecimal jf3;
                    try {
                        // Text that is not a number, such as "-" or ".", returns early and leaves
                        // the last computed figures on screen.
                        jf3 = new BigDecimal(jiesuanfee);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double jf1 = jf3.doubleValue();
                    double jf2 = s1;

                    BigDecimal s11 = new BigDecimal(servicemoney3);
                    BigDecimal jf = new BigDecimal(jiesuanfee);
                    // Accepts amounts from 0 to the order total inclusive, compared as doubles.
                    // For example, with a total of 100 and a rate of 8, typing 80 shows a refund
                    // of 20, a commission of 6.40 and a net of 73.60.
                    if (0 <= jf1 && jf1 <= jf2) {
                        // The refund is the part of the order total not settled: total minus typed
                        // amount.
                        BigDecimal z1 = s11.subtract(jf);
                        tvBackmoney.setText(z1 + "" );//退款金额

                        BigDecimal r = new BigDecimal(commisRate3);
                        tvRate.setText(r + "%");//用了佣金比例

                        BigDecimal r2 = new BigDecimal("100");
                        BigDecimal r1 = jf.multiply(r);
                        // Scale 2, rounding half up. For example, 123.45 × 8 =
                        // 987.60, then / 100 = 9.876, shown as 9.88.
                        BigDecimal s2 = r1.divide(r2,2,BigDecimal.ROUND_HALF_UP);
                        tvYonjin.setText(s2 + "");//佣金

                        // The net settlement is the typed amount minus the rounded commission, so
                        // the two shown figures always add back to the typed amount.
                        BigDecimal s3 = jf.subtract(s2);
                        tvShiji.setText(s3 + "");//实际结算金额
                    } else {
                        // Clearing the field with setText("") runs this watcher again with empty
                        // text. That sets jiesuanfee to "" and skips the calculation, so the
                        // previous figures stay visible.
                        Toast.makeText(SaleServiceJieSuanActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                        etInfo1.setText("");
                    }
                }
            }
        });
    }

    /**
     * Parses the same saved-bill fields as CallBack3 but hands them to the read-only initView1.
     * Null, error and JSON failure cases are handled the same way as in CallBack3.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("chakan="+jsonObject);
            if (jsonObject != null)
                try {
                    int status = jsonObject.getInt("errcode");
                    if (status == 200) {

                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject data1 = data.getJSONObject("order_bill");
                        JSONObject data2 = data.getJSONObject("order");
                        String order_sn = data2.getString("order_sn");
                        String ordernum2 = data1.getString("ob_sn");
                        String servicemoney2 = data1.getString("ob_totals");
                        String reason_id2 = data1.getString("ob_reason_id");
                        String reason_name2 = data1.getString("ob_reason_name");
                        String rate2 = data1.getString("ob_commis_rate");
                        String commis_amount2 = data1.getString("ob_commis_totals");
                        String servicefee2 = data1.getString("ob_payment_totals");
                        L.i("servicefee2="+servicefee2);
                        String backservicefee2 = data1.getString("ob_return_totals");
                        initView1(rate2, order_sn, servicemoney2,reason_id2,reason_name2,commis_amount2,servicefee2,backservicefee2,ordernum2);

                    } else {
                        String errmsg = jsonObject.getString("errmsg");//获取错误信息
                        T.showShort(SaleServiceJieSuanActivity.this,errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

        }
    };
    /**
     * Handles the new-settlement reply. It stores rate and bill_sn in fields for postdata and
     * passes order_amount to initView as the upper bound for the amount. A missing key stops
     * parsing in the catch, and the form stays empty.
     */
    MyCallback.Myback CallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan="+jsonObject);
            if (jsonObject != null)
                try {
                    if (jsonObject.getInt("errcode") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        L.i("data="+data);
                        rate = data.getString("commis_rate");
                        bill_sn = data.getString("bill_sn");
                        JSONObject object = data.getJSONObject("order");
                        L.i("Me="+data);
                        String feemax = object.getString("goods_amount");
                        String servicemoney = object.getString("order_amount");
                        String order_sn = object.getString("order_sn");
                        initView(rate, order_sn, servicemoney, feemax,bill_sn);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");//获取错误信息
                        T.showShort(SaleServiceJieSuanActivity.this,errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

        }
    };

    /**
     * Read-only display: it checks the saved reason, disables the other three options, makes both
     * text fields unfocusable and hides llTijiao. No listeners are installed, so map1 and
     * jiesuanfee stay empty in this mode.
     */
    private void initView1(String rate2, String order_sn, String servicemoney2, String reason_id2, String reason_name2, String commis_amount2, String servicefee2, String backservicefee2, String ordernum2) {

        tvOrdernum.setText(order_sn);
        tvBillorder.setText(ordernum2);
        tvPrice.setText(servicemoney2);
        if ("1".equals(reason_id2)){
            rbButton1.setChecked(true);
            rbButton2.setEnabled(false);
            rbButton3.setEnabled(false);
            rbButton4.setEnabled(false);
            etInfo.setFocusable(false);
            etInfo.setFocusableInTouchMode(false);
        }else if ("2".equals(reason_id2)){
            rbButton2.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton3.setEnabled(false);
            rbButton4.setEnabled(false);
            etInfo.setFocusable(false);
            etInfo.setFocusableInTouchMode(false);
        }else if ("3".equals(reason_id2)){
            rbButton3.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton2.setEnabled(false);
            rbButton4.setEnabled(false);
            etInfo.setFocusable(false);
            etInfo.setFocusableInTouchMode(false);

        }else if ("4".equals(reason_id2)){
            rbButton4.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton2.setEnabled(false);
            rbButton3.setEnabled(false);
            // Only reason 4 shows the saved reason text, because options 1–3 carry fixed wording.
            etInfo.setText(reason_name2);
            etInfo.setFocusable(false);
            etInfo.setFocusableInTouchMode(false);
        }

        tvRate.setText(rate2 + "%");
        tvYonjin.setText(commis_amount2);
        tvBackmoney.setText(backservicefee2);

        BigDecimal s = new BigDecimal(servicefee2);
        BigDecimal b = new BigDecimal(commis_amount2);
        BigDecimal z1 = s.add(b);
        tvShiji.setText(servicefee2);
        // This is the same gross amount as in initView3 (payment total plus commission), shown
        // here only for display.
        etInfo1.setText(z1+"");
        etInfo1.setFocusable(false);
        etInfo1.setFocusableInTouchMode(false);
        // INVISIBLE hides the submit row but keeps its layout space, so the form above it does not
        // shift.
        llTijiao.setVisibility(View.INVISIBLE);

    }

    /**
     * Fills the new-settlement form. No reason or amount is preset, so postdata rejects the form
     * until the user picks a reason and types an amount.
     */
    private void initView(final String rate, String order_sn, final String servicemoney, String feemax,String bill_sn) {
        tvOrdernum.setText(order_sn);
        tvBillorder.setText(bill_sn);
        tvPrice.setText(servicemoney);
        tvRate.setText(rate + "%");
        rgGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = rgGp.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_button1:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "1");
                        map1.put("reason_name", "购买的服务项目已完成");
                        L.i("1url=" +"111");
                        break;
                    case R.id.rb_button2:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "2");
                        map1.put("reason_name", "购买的服务项目未能在规定的期限内完成，达到终止服务的条件");
                        break;
                    case R.id.rb_button3:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "3");
                        map1.put("reason_name", "购买的服务项目已到双方约定的期限");
                        break;
                    case R.id.rb_button4:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "4");
                        String typed = etInfo.getText().toString().trim();
                        if (!TextUtils.isEmpty(typed)) {
                            map1.put("reason_name", typed);
                        }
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
                                if (rbButton4.isChecked() && !TextUtils.isEmpty(reason)) {
                                    map1.put("reason_name", reason);
                                }
                            }
                        });

                        break;
                }
            }
        });
        // The order total (order_amount) is captured once as the upper bound for every later edit
        // of the amount.
        final Double s1 = Double.parseDouble(servicemoney);
        etInfo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As in initView3, an empty field clears jiesuanfee and skips the calculation.
                jiesuanfee = etInfo1.getText().toString().trim();
                L.i("jie="+jiesuanfee);
                if (!TextUtils.isEmpty(jiesuanfee)) {

                    double jf1;
                    try {
                        jf1 = new BigDecimal(jiesuanfee).doubleValue();
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double jf2 = s1;

                    BigDecimal s11 = new BigDecimal(servicemoney);
                    BigDecimal jf = new BigDecimal(jiesuanfee);
                    // Same range rule as in initView3, but the rate comes from the field set by
                    // CallBack. For example, 33.33 at a rate of 5 gives 166.65 / 100 = 1.6665,
                    // which rounds to a commission of 1.67 and a net of 31.66.
                    if (0 <= jf1 && jf1 <= jf2) {
                        BigDecimal z1 = s11.subtract(jf);
                        tvBackmoney.setText(z1 + "");//退款金额

                        BigDecimal r = new BigDecimal(rate);
                        tvRate.setText(r + "%");//用了佣金比例

                        BigDecimal r2 = new BigDecimal("100");
                        BigDecimal r1 = jf.multiply(r);
                        BigDecimal s2 = r1.divide(r2,2,BigDecimal.ROUND_HALF_UP);
                        tvYonjin.setText(s2 + "");//佣金

                        BigDecimal s3 = jf.subtract(s2);
                        tvShiji.setText(s3 + "");//实际结算金额
                    } else {
                        Toast.makeText(SaleServiceJieSuanActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                        etInfo1.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Submit only acts in the "结算" and "修改" modes. In view mode the button does nothing. Back
     * closes the screen without posting any event.
     */
    @Override
    @OnClick({R.id.bt_tijiao, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_tijiao:
                if ("结算".equals(action)) {
                    postdata();
                } else if ("修改".equals(action)) {
                    postdata1();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Shared reply handler for both submit paths. On errcode 200 it posts the string "结算成功" to the
     * default EventBus for subscribers, then finishes. On an error it shows errmsg and stays,
     * keeping map1 for another attempt.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan"+jsonObject);
            if (jsonObject != null)
                try {

                    if (jsonObject.getInt("errcode") == 200) {
                        T.showShort(SaleServiceJieSuanActivity.this,"提交成功");
                        EventBus.getDefault().post("结算成功");
                        finish();
                    } else {
                        String errmsg = jsonObject.getString("errmsg");//获取错误信息
                        T.showShort(SaleServiceJieSuanActivity.this,errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


        }
    };

    /**
     * Checks the reason before the amount, so only the first missing item is reported. On success
     * the order fields are added to map1 itself, and they stay there across repeated submits.
     */
    private void postdata() {

        String id = map1.get("reason_id");
        String reason = map1.get("reason_name");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(reason)) {
            Toast.makeText(this, "任务结束原因不能为空", Toast.LENGTH_SHORT).show();
        } else {

            if (TextUtils.isEmpty(jiesuanfee)) {
                Toast.makeText(this, "结算金额不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String url = IURL.getInstance().jiesuantijiaoUrl1( SPUtils.get(this, "auth_token", "").toString());
                map1.put("order_id", order_id);
                map1.put("bill_sn", bill_sn);
                // payment_fee is the gross amount as typed, not the net after commission that
                // tvShiji shows.
                map1.put("payment_fee", jiesuanfee);
                map1.put("batch", "0");
                map1.put("commis_rate", rate);
                IURL.getInstance().POSTData(this, url, map1, new MyCallback(SaleServiceJieSuanActivity.this, CallBack1, true));
            }

        }
    }

    HashMap<String, String> map = new HashMap<>();
    /**
     * map1 is both the reason store written by the radio and text listeners and the request body
     * of both submit methods. It starts empty until a reason is chosen or initView3 seeds it.
     */
    HashMap<String, String> map1 = new HashMap<>();

    /**
     * Submits an edit of a saved bill with the reason and amount in map1, plus ob_id and
     * payment_fee. Unlike postdata, it adds no order_id, bill_sn, batch or commis_rate.
     */
    private void postdata1() {
        String id = map1.get("reason_id");
        String reason = map1.get("reason_name");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(reason)) {
            Toast.makeText(this, "任务结束原因不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(jiesuanfee)) {
                Toast.makeText(this, "结算金额不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String url = IURL.getInstance().xiugaiUrl1(SPUtils.get(this, "auth_token", "").toString());
                map1.put("ob_id", ob_id);
                map1.put("payment_fee", jiesuanfee);

                IURL.getInstance().POSTData(this, url, map1, new MyCallback(SaleServiceJieSuanActivity.this, CallBack1, true));
            }


        }
    }
}
