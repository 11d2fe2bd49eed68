/*
 * Binds the views of PesonalDetailsActivity's layout into its fields and clears them again. inject
 * looks up each id in source through the finder and casts the result to the field's widget type,
 * and reset sets the same eight fields to null. inject has to run after the layout is set, since
 * every lookup is required.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PesonalDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.PesonalDetailsActivity target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is
    // absent, so a layout without this id stops injection here. The cast that follows fails if the
    // view is a different widget type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ps_tv_name, "field 'psTvName'");
    target.psTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ps_tv_place, "field 'psTvPlace'");
    target.psTvPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.sd_tv_look, "field 'sdTvLook'");
    target.sdTvLook = (TextView) view;
    view = finder.findRequiredView(source, R.id.sd_tv_lookall, "field 'sdTvLookall'");
    target.sdTvLookall = (TextView) view;
    view = finder.findRequiredView(source, R.id.pesonal_youliao, "field 'pesonalYouliao'");
    target.pesonalYouliao = (LinearLayout) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.PesonalDetailsActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.psTvName = null;
    target.psTvPlace = null;
    target.sdTvLook = null;
    target.sdTvLookall = null;
    target.pesonalYouliao = null;
  }
}
