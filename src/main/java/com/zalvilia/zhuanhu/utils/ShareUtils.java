/*
 * Opens Umeng social share actions carrying a title, text, target URL and image. The constructor
 * decodes the launcher icon once into a UMImage for the first sharedata overload; the other share
 * methods take their image from the caller. Every call stores the passed activity in mContext,
 * which umShareListener reads for its toasts. A result arriving after a later call therefore
 * toasts on the newest activity. Only the QQ and WeChat single-platform methods register that
 * listener.
 */
package com.zalvilia.zhuanhu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.zalvilia.zhuanhu.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

public class ShareUtils {

    /**
     * The last activity passed to any share method, null until the first call.
     */
    private Activity mContext;
    private final UMImage image;

    public ShareUtils(Context context) {
        // Decoded once per instance, so every default share reuses the same bitmap.
        image = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
    }

    public void sharedata(Activity mContext, String title, String message, String TargetUrl) {
        this.mContext = mContext;
        // Opens a chooser limited to QQ, Qzone, WeChat and WeChat Moments. No callback is set, so
        // no result toast follows.
        new ShareAction(mContext).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withTitle(title)
                .withText(message)
                .withMedia(image)
                .withTargetUrl(TargetUrl)
                .open();
    }

    /**
     * Same chooser, but with the caller's image instead of the launcher icon.
     */
    public void sharedata(Activity mContext, String title, String message, String TargetUrl, UMImage mUMImage) {
        this.mContext = mContext;
        new ShareAction(mContext).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withTitle(title)
                .withText(message)
                .withMedia(mUMImage)
                .withTargetUrl(TargetUrl)
                .open();

    }

    /**
     * Shares straight to QQ without a chooser and reports the outcome through umShareListener.
     */
    public void sharemediaQQ(Activity mContext, String title, String contxtText, UMImage images, String TargetUrl) {
        this.mContext = mContext;
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .withTitle(title)
                .withText(contxtText)
                .withMedia(images)
                .withTargetUrl(TargetUrl)
                .share();
    }

    /**
     * Same as sharemediaQQ, but targeting WeChat.
     */
    public void sharemediaWeChat(Activity mContext, String title, String contxtText, UMImage images, String TargetUrl) {
        this.mContext = mContext;
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withTitle(title)
                .withText(contxtText)
                .withMedia(images)
                .withTargetUrl(TargetUrl)
                .share();
    }

    /**
     * Reports each outcome as a short toast on mContext, prefixed with the platform name.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The cause message is logged only when a throwable is given.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
