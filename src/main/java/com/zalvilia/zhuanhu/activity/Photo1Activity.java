/*
 * Shows a fixed example screen whose back arrow closes the activity. onCreate sets the layout,
 * injects the views and sets the title. Unlike the other screens, it extends AppCompatActivity
 * directly.
 */
package com.zalvilia.zhuanhu.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.R;

public class Photo1Activity extends AppCompatActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.gv_icon)
    ImageView gvIcon;
    @InjectView(R.id.tv_zan_num)
    TextView tvZanNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo1);
        ButterKnife.inject(this);

        tvTitle.setText("营业执照示例");
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // The injector wires only iv_back to this method, so finish() is the one action taken.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
