/*
 * Builds a title-less dialog that holds a centred spinner and, when a message is given, a text
 * view under it, ready for the caller to show.
 */
package com.zalvilia.zhuanhu.Common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small busy dialog: a spinner with an optional message underneath.
 */
public class CustomProgressDialog extends Dialog {

    /**
     * Private so every instance comes from createDialog, which requests the no-title feature
     * before setContentView as Dialog requires.
     */
    private CustomProgressDialog(Context context) {
        super(context);
    }

    public static CustomProgressDialog createDialog(Context context, String message) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dip2px(context, 16);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        // A null or empty message leaves the spinner on its own.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            content.addView(text);
        }
        dialog.setContentView(content);
        // Blocks outside touches only; Back still cancels, because cancelable stays at its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
