/*
 * Binds the five view fields of YouliaoActivity from its layout by id: the tab strip, the pager,
 * the floating button, the back icon and the search button. reset sets them all back to null.
 * Unlike the message screen's injector, this one attaches no click listener; the activity
 * registers itself as listener in its own code.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;
import com.shamanland.fab.FloatingActionButton;

public class YouliaoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.YouliaoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.floating_button, "field 'floatingButton'");
    target.floatingButton = (FloatingActionButton) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
    target.searchButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
    // The pager field mViewPager is looked up under the id investment_vp.
    view = finder.findRequiredView(source, R.id.investment_vp, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.main.YouliaoActivity target) {
    target.floatingButton = null;
    target.ivBack = null;
    target.searchButton = null;
    target.pagerSlidingTabStrip = null;
    target.mViewPager = null;
  }
}
