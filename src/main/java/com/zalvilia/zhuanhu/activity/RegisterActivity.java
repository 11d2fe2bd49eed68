/*
 * Registration screen where the user enters a phone number, SMS code, nickname and password, picks
 * a place from a province/city wheel dialog, may give an inviter's phone number, and must tick the
 * agreement checkbox. The get-code button posts the phone number with send_type "register". When
 * the reply has errcode "200", the 60-second TimeCount starts, greying the button and showing the
 * seconds left until it is clickable again. onRegisterClick checks connectivity and then each
 * field before posting the form. On success it saves the phone number with SPUtils, returns
 * RESULT_OK and closes.
 */
package com.zalvilia.zhuanhu.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.CustomProgressDialog;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.NetUtils;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.weight.WheelDialog.ProvinceCallBack;
import com.zalvilia.zhuanhu.weight.WheelDialog.ProvincehDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * onWhellFinish, from ProvinceCallBack, receives the province and city picked in the wheel dialog.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, ProvinceCallBack {
    @InjectView(R.id.puulish_checkBox)
    CheckBox puulishCheckBox;

    private TextView tv_title;
    private ImageView imgReturn;
    private EditText mPhone, mTxtauthcode, nicknameEditText;
    private Button mbutLocation, mbutRegister, mbutCode,btnRegister;
    @InjectView(R.id.agree)
    TextView agree;
    private EditText passwordEditText;
    private String password;
    private String nickname;
    private String mobile;
    private String mauthcode;
    private String address;
    private String invite_mobile;
    private EditText et_invation;
    private String place;
    private TextView locationTextView;
    /**
     * Only used as the wheel dialog's starting selection; nothing in this class changes them after
     * a pick.
     */
    private String mProvince="湖南省";
    private String  mCity="长沙市";
    @InjectView(R.id.register)
    LinearLayout register;
    /**
     * Set from the wheel pick in onWhellFinish; onRegisterClick refuses to submit while it is
     * empty.
     */
    private boolean progressShow;
    private CustomProgressDialog pd;
    /**
     * 60000 ms in total with a tick every 1000 ms, so the get-code button stays disabled for about
     * a minute after a code is sent.
     */
    private TimeCount time = new TimeCount(60000,1000);//倒计时60秒，间隔：1秒

    /**
     * Page opened, with the registration-agreement title, when the agree text is tapped; banurl1
     * below plays the same role for agree1.
     */
    private String banurl="http://www.app-portal.example/html/service.html";
    @InjectView(R.id.puulish_checkBox1)
    CheckBox puulishCheckBox1;
    @InjectView(R.id.agree1)
    TextView agree1;
   @InjectView(R.id.ll_invertion)
    LinearLayout llInvertion;
    private String banurl1="http://www.app-portal.example/html/invitation.html";

    //获得验证码回调
    MyCallback.Myback GetJSONCallBack = new MyCallback.Myback() {

        // errcode is read through toString, so a numeric 200 and a string "200" both match. A
        // missing key throws, which is caught and printed without any toast, and a null reply does
        // nothing at all.
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("PersonalCenterNewPassword+getpwd=" + jsonObject);
            String message;
            //解析并接收json信息
            if (jsonObject != null) {
                try {
                    if (jsonObject.get("errcode").toString().equals("200")){
                        // The countdown starts only after the server confirms the send, so a
                        // rejected request leaves the button clickable for an immediate retry.
                        time.start();//开始计时
                        T.showShort(RegisterActivity.this,"已发送验证码");
                    }
                    else {
                        message = jsonObject.getString("errmsg");

                        T.showShort(RegisterActivity.this,message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the ids exist, and must precede RegisterControlsEvent,
        // which sets listeners on the injected agree and agree1.
        ButterKnife.inject(this);
        // Must run before RegisterControlsEvent, which calls setOnClickListener on the fields
        // looked up here and would otherwise hit nulls.
        FindControls();
        RegisterControlsEvent();

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);


    }

    @Override
    protected void onDestroy() {
        // Stops the timer so later ticks do not touch the button of a destroyed activity.
        time.cancel();
        super.onDestroy();
    }

    //注册
    MyCallback.Myback RegisterCallBack = new MyCallback.Myback() {
        // On errcode "200" it toasts, stores the mobile field under key "mobile", returns
        // RESULT_OK and finishes. Otherwise it shows the server's errmsg. Any exception is
        // swallowed silently.
        @Override
        public void execute(JSONObject jsonObject) {
            String message;
            //解析并接收json信息
            if (jsonObject != null) {
                L.i("RegisterCallBack"+jsonObject);
                try {
                    if (jsonObject.get("errcode").toString().equals("200")){

                        message=jsonObject.get("errmsg").toString();
                        Toast.makeText(getApplicationContext(),"恭喜，注册成功",Toast.LENGTH_SHORT).show();
                        // Uses the mobile field captured by onRegisterClick at submit time, not
                        // the local in onClick, so later edits to the phone box do not affect what
                        // is saved.
                        SPUtils.put(RegisterActivity.this,"mobile",mobile);
                        setResult(RESULT_OK);
                        finish();

                    }
                    else{

                        message=jsonObject.get("errmsg").toString();
                        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                    L.i("RegisterCallBack2222222222222222222222222");
                    }

                } catch (Exception e) {

                }
            }
        }

    };

    /**
     * Left empty; this activity handles its clicks in onClick.
     */
    @Override
    protected void processClick(View view) {

    }
    //得到控件id
    private void FindControls() {
        //头部标题
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("注册");
        //返回
        imgReturn = (ImageView) findViewById(R.id.iv_back);
        mPhone = (EditText) findViewById(R.id.activity_register_phone_number);
        mTxtauthcode = (EditText) findViewById(R.id.activity_login_register_yanzhengma);
        mbutCode = (Button) findViewById(R.id.activity_login_forgetpassword_btngetcode);

        nicknameEditText=(EditText) findViewById(R.id.activity_login_register_nickname);
        passwordEditText=(EditText) findViewById(R.id.activity_login_register_password);
        locationTextView=(TextView)findViewById(R.id.activity_login_register_location);
        mbutLocation = (Button) findViewById(R.id.activity_login_btngetlocation);
        mbutRegister = (Button) findViewById(R.id.activity_login_register_btnregister);
        et_invation = (EditText) findViewById(R.id.et_invation);

    }

    //注册， 点击事件
    private void RegisterControlsEvent() {
        imgReturn.setOnClickListener(this);
        mbutCode.setOnClickListener(this);
        mbutLocation.setOnClickListener(this);
        locationTextView.setOnClickListener(this);
        agree.setOnClickListener(this);
        agree1.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:

                finish();
                break;
            case R.id.puulish_checkBox:
                if (puulishCheckBox.isChecked()) {
                    puulishCheckBox.setChecked(false);
                }else {
                    puulishCheckBox.setChecked(true);
                }
                break;
            case R.id.agree:

                ActivityUtils.startMainBannerActivity(RegisterActivity.this,banurl,"注册协议");
                break;
            case R.id.activity_login_forgetpassword_btngetcode://点击获取验证码
                // Sent as typed, with no trimming and no format check; any rejection comes back
                // through the errmsg branch of GetJSONCallBack.
                String mobile=mPhone.getText().toString();

                getcodema(mobile);
                break;
            case R.id.activity_login_btngetlocation:
            case R.id.activity_login_register_location:
                // The dialog opens at mProvince/mCity, and the user's choice comes back through
                // onWhellFinish.
                ProvincehDialog branchDialog = ProvincehDialog.newInstance();
                branchDialog.setAddress(mProvince, mCity);
                branchDialog.show(getSupportFragmentManager());

                break;

            case R.id.puulish_checkBox1:
                if (puulishCheckBox1.isChecked()) {
                    puulishCheckBox1.setChecked(false);
                }else {
                    puulishCheckBox1.setChecked(true);
                }
                break;
            case R.id.agree1:
                ActivityUtils.startMainBannerActivity(RegisterActivity.this,banurl1,"邀请注册奖励规则");
                break;

        }
    }
    @Override
    public void onWhellFinish(String province, String city) {

        String shi="";
        // For a province without 省 and a city naming one of these four municipalities, only the
        // province name is kept. For example, "北京" with "北京市" gives "北京".
        if (!province.contains("省")&&(city.contains("北京")||city.contains("上海")||city.contains("天津")||city.contains("重庆"))) {
            shi = "";
            place = province + shi;
        }else {
            // For a province without 省, such as "内蒙古自治区", and city "呼和浩特市", only 市 is dropped,
            // giving "内蒙古自治区呼和浩特". A province without 省 and a city without 市 falls to the else
            // branch.
            if (!province.contains("省")&&city.contains("市")) {
                shi = city.replace("市", "");
                place = province + shi;
            }else{
                province=province.replace("省","");
                shi = city.replace("市", "");
                place = province + shi;
            }
        }
        L.i("place="+place);
         locationTextView.setText(province+shi);
    }
    private boolean isPhone(String inputText) {
        // Requires exactly 11 digits starting 13x, 15x except 154, or 18 followed by 0 or 5–9. For
        // example, 13812345678 matches and 15412345678 does not.
        Pattern p = Pattern
                .compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(inputText);
        return m.matches();
    }

    //获得验证码
    private void getcodema(String mobile)
    {
        // Same endpoint as the reset screen; send_type "register" tells the server which kind of
        // code to send, and the reply goes to GetJSONCallBack.
        String url= IURL.getInstance().getcode();
        Map<String,String > map0=new HashMap<String,String>();
        map0.put("mobile",mobile);
        map0.put("send_type","register");
        IURL.getInstance().POSTData(this,url,map0,new MyCallback(this,GetJSONCallBack,true));
    }

    //点击注册按钮
    public void onRegisterClick(View view) {
        // Connectivity is checked before any field, so offline taps only show the network toast.
        if(!NetUtils.isConnected(this)){
            Toast.makeText(this,
                    "网络连接不可用，请检查网络连接",
                    Toast.LENGTH_SHORT).show();
        }
        else
        {
            mobile = mPhone.getText().toString().trim();
            mauthcode = mTxtauthcode.getText().toString().trim();
            nickname=nicknameEditText.getText().toString().trim();
            password=passwordEditText.getText().toString().trim();
            invite_mobile=et_invation.getText().toString().trim();
            // Checks run in this order, and only the first failing field's message is shown. The
            // invitation number is optional and is not checked.
            if (TextUtils.isEmpty(mobile)) {
                Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            }else  if (TextUtils.isEmpty(mauthcode)) {

                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            }else  if (TextUtils.isEmpty(nickname)) {

                Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
            }else if (TextUtils.isEmpty(password)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            }else if (TextUtils.isEmpty(place)||("null").equals(place)) {

                Toast.makeText(this, "地点不能为空", Toast.LENGTH_SHORT).show();

            }
            else
            {
                // Only the first checkbox gates submission. invite_mobile is sent even when empty,
                // and the reply goes to RegisterCallBack.
                if (puulishCheckBox.isChecked()) {
                    String url = IURL.getInstance().RegisterURL();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("mobile", mobile);
                    map.put("auth_code", mauthcode);
                    map.put("nickname", nickname);
                    map.put("password", password);
                    map.put("address", place);
                    map.put("invite_mobile",invite_mobile);
                    IURL.getInstance().POSTData(this, url, map, new MyCallback(this, RegisterCallBack, true));
                }else {
                    T.showShort(this,"请勾选注册服务协议");
                }
            }
        }
    }


    //定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @SuppressLint("NewApi")
        @Override
        public void onFinish() {//计时完毕时触发

            // Restores the original label and blue background and makes the button clickable
            // again, allowing another code request.
            mbutCode.setText(getResources().getString(R.string.test_getcode));
            mbutCode.setBackground(getResources().getDrawable(R.drawable.round_shape_blue));//需要更换的图片
                mbutCode.setClickable(true);

        }
        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            L.i("time=222");
            // Clickability and the grey background are reapplied on every tick rather than once at
            // start.
            mbutCode.setClickable(false);
            mbutCode.setBackground(getResources().getDrawable(R.drawable.round_shape_gray));//需要更换的图片
            // Whole seconds left via integer division; for example, 42300 ms left shows "42s".
            mbutCode.setText(millisUntilFinished /1000 + "s");

        }
    }

}
