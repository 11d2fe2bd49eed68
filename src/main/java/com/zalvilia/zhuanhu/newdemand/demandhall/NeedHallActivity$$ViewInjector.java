/*
 * Binds the five views NeedHallActivity uses (back icon, title, tab strip, check box and pager)
 * from its layout through the ButterKnife Finder. Each id is required, so a missing one fails
 * injection. reset sets all five fields back to null.
 */
package com.zalvilia.zhuanhu.newdemand.demandhall;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;

public class NeedHallActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NeedHallActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
    // The vp_detils view goes into vpDetils, the ViewPager that the activity later fills with the
    // category tabs.
    view = finder.findRequiredView(source, R.id.vp_detils, "field 'vpDetils'");
    target.vpDetils = (ViewPager) view;
  }

  public static void reset(NeedHallActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.pagerSlidingTabStrip = null;
    target.mCheckBox = null;
    target.vpDetils = null;
  }
}
