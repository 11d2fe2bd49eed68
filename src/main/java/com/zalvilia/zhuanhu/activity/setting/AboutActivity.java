/*
 * Shows the about page, a list of rows where each row opens one web page of terms or guidance.
 * onCreate sets the layout, binds the views, sets the title and tints the status bar. Taps reach
 * onClick through the injected listeners. The back arrow finishes the activity, and each row
 * passes one fixed URL and a page title to ActivityUtils.startMainBannerActivity.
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
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.iv_money)
    ImageView ivMoney;
    @InjectView(R.id.ll_register)
    LinearLayout llRegister;
    @InjectView(R.id.ll_fabu)
    LinearLayout llFabu;
    @InjectView(R.id.ll_ruzhu)
    LinearLayout llRuzhu;
    @InjectView(R.id.ll_invition)
    LinearLayout llInvition;
    @InjectView(R.id.ll_jinbiao)
    LinearLayout llJinbiao;
    @InjectView(R.id.ll_zhinan)
    LinearLayout llZhinan;
    @InjectView(R.id.ll_baozhangxieyi)
    LinearLayout llBaozhangxieyi;
    @InjectView(R.id.ll_ruzhuleimu)
    LinearLayout llRuzhuleimu;

    //条目地址

    private String banurl1 = "http://www.portal.example/html/service.html";//服务协议
    /**
     * The numbers in these names do not follow field order. onClick pairs them with rows: for
     * example, banurl3 belongs to ll_fabu and banurl4 to ll_jinbiao.
     */
    private String banurl3 = "http://www.portal.example/html/information.html";//任务信息发布协议
    private String banurl5 = "http://www.portal.example/html/agreement.html";//商家入驻协议
    private String banurl2 = "http://www.portal.example/html/invitation.html";//邀请注册奖励规则
    private String banurl4 = "http://www.portal.example/html/competitive.html";//任务竞标规则
    private String banurl6 = "http://www.portal.example/html/guide.html";//商家入驻指南
    private String banurl7 = "http://www.portal.example/html/credit_agreement.html";//诚信保障协议指南
    private String banurl8 = "http://www.portal.example/html/store_join_class.html";//商家入驻类目指南

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Injection must come after setContentView and before tvTitle is used, because the fields
        // stay null until then.
        ButterKnife.inject(this);
        tvTitle.setText("关于易达");

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);// 显示状态栏
        tintManager.setStatusBarTintResource(R.color.main_toolbar);   //设置上方状态栏颜色
    }

    /**
     * The annotation binds nine ids, and the switch needs a case for each one, or a tap on that
     * row does nothing. An id with no case falls through silently, since there is no default.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.ll_register, R.id.ll_fabu, R.id.ll_ruzhu, R.id.ll_invition,
              R.id.ll_jinbiao, R.id.ll_zhinan, R.id.ll_baozhangxieyi, R.id.ll_ruzhuleimu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // This closes only this screen, and the previous activity in the back stack
                // resumes.
                finish();
                break;
            case R.id.ll_register:
                // Each case hands one URL field and a fixed title to the helper, so retargeting a
                // row means changing only its URL field.
                ActivityUtils.startMainBannerActivity(AboutActivity.this, banurl1, "易达注册服务协议");
                break;
            case R.id.ll_invition:
                ActivityUtils.startMainBannerActivity(AboutActivity.this, banurl2, "易达邀请注册奖励规则");

                break;
            case R.id.ll_zhinan:
                ActivityUtils.startMainBannerActivity(AboutActivity.this, banurl6, "易达商家入驻指南");

                break;
            case R.id.ll_ruzhu:
                ActivityUtils.startMainBannerActivity(AboutActivity.this, banurl5, "易达商家入驻协议");

                break;
            case R.id.ll_ruzhuleimu:
                ActivityUtils.startMainBannerActivity(AboutActivity.this, banurl8, "易达商家入驻类目指南");

                break;
            case R.id.ll_baozhangxieyi:
                ActivityUtils.startMainBannerActivity(AboutActivity.this, banurl7, "易达诚信保障协议指南");

                break;
            case R.id.ll_fabu:
                ActivityUtils.startMainBannerActivity(AboutActivity.this, banurl3, "易达任务信息发布协议");

                break;
            case R.id.ll_jinbiao:
                ActivityUtils.startMainBannerActivity(AboutActivity.this, banurl4, "易达任务竞标规则");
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
