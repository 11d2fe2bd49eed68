/*
 * Shows the invitation code screen with a back arrow. The login state and the stored mobile are
 * read once in onCreate, so the text stays as set until the activity is recreated.
 */
package com.zalvilia.zhuanhu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.R;

/**
 * Invitation code page from Me_Nologin_Activity. The code is the member's mobile, which
 * registration takes as "invite_mobile".
 */
public class Invitation_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_invitation);
        ((TextView) findViewById(R.id.tv_title)).setText("邀请码");
        // BaseActivity.onClick finishes the screen on iv_back.
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvCode = (TextView) findViewById(R.id.tv_invite_code);
        if (Constant.isLogin(this)) {
            tvCode.setText("我的邀请码：" + SPUtils.get(this, "mobile", ""));
        } else {
            tvCode.setText("登录后可查看你的邀请码");
        }
    }

    /**
     * Only the back arrow has a listener and BaseActivity handles it, so nothing reaches here.
     */
    @Override
    protected void processClick(View v) {

    }
}
