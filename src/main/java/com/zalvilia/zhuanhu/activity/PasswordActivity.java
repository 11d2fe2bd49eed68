/*
 * Confirms a withdrawal by sending the amount and bank details passed in through the Intent
 * together with the typed payment password. getType copies the four Intent extras into fields when
 * the screen is created. Pressing bt_sure calls sure, which posts all five values to the TiXian
 * URL built from the stored auth_token. The reply arrives in PublishYouliaoCallBack, which shows
 * the server's errmsg as a short toast.
 */
package com.zalvilia.zhuanhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现密码验证
 */
public class PasswordActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.bt_sure)
    Button btSure;

    /**
     * amount and the bank fields come from the Intent and are null if an extra is missing; paypwd
     * is overwritten by sure on each confirm.
     */
    private String paypwd, amount, bank_name, bank_no, bank_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.inject(this);
        tvTitle.setText("密码验证");
        setActionBar();
        getType();
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);// 通知栏所需颜色
    }

    private void getType() {
        Intent mIntent = getIntent();
        amount = mIntent.getStringExtra("amount");
        bank_name = mIntent.getStringExtra("bank_name");
        bank_no = mIntent.getStringExtra("bank_no");
        bank_user = mIntent.getStringExtra("bank_user");
        // The field holds only the layout's starting text here, and sure reassigns paypwd before
        // it is ever put into the request.
        paypwd = etPassword.getText().toString().trim();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_sure:
                sure();
                break;
        }
    }

    private void sure() {
        // read the password as typed at the time of confirming
        paypwd = etPassword.getText().toString().trim();
        // The token is read from stored preferences on each confirm, with the given default when
        // none is stored, and goes into the URL rather than the posted keys.
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String Url = IURL.getInstance().TiXian(auth_token);
        HashMap<String, String> keys = new HashMap<>();
        keys.put("amount", amount);
        keys.put("bank_name", bank_name);
        keys.put("bank_no", bank_no);
        keys.put("bank_user", bank_user);
        keys.put("paypwd", paypwd);
        // The reply is handled in PublishYouliaoCallBack through MyCallback; this method does
        // nothing with it itself.
        IURL.getInstance().POSTData(this, Url, keys, new MyCallback(this, PublishYouliaoCallBack, true));
    }

    MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject result) {
            // A null result is ignored without any message. Otherwise errmsg is toasted on both
            // branches, whether or not errcode equals "200". A reply lacking either key makes get
            // throw JSONException, which is only printed.
            if (result != null) {
                L.i("PublishYouliaoCallBack" + result);
                try {
                    String data = result.get("errcode").toString();
                    String errmsg = result.get("errmsg").toString();
                    if (data.equals("200")) {
                          T.showShort(PasswordActivity.this,errmsg);
                    } else {
                        T.showShort(PasswordActivity.this,errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


}
