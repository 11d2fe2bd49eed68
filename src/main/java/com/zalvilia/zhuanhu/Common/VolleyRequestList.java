/*
 * Lazily creates one Volley RequestQueue and lets callers add requests to it.
 */
package com.zalvilia.zhuanhu.Common;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's single Volley request queue, built on the application context.
 */
public class VolleyRequestList {

    private static VolleyRequestList sInstance;
    private final RequestQueue mRequestQueue;

    private VolleyRequestList(Context context) {
        // The application context keeps this long-lived queue from holding on to an activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two first callers cannot build two queues; after the first call the context
     * argument is ignored.
     */
    public static synchronized VolleyRequestList getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VolleyRequestList(context);
        }
        return sInstance;
    }

    public <T> void addToRequestQueue(Context context, Request<T> request) {
        mRequestQueue.add(request);
    }
}
