/*
 * Fills the six view fields of MyBuyingServiceCompleteAdapter.ViewHolder from an inflated order
 * row, and clears them again. inject looks up each id through the ButterKnife finder and casts it
 * to the field's widget type. reset nulls the same six fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class MyBuyingServiceCompleteAdapter$ViewHolder$$ViewInjector {
  /**
   * The row layout must contain all six ids; a missing one makes the lookup fail with the field
   * named in the label.
   */
  public static void inject(ButterKnife.Finder finder, final MyBuyingServiceCompleteAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'");
    target.tvOrdernum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'");
    target.tvPayPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = (Button) view;
  }

  /**
   * Clears every reference set by inject, including the delete button.
   */
  public static void reset(MyBuyingServiceCompleteAdapter.ViewHolder target) {
    target.tvNickname = null;
    target.tvContent = null;
    target.tvOrdernum = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.btDelete = null;
  }
}
