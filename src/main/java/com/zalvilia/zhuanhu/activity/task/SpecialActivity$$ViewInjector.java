/*
 * Binds SpecialActivity's views. inject finds each of five views by id in source, casts it to its
 * field type and assigns it to the target, and reset sets those fields back to null. Every lookup
 * is required, so a layout lacking one of these ids makes inject fail. No listener is attached
 * here; the back image is wired in the activity itself.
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

public class SpecialActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SpecialActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack'");
    target.mBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.investment_vp, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
  }

  public static void reset(SpecialActivity target) {
    target.mBack = null;
    target.mTitle = null;
    target.titleRoot = null;
    target.mViewPager = null;
    target.pagerSlidingTabStrip = null;
  }
}
