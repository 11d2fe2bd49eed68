/*
 * Binds SystemMessageDetilsActivity's four view fields by layout id and clears them in reset.
 * inject also gives the back image a click listener that calls the activity's onClick. That is why
 * that lookup's description names both a field and a method.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

/**
 * Injector for com.zalvilia.zhuanhu.activity.main.SystemMessageDetilsActivity
 */
public class SystemMessageDetilsActivity$$ViewInjector {

    public static void inject(final ButterKnife.Finder finder, final SystemMessageDetilsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) view;
        // Back taps reach the activity only through this listener, since the activity's
        // processClick is empty. reset nulls the fields but does not remove this listener.
        view.setOnClickListener(
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            target.onClick(v);
                        }
                    });
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
    }

    /**
     * Nulls the same four fields that inject assigns.
     */
    public static void reset(SystemMessageDetilsActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvName = null;
    }
}
