/*
 * Binds WelcomeActivity's ViewPager field from the layout id viewpager in inject, and reset sets
 * it back to null so the activity no longer holds the view.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class WelcomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.WelcomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.main.WelcomeActivity target) {
    target.viewpager = null;
  }
}
