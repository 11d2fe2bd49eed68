/*
 * Binds five views of FindPeopleActivity. The back button, the year selector and the search text
 * forward clicks to target.onClick, which dispatches by view id. The pager and the tab strip are
 * stored without listeners. reset nulls all five fields.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;

public class FindPeopleActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.task.FindPeopleActivity target, Object source) {
        View view;
        // Every lookup fails with the quoted description if the id is absent, and each cast fails
        // if the widget type differs.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onClick'");

        target.mBack = (ImageView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_year, "field 'mSelectyear' and method 'onClick'");

        target.mSelectyear = (TextView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The view for R.id.editText is bound as a plain TextView with a click listener. It acts
        // as a button that opens search rather than taking input here.
        view = finder.findRequiredView(source, R.id.editText, "field 'mEditText' and method 'onClick'");

        target.mEditText = (TextView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.investment_vp, "field 'mViewPager'");

        target.mViewPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");

        target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
    }

    /**
     * Only the field references are cleared. The listeners set in inject remain on the views.
     */
    public static void reset(com.zalvilia.zhuanhu.activity.task.FindPeopleActivity target) {
        target.mBack = null;
        target.mSelectyear = null;
        target.mEditText = null;
        target.mViewPager = null;
        target.pagerSlidingTabStrip = null;
    }
}
