/*
 * Finds the four views of a sales-log row by id in the given source and assigns them to the
 * LogAdapter2.ViewHolder fields; reset nulls all four. Each lookup goes through findRequiredView,
 * which throws if the inflated layout lacks the id and names the field from the quoted text.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

// Generated code from Butter Knife. Do not modify!
public class LogAdapter2$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LogAdapter2.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sureday1, "field 'tvSureday1'");
    target.tvSureday1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_suresecond1, "field 'tvSuresecond1'");
    target.tvSuresecond1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer1, "field 'tvCustomer1'");
    target.tvCustomer1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'");
    target.tvPrice1 = (TextView) view;
  }

  public static void reset(LogAdapter2.ViewHolder target) {
    target.tvSureday1 = null;
    target.tvSuresecond1 = null;
    target.tvCustomer1 = null;
    target.tvPrice1 = null;
  }
}
