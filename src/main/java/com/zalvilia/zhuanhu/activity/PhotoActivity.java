/*
 * Displays the static activity_photo layout under the title 身份证示例, with a back arrow as its only
 * control.
 */
package com.zalvilia.zhuanhu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;

/**
 * ID-card example page opened from PersonCertificationActivity (the person counterpart of
 * Photo1Activity's business-licence example).
 */
public class PhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_photo);
        ((TextView) findViewById(R.id.tv_title)).setText("身份证示例");
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * Empty because iv_back, the only listened view, is handled by BaseActivity.
     */
    @Override
    protected void processClick(View v) {

    }
}
