/*
 * Assigns the seven view fields of the service-item holder from a row view by resource id, and
 * nulls them in reset. Each lookup is required, so the row layout must contain all seven ids. Each
 * result is cast to the declared field type. The adapter reads the fields only after the holder's
 * constructor has run inject.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class ServiceProjectAdapter$ViewHolder$$ViewInjector {
  /**
   * A view of another class under one of these ids makes its cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ServiceProjectAdapter.ViewHolder target, Object source) {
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
  }

  /**
   * Nulls the same seven fields that inject assigns.
   */
  public static void reset(ServiceProjectAdapter.ViewHolder target) {
    target.rxTvTitle = null;
    target.rxIvIcon = null;
    target.rxTvPic = null;
    target.linearLayout = null;
    target.salesVolume = null;
    target.rxTvDesc = null;
    target.serviceDetails = null;
  }
}
