/*
 * Shows the "me" screen for a user who is not logged in, with rows that open the login, settings
 * and invitation screens. onCreate inflates the layout, binds the back icon and title through
 * ButterKnife, finds the three rows with findViewById and sets this Activity as the click listener
 * for all four. It then tints the status bar. processClick maps each clicked id to its action:
 * back finishes the screen, and each row starts its screen.
 */
package com.zalvilia.zhuanhu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.setting.SetActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

public class Me_Nologin_Activity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    private LinearLayout ll_enter_login;
    private LinearLayout ll_setting;
    private LinearLayout ll_invertion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nologin);
        ButterKnife.inject(this);
        tvTitle.setText("我");
        ivBack.setOnClickListener(this);


        //用户为未登录状态设置界面，有登录，设置，邀请码
        ll_enter_login = (LinearLayout) findViewById(R.id.ll_enter_login);
        // These three rows are looked up by hand, unlike the injected fields, so this must run
        // after setContentView or findViewById returns null.
        ll_setting = (LinearLayout) findViewById(R.id.ll_setting);
        ll_invertion = (LinearLayout) findViewById(R.id.ll_invertion);
        //注册监听事件
        ll_enter_login.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_invertion.setOnClickListener(this);

        // Tints the status bar with the main_toolbar color resource, the same setup
        // MyBuyingService_Activity uses.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    @Override
    protected void processClick(View view) {
        // Any id not listed here falls through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //点击登录进入登录界面
            case R.id.ll_enter_login:
                ActivityUtils.startActivity(this, LoginActivity.class);
                break;
            //点击设置进入设置界面
            case R.id.ll_setting:
                ActivityUtils.startActivity(this, SetActivity.class);
                break;
            //点击邀请码进入邀请码界面
            case R.id.ll_invertion:
                ActivityUtils.startActivity(this, Invitation_Activity.class);
                break;
        }
    }
}
