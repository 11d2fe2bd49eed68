/*
 * Binds five views of InvestmentActivity to its fields, with no click listeners. The activity
 * registers its own listener on ivBack. reset nulls all five fields.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;

public class InvestmentActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.task.InvestmentActivity target, Object source) {
        View view;
        // The description strings name only fields, because no method is bound to clicks here.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");

        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");

        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");

        target.titleRoot = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.investment_vp, "field 'mViewPager'");

        target.mViewPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");

        target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
    }

    /**
     * Clears the five references, leaving them null until inject runs again.
     */
    public static void reset(com.zalvilia.zhuanhu.activity.task.InvestmentActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.mViewPager = null;
        target.pagerSlidingTabStrip = null;
    }
}
