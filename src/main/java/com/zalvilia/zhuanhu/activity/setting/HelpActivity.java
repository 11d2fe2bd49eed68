/*
 * Lists the help topics under a title bar. Tapping any of the six rows opens a banner page through
 * ActivityUtils with that topic's web address and a title, and the back arrow closes the screen.
 * ButterKnife.inject fills the view fields and routes the seven clickable ids into onClick, so it
 * has to run after setContentView and before tvTitle is used.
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

public class HelpActivity extends BaseActivity {


    /**
     * Each address belongs to one row: banurl1 to ll_register, 2 to ll_invition, 3 to ll_fabu, 4
     * to ll_jinbiao, 5 to ll_ruzhu and 6 to ll_zhinan. Addresses 2, 4 and 6 are the same strings
     * DeclareActivity holds under the same names.
     */
    private String banurl1 = "http://www.appsite.example/html/service.html";
    private String banurl2 = "http://www.appsite.example/html/invitation.html";
    private String banurl3 = "http://www.appsite.example/html/information.html";
    private String banurl4 = "http://www.appsite.example/html/competitive.html";
    private String banurl5 = "http://www.appsite.example/html/agreement.html";
    private String banurl6 = "http://www.appsite.example/html/guide.html";


    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.ll_register)
    LinearLayout llRegister;
    @InjectView(R.id.ll_invition)
    LinearLayout llInvition;
    @InjectView(R.id.ll_fabu)
    LinearLayout llFabu;
    @InjectView(R.id.ll_jinbiao)
    LinearLayout llJinbiao;
    @InjectView(R.id.ll_ruzhu)
    LinearLayout llRuzhu;
    @InjectView(R.id.ll_zhinan)
    LinearLayout ll_zhinan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.inject(this);
        tvTitle.setText("帮助中心");
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);// 通知栏所需颜色
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_register, R.id.ll_invition, R.id.ll_fabu, R.id.ll_jinbiao,
            R.id.ll_ruzhu, R.id.ll_zhinan})
    public void onClick(View view) {
        // Each case passes the row's address and the title shown on the banner page. An id added
        // to the annotation list without a matching case here would reach onClick and do nothing.
        switch (view.getId()) {
            case R.id.ll_register:
                ActivityUtils.startMainBannerActivity(this, banurl1, "优选注册服务协议");
                break;
            case R.id.ll_invition:
                ActivityUtils.startMainBannerActivity(this, banurl2, "邀请注册奖励规则");
                break;
            case R.id.ll_zhinan:
                ActivityUtils.startMainBannerActivity(this, banurl6, "商家入驻指南");
                break;
            case R.id.ll_ruzhu:
                ActivityUtils.startMainBannerActivity(this, banurl5, "商家入驻协议");
                break;
            case R.id.ll_fabu:
                ActivityUtils.startMainBannerActivity(this, banurl3, "任务信息发布协议");
                break;
            case R.id.ll_jinbiao:
                ActivityUtils.startMainBannerActivity(this, banurl4, "任务竞标规则");
                break;
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
    
}
