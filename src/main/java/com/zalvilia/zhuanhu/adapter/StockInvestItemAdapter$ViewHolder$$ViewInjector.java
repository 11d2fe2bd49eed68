/*
 * Binds the seven view fields of StockInvestItemAdapter.ViewHolder to views found by resource id
 * in an investment row, and clears them. inject asks the ButterKnife Finder for each required view
 * inside source and casts it to the field's type. reset sets the same seven fields back to null.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class StockInvestItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StockInvestItemAdapter.ViewHolder target, Object source) {
    View view;
    // The view under R.id.radioButton is cast to CheckBox, so the layout must hold a CheckBox
    // there or the cast throws.
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    target.radioButton = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.type_investment_amount, "field 'typeInvestmentAmount'");
    target.typeInvestmentAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.type_return_rate, "field 'typeReturnRate'");
    target.typeReturnRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.type_year_return_rate, "field 'typeYearReturnRate'");
    target.typeYearReturnRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.type_commis_amount, "field 'typeCommisAmount'");
    target.typeCommisAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.type_bail_amount, "field 'typeBailAmount'");
    target.typeBailAmount = (TextView) view;
    // radiolayout is bound here even though getView never uses it.
    view = finder.findRequiredView(source, R.id.radioButton_layout, "field 'radiolayout'");
    target.radiolayout = (RelativeLayout) view;
  }

  /**
   * Drops the holder's references to the row's views.
   */
  public static void reset(StockInvestItemAdapter.ViewHolder target) {
    target.radioButton = null;
    target.typeInvestmentAmount = null;
    target.typeReturnRate = null;
    target.typeYearReturnRate = null;
    target.typeCommisAmount = null;
    target.typeBailAmount = null;
    target.radiolayout = null;
  }
}
