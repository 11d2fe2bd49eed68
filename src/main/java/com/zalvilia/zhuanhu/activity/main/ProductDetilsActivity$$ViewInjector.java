/*
 * Binds the product detail screen's views to fields of ProductDetilsActivity and unbinds them.
 * inject looks up each of eight view ids in the source through the finder, casts the view to the
 * field's type and stores it on the target; reset sets the same eight fields back to null. Each
 * lookup passes a label naming the field, which ButterKnife's required lookup puts in the error it
 * throws when an id is absent, so a layout missing any of these ids fails here instead of leaving
 * a null field.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;

public class ProductDetilsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.ProductDetilsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'productIvBack'");
    target.productIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bar_tv_name, "field 'barTvName'");
    target.barTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.bar_iv_search, "field 'barIvSearch'");
    target.barIvSearch = (ImageView) view;
    // The id is itself named CheckBox; the cast throws if the view under it is not a CheckBox.
    view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.txtplace, "field 'txtplace'");
    target.txtplace = (TextView) view;
    view = finder.findRequiredView(source, R.id.vp_detils, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.txtsearch, "field 'txtsearch'");
    target.txtsearch = (TextView) view;
  }

  /**
   * Needs no finder, because it only drops the references so the target stops holding its views.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.main.ProductDetilsActivity target) {
    target.productIvBack = null;
    target.barTvName = null;
    target.barIvSearch = null;
    target.mCheckBox = null;
    target.txtplace = null;
    target.mViewPager = null;
    target.pagerSlidingTabStrip = null;
    target.txtsearch = null;
  }
}
