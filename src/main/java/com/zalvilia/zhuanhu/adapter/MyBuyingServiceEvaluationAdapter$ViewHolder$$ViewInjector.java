/*
 * Binds the seven view fields of the adapter's ViewHolder from a row layout and clears them again.
 * inject looks up each id through the finder and casts the result to the field's type, and reset
 * nulls the same fields. ViewHolder's constructor reaches inject through ButterKnife.inject.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;

public class MyBuyingServiceEvaluationAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails for any id missing from source, quoting the field name in its message,
   * so the row layout must hold every id listed here.
   */
  public static void inject(ButterKnife.Finder finder, final MyBuyingServiceEvaluationAdapter.ViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.log, "field 'log'");
    target.log = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.bt_pinjia, "field 'btPinjia'");
    target.btPinjia = (Button) view;
  }

  public static void reset(MyBuyingServiceEvaluationAdapter.ViewHolder target) {
    target.tvNickname = null;
    target.tvContent = null;
    target.tvOrdernum = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.log = null;
    target.btPinjia = null;
  }
}
