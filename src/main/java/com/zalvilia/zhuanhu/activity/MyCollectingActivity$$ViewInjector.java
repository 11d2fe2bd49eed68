/*
 * Binds the views of MyCollectingActivity's layout to its fields, and routes clicks on the back
 * icon and the three tab labels to the activity's onClick. ButterKnife.inject(this) in the
 * activity runs inject, so it must come after setContentView or the ids cannot be found. reset
 * clears the same eight fields, so the two methods stay paired field for field.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class MyCollectingActivity$$ViewInjector {
    /**
     * Each findRequiredView resolves an id inside source, and the result is cast to the field's
     * declared type. The four ids that carry a listener share one onClick on the target, which
     * tells them apart by id.
     */
    public static void inject(ButterKnife.Finder finder, final MyCollectingActivity target, Object source) {
        View view;
        // The description names the field and method in the failure raised when the layout has no
        // view with this id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) view;
        // The clicked view is passed through unchanged so onClick can branch on its getId.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
        target.titleRoot = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onClick'");
        target.tvTask = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
        target.tvCompany = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_youliao, "field 'tvYouliao' and method 'onClick'");
        target.tvYouliao = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.my_order_tab, "field 'myOrderTab'");
        target.myOrderTab = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.frag_content, "field 'fragContent'");
        target.fragContent = (FrameLayout) view;
    }

    /**
     * Nulls every field that inject assigned, so the activity stops referencing the views; a field
     * added to inject needs a matching line here.
     */
    public static void reset(MyCollectingActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.tvTask = null;
        target.tvCompany = null;
        target.tvYouliao = null;
        target.myOrderTab = null;
        target.fragContent = null;
    }
}
