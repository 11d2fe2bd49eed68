package com.zalvilia.zhuanhu.weight.Refreshload;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The bar SpringView shows at its top while a pull-down refresh runs.
 */
public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }
}
