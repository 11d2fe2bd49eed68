/*
 * Shows a settlement's first-payment application for an order in one of two modes, chosen by the
 * "action" intent extra. For "结算", getId posts the order id to the server, CallBack stores the
 * rate, bill number and order id, and initView computes the commission and first payment and lets
 * the user pick a reason. Tapping submit then sends map1 through postdata, and CallBack1
 * broadcasts success and closes the screen. For "查看结算方案", the stored bill is fetched by ob_id, and
 * CallBack2 and initView1 show it read-only with the submit button hidden.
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
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleServiceShouFuActivity extends BaseActivity {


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
    @InjectView(R.id.et_mess)
    EditText etMess;
    @InjectView(R.id.first_fee)
    TextView firstFee;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.tv_rate)
    TextView tvRate;
    @InjectView(R.id.tv_yonjin)
    TextView tvYonjin;
    @InjectView(R.id.ll_tijiao)
    Button llTijiao;
    /**
     * Taken from the intent at first; CallBack replaces it with the id in the server response, and
     * that is the value postdata sends.
     */
    private String order_id;
    private String ob_id;
    /**
     * Selects the mode; any value other than the two handled in getId loads nothing, and submit
     * acts only for "结算".
     */
    private String action;
    /**
     * rate and bill_sn are set only by CallBack and are sent unchanged by postdata as commis_rate
     * and bill_sn.
     */
    private String rate;
    private String bill_sn;
    private Double s4;
    /**
     * The watcher currently attached to etMess for reason 2, kept so it can be detached when the
     * choice changes.
     */
    private TextWatcher reasonWatcher;
    /**
     * Submit parameters shared by the radio listener, the reason watcher and postdata; each radio
     * change clears it, and postdata adds the order fields to this same map before posting it.
     */
    HashMap<String, String> map1 = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleserviceshoufu);
        // Injection must come before any view field is used, starting with the title on the next
        // line.
        ButterKnife.inject(this);  //注入
        tvTitle.setText("申请首付款");
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);//通知栏所需颜色
        // Only starts the request; the views are filled later, when the chosen callback runs.
        getId();
    }

    private void getId() {
        Intent mintent = getIntent();
        order_id = mintent.getStringExtra("order_id");      //获取订单ID
        ob_id = mintent.getStringExtra("ob_id");         //获取结算账单ID
        L.i("order=" + order_id);
        action = mintent.getStringExtra("action");
        // Putting the constant first also covers a missing extra: action is then null and neither
        // branch runs.
        if ("结算".equals(action)) {
            String task = IURL.getInstance().jiesuanUrl1(SPUtils.get(SaleServiceShouFuActivity.this, "auth_token", "").toString());
            L.i("task=" + task);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            // batch is fixed at 1 here and again in postdata.
            map.put("batch", "1");
            L.i("ta=" + order_id);
            IURL.getInstance().POSTData(this, task, map, new MyCallback(SaleServiceShouFuActivity.this, CallBack, true));
        } else if ("查看结算方案".equals(action)) {
            String cha = IURL.getInstance().chakanUrl1(SPUtils.get(SaleServiceShouFuActivity.this, "auth_token", "").toString());
            L.i("cha=" + cha);
            HashMap<String, String> map = new HashMap<>();
            map.put("ob_id", ob_id);
            L.i("ta1==" + ob_id);
            IURL.getInstance().POSTData(this, cha, map, new MyCallback(SaleServiceShouFuActivity.this, CallBack2, true));
        }
    }

    MyCallback.Myback CallBack2 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("cha1=" + jsonObject);
            // A null response is ignored; errcode 200 means success, and any other code shows the
            // server's errmsg.
            if (jsonObject != null) {
                try {
                    int i1 = jsonObject.getInt("errcode");
                    if (i1 == 200) {
                        // A missing key in data, order_bill or order throws JSONException, which
                        // is only printed, so the screen stays unfilled.
                        JSONObject me = jsonObject.getJSONObject("data");       //分别获取订单和结算账单
                        JSONObject order_bill = me.getJSONObject("order_bill");
                        JSONObject order = me.getJSONObject("order");

                        String order_amount = order.getString("order_amount");     //订单金额
                        String order_sn = order.getString("order_sn");          //订单号

                        String reason_id2 = order_bill.getString("ob_reason_id");
                        String reason_name2 = order_bill.getString("ob_reason_name");
                        String rate2 = order_bill.getString("ob_commis_rate");

                        String commis_amount2 = order_bill.getString("ob_commis_totals");
                        String firstpay = order_bill.getString("ob_payment_totals");


                        initView1(order_sn, order_amount,reason_id2,reason_name2,commis_amount2,rate2, firstpay);      //填充数据

                    } else {
                        String errmsg1 = jsonObject.getString("errmsg");
                        T.showShort(SaleServiceShouFuActivity.this, errmsg1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    MyCallback.Myback CallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {       //填充数据
            L.i("fen1=" + jsonObject);
            if (jsonObject != null) {
                try {
                    int i = jsonObject.getInt("errcode");
                    if (i == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");       //获取佣金方案


                        L.i("data=" + data);
                        // rate and bill_sn go into fields because postdata needs them later,
                        // unlike the values that are only displayed.
                        rate = data.getString("commis_rate");       //获取比例
                        bill_sn = data.getString("bill_sn");         //结算单号

                        JSONObject me = data.getJSONObject("order");   //获取订单的总金额
                        L.i("Me=" + data);
                        String feemax = me.getString("goods_amount");   //商品金额
                        String servicemoney = me.getString("order_amount");     //订单金额
                        String order_sn = me.getString("order_sn");          //订单号
                        // Overwrites the intent's order id with the server's, so submit uses the
                        // id from this response.
                        order_id = me.getString("order_id");
                        initView(rate, order_sn, servicemoney, feemax);      //填充数据
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(SaleServiceShouFuActivity.this, errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


    };


    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);

            if (jsonObject != null) {
                try {
                    int i = jsonObject.getInt("errcode");
                    // On success the String event "结算成功" is posted on the default EventBus for any
                    // subscriber, and the screen closes.
                    if (i == 200) {
                        T.showShort(SaleServiceShouFuActivity.this, "提交成功");
                        EventBus.getDefault().post("结算成功");
                        finish();
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(SaleServiceShouFuActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Shows an existing bill read-only. A reason_id2 of "1" or "2" checks the matching radio
     * button, disables the other, and makes etMess unfocusable so the stored reason can't be
     * edited; any other id leaves both buttons unchecked and enabled. No checked-change listener
     * is set on this path, so map1 stays empty.
     */
    private void initView1(String order_sn, String order_amount, String reason_id2, String reason_name2, String commis_amount2, String rate2, String firstpay) {
        tvOrdernum.setText(order_sn);
        tvFee.setText(order_amount);

        if ("1".equals(reason_id2)) {
            rbButton1.setChecked(true);
            rbButton2.setEnabled(false);
            etMess.setFocusable(false);
            etMess.setFocusableInTouchMode(false);

        } else if ("2".equals(reason_id2)) {
            rbButton2.setChecked(true);
            etMess.setText(reason_name2);
            rbButton1.setEnabled(false);
            etMess.setFocusable(false);
            etMess.setFocusableInTouchMode(false);
        }

        // Unlike initView, the rate string is shown exactly as received plus a percent sign, and
        // the amounts are the server's totals rather than recomputed.
        tvRate.setText(rate2 + "%");
        tvYonjin.setText(commis_amount2);
        firstFee.setText(firstpay);

        // INVISIBLE hides the submit button but keeps its space in the layout.
        llTijiao.setVisibility(View.INVISIBLE);

    }

    private void initView(String rate, String order_sn, String servicemoney, String feemax) {
        tvOrdernum.setText(order_sn);
        tvFee.setText(servicemoney);


        // Attached only on the "结算" path; it rebuilds map1 on every change so the previous reason
        // does not linger.
        rgGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int branchid = rgGp.getCheckedRadioButtonId();
                switch (branchid) {
                    case R.id.rb_button1:
                        // Reason 1 uses a fixed reason text and detaches the watcher, so later
                        // typing in etMess cannot overwrite it.
                        map1.clear();
                        map1.put("reason_id", "1");
                        map1.put("reason_name", "按照双方约定达到付首付款的条件");
                        etMess.removeTextChangedListener(reasonWatcher);
                        L.i("1url=111");
                        break;
                    case R.id.rb_button2:
                        map1.clear();
                        map1.put("reason_id", "2");
                        // Detaching before creating a new watcher means choosing reason 2
                        // repeatedly leaves at most one watcher on etMess.
                        etMess.removeTextChangedListener(reasonWatcher);
                        reasonWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Only non-empty trimmed text is stored, so clearing the box keeps
                                // the last non-empty reason in map1. Until something is typed
                                // after choosing reason 2, reason_name is absent and postdata
                                // refuses to submit.
                                String reason = etMess.getText().toString().trim();
                                if (!TextUtils.isEmpty(reason)) {
                                    map1.put("reason_name", reason);
                                }
                            }
                        };
                        etMess.addTextChangedListener(reasonWatcher);
                        break;
                    default:
                        break;
                }

            }
        });

        // rate and servicemoney must be plain decimal strings, or the BigDecimal constructor
        // throws NumberFormatException.
        BigDecimal r = new BigDecimal(rate);
        tvRate.setText(r + "%");
        BigDecimal s1 = new BigDecimal(servicemoney);      //订单金额
        BigDecimal b1 = new BigDecimal("100");
        BigDecimal b2 = new BigDecimal("0.20");


        // The commission is 20% of rate% of the order amount, rounded half-up to cents after the
        // percentage and again at the end. For 1000.00 at rate 5: 1000.00×5/100 = 50.00, then
        // ×0.20 = 10.0000, scaled to 10.00.
        BigDecimal s2 = s1.multiply(r).divide(b1, 2, BigDecimal.ROUND_HALF_UP).multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP); //佣金
        // 20% of the order amount, e.g. 1000.00×0.20 = 200.0000, scaled to 200.00.
        BigDecimal s3 = s1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP); //20%
        // The first payment is that 20% less the commission: 200.00 − 10.00 = 190.00. This is a
        // local, and the field s4 is left unchanged.
        BigDecimal s4 = s3.subtract(s2);


        // BigDecimal's string form keeps both decimal places, e.g. "10.00".
        tvYonjin.setText(s2 + "");
        firstFee.setText(s4 + "");
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_tijiao:
                // Submit sends only in "结算" mode; in view mode initView1 has already hidden the
                // button.
                if ("结算".equals(action)) {    //结算申请首付款
                    postdata();
                } else if ("修改".equals(action)) {

                }

                break;
        }
    }

    /**
     * Requires both reason_id and reason_name to be non-empty; otherwise a toast asks for the
     * reason and nothing is sent. Choosing neither radio button, or choosing reason 2 without
     * typing, ends in that toast.
     */
    private void postdata() {
        String id = map1.get("reason_id");
        String reason = map1.get("reason_name");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(reason)) {
            String s = IURL.getInstance().jiesuantijiaoUrl1(SPUtils.get(SaleServiceShouFuActivity.this, "auth_token", "").toString());
            // These join the reason in the shared map1 and are written again on every submit; a
            // later radio change clears them along with the reason.
            map1.put("order_id", order_id);
            map1.put("bill_sn", bill_sn);
            map1.put("batch", "1");
            map1.put("commis_rate", rate);

            IURL.getInstance().POSTData(this, s, map1, new MyCallback(SaleServiceShouFuActivity.this, CallBack1, true));
        } else {
            Toast.makeText(SaleServiceShouFuActivity.this, "任务结束原因不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
