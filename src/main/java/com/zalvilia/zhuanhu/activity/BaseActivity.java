package com.zalvilia.zhuanhu.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;

/**
 * Base of the app's screens. Views given this activity as click listener land in onClick: the
 * title bar's back arrow (R.id.iv_back) closes the screen, every other view goes to
 * processClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else {
            processClick(v);
        }
    }

    protected abstract void processClick(View v);

    /**
     * Status bar in the title bar colour.
     */
    public void setTiteActionBars() {
        setTiteActionBars(R.color.main_toolbar);
    }

    public void setTiteActionBars(int colorRes) {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(colorRes);
    }
}
