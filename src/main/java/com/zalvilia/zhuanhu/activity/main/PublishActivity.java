/*
 * Shows the publish screen, where the user ticks an agreement box and then picks either a task or
 * a service to publish. The box state is persisted: onResume restores it from the stored ischeck
 * flag and onPause writes it back, so it survives leaving and returning. onResume also calls
 * Constant.getCategory on each resume while the save_category flag is not true. Clicks are handled
 * by view id in processClick.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.newdemand.demanddetail.SelectNeedTypeActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

public class PublishActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.iv_task)
    ImageView ivTask;
    @InjectView(R.id.iv_service)
    ImageView ivService;
    @InjectView(R.id.puulish_checkBox)
    CheckBox puulishCheckBox;
    @InjectView(R.id.CheckBox_layout)
    TextView CheckBoxLayout;
    @InjectView(R.id.agree)
    LinearLayout agree;

    private String banurl="http://www.app-host.example/html/information.html";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Must run before any view field is used below.
        ButterKnife.inject(this);
        setActionBar();
        RegisterControlsEvent();
        tvTitle.setText("发布");
    }

    private void RegisterControlsEvent() {
        ivBack.setOnClickListener(this);
        ivTask.setOnClickListener(this);
        ivService.setOnClickListener(this);
        CheckBoxLayout.setOnClickListener(this);
        agree.setOnClickListener(this);
    }

    private void setActionBar() {
        // create our manager instance after the content view is set
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);  //通知栏背景
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to unchecked when nothing has been stored yet.
        puulishCheckBox.setChecked((boolean) SPUtils.get(this, "ischeck", false));
        // This class only reads save_category, so while it stays false or unset the fetch repeats
        // on every resume.
        if (!(boolean) SPUtils.get(this, "save_category", false)) {
            Constant.getCategory(PublishActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes the current state either way, so an unticked box overwrites an earlier true.
        if (puulishCheckBox.isChecked()) {
            SPUtils.put(PublishActivity.this, "ischeck", true);
        } else {
            SPUtils.put(PublishActivity.this, "ischeck", false);
        }
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.agree:
                // Opens the agreement page in the banner screen.
                ActivityUtils.startMainBannerActivity(this,banurl,"发布协议");
                break;
            case R.id.iv_task:
                // Task publishing needs login first and the ticked box second; without login the
                // login screen opens whatever the box state is.
                if (Constant.isLogin(PublishActivity.this)) {
                    if (puulishCheckBox.isChecked()) {
                        ActivityUtils.startResultActivity(this, SelectNeedTypeActivity.class);
                    } else {
                        T.showShort(this, "请勾选阅读协议");
                    }
                } else {
                    ActivityUtils.startLoginActivity(PublishActivity.this);
                }
                break;
            case R.id.iv_service:
                // Service publishing checks only the box; there is no login check on this path.
                if (puulishCheckBox.isChecked()) {
                    ActivityUtils.startPublishServieActivity(this);
                } else {
                    T.showShort(this, "请勾选阅读协议");
                }

                break;
            case R.id.CheckBox_layout:
                // Tapping the label toggles the box, so the label behaves like part of the
                // checkbox.
                if (puulishCheckBox.isChecked()) {
                    puulishCheckBox.setChecked(false);
                } else {
                    puulishCheckBox.setChecked(true);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 16 marked RESULT_OK closes this screen as well.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
