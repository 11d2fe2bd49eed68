/*
 * Shows the merchant-join screen, where the user works through four steps and then submits the
 * application. On creation it binds the views, wires their clicks and fetches each step's state
 * from the server; InformationCallBack turns the returned "0"/"1" flags into the labels of the
 * four step buttons. The commit button opens a confirmation dialog once the agreement box is
 * ticked, and that dialog's positive button calls tijiao to post the application. The activity
 * listens on the default EventBus from onCreate to onDestroy and reloads the states when "提交成功" is
 * posted.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家入驻
 */
public class CustomerJoinActivity extends BaseActivity {

    /**
     * Each field is filled by ButterKnife.inject in onCreate from the id in its annotation, so all
     * of them are null before that call.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.iv_blue)
    ImageView ivBlue;
    @InjectView(R.id.choice)
    Button choice;
    @InjectView(R.id.ll_01)
    LinearLayout ll01;
    @InjectView(R.id.iv_blue_press)
    ImageView ivBluePress;
    @InjectView(R.id.my_account_information)
    TextView myAccountInformation;
    @InjectView(R.id.bt_write)
    Button btWrite;
    @InjectView(R.id.ll_02)
    LinearLayout ll02;
    @InjectView(R.id.iv_red)
    ImageView ivRed;
    @InjectView(R.id.my_account_name)
    TextView myAccountName;
    @InjectView(R.id.bt_certification)
    Button btCertification;
    @InjectView(R.id.ll_account_name)
    LinearLayout llAccountName;
    @InjectView(R.id.iv_red_press)
    ImageView ivRedPress;
    @InjectView(R.id.my_account_text)
    TextView myAccountText;
    @InjectView(R.id.bt_join)
    Button btJoin;
    @InjectView(R.id.ll_account_protect)
    LinearLayout llAccountProtect;
    @InjectView(R.id.bt_commit)
    Button btCommit;
    @InjectView(R.id.ll_commit)
    LinearLayout llCommit;
    @InjectView(R.id.puulish_checkBox)
    CheckBox puulishCheckBox;
    @InjectView(R.id.agree)
    LinearLayout agree;
    @InjectView(R.id.iv_ruzhu)
    ImageView ivRuzhu;
    @InjectView(R.id.ll_notjion)
    LinearLayout llNotjion;
    @InjectView(R.id.activity_personalcenter_main_scrollView)
    ScrollView activityPersonalcenterMainScrollView;

    /**
     * Page opened in the banner activity when the agreement row is tapped.
     */
    private String banurl = "http://www.shop-portal.example/html/agreement.html";
    /**
     * Page opened in the banner activity when iv_ruzhu is tapped.
     */
    private String banurl6 = "http://www.shop-portal.example/html/guide.html";
    /**
     * Holds the most recently shown confirmation dialog; the dialog buttons and tijiao dismiss it
     * through this field, so showEnterPwdDialog must have run before tijiao.
     */
    private MyDialog dialog;
    /**
     * Last integrity_state read from the server; it keeps its old value when errcode is not "200"
     * or when an earlier key is missing from the reply.
     */
    private String integrity_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerjoin);
        // Must come after setContentView, because the lookups search the layout that was just set,
        // and before any field below is used.
        ButterKnife.inject(this);

        tvTitle.setText("商家入驻");
        getdata();
        // The activity itself is the listener for these eight views, and processClick dispatches
        // on their ids.
        ivBack.setOnClickListener(this);
        choice.setOnClickListener(this);
        btWrite.setOnClickListener(this);
        btJoin.setOnClickListener(this);
        btCertification.setOnClickListener(this);
        btCommit.setOnClickListener(this);
        agree.setOnClickListener(this);
        ivRuzhu.setOnClickListener(this);

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
        // Registered here and unregistered in onDestroy, so onEvent can only fire while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every String posted to the default EventBus. Only "提交成功" triggers a reload; any
     * other string is ignored here, including the one this activity posts after a successful
     * submit.
     */
    @Subscribe
    public void onEvent(String name) {
        if ("提交成功".equals(name)) {
            getdata();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the status URL from the stored token and the "state" argument, and sends it through
     * IURL.GetData; the JSON reply goes to InformationCallBack.
     */
    private void getdata() {
        // An empty string is used as the token when none is stored, and the request is still sent.
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().CustomerinfoURL(auth_token, "state");
        L.i("me4=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(
                getBaseContext(), InformationCallBack, false));
    }

    /**
     * 获取入驻状态的回调
     */
    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            try {
                if (jsonObject != null) {
                    // errcode is compared as text, so both a numeric 200 and the string "200"
                    // pass, and any other code leaves all labels unchanged. A missing errcode or
                    // data key throws JSONException, which is only printed.
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        L.i("da1=" + data);
                        // All four keys are read before any label is set, so if any one of them is
                        // missing, including integrity_state, none of the labels change.
                        String class_state = data.getString("class_state");
                        String info_state = data.getString("info_state");
                        String authentication_state = data.getString("authentication_state");
                        integrity_state = data.getString("integrity_state");
                        // Each flag maps "0" to a to-do label and "1" to a done label, and any
                        // other value keeps the button's current text. For example, a class_state
                        // of "1" sets choice to "已选择".
                        if ("0".equals(class_state)) {
                            choice.setText("去选择");
                        } else if ("1".equals(class_state)) {
                            choice.setText("已选择");
                        }
                        if ("0".equals(info_state)) {
                            btWrite.setText("去填写");
                        } else if ("1".equals(info_state)) {
                            btWrite.setText("已填写");
                        }
                        if ("0".equals(authentication_state)) {
                            btCertification.setText("去认证");
                        } else if ("1".equals(authentication_state)) {
                            btCertification.setText("已提交");
                        }
                        if ("0".equals(integrity_state)) {
                            btJoin.setText("去选择");
                        } else if ("1".equals(integrity_state)) {
                            btJoin.setText("已选择");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_ruzhu:
                ActivityUtils.startMainBannerActivity(this, banurl6, "商家入驻指南");
                break;
            // The four step cases differ only in the activity they open. Each passes changetype
            // "write" and leaves this screen open underneath.
            case R.id.choice://选择商家类别
                Intent intent = new Intent(this, ServicerCategoryActivity.class);
                intent.putExtra("changetype", "write");
                startActivity(intent);
                break;
            case R.id.bt_write:
                Intent intent1 = new Intent(this, InformationActivity.class);
                intent1.putExtra("changetype", "write");
                startActivity(intent1);
                break;
            case R.id.bt_certification:
                Intent intent2 = new Intent(this, CertificationActivity.class);
                intent2.putExtra("changetype", "write");
                startActivity(intent2);
                break;
            case R.id.bt_join:
                Intent intent3 = new Intent(this, JoinHonestActivity.class);
                intent3.putExtra("changetype", "write");
                startActivity(intent3);
                break;
            case R.id.agree:
                ActivityUtils.startMainBannerActivity(this, banurl, "商家入驻协议");
                break;
            case R.id.bt_commit:
                // The agreement box gates submission: when it is unchecked, a toast is shown and
                // no dialog opens.
                if (puulishCheckBox.isChecked()) {
                    showEnterPwdDialog("提交");
                } else {
                    T.showShort(this, "请勾选商家入驻协议");
                }
                break;
        }
    }

    /**
     * Builds and shows a dialog from dialog_sure3, sized to 90% of the display width, for example
     * 972 px on a 1080 px screen. type decides the texts and the positive action. "去加入" rewrites
     * the title and both buttons and opens JoinHonestActivity. Any other type, such as the "提交"
     * passed from processClick, keeps the layout texts and calls tijiao.
     */
    protected void showEnterPwdDialog(String type) {
        View view = View.inflate(this, R.layout.dialog_sure3, null);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        dialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.9); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        final Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        final Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        if ("去加入".equals(type)) {
            title1.setText("可暂时不加入诚信保障，加入需线下支付相应的保障金");
            negativeButton.setText("暂不加入");
            positiveButton.setText("去加入");
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("去加入".equals(type)) {
                    Intent intent3 = new Intent(CustomerJoinActivity.this, JoinHonestActivity.class);
                    intent3.putExtra("changetype", "write");
                    startActivity(intent3);
                    dialog.dismiss();
                } else {
                    tijiao();
                }
            }
        });
        dialog.show();
    }

    /**
     * 提交商家入驻的申请
     */
    private void tijiao() {
        // The dialog is dismissed before the request is sent, so it is closed whatever the server
        // replies.
        dialog.dismiss();
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().TiJiaoCertifation(auth_token);
        // The POST carries no form fields; the only data sent from here is the token placed in the
        // URL.
        HashMap<String, String> map = new HashMap<String, String>();
        IURL.getInstance().POSTData(this, url, map,
                new MyCallback(this, PublishYouliaoCallBack, true));
    }

    /**
     * 提交入驻申请的回调
     */
    MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject jsonObject) {

            if (jsonObject != null) {
                L.i("PublishYouliaoCallBack" + jsonObject);
                try {

                    // errmsg is shown as a toast on both success and failure. A missing errcode or
                    // errmsg throws JSONException before any toast, and the exception is only
                    // printed.
                    String errcode = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    if (errcode.equals("200")) {
                        T.showShort(CustomerJoinActivity.this, errmsg);
                        // On errcode "200" the activity posts "刷新数据" on the default EventBus and
                        // then closes; this string does not match the one onEvent reloads on.
                        EventBus.getDefault().post("刷新数据");
                        finish();
                    } else {
                        T.showShort(CustomerJoinActivity.this, errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };
}
