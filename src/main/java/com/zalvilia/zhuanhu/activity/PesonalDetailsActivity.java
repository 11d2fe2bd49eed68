/*
 * Shows a personal-details screen. onCreate sets the layout, injects the views, tints the status
 * bar and makes the activity the click listener of four views. processClick then picks the screen
 * to open from the clicked view's id and launches it through ActivityUtils.startActivity.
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
import com.zalvilia.zhuanhu.activity.main.YouliaoActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.CommentActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.TransactionDetilsActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

public class PesonalDetailsActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_more)
    ImageView ivMore;
    @InjectView(R.id.ps_tv_name)
    TextView psTvName;
    @InjectView(R.id.ps_tv_place)
    TextView psTvPlace;
    @InjectView(R.id.sd_tv_look)
    TextView sdTvLook;
    @InjectView(R.id.sd_tv_lookall)
    TextView sdTvLookall;
    @InjectView(R.id.pesonal_youliao)
    LinearLayout pesonalYouliao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesonal_details);
        // Must follow setContentView, because injection looks the views up in the layout just set.
        // The listener calls below would hit null fields if it came later.
        ButterKnife.inject(this);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
        tvTitle.setText("个人详情");
        ivBack.setOnClickListener(this);
        sdTvLook.setOnClickListener(this);
        sdTvLookall.setOnClickListener(this);
        pesonalYouliao.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        // Only the three ids below open another screen. Any other id, including iv_back, reaches
        // default and does nothing in this method.
        switch (view.getId()){
            case R.id.sd_tv_look:
                ActivityUtils.startActivity(this, CommentActivity.class);
                break;
            case R.id.sd_tv_lookall:
                ActivityUtils.startActivity(this, TransactionDetilsActivity.class);
                break;
            case R.id.pesonal_youliao:
                ActivityUtils.startActivity(this, YouliaoActivity.class);
                break;
            default:
                break;
        }
    }
}
