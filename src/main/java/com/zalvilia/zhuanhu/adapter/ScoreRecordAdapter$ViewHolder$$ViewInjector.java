/*
 * Assigns the score-record row holder's five fields from the row view by resource id, and nulls
 * them again in reset. Each lookup is required, and each result is cast to the field's declared
 * type. inject has to run before the adapter reads any holder field.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class ScoreRecordAdapter$ViewHolder$$ViewInjector {
  /**
   * A view whose class differs from its field's type makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ScoreRecordAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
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
   * Clears exactly the five fields that inject sets.
   */
  public static void reset(ScoreRecordAdapter.ViewHolder target) {
    target.tvMoney = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.llWork1 = null;
  }
}
