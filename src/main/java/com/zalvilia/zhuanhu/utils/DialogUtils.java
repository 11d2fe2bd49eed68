/*
 * Builds and shows the app's dialogs: a report-reason picker, an update prompt, an exit
 * confirmation, a call-phone dialog, a hint dialog, a two-button alert and two confirm dialogs
 * built on MyDialog. Four helpers share one pattern: they inflate a layout, create an
 * android.app.AlertDialog, call show(), swap the window content for the inflated view, and set the
 * width to a fraction of Constant.SCREEN_WITH. Button clicks dismiss the dialog or hand control
 * back through the setOnReportlistener, setOnSurelistener or View.OnClickListener callbacks, and
 * the caller does whatever follows. Each dialog that is returned is already showing.
 */
package com.zalvilia.zhuanhu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.DensityUtils;
import com.zalvilia.zhuanhu.Contants;
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.CheckVersions;

/**
 * All members are static except showBaozhengjinDialog, which must be called on an instance.
 */
public class DialogUtils {

    // 举报
    public static void showReportDialog(final Activity mContext, final DialogUtils.setOnReportlistener mOnReportlistener) {
        // A plain list dialog whose row index maps straight into Contants.MYREPORT, so the shown
        // items and the value passed back come from the same array.
        AlertDialog.Builder TypeDialog = new AlertDialog.Builder(mContext);
        TypeDialog.setTitle("请选择");
        TypeDialog.setItems(Contants.MYREPORT, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the reason text rather than its index; tapping the second row sends
                // Contants.MYREPORT[1]. The listener is called without a null check, so it must be
                // non-null.
                mOnReportlistener.OnReportlistener(Contants.MYREPORT[which]);
            }
        });
        TypeDialog.show();
    }

    /**
     * Callback for showReportDialog that receives the selected reason string.
     */
    public interface setOnReportlistener {
        void OnReportlistener(String string);
    }

    /**
     * Shows the update prompt filled from mCheckVersions. Cancel only dismisses, and confirm
     * dismisses and then opens the update URL. mCheckVersions and its binary must be non-null,
     * because their getters are called directly.
     */
    public static Dialog showVersionDialog(final Context context, CheckVersions mCheckVersions) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        final Dialog dialog = new android.app.AlertDialog.Builder(context).create();
        // The dialog is shown first so its own layout is already installed. Setting the content
        // afterwards replaces that layout with the inflated view instead of being overwritten when
        // the dialog creates itself.
        dialog.show();
        // Outside taps do not close the prompt, but back still cancels it, because it stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        Window mWindow = dialog.getWindow();
        mWindow.setContentView(layout);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The width is 80% of the stored screen width, truncated; 1080 px gives 864 px.
        lp.width = (int) (Constant.SCREEN_WITH * 0.8);
        mWindow.setAttributes(lp);
        TextView versionShort = (TextView) layout.findViewById(R.id.versionShort);
        TextView fsize = (TextView) layout.findViewById(R.id.fsize);
        TextView changelog = (TextView) layout.findViewById(R.id.changelog);
        // Concatenation yields a String, so a numeric version is shown as text instead of going to
        // setText's resource-id overload.
        versionShort.setText("" + mCheckVersions.getVersionShort());
        // The size is shown as returned, with an M suffix and no conversion; 12.5 becomes "12.5M".
        fsize.setText(mCheckVersions.getBinary().getFsize() + "M");
        changelog.setText(mCheckVersions.getChangelog());
        Button mCancel = (Button) layout.findViewById(R.id.dialogtool_unwrap_mquxioa);
        Button mSure = (Button) layout.findViewById(R.id.dialogtool_unwrap_quding);
        mCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSure.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                // This action string equals Intent.ACTION_VIEW, so any app that views the URL's
                // scheme can handle it.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(mCheckVersions.getUpdate_url());
                intent.setData(content_url);
                context.startActivity(intent);
            }
        });
        return dialog;
    }

    /**
     * 确定退出app()
     */

    public static Dialog showDropoutDialog(final Activity context) {
        // Exit confirmation: cancel only dismisses, and confirm dismisses and then finishes the
        // activity passed in.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_dropout_layout, null);
        final Dialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.show();
        Window mWindow = dialog.getWindow();
        // setCancelable(false) blocks both back and outside taps, so the user has to choose a
        // button.
        dialog.setCancelable(false);
        mWindow.setContentView(layout);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The width is 70% of the screen width; 1080 px gives 756 px.
        lp.width = (int) (Constant.SCREEN_WITH * 0.7);
        mWindow.setAttributes(lp);
        Button mCancel = (Button) layout.findViewById(R.id.dialogtool_unwrap_mquxioa);
        Button mSure = (Button) layout.findViewById(R.id.dialogtool_unwrap_quding);
        mCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSure.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.finish();
            }
        });
        return dialog;
    }

    /**
     * 打电话()
     */

    public void showBaozhengjinDialog(final Context context, String phone, String member_id, String name) {
        // Shows the call-phone layout at 75% of the screen width. Only the cancel button closes
        // it, because back and outside taps are blocked.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        final Dialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.show();
        Window mWindow = dialog.getWindow();
        dialog.setCancelable(false);
        mWindow.setContentView(layout);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = (int) (Constant.SCREEN_WITH * 0.75);
        mWindow.setAttributes(lp);
        final EditText txthite = (EditText) layout.findViewById(R.id.mouey);
        final Button button = (Button) layout.findViewById(R.id.submit_btn);
        // Fake bold makes the entered text look heavier through the paint, without needing a bold
        // typeface.
        txthite.getPaint().setFakeBoldText(true);
        layout.findViewById(R.id.cancel_btn).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 友聊提示()
     */

    public static void showYouliaoDialog(final Activity context, final DialogUtils.setOnSurelistener listener) {
        // Shows a hint at 85% of the screen width. Its cancel control both dismisses the dialog
        // and fires listener.OnSurelistener, so closing it that way is the confirm path. Back
        // dismisses without calling the listener.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_youliao_hint, null);
        final Dialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.show();
        Window mWindow = dialog.getWindow();
        mWindow.setContentView(layout);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = (int) (Constant.SCREEN_WITH * 0.85);
        mWindow.setAttributes(lp);
        TextView txthite = (TextView) layout.findViewById(R.id.txthite);
        txthite.getPaint().setFakeBoldText(true);
        layout.findViewById(R.id.cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Runs after dismiss, so the dialog is already closed when the listener runs.
                listener.OnSurelistener();
            }
        });
    }

    /**
     * Data-free callback used by showYouliaoDialog.
     */
    public interface setOnSurelistener {
        void OnSurelistener();
    }

    /**
     * Shows a support-library alert that back and outside taps cannot cancel. Negative just closes
     * it, and positive runs mOnClickListener and then closes. The button colours are set after
     * show() because getButton returns null until the dialog is shown.
     */
    public static AlertDialog showAlertDialog(Context mContext, String titleId,
                                              CharSequence message,
                                              CharSequence positivetext, CharSequence negativetext,
                                              DialogInterface.OnClickListener mOnClickListener) {
        AlertDialog builder = new AlertDialog.Builder(mContext).setTitle(titleId)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativetext, null)
                .setPositiveButton(positivetext, mOnClickListener).show();
        builder.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.font50));
        builder.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        return builder;
    }

    /**
     * Confirm dialog on MyDialog using layout dialog_sure5 and style R.style.dialog. Negative
     * dismisses. Positive only runs the caller's listener, so that listener must dismiss the
     * returned dialog itself if the dialog should close.
     */
    public static MyDialog showEnterPwdDialog(Context mContext, View.OnClickListener mOnClickListener) {
        View view = View.inflate(mContext, R.layout.dialog_sure5, null);
        TextView view1 = (TextView) view.findViewById(R.id.title1);
        final MyDialog dialog = new MyDialog(mContext, 0, 0, view, R.style.dialog);
        // The cast requires mContext to be an Activity, otherwise it throws ClassCastException.
        int mWidth = DensityUtils.getWindowWidth((Activity) mContext);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 90% of the window width; 1080 px gives 972 px.
        lp.width = (int) (mWidth * 0.9);
        dialog.getWindow().setAttributes(lp);
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        negativeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(mOnClickListener);
        dialog.show();
        return dialog;
    }

    /**
     * 退款(先与中标者沟通一下)
     */

    public static MyDialog showEnterPwdtuiDialog(Context mContext, View.OnClickListener mOnClickListener) {
        // Same dialog as showEnterPwdDialog, retitled for a refund. It warns that a refund makes
        // the requirement's bid fail and relabels the buttons as "think again" and "confirm
        // refund".
        View view = View.inflate(mContext, R.layout.dialog_sure5, null);
        TextView view1 = (TextView) view.findViewById(R.id.title1);
        final MyDialog dialog = new MyDialog(mContext, 0, 0, view, R.style.dialog);
        int mWidth = DensityUtils.getWindowWidth((Activity) mContext);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (mWidth * 0.9);
        dialog.getWindow().setAttributes(lp);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        // Set after inflation, so it overrides whatever title1 holds in the shared dialog_sure5
        // layout.
        title1.setText("申请退款将导致需求流标，还是先与中标者沟通一下在定？");
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        negativeButton.setText("我在想想");
        positiveButton.setText("确定退款");
        negativeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The positive click is the refund action, and the dialog stays open unless the listener
        // dismisses it.
        positiveButton.setOnClickListener(mOnClickListener);
        dialog.show();
        return dialog;
    }
}
