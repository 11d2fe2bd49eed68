/*
 * Shows and edits the signed-in member's profile: nickname, city, and whether a phone, QQ or
 * WeChat account is linked. The starting values come from shared preferences, and initUI shows
 * them again after each bind or unbind. Saving posts only the changed fields, then fetches the
 * profile again, stores it, broadcasts a refresh event and closes the screen. Binding goes through
 * the social SDK's authorization and then a bind request; unbinding goes through a confirmation
 * dialog and then an unbind request. The isBangQQ flag, set when the user taps QQ or WeChat, tells
 * the shared reply handlers which preference key to update.
 */
package com.zalvilia.zhuanhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvilia.zhuanhu.weight.WheelDialog.ProvinceCallBack;
import com.zalvilia.zhuanhu.weight.WheelDialog.ProvincehDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It implements ProvinceCallBack so the province/city wheel dialog can hand the chosen address
 * back to onWhellFinish.
 */
public class PersonActivity extends BaseActivity implements ProvinceCallBack {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.phone_number)
    EditText phoneNumber;
    @InjectView(R.id.tv_nickname)
    EditText tvNickname;
    @InjectView(R.id.tv_city)
    TextView tvCity;
    @InjectView(R.id.ll_place)
    LinearLayout llPlace;
    @InjectView(R.id.bandingphone)
    TextView bandingphone;
    @InjectView(R.id.tv_binder_phone)
    TextView tvBinderPhone;
    @InjectView(R.id.binder_phone)
    TextView binderPhone;
    @InjectView(R.id.tv_qq)
    TextView tvQq;
    @InjectView(R.id.tv_binder_qq)
    TextView tvBinderQq;
    @InjectView(R.id.binder_qq)
    TextView binderQq;
    @InjectView(R.id.tv_wx)
    TextView tvWx;
    @InjectView(R.id.tv_binder_wx)
    TextView tvBinderWx;
    @InjectView(R.id.binder_wx)
    TextView binderWx;
    @InjectView(R.id.bt_save)
    Button btSave;
    private UMShareAPI mShareAPI = null;
    /**
     * onqqclick sets this and onweixinclick clears it before any request is sent; BingCallBack and
     * UnBingCallBack read it to decide whether to write "isqq" or "isweixin".
     */
    private Boolean isBangQQ = false;//第一种情况为绑定qq，第二种为绑定微信
    private Boolean isBangWX = false;
    /**
     * These are passed to the wheel dialog as its starting selection each time it opens.
     */
    private String mProvince = "湖南省";
    private String mCity = "长沙市";
    /**
     * Stays null until the user picks an address, so save leaves the area out unless a new place
     * was chosen on this screen.
     */
    private String place;

    /**
     * Cached preference strings where "1" means linked; the click handlers read them to choose
     * between binding and unbinding.
     */
    private String isMOBILE;
    private String isQQ;
    private String isWeixin;
    private MyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // Views must be injected before initUI runs, because initUI writes text into them straight
        // away.
        ButterKnife.inject(this);
        setActionBar();
        initUI();
        // The share API is created after initUI; it is only needed once a bind button is tapped or
        // an activity result arrives.
        mShareAPI = UMShareAPI.get(this);
    }

    //通知栏和标题栏颜色一致
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    private void initUI() {
        tvTitle.setText("个人信息");

        //昵称
        tvNickname.setText(SPUtils.get(this, "member_nickname", "").toString());
        //地址
        String city = SPUtils.get(this, "member_areainfo", "").toString();
        // A stored literal "null" counts as no area, so the row shows the prompt rather than the
        // word null.
        if ("null".equals(city) || TextUtils.isEmpty(city)) {
            tvCity.setText("请点击选择");
        } else {
            tvCity.setText(city);
        }
        //电话
        isMOBILE = SPUtils.get(this, "ismobile", "").toString();
        String phone = SPUtils.get(this, "mobile", "").toString();
        L.i("phone=" + phone);
        // Only "1" counts as linked; an empty or missing value shows "未绑定" and a blank number.
        if (isMOBILE.equals("1")) {//已绑定
            tvBinderPhone.setText("已绑定");
            if (TextUtils.isEmpty(phone) || "null".equals(phone)) {
                binderPhone.setText("");
            } else {
                binderPhone.setText(phone);
            }
        } else {
            tvBinderPhone.setText("未绑定");
            binderPhone.setText("");
        }

        //qq
        isQQ = SPUtils.get(this, "isqq", "").toString();
        // The button label changes with the state: a linked account offers unbinding, any other
        // value offers binding.
        if (isQQ.equals("1")) {//已绑定
            tvBinderQq.setText("已绑定");
            binderQq.setText("点击解绑");
        } else {
            tvBinderQq.setText("未绑定");
            binderQq.setText("点击绑定");
        }
        //微信
        isWeixin = SPUtils.get(this, "isweixin", "").toString();
        if (isWeixin.equals("1")) {//已绑定
            tvBinderWx.setText("已绑定");
            binderWx.setText("点击解绑");
        } else {
            tvBinderWx.setText("未绑定");
            binderWx.setText("点击绑定");
        }

    }

    /**
     * Each id here matches a listener set by the view injector; an id with no case does nothing.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.binder_qq, R.id.binder_wx, R.id.bt_save, R.id.ll_place})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_place:
                // A new dialog is made on every tap and shown with the default address; the result
                // comes back through onWhellFinish.
                ProvincehDialog branchDialog = ProvincehDialog.newInstance();
                branchDialog.setAddress(mProvince, mCity);
                branchDialog.show(getSupportFragmentManager());
                break;
            case R.id.binder_qq:
                onqqclick();
                break;
            case R.id.binder_wx:
                onweixinclick();
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * When the province has 省, both suffixes are dropped and the names are joined: "湖南省" and "长沙市"
     * give "湖南长沙". Without 省 the city is thrown away, so the province text is used as it stands.
     */
    @Override
    public void onWhellFinish(String province, String city) {
        if (province.contains("省")) {
            province = province.replace("省", "");
            city = city.replace("市", "");
        } else {
            // 没有"省"时只保留省名
            city = "";
        }

        // This joined value is what save compares with the stored area and sends.
        place = province + city;
        L.i("place=" + place);
        tvCity.setText(province + city);;
    }

    /**
     * Builds a map of only the changed fields. The nickname is sent when its trimmed text differs
     * from the stored one, and the area only when a place was picked and differs from the stored
     * area. The map is posted even when it is empty.
     */
    private void save() {
        String name = tvNickname.getText().toString().trim();
        String nickname = SPUtils.get(this, "member_nickname", "").toString();
        String areainfo = SPUtils.get(this, "member_areainfo", "").toString();
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String auth = IURL.getInstance().Person1(auth_token);
        L.i("auth=" + auth);

        HashMap<String, String> map = new HashMap<String, String>();
        if (!name.equals(nickname)) {
            map.put("member_nickname", name);
        }
        if (!TextUtils.isEmpty(place)) {
            if (!areainfo.equals(place)) {
                map.put("member_areainfo", place);
            }
        }

        // The reply goes to PublishYouliaoCallBack; on success it leads to request, which fetches
        // the profile again.
        IURL.getInstance().POSTData(this, auth, map, new MyCallback(this, PublishYouliaoCallBack, true));


    }
    /**
     * Handles the save reply. Errcode "200" starts a fresh profile fetch, and any other code shows
     * the server's errmsg. A reply missing either key throws JSONException, which is only printed.
     */
    MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                L.i("PublishYouliaoCallBack" + jsonObject);
                try {
                    String data = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    if (data.equals("200")) {
                        request(errmsg);
                    } else {
                        T.showShort(PersonActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Gets the profile from the information endpoint using the stored auth token, so the stored
     * values match what the server now holds.
     */
    private void request(final String errmsg) {
        String url = IURL.getInstance().InformationURL(SPUtils.get(this, "auth_token", "").toString());
        L.i("meactivity=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(getBaseContext(), InformationCallBack, false));
    }


    /**
     * On errcode "200", stores the server's nickname and area, posts the "刷新数据" event so other
     * screens can reload, closes this screen and shows a success toast. Other codes and a null
     * reply do nothing.
     */
    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            String nickname = "";
            String member_areainfo = "";
            try {
                if (jsonObject != null) {
                    String errcode = jsonObject.get("errcode").toString();
                    if (errcode.equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        nickname = data.getString("member_nickname");
                        member_areainfo = data.getString("member_areainfo");
                        SPUtils.put(PersonActivity.this, "member_nickname", nickname);
                        SPUtils.put(PersonActivity.this, "member_areainfo", member_areainfo);
                        EventBus.getDefault().post("刷新数据");
                        PersonActivity.this.finish();
                        T.showShort(PersonActivity.this, "修改成功");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Only "0" starts QQ authorization; any other value, including an empty one, opens the unbind
     * confirmation instead.
     */
    public void onqqclick() {
        isBangQQ = true;
        if (isQQ.equals("0")) {
            SHARE_MEDIA platform = SHARE_MEDIA.QQ;
            mShareAPI.doOauthVerify(PersonActivity.this, platform, umAuthListener);
        } else {
            showEnterPwdDialog("qq");
        }
    }

    /**
     * Works the same way for WeChat, but clears isBangQQ so the reply handlers update "isweixin".
     */
    public void onweixinclick() {
        isBangQQ = false;
        if (isWeixin.equals("0")) {
            SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
            mShareAPI.doOauthVerify(PersonActivity.this, platform, umAuthListener);
        } else {
            showEnterPwdDialog("weixin");
        }
    }
    private String access_token;
    private String openid;
    /**
     * The SDK calls this one listener twice. With action 0 it asks for the platform info through
     * the same listener and keeps the token and openid. Any other action then sends the bind
     * request with the kept values.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // If the first callback's data has no "access_token" or "openid" entry, the toString
            // call throws here.
            if (action == 0) {
                mShareAPI.getPlatformInfo(PersonActivity.this, platform, umAuthListener);
                access_token = data.get("access_token").toString();
                openid = data.get("openid").toString();
            } else {
                // The platform's enum name picks the bind type and app key; every platform other
                // than QQ is bound as "weixin".
                if (platform.name().equals("QQ")) {
                    String APP_ID = "YOUR_QQ_APP_ID";
                    startBing("qq", openid, access_token, APP_ID);
                } else {
                    String APP_ID = "YOUR_WEIXIN_APP_ID";
                    startBing("weixin", openid, access_token, APP_ID);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Posts the third-party token, app key, openid and bind type to the bind endpoint with the
     * user's auth token; BingCallBack handles the reply.
     */
    private void startBing(String type, String oppenid, String access_token, String APP_ID) {
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String bindapi = IURL.getInstance().bindapi(auth_token);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("access_token", access_token);
        map.put("appkey", APP_ID);
        map.put("openid", oppenid);
        map.put("bindtype", type);
        IURL.getInstance().POSTData(this, bindapi, map, new MyCallback(this, BingCallBack, false));
    }
    /**
     * Errcode "200" marks the account as linked in preferences and redraws the labels through
     * initUI. Errcode "101" reports that the account is linked elsewhere, and other codes show the
     * server's message. Any exception, such as a missing key, shows a generic error toast.
     */
    MyCallback.Myback BingCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                try {
                    L.i("json=" + jsonObject);
                    String errcode = jsonObject.get("errcode").toString();
                    if (errcode.equals("200")) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.Binding_succes), Toast.LENGTH_SHORT).show();
                        // isBangQQ still holds the value set by the last bind tap, so the matching
                        // key is updated.
                        if (isBangQQ) {
                            SPUtils.put(PersonActivity.this, "isqq", "1");
                        } else {
                            SPUtils.put(PersonActivity.this, "isweixin", "1");
                            L.i("ISWEIXIN=" + "123");
                        }
                        initUI();
                    } else if (errcode.equals("101")) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.binding_other_account), Toast.LENGTH_SHORT).show();
                    } else {
                        String errmsg = jsonObject.get("errmsg").toString();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.Binding_fail) + errmsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Binding_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Handles the unbind reply in the same way as binding: "200" sets the flag to "0" and redraws,
     * "101" reports that there is no linked account, and other codes show errmsg.
     */
    MyCallback.Myback UnBingCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                try {
                    String errcode = jsonObject.get("errcode").toString();
                    if (errcode.equals("200")) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.un_bundling_ok), Toast.LENGTH_SHORT).show();
                        // The confirmation dialog stays open while the request runs and only
                        // closes on success; on failure it stays open so the user can retry or
                        // cancel.
                        dialog.dismiss();
                        if (isBangQQ) {
                            SPUtils.put(PersonActivity.this, "isqq", "0");
                        } else {
                            SPUtils.put(PersonActivity.this, "isweixin", "0");
                        }
                        initUI();
                    } else if (errcode.equals("101")) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_third_party_account), Toast.LENGTH_SHORT).show();
                    } else {
                        String errmsg = jsonObject.get("errmsg").toString();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.un_bundling_file) + errmsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.un_bundling_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Sends only the bind type ("qq" or "weixin") with the user's auth token to the unbind
     * endpoint.
     */
    private void startUnBing(String type) {
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String unbingapi = IURL.getInstance().UnBing(auth_token);
        HashMap<String, String> map = new HashMap<>();
        map.put("bindtype", type);
        IURL.getInstance().POSTData(this, unbingapi, map, new MyCallback(this, UnBingCallBack, false));


    }

    /**
     * Builds a confirm dialog that is 90% of the screen width, so a 1080-pixel-wide display gives
     * 972. The dialog is kept in the dialog field so UnBingCallBack can close it.
     */
    protected void showEnterPwdDialog(final String type) {
        View v = View.inflate(this, R.layout.dialog_sure3, null);
        TextView title1 = (TextView) v.findViewById(R.id.title1);
        dialog = new MyDialog(this, 0, 0, v,
                R.style.dialog);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.9); //设置宽度
        dialog.getWindow().setAttributes(lp);
        Button negativeButton = (Button) v.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) v.findViewById(R.id.positiveButton);
        title1.setText("您确定解绑？");
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirming does not close the dialog; the unbind reply handler does that on success.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startUnBing(type);
            }
        });
        dialog.show();

    }

    /**
     * Passes the result on to the share API so it can finish the authorization that doOauthVerify
     * started and call umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
    //用户点击后退键就返回上一个界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event closes the screen; repeat events from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
