/*
 * Binds the six views of an IncomeRecordAdapter row to its ViewHolder fields and clears them
 * again. ButterKnife.inject in the holder's constructor finds this class by name and calls inject
 * with the row view as the source.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class IncomeRecordAdapter$ViewHolder$$ViewInjector {
  /**
   * Each findRequiredView fails with an exception quoting the field text if
   * fragment_incomerecord_item lacks the id. llWork1 must be a RelativeLayout for its cast to
   * pass.
   */
  public static void inject(ButterKnife.Finder finder, final IncomeRecordAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_work1, "field 'llWork1'");
    target.llWork1 = (RelativeLayout) view;
  }

  /**
   * Drops all six view references that inject took.
   */
  public static void reset(IncomeRecordAdapter.ViewHolder target) {
    target.tvScore = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.llWork1 = null;
  }
}
