/*
 * Shows a list of declaration topics under a title bar. Tapping one of the three rows opens a
 * banner page through ActivityUtils with that topic's web address and a title, and the back arrow
 * closes the screen. ButterKnife.inject fills the view fields and routes every clickable id into
 * onClick, so onCreate must inject after setContentView and before tvTitle is used.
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

public class DeclareActivity extends BaseActivity {

    /**
     * These three addresses are the same strings that HelpActivity keeps under the same field
     * names, so a page change has to be made in both classes.
     */
    private String banurl2 = "http://www.appsite.example/html/invitation.html";
    private String banurl4 = "http://www.appsite.example/html/competitive.html";
    private String banurl6 = "http://www.appsite.example/html/guide.html";


    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.ll_invition)
    LinearLayout llInvition;
    @InjectView(R.id.ll_jinbiao)
    LinearLayout llJinbiao;
    @InjectView(R.id.ll_zhinan)
    LinearLayout llZhinan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare);
        // Views are looked up in the layout just set. Calling inject earlier would find nothing,
        // and the setText on the next line would then hit a null field.
        ButterKnife.inject(this);
        tvTitle.setText("免责申明");
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);// 通知栏所需颜色


    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_invition, R.id.ll_jinbiao, R.id.ll_zhinan})
    public void onClick(View view) {
        // Only the four ids in the annotation reach this switch. Each row case passes its own
        // address and the title to show on the banner page.
        switch (view.getId()) {
            case R.id.ll_invition:
                ActivityUtils.startMainBannerActivity(this, banurl2, "邀请注册奖励规则");
                break;
            case R.id.ll_zhinan:
                ActivityUtils.startMainBannerActivity(this, banurl6, "商家入驻指南");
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
