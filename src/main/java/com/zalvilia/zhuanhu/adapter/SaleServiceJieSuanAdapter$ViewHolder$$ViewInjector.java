/*
 * ButterKnife view injector for the settlement list's ViewHolder. inject looks up each required
 * child view by its id in the inflated row, casts it to the field's widget type and assigns it to
 * the holder. reset clears the same fields to null.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;

public class SaleServiceJieSuanAdapter$ViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call fails if the id is absent from the row layout, and the quoted field
   * name goes into that error message. Each cast must match the widget type that the layout
   * declares for that id.
   */
  public static void inject(ButterKnife.Finder finder, final SaleServiceJieSuanAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tvContent1'");
    target.tvContent1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'");
    target.tvNum1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discountPrice1, "field 'tvDiscountPrice1'");
    target.tvDiscountPrice1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buyer, "field 'tvBuyer'");
    target.tvBuyer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'");
    target.tvPayPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.log, "field 'log'");
    target.log = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.bt_chakan, "field 'btChakan'");
    target.btChakan = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_complain1, "field 'btComplain1'");
    target.btComplain1 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_jiesuan1, "field 'btJiesuan1'");
    target.btJiesuan1 = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_onetime, "field 'llOnetime'");
    target.llOnetime = (LinearLayout) view;
  }

  /**
   * Sets to null exactly the eleven fields that inject assigns, so the holder stops referencing
   * the row's views.
   */
  public static void reset(SaleServiceJieSuanAdapter.ViewHolder target) {
    target.tvContent1 = null;
    target.tvNum1 = null;
    target.tvDiscountPrice1 = null;
    target.tvBuyer = null;
    target.tvPhone = null;
    target.tvPayPrice = null;
    target.log = null;
    target.btChakan = null;
    target.btComplain1 = null;
    target.btJiesuan1 = null;
    target.llOnetime = null;
  }
}
