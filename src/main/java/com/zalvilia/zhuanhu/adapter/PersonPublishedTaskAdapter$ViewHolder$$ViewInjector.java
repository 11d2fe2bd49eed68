/*
 * Binds the seven views of a published-task row to PersonPublishedTaskAdapter.ViewHolder fields
 * and nulls them again in reset. It is reached through ButterKnife.inject in that holder's
 * constructor.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PersonPublishedTaskAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup throws if its id is missing from the row layout, and each cast must match the
   * field type. For example, rx_iv_icon must be an ImageView.
   */
  public static void inject(ButterKnife.Finder finder, final PersonPublishedTaskAdapter.ViewHolder target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.rx_tv_desc, "field 'rxTvDesc'");
    target.rxTvDesc = (TextView) view;
  }

  /**
   * Clears the same seven references that inject set. The holder cannot be used again until inject
   * runs again.
   */
  public static void reset(PersonPublishedTaskAdapter.ViewHolder target) {
    target.rxTvTitle = null;
    target.tvLocation = null;
    target.rxIvIcon = null;
    target.rxTvPic = null;
    target.linearLayout = null;
    target.salesVolume = null;
    target.rxTvDesc = null;
  }
}
