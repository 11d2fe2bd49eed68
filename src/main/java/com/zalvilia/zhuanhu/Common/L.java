package com.zalvilia.zhuanhu.Common;

import android.util.Log;

/**
 * Log wrapper: every message goes to logcat under one tag.
 */
public class L {

    private static final String TAG = "zhuanhu";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
