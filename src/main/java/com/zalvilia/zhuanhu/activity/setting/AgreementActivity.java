/*
 * Shows the paid-service agreement page. It has three rows, each opening a fixed agreement URL
 * through ActivityUtils.startMainBannerActivity, and a back arrow that closes the screen. onCreate
 * sets the layout, binds the views, sets the title and tints the status bar.
 */
package com.zalvilia.zhuanhu.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

/**
 * 收费服务协议
 */
public class AgreementActivity extends BaseActivity {


    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.ll_register)
    LinearLayout llRegister;
    @InjectView(R.id.ll_fabu)
    LinearLayout llFabu;
    @InjectView(R.id.ll_ruzhu)
    LinearLayout llRuzhu;

    //条目地址

    private String banurl1 = "http://www.portal.example/html/service.html";//服务协议
    /**
     * These reuse three of the about page's URL field names, so banurl3 again belongs to ll_fabu
     * and banurl5 to ll_ruzhu.
     */
    private String banurl3 = "http://www.portal.example/html/information.html";//任务信息发布协议
    private String banurl5 = "http://www.portal.example/html/agreement.html";//商家入驻协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Injection must follow setContentView, because the title view is looked up in that
        // layout.
        ButterKnife.inject(this);
        tvTitle.setText("收费服务协议");
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);// 显示状态栏
        tintManager.setStatusBarTintResource(R.color.main_toolbar);   //设置上方状态栏颜色
    }

    /**
     * This receives the four ids bound by the injector. Two of the titles passed here drop the
     * "易达" prefix used for the same pages on the about screen.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.ll_register, R.id.ll_fabu, R.id.ll_ruzhu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_register:
                ActivityUtils.startMainBannerActivity(AgreementActivity.this, banurl1, "易达注册服务协议");
                break;

            case R.id.ll_ruzhu:
                ActivityUtils.startMainBannerActivity(AgreementActivity.this, banurl5, "商家入驻协议");
                break;
            case R.id.ll_fabu:
                ActivityUtils.startMainBannerActivity(AgreementActivity.this, banurl3, "任务信息发布协议");
                break;
        }
    }

    /**
     * This overrides BaseActivity's click hook with nothing. This screen's clicks go through
     * onClick instead.
     */
    @Override
    protected void processClick(View v) {

    }
}
