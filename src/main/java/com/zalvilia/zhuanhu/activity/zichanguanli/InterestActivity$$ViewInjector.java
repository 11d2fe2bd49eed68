/*
 * Binds the view fields of the income/expense detail screen and wires its clickable views to the
 * activity. `inject` looks up seven ids through the `Finder`, casts each to its field type, and
 * for the back button and the two tab texts attaches a listener that forwards the clicked view to
 * `target.onClick`. `reset` nulls the seven fields.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class InterestActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InterestActivity target, Object source) {
        View view;
        // The description names both the field and `onClick`, so a missing id reports which
        // binding failed.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) view;
        // The anonymous listener captures the final `target`, so clicks reach `onClick` for as
        // long as the view holds this listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
        target.titleRoot = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_incomeRecorded, "field 'tvIncomeRecorded' and method 'onClick'");
        target.tvIncomeRecorded = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_outRecord, "field 'tvOutRecord' and method 'onClick'");
        target.tvOutRecord = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from `my_order_tab` onward get fields only and no listener, so clicks on them
        // never reach `onClick`.
        view = finder.findRequiredView(source, R.id.my_order_tab, "field 'myOrderTab'");
        target.myOrderTab = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.frag_content, "field 'fragContent'");
        target.fragContent = (FrameLayout) view;
    }

    /**
     * Only the field references are cleared; the listeners attached in `inject` stay on their
     * views.
     */
    public static void reset(InterestActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.tvIncomeRecorded = null;
        target.tvOutRecord = null;
        target.myOrderTab = null;
        target.fragContent = null;
    }
}
