/*
 * Fetches a UnionPay transaction number (tn) over HTTP on a worker thread and starts the UnionPay
 * payment plugin with it. Unionpay(activity) stores the activity, shows a progress dialog and
 * calls startPayRun. That thread reads the whole response as the tn and posts it to mHandler. The
 * handler dismisses the progress dialog and clears the stored references. It then shows a retry
 * alert for an empty result, or passes the tn to UPPayAssistEx.startPay. getInstance lazily builds
 * one shared instance.
 */
package com.zalvilia.zhuanhu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UnionpayUitl {
    /**
     * The activity waiting for a tn; set by Unionpay and cleared by the handler when the result
     * arrives.
     */
    public Activity mContext;
    private ProgressDialog mLoadingDialog;
    private static UnionpayUitl instance;
    public final String TN_URL_01 = "http://101.231.204.84:8091/sim/getacptn";
    Handler mHandler;
    private UnionpayUitl() {

        // Handler() without a Looper binds to the constructing thread, so the first getInstance
        // call must come from a thread with a Looper, normally the main one. Results are then
        // handled there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // The activity and dialog are taken and cleared before any early return, so the
                // singleton keeps no reference to the screen afterwards.
                Activity activity = mContext;
                mContext = null;
                mLoadingDialog = null;
                // If the activity finished while the request ran, nothing more is shown.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                String tn = "";
                // Null means the request threw, and an empty body is treated the same way; both
                // lead to the retry alert.
                if (msg.obj == null || ((String) msg.obj).length() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("错误提示");
                    builder.setMessage("网络连接失败,请重试!");
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // The response body goes to UPPayAssistEx.startPay unchanged as the tn, with
                    // null for the two middle arguments.
                    tn = (String) msg.obj;
                    /*************************************************
                     * 步骤2：通过银联工具类启动支付插件
                     ************************************************/
                    UPPayAssistEx.startPay(activity, null, null, tn, "01");
                }
            }

        };


    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static UnionpayUitl getInstance() {
        if (instance == null) {
            instance = new UnionpayUitl();
        }
        return instance;
    }

    /**
     * Overwrites any activity stored by a request still in flight. The indeterminate progress
     * dialog stays up until the handler runs.
     */
    public void Unionpay(Activity mcontext) {
        mContext = mcontext;
        mLoadingDialog = ProgressDialog.show(mContext, "", "正在努力的获取tn中,请稍候...", true);
        startPayRun();
    }


    /**
     * Each call starts a new thread, and a message is always posted, carrying null if any
     * exception occurred.
     */
    public void startPayRun() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                String tn = null;
                InputStream is = null;
                try {
                    String url = TN_URL_01;

                    URL myURL = new URL(url);
                    URLConnection ucon = myURL.openConnection();
                    // Only the connect timeout is set, to 120000 ms (two minutes); reads keep the
                    // connection's default.
                    ucon.setConnectTimeout(120000);
                    is = ucon.getInputStream();
                    int i = -1;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    // Reads one byte at a time until the end of the stream.
                    while ((i = is.read()) != -1) {
                        baos.write(i);
                    }

                    // Decodes the bytes with the platform default charset.
                    tn = baos.toString();
                    baos.close();


                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    // The stream is closed even when reading failed; close errors are only
                    // printed.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // obtainMessage takes a pooled Message already targeted at mHandler, and
                // sendMessage queues it onto the handler's thread.
                Message msg = mHandler.obtainMessage();
                msg.obj = tn;
                mHandler.sendMessage(msg);

            }
        }).start();
    }

}
