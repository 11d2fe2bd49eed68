/*
 * Binds each view of a PersonPublishedTaskAdapter1 row to its ViewHolder field, and reset nulls
 * those same eight fields again. ButterKnife finds this class by its name when the holder's
 * constructor calls ButterKnife.inject. inject then looks up each id in source and casts the view
 * to the field's type.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PersonPublishedTaskAdapter1$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PersonPublishedTaskAdapter1.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with a message quoting the field name when an id is absent from the
    // row layout, so every id here must exist in publishtask_item_layout1. A view of another class
    // fails at the cast instead.
    view = finder.findRequiredView(source, R.id.rx_tv_title, "field 'rxTvTitle'");
    target.rxTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.rx_iv_icon, "field 'rxIvIcon'");
    target.rxIvIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rx_tv_pic, "field 'rxTvPic'");
    target.rxTvPic = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sales_volume, "field 'salesVolume'");
    target.salesVolume = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = (TextView) view;
    view = finder.findRequiredView(source, R.id.rx_tv_desc, "field 'rxTvDesc'");
    target.rxTvDesc = (TextView) view;
  }

  public static void reset(PersonPublishedTaskAdapter1.ViewHolder target) {
    target.rxTvTitle = null;
    target.tvLocation = null;
    target.rxIvIcon = null;
    target.rxTvPic = null;
    target.linearLayout = null;
    target.salesVolume = null;
    target.tvDelete = null;
    target.rxTvDesc = null;
  }
}
