/*
 * Binds the eight views of a HotSaleAdapter grid item to its ViewHolder fields and clears them
 * again. ButterKnife.inject in the holder's constructor finds this class by name and calls inject
 * with the item view as the source.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class HotSaleAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with an exception quoting the field text if hotsale_gv_item_layout
   * lacks one of these ids, and each cast must match the view's real class.
   */
  public static void inject(ButterKnife.Finder finder, final HotSaleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rx_tv_title, "field 'rxTvTitle'");
    target.rxTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rx_iv_icon, "field 'rxIvIcon'");
    target.rxIvIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rx_tv_pic, "field 'rxTvPic'");
    target.rxTvPic = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sales_volume, "field 'salesVolume'");
    target.salesVolume = (TextView) view;
    view = finder.findRequiredView(source, R.id.rx_tv_desc, "field 'rxTvDesc'");
    target.rxTvDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_details, "field 'serviceDetails'");
    target.serviceDetails = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.chengjiaolayout, "field 'chenglayout'");
    target.chenglayout = (LinearLayout) view;
  }

  /**
   * Nulls each field that inject set, so the holder drops its view references.
   */
  public static void reset(HotSaleAdapter.ViewHolder target) {
    target.rxTvTitle = null;
    target.rxIvIcon = null;
    target.rxTvPic = null;
    target.linearLayout = null;
    target.salesVolume = null;
    target.rxTvDesc = null;
    target.serviceDetails = null;
    target.chenglayout = null;
  }
}
