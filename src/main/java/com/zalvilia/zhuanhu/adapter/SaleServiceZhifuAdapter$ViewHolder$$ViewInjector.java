/*
 * Binds each view field of a sale-service row holder to the child view with the matching resource
 * id, and clears those fields again. Each id must exist in the row layout. The string passed with
 * each lookup names the field, so a missing view can be reported against it. reset nulls every
 * field that inject sets, so the holder stops referring to the row's views.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class SaleServiceZhifuAdapter$ViewHolder$$ViewInjector {
  /**
   * Each result is cast straight to the field's type, so an id that points at a view of another
   * class throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final SaleServiceZhifuAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buyer, "field 'tvBuyer'");
    target.tvBuyer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'");
    target.tvPayPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_change, "field 'btChange'");
    target.btChange = (Button) view;
  }

  /**
   * Nulls the same eight fields that inject assigns, with no lookups.
   */
  public static void reset(SaleServiceZhifuAdapter.ViewHolder target) {
    target.tvContent = null;
    target.tvNum = null;
    target.tvDiscountPrice = null;
    target.tvBuyer = null;
    target.tvPhone = null;
    target.tvPayPrice = null;
    target.btDelete = null;
    target.btChange = null;
  }
}
