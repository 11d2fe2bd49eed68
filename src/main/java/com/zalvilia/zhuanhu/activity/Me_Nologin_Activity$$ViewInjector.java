/*
 * Binds the back icon and the title text of Me_Nologin_Activity by resource id in inject, and
 * reset sets both fields back to null. Because findRequiredView is used, both ids must exist in
 * the inflated layout.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class Me_Nologin_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.Me_Nologin_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.Me_Nologin_Activity target) {
    target.ivBack = null;
    target.tvTitle = null;
  }
}
