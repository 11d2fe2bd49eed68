/*
 * Binds the seven views of one WaitbuyzhifuAdapter row, five text fields and two buttons, to its
 * ViewHolder, and releases them. inject asks the finder for each required view by id in the
 * source. It casts the result to TextView or Button and stores it, passing the field name along
 * for the finder's failure message. reset nulls all seven fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class WaitbuyzhifuAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WaitbuyzhifuAdapter.ViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_zhifu, "field 'btZhifu'");
    target.btZhifu = (Button) view;
  }

  /**
   * Releases the row's views so the holder stops referencing them.
   */
  public static void reset(WaitbuyzhifuAdapter.ViewHolder target) {
    target.tvNickname = null;
    target.tvContent = null;
    target.tvNum = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.btDelete = null;
    target.btZhifu = null;
  }
}
