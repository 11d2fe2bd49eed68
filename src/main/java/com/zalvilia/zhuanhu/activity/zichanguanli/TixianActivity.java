/*
 * Screen that withdraws the account balance to a bank card and manages the withdrawal password.
 * onCreate shows the stored balance, may open the password dialog, and for set_type "1" or "2"
 * pre-fills and locks the card number and ID from intent extras before getdata asks the server for
 * the account state. InformationCallBack shows the live balance and, when bank_card is a JSON
 * object, fills and locks the card fields and keeps bc_id. The withdraw button runs set(), whose
 * payload depends on bank_card1, and LoginCallBack closes the screen on success. The password
 * dialog flow is get code, 60-second TimeCount, onCommit, then SetPDCallBack.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TixianActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.et_account)
    EditText etAccount;
    @InjectView(R.id.et_money)
    EditText etMoney;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.bt_tixian)
    Button btTixian;
    @InjectView(R.id.et_psword)
    EditText etPsword;
    /**
     * Clickable password row; onClick opens the set or reset dialog for it depending on set_state.
     */
    @InjectView(R.id.tv_set)
    RelativeLayout tvSet;
    @InjectView(R.id.ll_password)
    LinearLayout llPassword;
    @InjectView(R.id.tv_setpw)
    TextView tvSetpw;
    @InjectView(R.id.et_kaihu)
    EditText etKaihu;
    @InjectView(R.id.et_idcard)
    EditText etIdcard;
    /**
     * bank_name, bank_no, bank_user, amount and password hold what set() last read from the form;
     * bank_no and idcard_num can instead come from intent extras or the server card.
     */
    private String bank_name;
    private String bank_no;
    private String bank_user;
    private String amount;
    private String password;
    /**
     * "1" relabels tvSetpw and makes the row open the reset dialog, "0" opens the set dialog at
     * start and from the row, and any other value makes the row do nothing.
     */
    private String set_state;
    private String etKaihuname;
    private MyDialog dialog;
    private String idcard_num;
    private int selectwhich;
    /**
     * Read from set_type: "1"/"2" lock the account and ID fields to intent values, while "0" takes
     * the ID from the server card and lets set() read both fields.
     */
    private String type;
    /**
     * Server card id; when a saved card exists it is the only card data set() sends.
     */
    private String bc_id;
    /**
     * These three views belong to the most recently built password dialog; onCommit and TimeCount
     * read them, so showEnterPwdDialog must have run before either.
     */
    private EditText etPassword;
    private EditText etCode;
    private Button btGetcode;
    /**
     * Counts down 60000 ms in 1000 ms ticks; a tick with 59400 ms left shows "59s" by integer
     * division.
     */
    private TimeCount time = new TimeCount(60000, 1000);
    private JSONObject data1;
    /**
     * Stays null until the state response arrives, so pressing withdraw earlier takes the
     * manual-entry branch of set().
     */
    private Object bank_card1;
    private String[] mArrayName = new String[]{"建设银行", "招商银行", "农业银行", "浦发银行"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.inject(this);
        tvTitle.setText("提现界面");
        // Stored value shown at once; the server's available_predeposit replaces it when getdata
        // answers.
        tvMoney.setText(SPUtils.get(this," balance","").toString());
        set_state = SPUtils.get(this,  "set_state", "").toString();
        if ("1".equals(set_state)) {
            tvSetpw.setText("更改提现密码");
        } else if ("0".equals(set_state)) {
            showEnterPwdDialog("设置");
        }
        type=SPUtils.get(this,  "set_type", "").toString();
        // Disabling the fields keeps the user from editing the card number and ID passed in.
        if("1".equals(type)||"2".equals(type)){
            bank_no=getIntent().getStringExtra("bank_number");
            idcard_num=getIntent().getStringExtra("idcard_num");
            etAccount.setText(bank_no);
            etIdcard.setText(idcard_num);
            etAccount.setEnabled(false);
            etIdcard.setEnabled(false);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
        // Runs last, so the views the callback writes to are already bound.
        getdata();
    }
    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer change the dialog button after the screen is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }
    private void getdata() {
        // The auth token comes from preferences, with "" as the default when none is stored.
        String url = IURL.getInstance().getStateURL(SPUtils.get(this,  "auth_token", "").toString());
        L.i("me1=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(getBaseContext(), InformationCallBack,false));
    }
    @Override
    protected void processClick(View arg0) {
    }
    MyCallback.Myback InformationCallBack=new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            try {
                if(jsonObject!=null){
                    // Only errcode "200" updates the screen; other codes and a null response leave
                    // it unchanged, and a JSONException such as a missing key is only printed.
                    if(jsonObject.get("errcode").toString().equals ("200")){
                        JSONObject data= jsonObject.getJSONObject("data");
                        String member_set_paypwd=data.getString("member_set_paypwd");
                        String available_predeposit=data.getString("available_predeposit");
                        tvMoney.setText(available_predeposit);
                        bank_card1=data.get("bank_card");
                        // Only an object counts as a saved card; any other bank_card value clears
                        // data1.
                        if (bank_card1 instanceof JSONObject) {
                            data1=(JSONObject) bank_card1;
                            // These locals shadow the fields of the same names, so from this
                            // branch only idcard_num and bc_id are kept on the activity.
                            String bank_name = data1.getString("bank_name");
                            String bank_no = data1.getString("bank_no");
                            String bank_user = data1.getString("bank_user");
                            // For types "1"/"2" the ID number from the intent is kept instead of
                            // the server's.
                            if("0".equals(type)){
                                idcard_num = data1.getString("idcard");
                            }
                            bc_id = data1.getString("bc_id");
                            etKaihu.setText(bank_name);
                            etAccount.setText(bank_no);
                            etName.setText(bank_user);
                            etIdcard.setText(idcard_num);
                            // All four card fields are locked so the request matches the saved
                            // card identified by bc_id.
                            etKaihu.setEnabled(false);
                            etAccount.setEnabled(false);
                            etName.setEnabled(false);
                            etIdcard.setEnabled(false);
                        }else{
                            data1=null;
                        }
                        L.i("Me3=" + data);
                   }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    @Override
    @OnClick({R.id.tv_set, R.id.iv_back, R.id.bt_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set:
                // With any set_state other than "0" or "1" the row shows no dialog.
                if ("0".equals(set_state)) {
                    showEnterPwdDialog("设置");
                } else if ("1".equals(set_state)) {
                    showEnterPwdDialog("重置");
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_tixian:
                set();
                break;
        }
    }
    private void set() {
        // A saved card from the server decides which payload is sent.
        boolean b=bank_card1 instanceof JSONObject;
            if(b){
                amount = etMoney.getText().toString().trim();
                password = etPsword.getText().toString().trim();
                // Checks stop at the first empty field, so only one toast appears per press.
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(this, "请填写金额", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请填写提现密码", Toast.LENGTH_SHORT).show();
                } else {
                    String url = IURL.getInstance().tixianURL(SPUtils.get(this, "auth_token", "").toString());
                    HashMap<String, String> map = new HashMap<>();
                    // With a saved card only its id, the amount and the password are posted.
                    map.put("bc_id", bc_id);
                    map.put("pdc_amount", amount);
                    map.put("paypwd", password);
                    L.i("map1=" + map.keySet());
                    IURL.getInstance().POSTData(this, url, map, new MyCallback(this, LoginCallBack, true));
                    L.i("url..............." + url);
                }
            }else {
                bank_name = etKaihu.getText().toString().trim();
                // For types "1"/"2" the disabled fields are not reread, so bank_no and idcard_num
                // keep the intent values.
                if("0".equals(type)){
                    bank_no = etAccount.getText().toString().trim();
                    idcard_num = etIdcard.getText().toString().trim();
                }
                bank_user = etName.getText().toString().trim();
                amount = etMoney.getText().toString().trim();
                password = etPsword.getText().toString().trim();
                // Order of checks: bank, card number, name, ID number, amount, password.
                if (TextUtils.isEmpty(bank_name)) {
                    Toast.makeText(this, "请填写银行名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(bank_no)) {
                    Toast.makeText(this, "请填写卡号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(bank_user)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(idcard_num)) {
                    Toast.makeText(this, "请填写身份证号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(this, "请填写金额", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请填写提现密码", Toast.LENGTH_SHORT).show();
                } else {
                    String url = IURL.getInstance().tixianURL(SPUtils.get(this, "auth_token", "").toString());
                    HashMap<String, String> map = new HashMap<>();
                    // Without a saved card the full card details go with the amount and password.
                    map.put("bank_name", bank_name);
                    map.put("bank_no", bank_no);
                    map.put("bank_user", bank_user);
                    map.put("idcard_num", idcard_num);
                    map.put("pdc_amount", amount);
                    map.put("paypwd", password);
                    L.i("map=" + map.keySet());
                    IURL.getInstance().POSTData(this, url, map, new MyCallback(this, LoginCallBack, true));
                    L.i("url..............." + url);
                }
            }
    }
    MyCallback.Myback LoginCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("Logi" + jsonObject);
            if (jsonObject != null) {
                Log.e("LoginActivity", jsonObject.toString());
                try {
                    // On "200" a toast appears, the string event tells subscribers a withdrawal
                    // succeeded, and the screen closes; any exception while reading the response
                    // is swallowed.
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        T.showShort(TixianActivity.this,"提现成功");
                        EventBus.getDefault().post("提现成功");
                        finish();
                    }else{
                        // Otherwise the server's errmsg is shown as the toast.
                        String info = jsonObject.get("errmsg").toString();
                        L.i("info=" + info);
                        Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Shows the names as a list; a choice stores its index in selectwhich and its name in
     * bank_name.
     */
    public void showTypeDialog(final String[] mArrayName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        builder.setItems(mArrayName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectwhich = which;
                bank_name = mArrayName[which];
            }
        });
        builder.show();
    }
    protected void showEnterPwdDialog(final String type) {
        // Every call inflates a fresh layout and replaces dialog, etPassword, etCode and
        // btGetcode.
        View view = View.inflate(this, R.layout.dialog_sure4, null);
        TextView tvSetting = (TextView) view.findViewById(R.id.tv_setting);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        etCode = (EditText) view.findViewById(R.id.et_code);
        btGetcode = (Button) view.findViewById(R.id.bt_getcode);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        dialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972 px.
        lp.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(lp);
        btGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGetCode();
            }
        });
        // Only "重置" changes the label; "设置" keeps the layout's text.
        if ("重置".equals(type)) {
            tvSetting.setText("新的提现密码:");
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches submit and then dismiss, so the dialog closes even when onCommit
                // rejects the input with a toast.
                if ("设置".equals(type)) {
                    onCommit();  //提交set
                    dialog.dismiss();
                } else {
                    onCommit();//提交set
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    @SuppressLint("NewApi")
    public void onCommit() {
        // Reads the fields of the current dialog.
        String auth_code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (auth_code.isEmpty()) {
            Toast.makeText(this, this.getResources().getString(R.string.auth_code_null), Toast.LENGTH_SHORT).show();
        } else if (auth_code.length() < 6) {
            Toast.makeText(this, this.getResources().getString(R.string.less_four_digits), Toast.LENGTH_SHORT).show();
        } else {
            String uri = IURL.getInstance().setcodeURL(SPUtils.get(this,  "auth_token", "").toString());
            L.i("uri=" + uri);
            Map<String, String> map = new HashMap<>();
            map.put("auth_code", auth_code);
            map.put("paypwd", password);
            IURL.getInstance().POSTData(this, uri, map, new MyCallback(this, SetPDCallBack, true));
        }
    }
    MyCallback.Myback SetPDCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("PersonalCenterNewPassword+getpwd=" + jsonObject);
            // A null response closes the screen, as does an exception after its error toast.
            if (jsonObject == null) {
                finish();
            }else {
                try {
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        T.showShort(TixianActivity.this,getResources().getString(R.string.set_succeed));
                        // On success the event is posted and the screen closes, so the withdrawal
                        // form has to be opened again.
                        EventBus.getDefault().post("设置成功");
                        finish();
                    } else {
                        String errmsg = jsonObject.get("errmsg").toString();
                        T.showShort(TixianActivity.this,errmsg);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), R.string.set_pass_error, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    };
    private void onGetCode() {
        // Requests a verification code; the timer starts only once the server accepts.
        String url = IURL.getInstance().getcodeURL(SPUtils.get(this,  "auth_token", "").toString());
        L.i("me2=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(getBaseContext(), GetJSONCallBack,false));
    }
    MyCallback.Myback GetJSONCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("Perspwd=" + jsonObject);
            if(jsonObject!=null){
                try {
                    if(jsonObject.get("errcode").toString().equals("200")){
                        // Starting the countdown greys out and disables the code button until it
                        // finishes.
                        time.start();
                        T.showShort(TixianActivity.this,"已发送验证码");
                    }else {
                        String message=jsonObject.getString("errmsg");
                        T.showShort(TixianActivity.this,message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Works on btGetcode, so it drives the button of the most recently built dialog.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @SuppressLint("NewApi")
        @Override
        public void onFinish() { // 计时完毕时触发
            // When the countdown ends the button's label, blue background and clickability are
            // restored.
            btGetcode.setText(getResources().getString(R.string.test_getcode));
            btGetcode.setBackground(getResources().getDrawable(R.drawable.round_shape_blue));
            btGetcode.setClickable(true);
        }
        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) { // 计时过程中触发
            // Set on every tick, so the button stays disabled while the remaining seconds are
            // shown.
            btGetcode.setClickable(false);
            btGetcode.setBackground(getResources().getDrawable(R.drawable.round_shape_gray));
            btGetcode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
