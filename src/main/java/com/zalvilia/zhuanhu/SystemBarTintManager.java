/*
 * Applies a status bar colour to one activity's window, gated by an enable flag that must be set
 * first.
 */
package com.zalvilia.zhuanhu;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

/**
 * Colours the activity's status bar (Android 5.0 and later; a no-op before).
 */
public class SystemBarTintManager {

    private final Activity mActivity;
    /**
     * False until setStatusBarTintEnabled(true); before that setStatusBarTintResource does
     * nothing.
     */
    private boolean mStatusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (!mStatusBarTintEnabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        if (window != null) {
            window.setStatusBarColor(mActivity.getResources().getColor(colorRes));
        }
    }
}
