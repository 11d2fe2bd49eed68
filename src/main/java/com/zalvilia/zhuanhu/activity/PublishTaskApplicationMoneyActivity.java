/*
 * Shows and submits the money settlement of a task. onCreate binds the views and calls getId,
 * which picks one of three requests by the intent's action extra. The response callback then fills
 * the screen through initView for a new settlement, initView2 for a read-only view of a saved
 * plan, or initView3 for editing a saved plan. Text watchers on the two amount fields compute the
 * amounts returned and write them into map1 and into the servicefee and surefee fields. The submit
 * button sends that state through postdata or postdata1, and CallBack1 closes the screen once the
 * server accepts it.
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

public class PublishTaskApplicationMoneyActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.order_number)
    TextView orderNumber;
    @InjectView(R.id.service_price)
    TextView servicePrice;
    @InjectView(R.id.sure_price)
    TextView surePrice;
    @InjectView(R.id.baozhenglayout)
    LinearLayout baozhenglayout;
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
    //支付中标人服务费
    @InjectView(R.id.zhongbiaomoney)
    EditText zhongbiaomoney;
    //支付中标人服务费限制额
    @InjectView(R.id.zhongbiaomoneymax)
    TextView zhongbiaomoneymax;
    //返回中标人服务费
    @InjectView(R.id.backservicemoney)
    TextView backservicemoney;
    @InjectView(R.id.zhongbiaofees)
    TextView zhongbiaofees;
    @InjectView(R.id.need_laytout)
    LinearLayout needLaytout;
    @InjectView(R.id.suremoney)
    EditText suremoney;
    //支付雇主保证金限制额
    @InjectView(R.id.suremoneymax)
    TextView suremoneymax;
    @InjectView(R.id.touzilwyout)
    RelativeLayout touzilwyout;

    //返回雇主保证金
    @InjectView(R.id.backsuremoney)
    TextView backsuremoney;

    @InjectView(R.id.touzilayout_two)
    LinearLayout touzilayoutTwo;

    /**
     * Request parameters shared by the listeners and the two submit methods. The reason entries,
     * payment_amount and return_bail_amount are written as the user edits. task_id, commis_rate
     * and, for a new settlement, bill_sn are added just before sending.
     */
    HashMap<String, String> map1 = new HashMap<>();
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    /**
     * Whole-number part of the commission rate. Only initView3 assigns this field, because
     * initView and initView2 use locals of the same name. postdata1 sends it as commis_rate.
     */
    private int r2;
    @InjectView(R.id.tv_rate)
    TextView tvRate;
    @InjectView(R.id.yongjin)
    TextView yongjin;
    @InjectView(R.id.bt_tijiao)
    Button btTijiao;
    @InjectView(R.id.ll_tijiao)
    LinearLayout llTijiao;
    private String task_id;
    /**
     * Cap on the service fee paid to the winner, set by initView as the service amount minus the
     * rounded commission. initView3 works from its own local of the same name instead.
     */
    private Double z1;
    private DecimalFormat df1;
    private DecimalFormat df;
    /**
     * Trimmed text of the service fee field, written by the fee watchers of initView and
     * initView3. postdata requires it to be non-empty.
     */
    private String servicefee;
    private String rate;
    private String ordernum;
    private String action;
    private String servicemoney;
    private Double z3;
    /**
     * Bail payment as text. initView sets it to "0.00" when a positive fee locks the bail field,
     * and the nested bail watchers set it to the bail field's text. postdata requires it to be
     * non-empty, so it stays null until one of those paths runs.
     */
    private String surefee;
    private String surefee1;
    private String servicefee2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up every bound view in it,
        // and injection must come before any use of the view fields.
        setContentView(R.layout.activity_publishtaskjiesuan);
        ButterKnife.inject(this);
        tvTitle.setText("申请结算");
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
        baozhenglayout.setVisibility(View.VISIBLE);
        // getId runs last because its responses fill the views bound above.
        getId();

    }


    /**
     * Response handler for the "修改" action. On errcode 200 it reads the saved plan's eleven values
     * from data and hands them to initView3 for editing; any other code shows errmsg. A missing
     * key throws JSONException, which is only printed and leaves the screen unfilled. A null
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
                        String ordernum = data.getString("bill_sn");
                        String servicemoney = data.getString("service_free_amount");
                        String baozhengjin = data.getString("bail_amount");
                        String reason_id = data.getString("reason_id");
                        String reason_name = data.getString("reason_name");
                        String rate = data.getString("commis_rate");
                        String commis_amount = data.getString("commis_amount");
                        String servicefee = data.getString("payment_service_free_amount");
                        String backservicefee =data.getString("return_service_free_amount");
                        String surefee = data.getString("payment_bail_amount");
                        String backsurefee =data.getString("return_bail_amount");

                        initView3(rate, ordernum, servicemoney, baozhengjin, reason_id, reason_name,commis_amount,servicefee,backservicefee,surefee,backsurefee);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(PublishTaskApplicationMoneyActivity.this, errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };




    /**
     * Reads task_id and action from the launching intent and posts task_id, with the stored
     * auth_token (empty when none is saved), to the endpoint for that action. "查看结算方案" and "修改"
     * use the same lookup URL but different callbacks, so the same saved plan is shown either
     * read-only or editable. An action matching none of the three sends nothing and leaves the
     * screen empty.
     */
    private void getId() {
        Intent mintent = getIntent();
        task_id = mintent.getStringExtra("task_id");
        action = mintent.getStringExtra("action");
        if ("结算".equals(action)) {
            String url=IURL.getInstance().jiesuanUrl(SPUtils.get(this,"auth_token","").toString());
            L.i("task=" + url);
            HashMap<String, String> map = new HashMap<>();
            map.put("task_id", task_id);
            L.i("task_id23456==" + task_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));

        }else if("查看结算方案".equals(action)){
            String url=IURL.getInstance().chakanUrl(SPUtils.get(this,"auth_token","").toString());
            L.i("cha=" + url);
            HashMap<String, String> map = new HashMap<>();
            map.put("task_id", task_id);
            L.i("task_id23456==" + task_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack2, true));

        }else if ("修改".equals(action)){
            String url=IURL.getInstance().chakanUrl(SPUtils.get(this,"auth_token","").toString());
            L.i("cha=" + url);
            HashMap<String, String> map = new HashMap<>();
            map.put("task_id", task_id);
            L.i("task_id23456==" + task_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack3, true));

        }
    }

    /**
     * Fills the edit form from a saved plan. The reason button is checked before the group
     * listener is attached, so the initial check does not change map1; map1 takes the saved
     * reason_id and reason_name directly instead. For id 4 the saved custom text also goes into
     * etReason.
     */
    private void initView3(String rate, String ordernum, String servicemoney, String baozhengjin, final String reason_id, String reason_name, String commis_amount, String servicefee2, String backservicefee,String surefee2,String backsurefee) {
        orderNumber.setText(ordernum);
        servicePrice.setText(servicemoney);
        surePrice.setText(baozhengjin);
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
        // Each selection replaces both reason entries in map1 with the button's id and fixed text,
        // and disables the custom text box. Choosing the fourth button stores only id "4" and
        // enables the box. Its watcher copies non-empty trimmed text into reason_name, so
        // reason_name is absent until something is typed.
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
                        L.i("1url=" + 111);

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
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "4");
                        etReason.setEnabled(true);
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
                                L.i("reason=" + reason);
                                if (!TextUtils.isEmpty(reason)) {
                                    map1.put("reason_name", reason);
                                }
                            }
                        });
                        break;
                }
            }
        });

        // The rate string must be numeric. Its fraction is dropped for display and for r2: "12.5"
        // shows as "12%" and r2 becomes 12.
        double r = Double.parseDouble(rate);
        r2 = (int) r;
        tvRate.setText(r2 + "%");
        yongjin.setText(commis_amount);
        zhongbiaomoney.setText(servicefee2);
        backservicemoney.setText(backservicefee);
        Double s=Double.parseDouble(servicefee2);
        Double b=Double.parseDouble(backservicefee);
        // df1 ("#0.##") prints at most two decimals and always the integer digit, e.g. 100.0 as
        // "100" and 0.5 as "0.5".
        df=new DecimalFormat("#.###");
        df1=new DecimalFormat("#0.##");
        // The fee cap is the saved payment plus the saved return, because the two split one
        // service fee: 80 paid and 20 returned give "<=100". This z1 is a final local that the
        // watcher below captures.
        final Double z1=s+b;
        zhongbiaomoneymax.setText("<=" + df1.format(z1));
        suremoney.setText(surefee2);
        backsuremoney.setText(backsurefee);
        // The bail amounts are built as BigDecimal from the server strings, so the cap z2 is an
        // exact decimal sum, e.g. 30.10 + 19.90 = 50.00. The bail watcher later subtracts from it.
        final BigDecimal s1=new BigDecimal(surefee2);
        final BigDecimal b1=new BigDecimal(backsurefee);

        final BigDecimal z2=s1.add(b1);
        suremoneymax.setText("<=" + df1.format(z2));
        // Seeding map1 with the saved payment and bail return lets postdata1 submit an unchanged
        // plan without any edit.
        map1.put("payment_amount", servicefee2);
        map1.put("return_bail_amount", backsurefee);

        zhongbiaomoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // payment_amount is stored before the empty check. Clearing the field therefore
                // stores "", and postdata1 then asks for a fee. Text that is not yet a decimal
                // number, such as a lone ".", leaves the figures as they are.
                servicefee = zhongbiaomoney.getText().toString().trim();
                map1.put("payment_amount", servicefee);
                if (!TextUtils.isEmpty(servicefee)) {
                    final BigDecimal s1=new BigDecimal(z1);
                    final BigDecimal jf;
                    try {
                        jf =new BigDecimal(servicefee);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double s2 = jf.doubleValue();
                    double z4 = s1.doubleValue();
                    // A positive fee up to the cap returns the rest of the fee and locks the bail
                    // payment at 0.00, so the whole bail z2 is returned. With cap 100 and fee 30,
                    // 70.00 comes back. setScale(2, HALF_UP) is needed because s1 was built from a
                    // double and can carry a long binary expansion.
                    if (0<s2 && s2 <= z4) {
                        BigDecimal backfee=s1.subtract(jf).setScale(2,BigDecimal.ROUND_HALF_UP);
                        backservicemoney.setText(backfee + "");
                        suremoney.setText("0.00");
                        suremoney.setFocusable(false);
                        suremoney.setFocusableInTouchMode(false);
                        BigDecimal surefee=z2;
                        backsuremoney.setText(surefee + "");
                        map1.put("return_bail_amount", surefee + "");
                    } else if(s2==0){
                        BigDecimal backfee=s1.subtract(jf).setScale(2,BigDecimal.ROUND_HALF_UP);
                        backservicemoney.setText(backfee + "");
                        suremoney.setFocusable(true);
                        suremoney.setFocusableInTouchMode(true);
                        suremoney.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                surefee=suremoney.getText().toString().trim();
                                if(!TextUtils.isEmpty(surefee)){
                                    final BigDecimal re;
                                    try {
                                        re =new BigDecimal(surefee);
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    double endfee = z2.doubleValue();
                                    double sfe = Double.parseDouble(surefee);
                                    // A bail payment from 0 to z2 returns the difference: z2 of 50
                                    // and a payment of 20 give 30 returned. Anything outside that
                                    // range is rejected and the field cleared, which refires this
                                    // watcher with empty text that the isEmpty check ignores.
                                    if (0<=sfe && sfe <= endfee) {
                                        BigDecimal sure=z2.subtract(re);
                                        backsuremoney.setText(sure + "");
                                        map1.put("return_bail_amount", sure + "");
                                    } else {
                                        Toast.makeText(PublishTaskApplicationMoneyActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                                        suremoney.setText("");
                                    }

                                }
                            }
                        });
                    }else {
                        // A negative fee or one above the cap is rejected with a toast, and the
                        // field is cleared for re-entry.
                        Toast.makeText(PublishTaskApplicationMoneyActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                        zhongbiaomoney.setText("");
                    }
                }
            }
        });

    }

    /**
     * Response handler for "查看结算方案". It reads the same eleven values as CallBack3 and passes them
     * to initView2 for a read-only display; its error handling matches CallBack3.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("chakan"+jsonObject);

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
                        String backservicefee =data.getString("return_service_free_amount");
                        String surefee = data.getString("payment_bail_amount");
                        String backsurefee =data.getString("return_bail_amount");

                        initView2(rate, ordernum, servicemoney, baozhengjin, reason_id, reason_name,commis_amount,servicefee,backservicefee,surefee,backsurefee);

                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(PublishTaskApplicationMoneyActivity.this, errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }
    };

    /**
     * Shows a saved plan without allowing changes. The saved reason is checked and the other three
     * buttons are disabled, both amount fields and the reason box lose focusability, and no
     * listeners are attached, so map1 stays empty. The caps are recomputed from the saved paid and
     * returned values with plain double sums.
     */
    private void initView2(String rate, String ordernum, String servicemoney, String baozhengjin, String reason_id, final String reason_name, String commis_amount, String servicefee, String backservicefee,String surefee,String backsurefee) {
        orderNumber.setText(ordernum);
        servicePrice.setText(servicemoney);
        surePrice.setText(baozhengjin);
        if ("1".equals(reason_id)) {
            rbButton1.setChecked(true);
            rbButton2.setEnabled(false);
            rbButton3.setEnabled(false);
            rbButton4.setEnabled(false);
            etReason.setFocusable(false);
            etReason.setFocusableInTouchMode(false);
        } else if ("2".equals(reason_id)) {
            rbButton2.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton3.setEnabled(false);
            rbButton4.setEnabled(false);
            etReason.setFocusable(false);
            etReason.setFocusableInTouchMode(false);
        } else if ("3".equals(reason_id)) {
            rbButton3.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton2.setEnabled(false);
            rbButton4.setEnabled(false);
            etReason.setFocusable(false);
            etReason.setFocusableInTouchMode(false);
        } else if ("4".equals(reason_id)) {
            rbButton4.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton2.setEnabled(false);
            rbButton3.setEnabled(false);
            etReason.setText(reason_name);
            etReason.setFocusable(false);
            etReason.setFocusableInTouchMode(false);
        }


        // This r2 is a local used only for display; the r2 field is not set in this mode.
        double r = Double.parseDouble(rate);
        int r2 = (int) r;
        tvRate.setText(r2 + "%");
        yongjin.setText(commis_amount);

        zhongbiaomoney.setText(servicefee);
        zhongbiaomoney.setFocusable(false);
        zhongbiaomoney.setFocusableInTouchMode(false);
        backservicemoney.setText(backservicefee);
        Double s=Double.parseDouble(servicefee);
        Double b=Double.parseDouble(backservicefee);
        df=new DecimalFormat("#.###");
        df1=new DecimalFormat("#0.##");
        Double z1=s+b;
        zhongbiaomoneymax.setText("<=" + df1.format(z1));
        suremoney.setText(surefee);
        suremoney.setFocusable(false);
        suremoney.setFocusableInTouchMode(false);
        backsuremoney.setText(backsurefee);
        Double s1=Double.parseDouble(surefee);
        Double b1=Double.parseDouble(backsurefee);
        double z2=s1+b1;
        suremoneymax.setText("<=" + df1.format(z2));

        // Hiding the submit row keeps its space in the layout but makes the button unreachable;
        // onClick has no branch for this action anyway.
        llTijiao.setVisibility(View.INVISIBLE);
    }


    /**
     * Response handler for "结算". data carries commis_rate and a nested task_bill holding the bill
     * number and the task's service fee and bail. rate, ordernum and servicemoney are kept in
     * fields because postdata later sends rate and ordernum.
     */
    MyCallback.Myback CallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);

            if (jsonObject != null) {
                try {
                    int status = jsonObject.getInt("errcode");
                    if (status == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        rate = data.getString("commis_rate");
                        JSONObject task_bill = data.getJSONObject("task_bill");
                        ordernum = task_bill.getString("bill_sn");
                        servicemoney = task_bill.getString("task_service_fee_amount");
                        String baozhengjin = task_bill.getString("task_bail_amount");
                        initView(rate, ordernum, servicemoney, baozhengjin);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(PublishTaskApplicationMoneyActivity.this, errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Sets up a new settlement from the task's service fee and bail. No reason is preselected, and
     * the commission and fee cap are derived from the rate. Watchers on the amount fields fill
     * map1 and the servicefee and surefee fields for postdata. The bail cap shown is the task's
     * full bail.
     */
    private void initView(String rate, String ordernum, final String servicemoney, final String baozhengjin) {
        orderNumber.setText(ordernum);
        servicePrice.setText(servicemoney);
        surePrice.setText(baozhengjin);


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
                        L.i("1url=" + 111);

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
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id", "4");
                        etReason.setEnabled(true);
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
                                L.i("reason=" + reason);
                                if (!TextUtils.isEmpty(reason)) {
                                    map1.put("reason_name", reason);
                                }
                            }
                        });
                        break;
                }
            }
        });


        // The commission is the service fee times the rate as a percent: 200 at rate 5 gives 10.
        // The rounded text from df1 is parsed back so that the cap matches the commission shown,
        // making the cap z1 = 200 − 10 = 190.
        Double s = Double.parseDouble(servicemoney);
        //以下为佣金
        Double r = Double.parseDouble(rate);
        double result = (s * r) / 100;

        df = new DecimalFormat("#.###");
        df1 = new DecimalFormat("#0.##");

        double r1 = r;
        int r2 = (int) r1;

        tvRate.setText(r2 + "%");

        yongjin.setText(df1.format(result));

        Double z = Double.parseDouble(df1.format(result));
        z1 = s - z;
        zhongbiaomoneymax.setText("<=" + df1.format(z1));

        zhongbiaomoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text such as "-" or "." fails Double.parseDouble and leaves everything
                // unchanged; mon serves only that check.
                servicefee = zhongbiaomoney.getText().toString().trim();
                if (!TextUtils.isEmpty(servicefee)) {
                    final Double mon;
                    try {
                        mon = Double.parseDouble(servicefee);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // s11 comes from the double cap, so results are rounded to two places with
                    // HALF_UP before display. z2 is the task's full bail, exact because it is
                    // built from its string.
                    final BigDecimal s11 = new BigDecimal(z1);
                    final BigDecimal jf = new BigDecimal(servicefee);
                    final BigDecimal z2 = new BigDecimal(baozhengjin);

                    double s2 = jf.doubleValue();
                    double z4 = s11.doubleValue();
                    if (0<s2 && s2 <= z4) {
                        BigDecimal s1 = s11.subtract(jf).setScale(2,BigDecimal.ROUND_HALF_UP);
                        backservicemoney.setText(s1 + "");
                        suremoney.setText("0.00");
                        // Setting surefee here satisfies postdata's bail check, because the locked
                        // bail field gets no watcher. The whole bail goes back as
                        // return_bail_amount.
                        surefee="0.00";
                        suremoney.setFocusable(false);
                        suremoney.setFocusableInTouchMode(false);
                        surefee1=baozhengjin;
                        backsuremoney.setText(surefee1 + "");
                        map1.put("return_bail_amount", surefee1 + "");
                    } else if(s2==0){
                        BigDecimal s1 = s11.subtract(jf).setScale(2,BigDecimal.ROUND_HALF_UP);
                        backservicemoney.setText(s1 + "");
                        suremoney.setFocusable(true);
                        suremoney.setFocusableInTouchMode(true);
                        suremoney.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                surefee=suremoney.getText().toString().trim();
                                if(!TextUtils.isEmpty(surefee)){
                                    final BigDecimal re;
                                    try {
                                        re =new BigDecimal(surefee);
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    double endfee = z2.doubleValue();
                                    double sfe = Double.parseDouble(surefee);
                                    if (0<=sfe && sfe <= endfee) {
                                        BigDecimal sure=z2.subtract(re);
                                        backsuremoney.setText(sure + "");
                                        map1.put("return_bail_amount", sure + "");
                                    } else {
                                        Toast.makeText(PublishTaskApplicationMoneyActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                                        suremoney.setText("");
                                    }

                                }
                            }
                        });
                    }else {
                        // A negative fee or one above the cap is rejected and the field cleared.
                        // servicefee is then empty, so postdata asks for the fee.
                        Toast.makeText(PublishTaskApplicationMoneyActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                        zhongbiaomoney.setText("");
                    }
                }

            }
        });
        // The bail cap is the raw bail string from the server, without reformatting.
        suremoneymax.setText("<=" + baozhengjin);

    }


    @Override
    protected void processClick(View v) {

    }

    /**
     * Submit picks the request by the action extra: "修改" goes to postdata1 and "结算" to postdata,
     * and any other action does nothing. The back icon closes the screen.
     */
    @Override
    @OnClick({R.id.bt_tijiao, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_tijiao:
                //修改的请求接口
                if ("修改".equals(action)) {
                    postdata1();
                    //结算的请求接口
                } else if ("结算".equals(action)) {
                    postdata();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Handles the submit result for both submit methods. On success it shows a toast, posts the
     * string event "刷新数据" on EventBus's default bus for subscribers, and finishes the activity;
     * otherwise it shows errmsg.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);

            if (jsonObject != null) {
                try {
                    int status = jsonObject.getInt("errcode");
                    if (status == 200) {
                        T.showShort(PublishTaskApplicationMoneyActivity.this, "提交成功");
                        EventBus.getDefault().post("刷新数据");
                        finish();
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(PublishTaskApplicationMoneyActivity.this, errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Submits an edited plan. Unlike postdata, it reads the amounts from map1, which initView3
     * seeded with the saved values, so an untouched form still passes both checks. commis_rate is
     * sent as the whole-number r2, so rate "12.5" goes as "12".
     */
    private void postdata1() {
        String url = IURL.getInstance().xiugaiinvestmentUrl(SPUtils.get(PublishTaskApplicationMoneyActivity.this, "auth_token", "").toString());
        final String servicefee=map1.get("payment_amount");
        final String surefee=map1.get("return_bail_amount");
        if(TextUtils.isEmpty(servicefee)){
            Toast.makeText(this, "请输入支付给中标人的服务费", Toast.LENGTH_SHORT).show();
        }
        else if(TextUtils.isEmpty(surefee)){
            Toast.makeText(this, "请输入支付给雇主的保证金", Toast.LENGTH_SHORT).show();

        }else {
            map1.put("task_id", task_id);
            map1.put("commis_rate", r2 + "");

            L.i("map1=" + map1.toString());
            IURL.getInstance().POSTData(PublishTaskApplicationMoneyActivity.this, url, map1, new MyCallback(PublishTaskApplicationMoneyActivity.this, CallBack1, true));
        }

    }

    /**
     * Submits a new settlement. It checks the servicefee and surefee fields rather than map1, and
     * both stay null until the fee watcher in initView runs, so the user must enter a fee first.
     * payment_amount is rewritten from servicefee, and the raw rate string and the bill number are
     * added before map1 is sent.
     */
    private void postdata() {
        String url = IURL.getInstance().jiesuantijiaoUrl(SPUtils.get(PublishTaskApplicationMoneyActivity.this, "auth_token", "").toString());
        L.i("urijie=" + url);
        if(TextUtils.isEmpty(servicefee)){
            Toast.makeText(this, "请输入支付给中标人的服务费", Toast.LENGTH_SHORT).show();
        }
        else if(TextUtils.isEmpty(surefee)){
            Toast.makeText(this, "请输入支付给雇主的保证金", Toast.LENGTH_SHORT).show();
        }else {
            map1.put("task_id", task_id);
            map1.put("commis_rate", rate);
            map1.put("payment_amount", servicefee);
            map1.put("bill_sn", ordernum);

            L.i("map1=" + map1.toString());

            IURL.getInstance().POSTData(PublishTaskApplicationMoneyActivity.this, url, map1, new MyCallback(PublishTaskApplicationMoneyActivity.this, CallBack1, true));
        }


    }

    /*
    * 功   能：计算利润，保留小数点后2位，多余的位数直接截去
    * 参数：doubleValue 格式化的对象
    * */
    public static String calculateProfit(double doubleValue) {
        //格式化对象
        DecimalFormat df = new DecimalFormat("#.0000");
        // The pattern always gives four decimals and no integer digit below one, so 0.5 becomes
        // ".5000"; that is why a leading zero is added below.
        String formatStr = df.format(doubleValue);
        String index = formatStr.substring(0, 1);

        if(".".equals(index)){
            formatStr = "0"+formatStr;
        }
        // The cut keeps the point and at most two digits after it, so "12.3456" becomes "12.34".
        // The format has already rounded to four places, so 1.23999 becomes "1.2400" and then
        // "1.24".
        final int i1 = firstIndexOf(formatStr, ".");
        //计算结果
        formatStr = formatStr.substring(0, 3 + i1);

        return formatStr;
    }

    /**
     * 求子字符串在大串中第一次出现的索引
     *
     * @param str     被搜索的字符串
     * @param pattern 子字符串
     * @return 第一次出现的索引，未找到时返回-1
     */
    public static int firstIndexOf(String str, String pattern) {
        // Tries each start position from 0 to the last one where the pattern still fits and
        // compares character by character. It returns the first full match, -1 when there is none
        // or the pattern is longer than str, and 0 for an empty pattern.
        for (int i = 0; i <= str.length() - pattern.length(); i++) {
            int j;
            for (j = 0; j < pattern.length(); j++) {
                if (str.charAt(i + j) != pattern.charAt(j)) {
                    break;
                }
            }
            if (j == pattern.length()) {
                return i;
            }
        }
        return -1;
    }
}
