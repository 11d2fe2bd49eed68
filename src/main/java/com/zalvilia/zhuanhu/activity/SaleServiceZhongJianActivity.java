/*
 * Screen for applying for the intermediate payment of an order settlement. onCreate binds the
 * views, then getId reads order_id, ob_id and action from the launching intent. Only when action
 * is "结算" does it request the settlement details. CallBack stores rate, bill_sn and order_id and
 * passes them to initView, which shows the amounts and wires the reason radio group into map1. The
 * submit button sends map1 plus those stored fields through postdata, and CallBack1 closes the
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
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务结算申请中间款
 */
public class SaleServiceZhongJianActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @InjectView(R.id.tv_middlefee)
    TextView tvMiddlefee;
    @InjectView(R.id.rb_button1)
    RadioButton rbButton1;
    @InjectView(R.id.rb_button2)
    RadioButton rbButton2;
    @InjectView(R.id.rg_gp)
    RadioGroup rgGp;
    @InjectView(R.id.et_mess1)
    EditText etMess1;
    @InjectView(R.id.tv_middle_fee)
    TextView tvMiddleFee;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.tv_rate)
    TextView tvRate;
    @InjectView(R.id.tv_yonjin)
    TextView tvYonjin;
    @InjectView(R.id.bt_tijiao)
    Button btTijiao;
    @InjectView(R.id.ll_tijiao)
    LinearLayout llTijiao;
    /**
     * rate, bill_sn and order_id are written by CallBack and read again by postdata when building
     * the submission.
     */
    private String rate;
    private String bill_sn;
    private String order_id;
    private String ob_id;
    private String action;
    /**
     * Holds reason_id and reason_name from the radio group; postdata later adds the order fields
     * to this same map and sends it as the request body.
     */
    HashMap<String,String> map1 = new HashMap<>();
    /**
     * Kept in a field so that selecting option 2 again can detach the previous watcher before
     * attaching a new one.
     */
    private TextWatcher reasonWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleservicezhongjian);
        // Must follow setContentView so the ids resolve, and must precede getId, whose response
        // writes into these views.
        ButterKnife.inject(this);
        tvTitle.setText("申请中间款项");
        // create our manager instance after the content view is set
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        // set the status bar tint color
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
        getId();
    }

    /**
     * 获取传过来的值
     */
    private void getId() {
        Intent mintent = getIntent();
        order_id = mintent.getStringExtra("order_id");
        ob_id = mintent.getStringExtra("ob_id");
        L.i("order=" + order_id);
        action = mintent.getStringExtra("action");
        // For any other action nothing is fetched, and onClick also ignores the submit button.
        if ("结算".equals(action)) {
            String url = IURL.getInstance().jiesuanUrl1(
                    SPUtils.get(SaleServiceZhongJianActivity.this, "auth_token", "").toString());

            L.i("task=" + url);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            map.put("batch", "2");//2是中间款
            L.i("ta=" + order_id);
            IURL.getInstance().POSTData(SaleServiceZhongJianActivity.this, url, map,
                    new MyCallback(SaleServiceZhongJianActivity.this, CallBack, true));
        }
    }
    MyCallback.Myback CallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject jsonObject) {
            L.i("fen1="+jsonObject);
            if (jsonObject != null) {
                try {
                    // Only errcode 200 is treated as success; any other code shows errmsg. A
                    // missing key throws JSONException, which is only printed.
                    if (jsonObject.getInt("errcode") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        L.i("data="+data);
                         rate = data.getString("commis_rate");
                         bill_sn = data.getString("bill_sn");//结算编号
                        JSONObject order = data.getJSONObject("order");
                        L.i("Me=" + data);
                        String feemax = order.getString("goods_amount");//最高服务费
                        String servicemoney = order.getString("order_amount");
                        order.getString("order_sn");//订单号
                        // Replaces the id taken from the intent, so postdata submits the id
                        // returned by the server.
                        order_id = order.getString("order_id");
                        initView(rate,bill_sn,servicemoney,feemax);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(SaleServiceZhongJianActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private void initView(String rate,String ordernum,String servicemoney,String feemax) {
        tvOrdernum.setText(ordernum);
        tvMiddlefee.setText(servicemoney);
        //获取结算原因
        rgGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id instead of the checkedId parameter; the two agree
                // whenever this callback runs.
                int id = rgGp.getCheckedRadioButtonId();
                switch (id){
                    case R.id.rb_button1:
                        // Clearing drops the previous reason together with any order fields that
                        // an earlier postdata added.
                        map1.clear();
                        map1.put("reason_id","1");
                        map1.put("reason_name","按照双方约定达到付中间款的条件");
                        L.i("1url=111");
                        break;
                    case R.id.rb_button2:
                        map1.clear();
                        map1.put("reason_id","2");
                        // With option 2, reason_name is set when the field holds non-blank text,
                        // on selection and after each edit. Clearing the text keeps the last non-blank value.
                        String typed = etMess1.getText().toString().trim();
                        if (!TextUtils.isEmpty(typed)){
                            map1.put("reason_name",typed);
                        }
                        // Detaches the watcher from an earlier selection of option 2, so at most
                        // one watcher is attached to the field.
                        etMess1.removeTextChangedListener(reasonWatcher);
                        reasonWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String reason = etMess1.getText().toString().trim();
                                // The reason_id check matters because this watcher stays attached
                                // after switching to option 1, and without it typing would
                                // overwrite option 1's fixed reason name.
                                if (!TextUtils.isEmpty(reason) && "2".equals(map1.get("reason_id"))){
                                    map1.put("reason_name",reason);
                                }
                            }
                        };
                        etMess1.addTextChangedListener(reasonWatcher);
                        break;
                }
            }
        });
        //接着获取百分比后面的佣金
        BigDecimal bgRate = new BigDecimal(rate);
        // Shows BigDecimal's string form followed by a percent sign, for example "5" becomes "5%".
        tvRate.setText(bgRate+"%");
        BigDecimal bgServiceMoney = new BigDecimal(servicemoney);
        BigDecimal bgB1 = new BigDecimal("100");
        BigDecimal bgB2 = new BigDecimal("0.60");//中间款为服务费的60%
        BigDecimal bgYongjin = bgServiceMoney.multiply(bgRate);
        // Rounds to two places before the 60% step. For service money 333.33 at rate 3: 999.99 /
        // 100 = 9.9999, which rounds to 10.00, and 10.00 × 0.60 gives a commission of 6.00.
        bgYongjin = bgYongjin.divide(bgB1, 2, BigDecimal.ROUND_HALF_UP);
        //佣金为服务费乘以比率除以100再乘以60%
        bgYongjin = bgYongjin.multiply(bgB2).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Continuing the example: 333.33 × 0.60 = 199.998, which rounds to 200.00; subtracting the
        // commission 6.00 displays 194.00.
        BigDecimal bgMiddleFee = bgServiceMoney.multiply(bgB2).setScale(2, BigDecimal.ROUND_HALF_UP);
        //减去佣金后的中间款
        bgMiddleFee = bgMiddleFee.subtract(bgYongjin);
        tvYonjin.setText(""+bgYongjin);
        tvMiddleFee.setText("" + bgMiddleFee);

    }

    /**
     * Left empty; clicks are handled by onClick through the ButterKnife bindings.
     */
    @Override
    protected void processClick(View v) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_tijiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_tijiao:
                // Submission is possible only in settlement mode, the same condition under which
                // the details were fetched.
                if ("结算".equals(action)) {
                    postdata();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 提交数据
     */
    private void postdata() {
        String id = map1.get("reason_id");
        String reason = map1.get("reason_name");
        // Option 1 always fills both keys. Option 2 needs non-blank text typed at some point, and
        // with no selection both keys are null, so the toast is shown.
        if (!TextUtils.isEmpty(id)&&!TextUtils.isEmpty(reason)){
            String url = IURL.getInstance().jiesuantijiaoUrl1(
                    SPUtils.get(SaleServiceZhongJianActivity.this, "auth_token", "").toString());
            // These keys overwrite the values from any earlier attempt, so pressing submit again
            // sends the same fields again.
            map1.put("order_id",order_id);
            map1.put("bill_sn",bill_sn);
            map1.put("batch", "2");//2是中间款
            map1.put("commis_rate",rate);
            IURL.getInstance().POSTData(SaleServiceZhongJianActivity.this, url, map1,
                    new MyCallback(SaleServiceZhongJianActivity.this, CallBack1, true));
        }else{
            Toast.makeText(SaleServiceZhongJianActivity.this,"任务结束原因不能为空",Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * 提交结算申请
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject jsonObject) {
            // Handles the submission response with the same errcode 200 rule as CallBack.
            L.i("tuoguan" + jsonObject);
            if (jsonObject != null) {
                try {
                    if (jsonObject.getInt("errcode") == 200) {
                        T.showShort(SaleServiceZhongJianActivity.this, "提交成功");
                        // Broadcasts the string "结算成功" to EventBus subscribers before closing the
                        // screen.
                        EventBus.getDefault().post("结算成功");
                        finish();
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(SaleServiceZhongJianActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
