/*
 * Opens MainActivity by one of two competing routes: a write of "save_category" seen by
 * categoryListener, or the openMain runnable after WAIT_MS. The opened flag lets the first route
 * win and turns the other into a no-op. onDestroy drops both the timer and the listener, so
 * neither fires after the screen is gone.
 */
package com.zalvilia.zhuanhu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.main.MainActivity;

/**
 * Start screen after the guide: sets Constant.SCREEN_WITH, fills the category cache when it is not
 * saved yet, then opens MainActivity and finishes. It waits for the category reply to write
 * "save_category", or at most WAIT_MS when the request fails.
 */
public class SplashActivity extends BaseActivity {

    private static final long WAIT_MS = 5000;
    private final Handler handler = new Handler();
    /**
     * Set only on the waiting path, which is why onDestroy checks it before unregistering.
     */
    private SharedPreferences prefs;
    private boolean opened;

    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            openMain();
        }
    };

    /** Kept in a field: SharedPreferences holds its listeners weakly. */
    private final SharedPreferences.OnSharedPreferenceChangeListener categoryListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Other keys written to the same file are ignored.
                    if ("save_category".equals(key)) {
                        openMain();
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Constant.SCREEN_WITH = dm.widthPixels;
        // With the cache already saved, MainActivity opens at once and no category request is
        // sent.
        if (Constant.isSaveCategory(this)) {
            openMain();
        } else {
            // This is the same file Constant.isSaveCategory reads, so the listener sees the flag
            // being written.
            prefs = getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(categoryListener);
            Constant.getCategory(this);
            handler.postDelayed(openMain, WAIT_MS);
        }
    }

    private void openMain() {
        if (opened) {
            return;
        }
        opened = true;
        // Finishing right after starting MainActivity keeps this screen out of the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the user leaves first, neither route opens MainActivity afterwards.
        handler.removeCallbacks(openMain);
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(categoryListener);
        }
    }

    @Override
    protected void processClick(View v) {

    }
}
