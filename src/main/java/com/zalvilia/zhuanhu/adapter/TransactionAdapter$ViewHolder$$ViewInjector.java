/*
 * Binds the six views of one TransactionAdapter row to its ViewHolder and releases them. inject
 * finds each required view by id in the source, casts it to the field's type and assigns it. The
 * quoted field name travels with each lookup for the finder's failure message. reset sets all six
 * fields back to null.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class TransactionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TransactionAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_detail, "field 'goodsDetail'");
    target.goodsDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.dine, "field 'dine'");
    target.dine = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'");
    target.orderSn = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.buyer_name, "field 'buyerName'");
    target.buyerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.add_time, "field 'addTime'");
    target.addTime = (TextView) view;
  }

  /**
   * Drops every view reference that inject assigned.
   */
  public static void reset(TransactionAdapter.ViewHolder target) {
    target.goodsDetail = null;
    target.dine = null;
    target.orderSn = null;
    target.goodsPrice = null;
    target.buyerName = null;
    target.addTime = null;
  }
}
