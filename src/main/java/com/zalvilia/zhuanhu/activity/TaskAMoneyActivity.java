/*
 * Shows a task's settlement form in one of three modes, chosen by the Intent's action extra: "结算",
 * "修改" or "查看结算方案". onCreate inflates and injects the views, then getId posts the task_id to one
 * of two endpoints and hands the JSON reply to CallBack, CallBack3 or CallBack2. Those callbacks
 * fill the views through initView, initView3 or initView2. In the two editable modes, a
 * TextWatcher on the fee box recomputes the refund, commission and net payout from the fields rate
 * and servicemoney, while the radio group keeps the reason in map1. The submit button sends map1
 * and the entered fee through postdata or postdata1, and CallBack1 handles the reply.
 */
package com.zalvilia.zhuanhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.RelativeLayout;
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

public class TaskAMoneyActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.order_number)
    TextView orderNumber;
    @InjectView(R.id.service_price)
    TextView servicePrice;
    @InjectView(R.id.sure_price)
    TextView surePrice;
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
    @InjectView(R.id.et_reason)
    EditText etReason;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.tv_rate)
    TextView tvRate;
    @InjectView(R.id.yongjin)
    TextView yongjin;
    @InjectView(R.id.zhongbiaomoney)
    EditText zhongbiaomoney;
    @InjectView(R.id.zhongbiaomoneymax)
    TextView zhongbiaomoneymax;
    @InjectView(R.id.backservicemoney)
    TextView backservicemoney;
    @InjectView(R.id.suremoney)
    EditText suremoney;
    @InjectView(R.id.suremoneymax)
    TextView suremoneymax;
    @InjectView(R.id.backsuremoney)
    TextView backsuremoney;
    @InjectView(R.id.zhongbiaofees)
    TextView zhongbiaoFees;
    @InjectView(R.id.pingtailinge)
    View mpingtailinge;
    @InjectView(R.id.bt_tijiao)
    Button btTijiao;
    @InjectView(R.id.ll_tijiao)
    LinearLayout llTijiao;
    @InjectView(R.id.need_laytout)
    LinearLayout needLaytout;
    @InjectView(R.id.touzilwyout)
    RelativeLayout touzilwyout;
    @InjectView(R.id.touzilayout_two)
    LinearLayout touzilayoutTwo;
    /**
     * Bill number set only by CallBack in the 结算 path; postdata sends it as bill_sn.
     */
    private String ordernum;
    /**
     * Cap on the fee typed into zhongbiaomoney and the base the refund is taken from. CallBack or
     * CallBack3 sets it before the fee watcher is attached.
     */
    private double servicemoney;
    /**
     * Commission percentage as the server sent it (5 means 5%). The fee watcher uses it, and both
     * submits send it as commis_rate. CallBack2 never sets it, so it stays 0 in the view-only
     * mode.
     */
    private double rate;
    private String surefee;
    /**
     * Latest trimmed text of zhongbiaomoney, written by the fee watcher. The delayed Runnable
     * reads this field when it runs, not when it was posted.
     */
    private String servicefee;
    private String surefee1;
    private String servicefee2;
    private DecimalFormat df;
    /**
     * Built in initView2 to print the deposit total with up to two decimals, dropping trailing
     * zeros.
     */
    private DecimalFormat df1;
    private String task_id;
    private String action;
    /**
     * Form body shared by the radio listeners, initView3's preloaded values and the two submit
     * methods. Entries persist across selections, so each listener removes and rewrites reason_id
     * and reason_name, and each submit overwrites payment_amount with the current box text.
     */
    HashMap<String, String> map1 = new HashMap<String, String>();
    /**
     * Whole-number part of the rate, set in initView3 for the label only.
     */
    private int rateInt;
    private Double zValue1;
    private Double zValue3;
    /**
     * Created with the activity on the main thread, so the delayed recalculations run on the
     * thread that may update views.
     */
    private Handler mHandle = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publishtaskjiesuan);
        ButterKnife.inject(this);
        tvTitle.setText("申请结算");
        SystemBarTintManager tintManager=new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);//设置一个颜色给系统栏
        touzilwyout.setVisibility(View.GONE);
        touzilayoutTwo.setVisibility(View.GONE);
        needLaytout.setVisibility(View.VISIBLE);
        mpingtailinge.setVisibility(View.GONE);
        // Visibility is fixed before any data arrives. getId runs last because its callbacks write
        // into the fields that ButterKnife.inject has just assigned.
        getId();
    }

    /**
     * Reads task_id and action from the launching Intent and starts the matching request. Any
     * other action value leaves the form empty and sends nothing. The auth token is read through
     * SPUtils with an empty-string default, and each request body holds only task_id.
     */
    private void getId() {
        Intent mintent = getIntent();
        this.task_id = mintent.getStringExtra("task_id");
        action = mintent.getStringExtra("action");
        if("结算".equals(action)){
            String url = IURL.getInstance().jiesuanUrl(SPUtils.get(TaskAMoneyActivity.this, "auth_token", "").toString());
            L.i("task="+url);
            HashMap<String, String> map = new HashMap<>();
            map.put("task_id", this.task_id);
            // In this mode the reason box starts disabled; initView's listener enables it only
            // when option 4 is picked.
            etReason.setEnabled(false);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));
        }else if("查看结算方案".equals(action)){
             String url = IURL.getInstance().chakanUrl(SPUtils.get(TaskAMoneyActivity.this, "auth_token", "").toString());
            L.i("cha="+url);
            HashMap<String, String> map = new HashMap<>();
            map.put("task_id", this.task_id);
            L.i("task_id23456=="+this.task_id);
            // 查看结算方案 and 修改 post to the same chakanUrl endpoint. Only the callback differs:
            // CallBack2 builds a read-only view and CallBack3 an editable one.
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack2, true));
        }else if("修改".equals(action)){
             String url = IURL.getInstance().chakanUrl(SPUtils.get(TaskAMoneyActivity.this, "auth_token", "").toString());
            L.i("cha="+url);
            HashMap<String, String> map = new HashMap<>();
            map.put("task_id", this.task_id);
            L.i("task_id23456=="+this.task_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack3, true));
        }

    }

    /**
     * Handles the reply for 修改. On errcode 200 it reads the saved settlement, sets the fields rate
     * and servicemoney that the fee watcher needs, shows the current values and calls initView3.
     * Any other code shows errmsg through T.showShort, and a missing key drops into the
     * JSONException handler.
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
                        String ordernum = data.getString("bill_sn");
                        String servicemoney = data.getString("service_free_amount");
                        String baozhengjin = data.getString("bail_amount");
                        String reason_id = data.getString("reason_id");
                        String reason_name = data.getString("reason_name");
                        // Assigns the field, so it must stay before the local String rate declared
                        // next, which shadows the field for the rest of this method.
                        rate = data.getDouble("commis_rate");
                        String rate = data.getString("commis_rate");
                        String commis_amount = data.getString("commis_amount");
                        String servicefee = data.getString("payment_service_free_amount");
                        String backservicefee = data.getString("return_service_free_amount");
                        String surefee = data.getString("payment_bail_amount");
                        String backsurefee = data.getString("return_bail_amount");

                        // The field is reached through TaskAMoneyActivity.this because the local
                        // String servicemoney shadows it. The "<=" label just below prints that
                        // local string, not this double.
                        TaskAMoneyActivity.this.servicemoney = data.getDouble("service_free_amount");
                        zhongbiaoFees.setText(servicefee + "元");
                        zhongbiaomoneymax.setText("<=" + servicemoney);
                        double commisAmount = data.getDouble("commis_amount");
                        double serviceFree = data.getDouble("payment_service_free_amount");
                        // Rebuilds the gross fee for the box as net payout plus commission,
                        // rounded half-up to one decimal: 76.0 + 4.0 gives 80.0. The rounding also
                        // trims the long binary expansion that new BigDecimal keeps from a double
                        // sum.
                        BigDecimal bigDecimal = new BigDecimal(commisAmount + serviceFree);
                        double feel = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        // Set before initView3 attaches the fee watcher, so loading this value
                        // schedules no recalculation. The refund, commission and payout labels
                        // keep the server's figures until the user edits the box.
                        zhongbiaomoney.setText(""+feel);
                        backservicemoney.setText(backservicefee);
                        // The rebuilt gross amount goes in as the servicefee argument, so map1's
                        // payment_amount starts as that value.
                        initView3(rate, ordernum, servicemoney, baozhengjin, reason_id, reason_name, commis_amount, feel + "", backservicefee, surefee, backsurefee,serviceFree);
                        } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(TaskAMoneyActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Handles the reply for 查看结算方案. It reads the same keys as CallBack3 but stores nothing in
     * fields, so the screen is only displayed through initView2.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("chakan" + jsonObject);
            if (jsonObject != null) {
                try {
                    int status = jsonObject.getInt("errcode");
                    if (status == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String ordernum = data.getString("bill_sn");
                        String servicemoney = data.getString("service_free_amount");
                        String baozhengjin = data.getString("bail_amount");
                        String reason_id = data.getString("reason_id");
                        String reason_name = data.getString("reason_name");
                        String rate = data.getString("commis_rate");
                        String commis_amount = data.getString("commis_amount");
                        String servicefee = data.getString("payment_service_free_amount");
                        String backservicefee = data.getString("return_service_free_amount");
                        double commisAmount = data.getDouble("commis_amount");
                        double serviceFree = data.getDouble("payment_service_free_amount");
                        // Computed as in CallBack3; initView2 shows it in the max label while the
                        // fee box itself is hidden.
                        BigDecimal bigDecimal = new BigDecimal(commisAmount + serviceFree);
                         double feel = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        String surefee = data.getString("payment_bail_amount");
                        String backsurefee = data.getString("return_bail_amount");
                        initView2(rate, ordernum, servicemoney, baozhengjin, reason_id, reason_name, commis_amount, servicefee, backservicefee, surefee, backsurefee,feel);
                        zhongbiaoFees.setText(servicefee + "元");
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(TaskAMoneyActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Fills the amend form. It preloads map1 so an unchanged form still submits the saved reason
     * and amounts, ticks the radio that matches reason_id, then attaches the listeners. The radio
     * is ticked before the group listener exists, so the saved reason_name is not replaced by
     * fixed text. A reason_id outside 1 to 4 ticks nothing.
     */
    private void initView3(String rate, String ordernum, String servicemoney, String baozhengjin, String reason_id, String reason_name, String commis_amount, String servicefee, String backservicefee, String surefee, String backsurefee, double serviceFree) {
        orderNumber.setText(ordernum);
        servicePrice.setText(servicemoney);
        surePrice.setText(baozhengjin);
        map1.put("payment_amount",servicefee);
        map1.put("return_bail_amount",backsurefee);
        map1.put("reason_id", reason_id);
        map1.put("reason_name", reason_name);
        if ("1".equals(reason_id)) {
            rbButton1.setChecked(true);
        } else if ("2".equals(reason_id)) {
            rbButton2.setChecked(true);
        } else if ("3".equals(reason_id)) {
            rbButton3.setChecked(true);
        } else if ("4".equals(reason_id)) {
            rbButton4.setChecked(true);
            etReason.setText(reason_name);
        }
        // After loading, picking 1 to 3 disables the reason box and writes a fixed reason_name.
        // Picking 4 enables the box and removes reason_name, which postdata1 fills from the box
        // text at submit.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = rgGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_button1:
                        etReason.setEnabled(false);
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "1");
                        map1.put("reason_name", "任务项目已完成");
                        L.i("1url=111");
                        break;
                    case R.id.rb_button2:
                        etReason.setEnabled(false);
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "2");
                        map1.put("reason_name", "任务未能在规定的期限内完成，达到了任务终止的条件");
                        break;
                    case R.id.rb_button3:
                        etReason.setEnabled(false);
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "3");
                        map1.put("reason_name", "任务已到双方约定的期限");
                        break;
                    case R.id.rb_button4:
                        etReason.setEnabled(true);
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "4");//原因
                        break;
                }

            }
        });
        Double rateObj = Double.parseDouble(rate);
        double rateD = rateObj;
        // The cast truncates, so a rate of 5.9 shows as 5%. postdata1 sends the decimal rate as
        // commis_rate.
        rateInt = (int) rateD;
        tvRate.setText(rateInt + "%");
        yongjin.setText(commis_amount);
        changgetFellMoney();


    }



    /**
     * Fills the read-only view. The fee box is hidden and its saved total appears in the max label
     * without the "<=" prefix. The saved reason is ticked and the other three radios are disabled,
     * each text box is made unfocusable, and the submit row is hidden. onClick would do nothing
     * for this action in any case.
     */
    private void initView2(String rate, String ordernum, String servicemoney, String baozhengjin, String reason_id, String reason_name, String commis_amount, String servicefee, String backservicefee, String surefee, String backsurefee,double feel) {
        zhongbiaomoney.setVisibility(View.INVISIBLE);
        zhongbiaomoneymax.setText("" + feel);
        orderNumber.setText(ordernum);
        servicePrice.setText(servicemoney);
        surePrice.setText(baozhengjin);
        if ("1".equals(reason_id)) {
            rbButton1.setChecked(true);
            rbButton2.setEnabled(false);
            rbButton3.setEnabled(false);
            rbButton4.setEnabled(false);
            etReason.setFocusable(false);//设置输入框不可编辑
            etReason.setFocusableInTouchMode(false);
        } else if ("2".equals(reason_id)) {
            rbButton2.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton3.setEnabled(false);
            rbButton4.setEnabled(false);
            etReason.setFocusable(false);//设置输入框不可编辑
            etReason.setFocusableInTouchMode(false);
        } else if ("3".equals(reason_id)) {
            rbButton3.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton2.setEnabled(false);
            rbButton4.setEnabled(false);
            etReason.setFocusable(false);//设置输入框不可编辑
            etReason.setFocusableInTouchMode(false);
        } else if ("4".equals(reason_id)) {
            rbButton4.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton2.setEnabled(false);
            rbButton3.setEnabled(false);
            etReason.setText(reason_name);
            etReason.setFocusable(false);//设置输入框不可编辑
            etReason.setFocusableInTouchMode(false);

        }
         Double rateObj = Double.parseDouble(rate);
         double rateD = rateObj;
         int rateValue = (int) rateD;
         tvRate.setText(rateValue + "%");
         yongjin.setText(commis_amount);
         zhongbiaomoney.setText(servicefee);
        zhongbiaomoney.setFocusable(false);//设置输入框不可编辑
        zhongbiaomoney.setFocusableInTouchMode(false);
         backservicemoney.setText(backservicefee);

         Double servicefeeD = Double.parseDouble(servicefee);
         Double backservicefeeD = Double.parseDouble(backservicefee);
         df = new DecimalFormat("#.###");
         df1 = new DecimalFormat("#0.##");
         Double zValue1 = servicefeeD + backservicefeeD;
         suremoney.setText(surefee);
         suremoney.setFocusable(false);//设置输入框不可编辑
         suremoney.setFocusableInTouchMode(false);
         backsuremoney.setText(backsurefee);
         Double surefeeD = Double.parseDouble(surefee);
         Double backsurefeeD = Double.parseDouble(backsurefee);
         // Deposit total is paid plus returned deposit, printed with df1: 30 + 20.5 shows
         // "<=50.5", and 50.0 shows "<=50".
         double suremoneyTotal = surefeeD + backsurefeeD;
         suremoneymax.setText("<=" + df1.format(suremoneyTotal));
        llTijiao.setVisibility(View.INVISIBLE);
    }

    /**
     * Back closes the screen. Submit dispatches by action: 修改 goes to postdata1 and 结算 to
     * postdata, while 查看结算方案 matches neither branch.
     */
    @Override
    @OnClick(value = {R.id.iv_back, R.id.bt_tijiao})
        public void onClick(View view) {
          switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_tijiao:
                if("修改".equals(action)){
                    postdata1();
                }else if("结算".equals(action)){
                    postdata();
                }
                break;
        }
    }

    /**
     * Submits an amended settlement to xiugaiinvestmentUrl. An empty fee box stops the submit
     * first, then option 4 with an empty reason box. Only when both checks pass is map1 completed
     * and posted, with CallBack1 handling the reply.
     */
    private void postdata1() {
        String url = IURL.getInstance().xiugaiinvestmentUrl(SPUtils.get(TaskAMoneyActivity.this, "auth_token", "").toString());
        String stretReason = etReason.getText().toString().trim();
        String servicefee = zhongbiaomoney.getText().toString().trim();
        if (TextUtils.isEmpty(servicefee)) {
            Toast.makeText(TaskAMoneyActivity.this, "请输入支付给中标人的服务费", Toast.LENGTH_SHORT).show();
        } else if (rbButton4.isChecked() && stretReason.isEmpty()) {
            Toast.makeText(TaskAMoneyActivity.this, "请填写结算原因", Toast.LENGTH_SHORT).show();
        } else {
            if (rbButton4.isChecked()) {
                map1.put("reason_name", stretReason);
            }
            // Replaces the payment_amount that initView3 preloaded with whatever the box holds
            // now.
            map1.put("payment_amount",servicefee);
            map1.put("task_id",task_id);
            // Sends the decimal rate from the server.
            map1.put("commis_rate",rate+"");
            L.i("map1=" + map1.toString());
            IURL.getInstance().POSTData(TaskAMoneyActivity.this, url, map1, new MyCallback(this, CallBack1, true));
        }
    }

    /**
     * Submits a new settlement with the same two checks as postdata1. Here, reason_name for option
     * 4 is taken from the text box at submit, as in postdata1.
     */
    private void postdata() {
        String  url = IURL.getInstance().jiesuantijiaoUrl(SPUtils.get(TaskAMoneyActivity.this, "auth_token", "").toString());
        String servicefee = zhongbiaomoney.getText().toString().trim();
        String stretReason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(servicefee)) {
            Toast.makeText(TaskAMoneyActivity.this, "请输入支付给中标人的服务费", Toast.LENGTH_SHORT).show();
        } else if (rbButton4.isChecked() && stretReason.isEmpty()) {
            Toast.makeText(TaskAMoneyActivity.this, "请填写结算原因", Toast.LENGTH_SHORT).show();
        } else {
            if (rbButton4.isChecked()) {
                map1.put("reason_name", stretReason);
            }
           // In this mode map1 holds only what initView's radio listener wrote, so without a radio
           // choice no reason_id is sent.
           map1.put("task_id", task_id);
            map1.put("commis_rate", rate + "");
            map1.put("payment_amount", servicefee);
            // Taken from the ordernum field that CallBack set; postdata1 sends no bill_sn.
            map1.put("bill_sn", ordernum);
            L.i("map1=" + map1);
            IURL.getInstance().POSTData(TaskAMoneyActivity.this, url, map1, new MyCallback(this, CallBack1, true));
        }
    }


    /**
     * Sets up the new-settlement form from CallBack's data. It shows the bill number and fee cap,
     * attaches the reason listener, then attaches the fee watcher.
     */
    private void initView(final double rate, String ordernum, double servicemoney1, String baozhengjin) {
        orderNumber.setText(ordernum);
        servicePrice.setText(servicemoney1+"");
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The box is disabled on every change and re-enabled only for option 4, so moving
                // away from 4 locks it again.
                etReason.setEnabled(false);
                int id = rgGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_button1:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "1");
                        map1.put("reason_name", "任务项目已完成");
                        L.i("1url=111");
                        break;
                    case R.id.rb_button2:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "2");
                        map1.put("reason_name", "任务未能在规定的期限内完成，达到了任务终止的条件");
                        break;
                    case R.id.rb_button3:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "3");
                        map1.put("reason_name", "任务已到双方约定的期限");
                        break;
                    case R.id.rb_button4:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "4");//原因
                        etReason.setEnabled(true);
                        // Copies any non-empty trimmed text into reason_name as the user types.
                        // Clearing the box leaves the earlier text in map1, but postdata rejects
                        // an empty box and rewrites reason_name at submit.
                        etReason.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String reason = etReason.getText().toString().trim();
                                L.i("reason="+reason);
                                if(!TextUtils.isEmpty(reason)){
                                     map1.put("reason_name",reason);
                                }
                            }
                        });
                        break;
                }

            }
        });
        // Printed as the raw double, so 5.0 shows as "5.0%", unlike the truncated label of the
        // other two modes.
        tvRate.setText(rate + "%");
       zhongbiaomoneymax.setText("<=" + servicemoney1);
     changgetFellMoney();
    }
    /**
     * Attaches the watcher that recomputes the refund, commission and net payout one second after
     * each edit of the fee box. It reads the fields servicemoney and rate, so the data callback
     * must have set them before the user types; initView and initView3 call it.
     */
    public void changgetFellMoney(){
        zhongbiaomoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                servicefee = s.toString().trim();
                if (!TextUtils.isEmpty(servicefee)) {
                    // Each edit posts its own Runnable and none is cancelled. Each one reads the
                    // servicefee field when it runs, so a burst of edits is computed from the
                    // newest text.
                    mHandle.postDelayed(new Runnable() {
                        public void run() {
                            if (!servicefee.isEmpty()) {
                                BigDecimal bigDecimalsevice;
                                try {
                                    // Text that is not a number, such as a lone ".", makes
                                    // BigDecimal throw, and the Runnable returns without touching
                                    // the labels.
                                    bigDecimalsevice = new BigDecimal((servicefee));
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                double doubelservice = bigDecimalsevice.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                                // Input is rounded to one decimal before the cap check. With a cap
                                // of 100, 100.04 passes as 100.0, while 100.05 rounds to 100.1 and
                                // only triggers the out-of-range message.
                                if (servicemoney < doubelservice) {
                                    T.showShort(TaskAMoneyActivity.this, "您输入的值超过了范围，请重新输");
                                } else {
                                    // With the cap at 0 or below, the labels are left as they are.
                                    if(servicemoney >0){
                                        // Worked through for cap 100, rate 5 and input 80: refund
                                        // 100 − 80 = 20.0, commission 5 × 80 / 100 = 4.0, payout
                                        // 80 − 4.0 = 76.0, shown as "76.0元". Each step rounds
                                        // half-up to one decimal, and the payout uses the rounded
                                        // commission.
                                        BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(servicemoney+"") - doubelservice);
                                        double remainmoney = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                                        backservicemoney.setText(remainmoney + "");
                                        //计算佣金
                                        double yongjinfee = rate * doubelservice / 100;
                                        BigDecimal bigDecimalyongjin = BigDecimal.valueOf(yongjinfee);
                                        double Bigyongjin = bigDecimalyongjin.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                                        yongjin.setText(Bigyongjin+"");
                                        //计算支付给中标人的服务费
                                        BigDecimal bigDecimalfees = BigDecimal.valueOf(doubelservice - Bigyongjin);
                                       double  yongjins = bigDecimalfees.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                                        zhongbiaoFees.setText(yongjins + "元");
                                    }

                                }
                            }
                        }
                    }, 1000);

                }
            }
        });
    }

    /**
     * Handles the reply for 结算. It stores commis_rate, the bill number and the fee cap from
     * data.task_bill in fields, which postdata and the fee watcher read later, then builds the
     * form through initView. Other codes show errmsg, and a missing key goes to the JSONException
     * handler with the form left empty.
     */
    MyCallback.Myback CallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);
            if (jsonObject != null) {
                try {
                    int Status = jsonObject.getInt("errcode");
                    if (Status == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        rate = data.getDouble("commis_rate");
                        JSONObject task_bill = data.getJSONObject("task_bill");
                        ordernum = task_bill.getString("bill_sn");
                        servicemoney = task_bill.getDouble("task_service_fee_amount");
                        String baozhengjin = task_bill.getString("task_bail_amount");
                        initView(rate, ordernum, servicemoney, baozhengjin);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(TaskAMoneyActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Reply handler shared by both submits. On errcode 200 it reports success, posts the string
     * "刷新数据" on the default EventBus for its subscribers, and finishes. Otherwise errmsg is shown
     * and the screen stays open for another try.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);
            if (jsonObject != null) {
                try {
                    int Status = jsonObject.getInt("errcode");
                    if (Status == 200) {
                        T.showShort(TaskAMoneyActivity.this, "提交成功" );
                        EventBus.getDefault().post("刷新数据");
                        finish();
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(TaskAMoneyActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

/**
 * 将double值格式化为4位小数，再截取到小数点后两位，转成String类型
 */
public static String calculateProfit(double doubleValue) {
    // 将double值格式化为“#.0000”格式
    DecimalFormat df = new DecimalFormat("#.0000");
    // Worked example: 12.3456 formats to "12.3456" and is cut to "12.34"; 0.5 formats to ".5000",
    // gains the leading 0 and returns "0.50". The cut truncates, so 1.999 gives "1.9990" and
    // returns "1.99".
    String result = df.format(doubleValue);
    // 以小数点开头时在前面补0
    String index = result.substring(0, 1);
    if (".".equals(index)) {
        result = "0" + result;
    }
    // 截取到小数点后两位
    // firstIndexOf()与result.indexOf(".")返回的值是相同的
    int inde = firstIndexOf(result, ".");
    return result.substring(0, inde + 3);
}

/**
 * Returns the index where pattern first starts in str, or -1 if it never does; for "12.3456" and
 * "." it returns 2. An empty pattern matches at 0, and a pattern longer than str returns -1
 * without entering the loop.
 */
public static int firstIndexOf(String str, String pattern) {
    for (int i = 0; i <= str.length() - pattern.length(); i++) {
        int j = 0;
        for (; j < pattern.length(); j++)
            if (str.charAt(i + j) != pattern.charAt(j)) {
                break;
            }
        if (j == pattern.length()) {
            return i;
        }
    }
    return -1;
}

    /**
     * Left empty; back and submit clicks arrive through onClick from the injected listeners
     * instead.
     */
    @Override
    protected void processClick(View view) {

    }
}
