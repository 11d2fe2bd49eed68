package com.zalvilia.zhuanhu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stands in for a location SDK: there is no positioning here, so the "located" city is the one set
 * in the system property zhuanhu.city; without it the location fails. The answer arrives on the
 * main thread after the call returns, as a real fix would.
 */
public class LocationUtils {

    private static LocationUtils sInstance;

    public interface OnLocatiListener {
        void onLocatiSucceed(String city);

        void onLocatiFailure(String reason);
    }

    public static synchronized LocationUtils getInstance() {
        if (sInstance == null) {
            sInstance = new LocationUtils();
        }
        return sInstance;
    }

    public void initLocation(Context context, final OnLocatiListener listener) {
        final String city = System.getProperty("zhuanhu.city", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(city)) {
                    listener.onLocatiFailure("定位失败");
                } else {
                    listener.onLocatiSucceed(city);
                }
            }
        });
    }
}
