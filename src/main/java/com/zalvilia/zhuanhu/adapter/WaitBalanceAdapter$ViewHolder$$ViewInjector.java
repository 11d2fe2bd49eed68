/*
 * Binds the nine child views of a WaitBalanceAdapter row to the holder's fields by resource id,
 * and clears them again. inject runs when the holder's constructor calls ButterKnife.inject, and
 * reset nulls the same fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;

public class WaitBalanceAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup fails with the quoted field description if the row layout lacks that id. Each
   * result is cast to the field's declared type, so a layout view of another type raises
   * ClassCastException at bind time.
   */
  public static void inject(ButterKnife.Finder finder, final WaitBalanceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'");
    target.tvPayPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.log, "field 'log'");
    target.log = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.bt_chakan, "field 'btChakan'");
    target.btChakan = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_complain, "field 'btComplain'");
    target.btComplain = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_jiesuan, "field 'btJiesuan'");
    target.btJiesuan = (Button) view;
  }

  /**
   * Sets every field that inject filled back to null, so the holder no longer keeps references to
   * the row's views.
   */
  public static void reset(WaitBalanceAdapter.ViewHolder target) {
    target.tvNickname = null;
    target.tvContent = null;
    target.tvNum = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.log = null;
    target.btChakan = null;
    target.btComplain = null;
    target.btJiesuan = null;
  }
}
