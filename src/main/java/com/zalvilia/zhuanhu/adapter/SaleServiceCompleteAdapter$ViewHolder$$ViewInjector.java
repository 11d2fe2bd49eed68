/*
 * Binds the seven views of a SaleServiceCompleteAdapter row to its ViewHolder fields, and reset
 * nulls them again. ButterKnife finds this class by its name when the holder's constructor calls
 * ButterKnife.inject. Each lookup casts the found view to its field type.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class SaleServiceCompleteAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleServiceCompleteAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so
    // fragment_saleservicecomplete_item must contain all seven ids. A view of another class fails
    // at the cast.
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
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = (Button) view;
  }

  public static void reset(SaleServiceCompleteAdapter.ViewHolder target) {
    target.tvContent1 = null;
    target.tvNum1 = null;
    target.tvDiscountPrice1 = null;
    target.tvBuyer = null;
    target.tvPhone = null;
    target.tvPayPrice = null;
    target.btDelete = null;
  }
}
