package com.zalvilia.zhuanhu.weight.Refreshload;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The bar SpringView shows at its bottom while a pull-up load of more rows runs.
 */
public class DefaultFooter extends TextView {

    public DefaultFooter(Context context) {
        super(context);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }
}
