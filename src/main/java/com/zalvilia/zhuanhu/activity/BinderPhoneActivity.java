/*
 * Binds a phone number to the account identified by the access_token and openid extras. The user
 * requests an SMS code, which starts a sixty-second countdown on the get-code button. The user
 * then submits the code with an optional password and invitation number. On success, the bind
 * reply stores the login flag and auth token, fires a profile request whose reply is written to
 * preferences, and finishes with RESULT_OK. The number checked and sent by onsure is the one
 * captured in getCode, so a code must be requested before binding can go through.
 */
package com.zalvilia.zhuanhu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.GetJSONCallBack;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.NetUtils;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BinderPhoneActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.et_num)
    EditText etNum;
    @InjectView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @InjectView(R.id.bt_btngetcode)
    Button btBtngetcode;
    @InjectView(R.id.et_newpassword)
    EditText etNewpassword;
    @InjectView(R.id.bt_binder)
    Button btBinder;
    @InjectView(R.id.tv_psword)
    TextView tv_psword;

    /**
     * Counts down 60000 ms in 1000 ms steps; it is started only after the server confirms a code
     * was sent, and it is cancelled in onDestroy.
     */
    private TimeCount time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
    private String bindtype;
    /**
     * Set only in getCode, from the number field at the moment a code is requested; stays null
     * until then.
     */
    private String phone;
    private String access_token;
    private String openid;
    private String logintype;
    @InjectView(R.id.ll_password)
    LinearLayout ll_password;
    /**
     * Number already bound for this user, read once in initData; binding that same number again is
     * refused in onsure.
     */
    private String mCurrBing;
    @InjectView(R.id.invitation_num)
    EditText invitationNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binderphone);
        // Views must be injected before initData, which writes to tvTitle.
        ButterKnife.inject(this);
        initData();
        setActionBar();

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer no longer updates btBtngetcode after the activity is
        // gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // An empty value turns off the already-bound check in onsure.
        mCurrBing = SPUtils.get(this, "mobile", "").toString(); // 已绑定的手机号码

        Intent intent = getIntent();
        // bindtype, access_token and openid are forwarded unchanged in the bind request; logintype
        // only decides where the back key leads.
        bindtype = intent.getStringExtra("bindtype");
        access_token = intent.getStringExtra("access_token");
        openid = intent.getStringExtra("openid");
        logintype = intent.getStringExtra("logintype"); // 登录类型
        tvTitle.setText("绑定手机号码");

    }

    // 改变状态栏颜色
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);// 通知栏所需颜色
    }

    /**
     * Left empty; clicks on this screen go to onClick.
     */
    @Override
    protected void processClick(View v) {

    }

    @Override
    @OnClick({R.id.bt_btngetcode, R.id.bt_binder, R.id.iv_back})
    public void onClick(View view) {
        // The ids are the three wired by the injector: get-code, bind and back.
        switch (view.getId()) {
            case R.id.bt_btngetcode:// 获取验证码

                // Every code request from this screen uses the send_type register.
                String send_type = "register";
                getCode(send_type);
                break;
            case R.id.bt_binder:// 确定
                onsure();
                break;
            case R.id.iv_back:// 返回事件
                finish();
                break;
        }

    }


    /**
     * 获取验证码
     */
    public void getCode(String send_type) {
        // Kept in the field so onsure binds exactly the number the code was sent to; it is not
        // checked for emptiness before this request.
        phone = etNum.getText().toString().trim();
        if (!NetUtils.isConnected(this)) {
            T.showShort(this, getResources().getString(R.string.error_net_msg));
        } else {
            String url = IURL.getInstance().getmobileverify1();
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("send_type", send_type);
            // MyCallback with true shows a loading dialog and closes it before GetJSONCallBack
            // runs.
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, GetJSONCallBack, true));
        }
    }

    /**
     * Handles the code request's reply; a null reply is ignored without any message.
     */
    MyCallback.Myback GetJSONCallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject arg0) {
            L.i("PersonalCenterNewPassword+getpwd=" + arg0);
            if (arg0 != null) {
                try {
                    // errcode is compared as text, so both the number 200 and the string "200"
                    // count as success; any other value shows the server's errmsg.
                    if (arg0.get("errcode").toString().equals("200")) {

                        // The countdown starts only here, so a failed request leaves the button
                        // usable.
                        time.start();
                        T.showShort(BinderPhoneActivity.this, "已发送验证码");

                    } else {
                        String errmsg = arg0.getString("errmsg");
                        T.showShort(BinderPhoneActivity.this, errmsg);

                    }
                } catch (Exception e) {
                    // A missing errcode or errmsg key lands here and only prints the stack trace.
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * 绑定成功,和请求网络登录判断
     */
    public void onsure() {
        String yanzhengma = etYanzhengma.getText().toString().trim();
        String newPassword = etNewpassword.getText().toString().trim();
        String invitation = invitationNum.getText().toString().trim();
        String appkey = SPUtils.get(this, "appkey", "").toString();


        // Checks run in order and only the first failing one is reported: no number captured by
        // getCode, empty code, number equal to the one already bound, then no network.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getResources().getString(R.string.phone_no_null), Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.isEmpty(yanzhengma)) {
            Toast.makeText(this, getResources().getString(R.string.auth_code_null), Toast.LENGTH_SHORT)
                    .show();
        } else if (!mCurrBing.isEmpty() && mCurrBing.equals(phone)) {
            Toast.makeText(this, getResources().getString(R.string.have_bound_number), Toast.LENGTH_SHORT)
                    .show();
        } else if (!NetUtils.isConnected(this)) {
            T.showShort(this, getResources().getString(R.string.error_net_msg));
        } else {

            String url = IURL.getInstance().Bingphone();
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("access_token", access_token);
            map1.put("openid", openid);
            map1.put("bindtype", bindtype);
            map1.put("mobile", phone);
            // Password is sent as typed, and invite_mobile is sent as an empty string when the
            // invitation field is blank; neither is validated.
            map1.put("password", newPassword);
            map1.put("auth_code", yanzhengma);
            map1.put("appkey", appkey);
            map1.put("invite_mobile", invitation);


            // A plain GetJSONCallBack rather than MyCallback, so no progress dialog is shown for
            // the bind request.
            IURL.getInstance().POSTData(this, url, map1, new GetJSONCallBack() {
                @Override
                public void execute(JSONObject response) {

                    L.i("response" + response);
                    if (response != null) {
                        try {
                            if (response.get("errcode").toString().equals("200")) {

                                SPUtils.put(BinderPhoneActivity.this, "islogin", true);

                                Toast.makeText(BinderPhoneActivity.this, "绑定成功", Toast.LENGTH_SHORT)
                                        .show();
                                JSONObject data = response.getJSONObject("data");
                                String token = data.getString("auth_token");
                                // The token must be stored before getdata, which reads it back
                                // from preferences to build the profile URL.
                                SPUtils.put(BinderPhoneActivity.this, "auth_token", token);

                                // 获取用户信息
                                getdata();

                                // The activity returns RESULT_OK and finishes right after firing
                                // the profile request, without waiting for its reply.
                                setResult(RESULT_OK);

                                finish();

                            } else {
                                // Any other errcode shows the server's errmsg as a short toast and
                                // logs it.
                                String errmsg = response.getString("errmsg");
                                T.showShort(BinderPhoneActivity.this, errmsg);
                                L.i("errmsg=" + errmsg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    /**
     * 获取用户信息
     */
    private void getdata() {
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().InformationURL(auth_token);
        // MyCallback with false creates no dialog, so its execute only forwards the reply to
        // InformationCallBack.
        IURL.getInstance()
                .GetData(this, url, new MyCallback(getBaseContext(), InformationCallBack, false));
    }

    /**
     * Copies profile fields from the reply's data object into preferences; a null reply or an
     * errcode other than "200" stores nothing.
     */
    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject arg0) {

            try {
                if (arg0 != null && arg0.get("errcode").toString().equals("200")) {
                    JSONObject data = arg0.getJSONObject("data");
                    L.i("Me22=" + data);
                    // The first twelve values are all read before any is written, so a missing key
                    // among them throws JSONException and leaves preferences unchanged.
                    String member_nickname = data.getString("member_nickname");
                    String member_points = data.getString("member_points");
                    String member_avatar = data.getString("member_avatar");
                    String member_areaid = data.getString("member_areaid");
                    String member_areainfo = data.getString("member_areainfo");
                    String balance = data.getString("available_predeposit");


                    String is_seller = data.getString("is_seller");


                    // This local bindtype shadows the field, so joinin_state, not the Intent
                    // extra, is what gets stored under bindtype.
                    String bindtype = data.getString("joinin_state");

                    String ismobile = data.getString("member_mobile_bind");
                    String isqq = data.getString("member_qq_bind");
                    String isweixin = data.getString("member_weixin_bind");
                    String member_mobile = data.getString("member_mobile");

                    SPUtils.put(BinderPhoneActivity.this, "member_nickname", member_nickname);
                    SPUtils.put(BinderPhoneActivity.this, "score", member_points); //积分
                    SPUtils.put(BinderPhoneActivity.this, "avatar", member_avatar); // 用户头像
                    L.i("avar2=" + member_avatar);
                    SPUtils.put(BinderPhoneActivity.this, "member_areaid", member_areaid);
                    SPUtils.put(BinderPhoneActivity.this, "member_areainfo", member_areainfo);

                    SPUtils.put(BinderPhoneActivity.this, " balance", balance);
                    SPUtils.put(BinderPhoneActivity.this, "is_seller", is_seller);
                    SPUtils.put(BinderPhoneActivity.this, "is_seller", is_seller);

                    SPUtils.put(BinderPhoneActivity.this, "ismobile", ismobile);
                    SPUtils.put(BinderPhoneActivity.this, "isqq", isqq);
                    SPUtils.put(BinderPhoneActivity.this, "isweixin", isweixin);
                    SPUtils.put(BinderPhoneActivity.this, "mobile", member_mobile);
                    SPUtils.put(BinderPhoneActivity.this, "bindtype", bindtype);
                    // member_id is read during the writes, so if it is missing the earlier values
                    // are already stored.
                    SPUtils.put(BinderPhoneActivity.this, "member_id", data.getString("member_id"));
                    // store_id is read and stored under gooid only when is_seller is not "0"; for
                    // "0" it is never read, so it may be absent.
                    if (!is_seller.equals("0")) SPUtils.put(BinderPhoneActivity.this, "gooid", data.getString("store_id"));

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    // 获取验证码倒计时内部类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长，和计时的时间间隔

        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the button's text, blue background and clickability once the 60 seconds are
            // up.
            btBtngetcode.setText(getResources().getString(R.string.test_getcode));
            btBtngetcode.setBackground(getResources().getDrawable(R.drawable.round_shape_blue));
            btBtngetcode.setClickable(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // While the countdown runs the button is unclickable and gray, so no new code can be
            // requested.
            btBtngetcode.setClickable(false);
            btBtngetcode.setBackground(getResources().getDrawable(R.drawable.round_shape_gray));
            // Integer division truncates, so 42500 ms left shows as 42s.
            btBtngetcode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 监听系统回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first event of a back press is handled; held-key repeats fall through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // The constant is on the left, so a null logintype takes the plain finish branch
            // instead of throwing.
            if ("sangfang".equals(logintype)) {
                // For logintype sangfang, LoginActivity is passed to ActivityUtils.startActivity
                // before finishing; in both branches the event is consumed by returning true.
                ActivityUtils.startActivity(this, LoginActivity.class);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
