/*
 * Wraps a Myback so that a progress dialog stays on screen while a request runs and closes when
 * the reply arrives. Each constructor may create and show the dialog. execute dismisses the
 * dialog, if one exists, before passing the JSON object, possibly null, to the wrapped Myback.
 */
package com.zalvilia.zhuanhu.Common;

import android.content.Context;

import org.json.JSONObject;

public class MyCallback implements GetJSONCallBack {

    Myback myback;
    Context mContext;
    CustomProgressDialog mCustomProgressDialog = null;
    int progressCount = 1;
    private boolean isoncl = true;

    public MyCallback(Context context, Myback myback) {
        this.myback = myback;
        this.mContext = context;
        // Shown with an empty message in every case, then dismissed at once when no network is
        // connected.
        mCustomProgressDialog = CustomProgressDialog.createDialog(context, "");
        mCustomProgressDialog.show();
        // 网络未连接时关闭dialog
        if (!NetUtils.isConnected(context)) {
            mCustomProgressDialog.dismiss();
        }
    }

    public interface Myback {
        public void execute(JSONObject jsonObject);
    }

    int myi;

    public MyCallback(Context context, Myback myback, int i, boolean onclc) {
        this.myback = myback;
        this.mContext = context;
        myi = i;
        isoncl = onclc;
        mCustomProgressDialog = CustomProgressDialog.createDialog(context, "加载中...");
        mCustomProgressDialog.show();

        // With onclc false the dialog is shown and immediately dismissed, so nothing stays
        // visible.
        if (!isoncl) {
            mCustomProgressDialog.dismiss();
        }
    }

    /**
     * 是否显示dialog
     */
    public MyCallback(Context context, Myback myback1, Boolean b) {
        // b must be non-null because it is unboxed below. With false no dialog is created, so
        // execute finds none to dismiss, and the no-network toast is skipped.
        this.myback = myback1;
        this.mContext = context;

        // 显示dialog
        if (b) {
            mCustomProgressDialog = CustomProgressDialog.createDialog(mContext, "加载中...");
            mCustomProgressDialog.show();
        }
        // 网络连接失败提示dialog
        if (!NetUtils.isConnected(context) && b == true) {
            T.showShort(context, "网络未连接，请检查后重试");
            mCustomProgressDialog.dismiss();
        }

    }

    @Override
    public void execute(JSONObject loginJO) {
        if (mCustomProgressDialog != null)
            mCustomProgressDialog.dismiss();
        if (myback != null)
            myback.execute(loginJO);
    }
}
