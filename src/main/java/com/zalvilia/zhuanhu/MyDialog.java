package com.zalvilia.zhuanhu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing the given view with the given style. A width or height above 0 sizes the
 * window; 0 keeps the style's size (callers usually set the width afterwards).
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null && (width > 0 || height > 0)) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (width > 0) {
                params.width = width;
            }
            if (height > 0) {
                params.height = height;
            }
            window.setAttributes(params);
        }
    }
}
