// Stand-in for Umeng share's ShareAction: a share that "goes through" locally (logged, nothing sent), with a plain platform list for open().
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String title;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The text is dropped in this stub, while Umeng's ShareAction adds it to the content that is
     * shared.
     */
    public ShareAction withText(String text) {
        return this;
    }

    /**
     * The image is dropped in this stub, while Umeng's ShareAction attaches it to the content that
     * is shared.
     */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /** Shows the display list; the platform picked is shared to. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        platform = displayList[which];
                        share();
                    }
                })
                .show();
    }

    /** Reports success to the callback on the main thread. */
    public void share() {
        final SHARE_MEDIA to = platform;
        Log.i("ShareAction", "shared to " + to + ": " + title + " " + targetUrl);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(to);
            }
        });
    }
}
