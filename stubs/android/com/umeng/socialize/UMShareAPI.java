// Stand-in for Umeng share's UMShareAPI: QQ/WeChat sign-in that always succeeds locally with a fixed account per platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * No platform app is asked: each platform has one local account, openid "qq-openid-local" /
 * "weixin-openid-local" and access_token "qq-token-local" / "weixin-token-local". Results
 * arrive later on the main thread, as they would from the platform app.
 */
public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_AUTHORIZE, account(platform), listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = account(platform);
        String name = platform.name().toLowerCase(Locale.ROOT);
        data.put("screen_name", name + " user");
        data.put("profile_image_url", "");
        complete(platform, ACTION_GET_PROFILE, data, listener);
    }

    /** Sign-in answers come through complete(), so there is nothing to take from the result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> account(SHARE_MEDIA platform) {
        String name = platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> data = new HashMap<String, String>();
        data.put("openid", name + "-openid-local");
        data.put("uid", name + "-openid-local");
        data.put("access_token", name + "-token-local");
        return data;
    }

    private void complete(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                          final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, data);
            }
        });
    }
}
