/*
 * Screen for applying for, viewing or editing a task's settlement. onCreate reads the intent's
 * task_id and action. One of three POST requests is sent, and the JSON reply goes to CallBack,
 * CallBack2 or CallBack3, which fill the screen through initView, initView1 or initView3. The
 * editable paths attach listeners that keep map1 (end reason and amount) and jiesuanfee current
 * and recompute commission, refund and net amount as the user types. The submit button sends map1
 * through postdata or postdata1, and CallBack1 handles the reply. rate, ordernum and task_id must
 * be filled in by CallBack before postdata reads them.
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请结算界面
 */

public class JieSuanActivity extends BaseActivity {


    /**
     * Starts as the intent extra; CallBack replaces it with the server's task_bill.task_id, and
     * both submit methods send it.
     */
    private String task_id;
    /**
     * Intent extra that picks the request and callback in getId and the submit method in onClick;
     * any other value sends no request.
     */
    private String action;
    /**
     * Set only by CallBack; postdata sends it as bill_sn.
     */
    private String ordernum;
    /**
     * Pattern "#.###" prints at most three decimals and no trailing zeros, e.g. 100.0 becomes
     * "100" and 3.14159 becomes "3.142".
     */
    private DecimalFormat df;
    private DecimalFormat df1;
    private Double jf;
    /**
     * Commission rate as a number, set by initView and read by its amount watcher; initView3 uses
     * its own local copy instead.
     */
    private Double r;
    /**
     * Commission rate text from CallBack; postdata sends it as commis_rate.
     */
    private String rate;
    /**
     * Settlement amount as text. It holds the trimmed amount box contents after each edit
     * (initView3 also seeds it with the saved total), and submit refuses to proceed when it is
     * empty.
     */
    private String jiesuanfee;
    private String servicefee;
    private Double z1;
    /**
     * Request body built up across the screen: reason_id and reason_name from the radio group,
     * payment_amount from the amount box, and the remaining keys added at submit time.
     */
    HashMap<String,String> map1=new HashMap<String,String>();
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.order_number)
    TextView orderNumber;
    @InjectView(R.id.service_price)
    TextView servicePrice;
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
    @InjectView(R.id.zhongbiaomoney)
    EditText zhongbiaomoney;
    @InjectView(R.id.tv_backmoney)
    TextView tvBackmoney;
    @InjectView(R.id.tv_shiji)
    TextView tvShiji;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.tv_rate)
    TextView tvRate;
    @InjectView(R.id.yongjin)
    TextView yongjin;
    @InjectView(R.id.bt_tijiao)
    Button btTijiao;
    @InjectView(R.id.ll_tijiao)
    LinearLayout llTijiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before injection, since inject looks its ids up in it. getId runs
        // last because its callbacks write into the injected views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiesuan);
        ButterKnife.inject(this);
        tvTitle.setText("申请结算");
        getId();
    }

    /**
     * Chooses the request from action. "结算" calls jiesuanUrl and replies to CallBack; "查看结算方案"
     * calls chakanUrl and replies to CallBack2; "修改" also calls chakanUrl but replies to
     * CallBack3. Each request carries only task_id, and the token read under "auth_token" (default
     * "") goes into the URL.
     */
    private void getId() {
        Intent mintent=getIntent();
        task_id = mintent.getStringExtra("task_id");
        action=mintent.getStringExtra("action");
        if ("结算".equals(action)) {
            String  url = IURL.getInstance().jiesuanUrl(SPUtils.get(this, "auth_token", "").toString());
            L.i("task=" + url);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("task_id", task_id);
            L.i("task_id23456==" + task_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));

        }else if ("查看结算方案".equals(action)) {
            String  url = IURL.getInstance().chakanUrl(SPUtils.get(this, "auth_token", "").toString());
            L.i("cha=" + url);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("task_id", task_id);
            L.i("task_id23456==" + task_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack2, true));
        }else if ("修改".equals(action)) {
            String  url = IURL.getInstance().chakanUrl(SPUtils.get(this, "auth_token", "").toString());
            L.i("cha=" + url);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("task_id", task_id);
            L.i("task_id23456==" + task_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack3, true));
        }
    }

    /**
     * Edit mode: reads the saved plan's bill number, price, reason, rate, commission, paid fee and
     * returned fee from data and hands them to initView3. Any missing key throws JSONException,
     * which is only printed, so the screen stays unfilled. A null reply is ignored.
     */
    MyCallback.Myback CallBack3 = new MyCallback.Myback() {


        @Override
        public void execute(JSONObject o) {
            L.i("chakan" + o);
            if(o!=null){
                try {
                    int code = o.getInt("errcode");
                    // Only errcode 200 counts as success; any other code shows the server's
                    // errmsg.
                    if (code==200) {
                        JSONObject object = o.getJSONObject("data");
                        String ordernum = object.getString("bill_sn");
                        String servicemoney = object.getString("service_free_amount");
                        String reason_id=object.getString("reason_id");
                        String reason_name=object.getString("reason_name");
                        String rate = object.getString("commis_rate");
                        String commis_amount=object.getString("commis_amount");
                        String servicefee=object.getString("payment_service_free_amount");
                        String backservicefee=object.getString("return_service_free_amount");
                        initView3(rate,ordernum,servicemoney,reason_id,reason_name,commis_amount,servicefee,backservicefee);
                    }else {
                        String errmsg=o.getString("errmsg");
                        T.showShort(JieSuanActivity.this,errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }
    };
    /**
     * View mode: parses the same fields as CallBack3 but passes them to initView1, which locks the
     * form.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {


        @Override
        public void execute(JSONObject o) {
            L.i("chakan" + o);
            if(o!=null){
                try {
                    int code = o.getInt("errcode");
                    if (code==200) {
                        JSONObject object = o.getJSONObject("data");
                        String ordernum = object.getString("bill_sn");
                        String servicemoney = object.getString("service_free_amount");
                        String reason_id=object.getString("reason_id");
                        String reason_name=object.getString("reason_name");
                        String rate = object.getString("commis_rate");
                        String commis_amount=object.getString("commis_amount");
                        String servicefee=object.getString("payment_service_free_amount");
                        String backservicefee=object.getString("return_service_free_amount");
                        initView1(rate,ordernum,servicemoney,reason_id,reason_name,commis_amount,servicefee,backservicefee);
                    }else {
                        String errmsg=o.getString("errmsg");
                        T.showShort(JieSuanActivity.this,errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }
    };


    /**
     * New settlement: rate comes from data.commis_rate, and bill number, service fee and task id
     * come from the nested task_bill object. rate, ordernum and task_id are stored in fields
     * rather than locals because postdata sends them later.
     */
    MyCallback.Myback CallBack = new MyCallback.Myback() {


        @Override
        public void execute(JSONObject o) {
            L.i("jiesuan="+o);
            if(o!=null){
                try {
                    int code = o.getInt("errcode");
                    if (code==200) {
                        JSONObject object = o.getJSONObject("data");
                        rate=object.getString("commis_rate");
                        JSONObject object1=object.getJSONObject("task_bill");
                        L.i("Me="+object);
                          ordernum = object1.getString("bill_sn");
                        String servicemoney= object1.getString("task_service_fee_amount");
                        task_id = object1.getString("task_id");
                        initView(rate,ordernum,servicemoney);
                    }else {
                        String errmsg=o.getString("errmsg");
                        T.showShort(JieSuanActivity.this,errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Reply to either submit. On success it posts the string "刷新数据" on the default EventBus for
     * subscribers to act on, then closes the screen. A failure code shows errmsg and also closes.
     * A JSONException leaves the screen open.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {


        @Override
        public void execute(JSONObject o) {
            L.i("tuoguan"+o);
            if(o!=null){
                try {
                    int code = o.getInt("errcode");
                    if (code==200) {
                        T.showShort(JieSuanActivity.this,"提交成功");
                        EventBus.getDefault().post("刷新数据");
                        finish();
                    }else {
                        String errmsg=o.getString("errmsg");
                        T.showShort(JieSuanActivity.this,errmsg);
                        JieSuanActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };



    /**
     * Prefills an editable form from a saved plan. map1 is seeded with the saved reason directly,
     * because the radio buttons are checked before the change listener is attached, so that
     * listener does not fire for the prefill.
     */
    private void initView3(String rate, String ordernum, final String servicemoney, String reason_id, String reason_name, String commis_amount, String servicefee, String backservicefee) {

        orderNumber.setText(ordernum);
        servicePrice.setText(servicemoney);
        map1.put("reason_id",reason_id);
        map1.put("reason_name",reason_name);
        if ("1".equals(reason_id)) {
            rbButton1.setChecked(true);
        }else if ("2".equals(reason_id)) {
            rbButton2.setChecked(true);
        }else if ("3".equals(reason_id)) {
            rbButton3.setChecked(true);
        }else if ("4".equals(reason_id)) {
            rbButton4.setChecked(true);
            etReason.setText(reason_name);
        }
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current checked id rather than the checkedId argument; both
                // name the newly checked button.
                int id = rgGroup.getCheckedRadioButtonId();

                switch (id) {
                    case R.id.rb_button1:
                        // remove-then-put swaps only the reason keys, so payment_amount seeded
                        // below stays in map1.
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id","1");
                        map1.put("reason_name","任务项目已完成");

                        L.i("1url=" + "111");

                        break;
                    case R.id.rb_button2:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id","2");
                        map1.put("reason_name","任务未能在规定的期限内完成，达到了任务终止的条件");

                        break;
                    case R.id.rb_button3:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id","3");
                        map1.put("reason_name","任务已到双方约定的期限");
                        break;
                    // Reason 4 stores only the id; reason_name stays absent until non-empty text
                    // is typed in the box or the submit method copies the box.
                    case R.id.rb_button4:
                        map1.remove("reason_id");
                        map1.remove("reason_name");
                        map1.put("reason_id","4");
                        etReason.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String reason_name = etReason.getText().toString().trim();
                                if (!TextUtils.isEmpty(reason_name)) {
                                    map1.put("reason_name", reason_name);
                                }

                            }

                        });
                        break;
                    default:
                        break;
                }


            }
        });
        // The rate is shown truncated to a whole percent, e.g. 12.9 displays as "12%"; the
        // commission math uses the full value of r.
        final Double r = Double.parseDouble(rate);
        double r1 = r;
        int r2 = (int) r1;
        tvRate.setText(r2 + "%");
        yongjin.setText(commis_amount);
        tvShiji.setText(servicefee);
        Double s = Double.parseDouble(servicefee);
        Double b = Double.parseDouble(commis_amount);
        df = new DecimalFormat("#.###");
        df1 = new DecimalFormat("#0.##");
        // Shown amount is paid fee plus commission, e.g. 90 and 10 give 100, which df formats as
        // "100".
        Double z1 = s + b;
        tvBackmoney.setText(backservicefee);
        zhongbiaomoney.setText(df.format(z1));
        // Seeding jiesuanfee and payment_amount lets an unchanged form be resubmitted with the
        // saved total.
        jiesuanfee = df.format(z1);
        L.i("jie=" + jiesuanfee);
        map1.put("payment_amount",jiesuanfee);
        L.i("map11=" + map1.toString());

        zhongbiaomoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. Empty or non-numeric text is skipped, leaving the last
                // computed figures on screen.
                jiesuanfee = zhongbiaomoney.getText().toString().trim();
                if (!TextUtils.isEmpty(jiesuanfee) && isAmount(jiesuanfee)) {
                    jf = Double.parseDouble(jiesuanfee);
                    BigDecimal s2 = new BigDecimal(servicemoney);
                    BigDecimal s3 = new BigDecimal(jiesuanfee);

                    double r3 = s3.doubleValue();
                    double r4 = s2.doubleValue();
                    // Accepts only amounts above zero and not above the service price. Clearing
                    // the box below runs this watcher again with empty text, which is skipped.
                    if (0 < r3 && r3 <= r4) {
                        BigDecimal s6 = new BigDecimal(jiesuanfee);
                        // BigDecimal built from the double rate; the product is rounded to two
                        // places before the division.
                        BigDecimal b2 = new BigDecimal(r);


                        BigDecimal r5 = new BigDecimal("100");
                        // For example, 100 at rate 10 gives 1000.00,
                        // which divided by 100 is a commission of 10.00.
                        BigDecimal s5 = s6.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal z2 = s5.divide(r5, 2, BigDecimal.ROUND_HALF_UP);
                        // Refund is price minus amount and net is amount minus commission, e.g.
                        // price 500, amount 200, rate 5 give commission 10.00, refund 300 and net
                        // 190.00.
                        BigDecimal z3 = s2.subtract(s6);
                        tvBackmoney.setText(z3 + "");
                        yongjin.setText(z2 + "");
                        BigDecimal z1 = s6.subtract(z2);
                        tvShiji.setText(z1 + "");
                        // Only in-range input updates payment_amount, so an out-of-range entry
                        // leaves the last accepted amount in map1.
                        map1.put("payment_amount",jiesuanfee);
                    } else {
                        Toast.makeText(JieSuanActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                        zhongbiaomoney.setText("");
                    }


                }
            }
        });

    }


    /**
     * Read-only view of a saved plan. The saved reason is checked, the other three buttons are
     * disabled, and the reason and amount boxes lose focusability. The submit row is made
     * INVISIBLE, which keeps its space in the layout. An unknown reason_id checks and disables
     * nothing, but the amount box is still locked.
     */
    private void initView1(String rate, String ordernum, String servicemoney, String reason_id, String reason_name, String commis_amount, String servicefee, String backservicefee) {
        orderNumber.setText(ordernum);
        servicePrice.setText(servicemoney);
        if ("1".equals(reason_id)) {
            rbButton1.setChecked(true);
            rbButton2.setEnabled(false);
            rbButton3.setEnabled(false);
            rbButton4.setEnabled(false);
            etReason.setFocusable(false);
            etReason.setFocusableInTouchMode(false);
        }else if ("2".equals(reason_id)) {
            rbButton2.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton3.setEnabled(false);
            rbButton4.setEnabled(false);
            etReason.setFocusable(false);
            etReason.setFocusableInTouchMode(false);
        }else if ("3".equals(reason_id)) {
            rbButton3.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton2.setEnabled(false);
            rbButton4.setEnabled(false);
            etReason.setFocusable(false);
            etReason.setFocusableInTouchMode(false);
        }else if ("4".equals(reason_id)) {
            rbButton4.setChecked(true);
            rbButton1.setEnabled(false);
            rbButton2.setEnabled(false);
            rbButton3.setEnabled(false);
            etReason.setText(reason_name);

            etReason.setFocusable(false);
            etReason.setFocusableInTouchMode(false);
        }

        Double r = Double.parseDouble(rate);
        double r1 = r;
        int r2 = (int) r1;
        tvRate.setText(r2 + "%");
        yongjin.setText(commis_amount);
        tvShiji.setText(servicefee);
        Double s = Double.parseDouble(servicefee);
        Double b = Double.parseDouble(commis_amount);
        df = new DecimalFormat("#.###");
        df1 = new DecimalFormat("#0.##");
        // Amount shown is paid fee plus commission, formatted by df as in initView3.
        Double z1 = s + b;
        tvBackmoney.setText(backservicefee);
        zhongbiaomoney.setText(df.format(z1));
        zhongbiaomoney.setFocusable(false);
        zhongbiaomoney.setFocusableInTouchMode(false);
        // Only the layout row is hidden; onClick would ignore a submit in this mode anyway, since
        // neither action branch matches.
        llTijiao.setVisibility(View.INVISIBLE);

    }

    /**
     * 初始化结算界面
     */
    private void initView(String rate, String ordernum, final String servicemoney) {
        // Fresh settlement form: only the bill number and service price are shown. map1 starts
        // without a reason and jiesuanfee without an amount, so submitting first stops at the
        // reason check until a button is chosen.
        orderNumber.setText(ordernum);
        servicePrice.setText(servicemoney);


        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = rgGroup.getCheckedRadioButtonId();

                switch (id) {
                    case R.id.rb_button1:
                        // clear() drops every key, including any left by an earlier submit;
                        // postdata re-adds task_id, payment_amount, bill_sn and commis_rate each
                        // time, so none are lost.
                        map1.clear();

                        map1.put("reason_id","1");
                        map1.put("reason_name","任务项目已完成");

                        L.i("1url=" + "111");

                        break;
                    case R.id.rb_button2:
                        map1.clear();

                        map1.put("reason_id","2");
                        map1.put("reason_name","任务未能在规定的期限内完成，达到了任务终止的条件");

                        break;
                    case R.id.rb_button3:
                        map1.clear();

                        map1.put("reason_id","3");
                        map1.put("reason_name","任务已到双方约定的期限");
                        break;
                    case R.id.rb_button4:
                        map1.clear();

                        map1.put("reason_id","4");
                        etReason.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String reason_name = etReason.getText().toString().trim();
                                if (!TextUtils.isEmpty(reason_name)) {
                                    map1.put("reason_name", reason_name);
                                }

                            }

                        });
                        break;
                    default:
                        break;
                }


            }
        });
        // parsed only to fail early on a malformed amount
        Double.parseDouble(servicemoney);
        // Kept in the field r because the amount watcher below reads it on each edit.
        r = Double.parseDouble(rate);

        zhongbiaomoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same range check and figures as initView3's watcher. payment_amount is not
                // written here; postdata copies jiesuanfee into map1 at submit.
                jiesuanfee = zhongbiaomoney.getText().toString().trim();
                if (!TextUtils.isEmpty(jiesuanfee) && isAmount(jiesuanfee)) {
                    df = new DecimalFormat("#.###");
                    jf = Double.parseDouble(jiesuanfee);
                    BigDecimal s2 = new BigDecimal(servicemoney);
                    BigDecimal s3 = new BigDecimal(jiesuanfee);
                    double r3 = s3.doubleValue();
                    double r4 = s2.doubleValue();
                    if (0 < r3 && r3 <= r4) {
                        BigDecimal s6 = new BigDecimal(jiesuanfee);
                        BigDecimal b2 = new BigDecimal(r);


                        BigDecimal r5 = new BigDecimal("100");
                        BigDecimal s4 = s6.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal z2 = s4.divide(r5, 2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal z3 = s2.subtract(s6);
                        tvBackmoney.setText(z3 + "");
                        yongjin.setText(z2 + "");
                        BigDecimal z1 = s6.subtract(z2);
                        tvShiji.setText(z1 + "");
                    } else {
                        Toast.makeText(JieSuanActivity.this, "您输入的值超过了范围，请重新输入", Toast.LENGTH_SHORT).show();
                        zhongbiaomoney.setText("");
                    }


                }
            }
        });

        // Whole-percent display of the rate, e.g. 7.5 shows "7%".
        double r1 = r;
        int r2 = (int) r1;
        tvRate.setText(r2 + "%");
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * True for any text BigDecimal's string constructor accepts, such as "12.50", "-3" or "1e2",
     * and false for text like "abc". Zero and negatives pass here and are rejected by the callers'
     * range check.
     */
    private static boolean isAmount(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_tijiao})
    public void onClick(View view) {
        // Back closes the screen. Submit chooses postdata for a new settlement and postdata1 for
        // an edit; in view mode it does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_tijiao:
                if ("结算".equals(action)) {
                    postdata();
                }else if ("修改".equals(action)){
                    postdata1();

                }



        }
    }

    /**
     * Edit submit: posts map1 with task_id added to xiugaiinvestmentUrl. payment_amount is already
     * in map1, from initView3's seed or its watcher. Checks run in order, reason then amount, and
     * each failure only shows a toast.
     */
    private void postdata1() {
        String  reason_id = map1.get("reason_id");
        if ("4".equals(reason_id) && !TextUtils.isEmpty(etReason.getText().toString().trim())) {
            map1.put("reason_name", etReason.getText().toString().trim());
        }
        String  reason_name = map1.get("reason_name");
        // For reason 4, reason_name is taken from the box when it holds non-empty text.
        if (TextUtils.isEmpty(reason_id)||TextUtils.isEmpty(reason_name)) {
            Toast.makeText(JieSuanActivity.this, "任务结束原因不能为空", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(jiesuanfee)) {
            Toast.makeText(JieSuanActivity.this, "结算金额不能为空", Toast.LENGTH_SHORT).show();
        }else {
            String url2 = IURL.getInstance().xiugaiinvestmentUrl(SPUtils.get(JieSuanActivity.this, "auth_token", "").toString());
            L.i("ur2="+url2);
            map1.put("task_id",task_id);
            L.i("map3=" + map1 );
            IURL.getInstance().POSTData(this, url2, map1, new MyCallback(this, CallBack1, true));

        }
    }

    /**
     * New submit: after the same reason and amount checks, it adds task_id, the typed amount,
     * bill_sn and commis_rate from the fields CallBack set, then posts to jiesuantijiaoUrl. An
     * out-of-range entry is cleared by the watcher, which leaves jiesuanfee empty, so the amount
     * check stops that submit.
     */
    private void postdata() {
        String  reason_id = map1.get("reason_id");
        if ("4".equals(reason_id) && !TextUtils.isEmpty(etReason.getText().toString().trim())) {
            map1.put("reason_name", etReason.getText().toString().trim());
        }
        String  reason_name = map1.get("reason_name");
        if (TextUtils.isEmpty(reason_id)||TextUtils.isEmpty(reason_name)) {
            Toast.makeText(JieSuanActivity.this, "任务结束原因不能为空", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(jiesuanfee)) {
            Toast.makeText(JieSuanActivity.this, "结算金额不能为空", Toast.LENGTH_SHORT).show();
        }else {
            String url2 = IURL.getInstance().jiesuantijiaoUrl(SPUtils.get(JieSuanActivity.this, "auth_token", "").toString());
            L.i("ur2="+url2);
            map1.put("task_id",task_id);
            map1.put("payment_amount",jiesuanfee);
            map1.put("bill_sn",ordernum);
            map1.put("commis_rate",rate);

           L.i("map2=" + map1 );
            IURL.getInstance().POSTData(this, url2, map1, new MyCallback(this, CallBack1, true));

        }
    }


}
