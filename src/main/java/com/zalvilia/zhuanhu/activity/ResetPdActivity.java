/*
 * Password-reset screen where the user enters a phone number, an SMS code and a new password.
 * processClick handles the back and get-code ids. Get-code posts the phone number with send_type
 * "reset_password", and errcode "200" starts a 60-second countdown that disables btnGetCode.
 * onCommit validates the inputs and posts them to the getpwd URL. On success, the trimmed phone
 * number is returned to the caller with RESULT_OK in the "mobile" extra.
 */
package com.zalvilia.zhuanhu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

//重置密码
public class ResetPdActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgReturn;
    private EditText activity_edtNumber, edtYanzhengma, edtNewpassword;
    private   String  phone, newpassword,getphone,vercode;
    private Button btnGetCode,btnreset;
    private TextView tv_title;
    //init CountDownTimer(long millisInFuture, long countDownInterval)
    //参数说明：millisInFuture 表示从开始调用start()到倒计时完成并onFinish()方法被调用的毫秒数
    private  TimeCount mTime = new TimeCount(60000,1000);//倒计时60秒，间隔：1秒
    /**
     * The timer that GetJSONCallBack starts and onDestroy cancels.
     */
    private TimeCount time = new TimeCount(60000,1000);//倒计时60秒，间隔：1秒
   //获得验证码回掉
    MyCallback.Myback GetJSONCallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject jsonObject) {
            L.i("PersonalCenterNewPassword+getpwd=" + jsonObject);
            String message;
            //解析并接收json信息
            if (jsonObject != null) {
                try {
                    // Compared as a string, so a numeric 200 and a string "200" both count as
                    // success. A missing key throws and is only printed.
                    if (jsonObject.get("errcode").toString().equals("200")){
                        time.start();//开始计时
                        T.showShort(ResetPdActivity.this,"已发送验证码");
                    }
                    else {
                        message = jsonObject.getString("errmsg");
                        T.showShort(ResetPdActivity.this,message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //设置密码回掉
    MyCallback.Myback SetPDCallBack = new MyCallback.Myback() {
        // A null reply closes the screen at once. A "200" reply returns the number to the caller.
        // Any other errcode keeps the screen open with the server's errmsg, and an exception shows
        // set_pass_error and closes.
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("PersonalCenterNewPassword+getpwd=" + jsonObject);
            String message;
            //解析并接收json信息
            if (jsonObject == null) {

                finish();
            } else {
                try {
                    if (jsonObject.get("errcode").toString().equals("200")) {

                        T.showShort(ResetPdActivity.this,getResources().getString(R.string.set_succeed));
                        // putExtra returns the same launching intent, reused as result data, so
                        // the caller receives the trimmed phone number under "mobile".
                        Intent intent = getIntent().putExtra("mobile", activity_edtNumber.getText().toString().trim());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        message=jsonObject.get("errmsg").toString();
                        T.showShort(ResetPdActivity.this,message);
                    }


                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), R.string.set_pass_error, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("重置密码");
        FindControls();
        RegisterControlsEvent();

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot update btnGetCode after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    //得到控件id
    private void FindControls() {

        imgReturn = (ImageView) findViewById(R.id.iv_back);

        activity_edtNumber = (EditText) findViewById(R.id.activity_edtNumber);
        btnGetCode = (Button) findViewById(R.id.activity_login_forgetpassword_btngetcode);
        edtYanzhengma = (EditText) findViewById(R.id.activity_resetset_yanzhengma);
        edtNewpassword = (EditText) findViewById(R.id.activity_newpassword);
        btnreset = (Button) findViewById(R.id.activity_btnreset);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.activity_login_forgetpassword_btngetcode:
                // Read without trimming, unlike in onCommit, and sent as typed.
                String mobile = activity_edtNumber.getText().toString();
                //得到验证码
                onGetCode(mobile);

                break;
        }
    }

    //设置， 点击事件
    private void RegisterControlsEvent() {
        imgReturn.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
    }


    //输入的是否是手机号码
    private boolean isPhone(String inputText) {
        Pattern p = Pattern
                .compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(inputText);
        return m.matches();
    }

    //获得验证码
    private void onGetCode(String mobile) {

        String url = IURL.getInstance().getcode();
        L.i("ur13=" + url);
        Map<String, String> map0 = new HashMap<String, String>();
        map0.put("mobile", mobile);
        // "reset_password" is what separates this request from the registration one on the same
        // getcode endpoint.
        map0.put("send_type", "reset_password");
        IURL.getInstance().POSTData(this, url, map0, new MyCallback(this, GetJSONCallBack, true));

    }


    @SuppressLint("NewApi")
    //点击提交
    public void onCommit(View v) {
        // Inputs are trimmed, then checked in order: phone, code, password, and a code of at least
        // 6 characters. Only the first failure is shown; for example, "12345" fails the length
        // check and "123456" passes.
        String mobile = activity_edtNumber.getText().toString().trim();
        String auth_code = edtYanzhengma.getText().toString().trim();
        String new_password = edtNewpassword.getText().toString().trim();

        if (mobile.isEmpty()) {
            Toast.makeText(this,getResources().getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
        } else if (auth_code.isEmpty()) {

            Toast.makeText(this, getResources().getString(R.string.auth_code_null), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(new_password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        }else if (auth_code.length() < 6) {
            Toast.makeText(this, getResources().getString(R.string.less_four_digits), Toast.LENGTH_SHORT).show();

        } else
        {

            // Posts the three trimmed values to the getpwd URL; the reply is handled by
            // SetPDCallBack.
            String url = IURL.getInstance().getpwd();
            Map<String, String> map1 = new HashMap<String, String>();
            map1.put("mobile", mobile);
            map1.put("auth_code", auth_code);
            map1.put("password", new_password);
            IURL.getInstance().POSTData(this, url, map1, new MyCallback(this, SetPDCallBack,true));


        }
    }
    //定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        @SuppressLint("NewApi")
        public void onFinish() {//计时完毕时触发

            // Restores the original label and blue background and makes the button clickable again
            // for a new request.
            btnGetCode.setText(getResources().getString(R.string.test_getcode));
            btnGetCode.setBackground(getResources().getDrawable(R.drawable.round_shape_blue));//需要更换的图片
            btnGetCode.setClickable(true);

        }

        @Override
        @SuppressLint("NewApi")
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnGetCode.setClickable(false);
            btnGetCode.setBackground(getResources().getDrawable(R.drawable.round_shape_gray));//需要更换的图片
            // Shows whole seconds left; for example, 7900 ms left shows "7s".
            btnGetCode.setText(millisUntilFinished / 1000 + "s");

        }
    }
}
