/*
 * Settings screen in which every registered button goes through the shared click handler
 * processClick. Five buttons open their own screens, and logout clears the stored login values and
 * closes the screen. The logout button's visibility is recomputed in onResume rather than in
 * onCreate. That way, coming back after the login state changed on another screen shows or hides
 * it to match.
 */
package com.zalvilia.zhuanhu.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

/**
 * Settings: the about, agreement, declaration, help and feedback pages, and logout while logged in.
 */
public class SetActivity extends BaseActivity {

    /**
     * Kept as a field because onResume reads it each time the screen returns to the front.
     */
    private View btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_set);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        btnLogout = findViewById(R.id.btn_logout);
        // Each id here needs a case in processClick for its click to do anything there; iv_back
        // has no case below.
        int[] ids = {R.id.iv_back, R.id.btn_about, R.id.btn_agreement, R.id.btn_declare, R.id.btn_help,
                R.id.btn_feedback, R.id.btn_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Constant.isLogin decides. GONE rather than INVISIBLE means the hidden button leaves no
        // blank space in the layout.
        btnLogout.setVisibility(Constant.isLogin(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_about:
                ActivityUtils.startActivity(this, AboutActivity.class);
                break;
            case R.id.btn_agreement:
                ActivityUtils.startActivity(this, AgreementActivity.class);
                break;
            case R.id.btn_declare:
                ActivityUtils.startActivity(this, DeclareActivity.class);
                break;
            case R.id.btn_help:
                ActivityUtils.startActivity(this, HelpActivity.class);
                break;
            case R.id.btn_feedback:
                ActivityUtils.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.btn_logout:
                // The reverse of LoginActivity's "islogin" and "auth_token".
                SPUtils.put(this, "islogin", false);
                // The token is set to an empty string rather than removed. finish then returns to
                // the previous screen.
                SPUtils.put(this, "auth_token", "");
                finish();
                break;
        }
    }
}
