/*
 * Copies the six views of one price-change row (store name, time, image, goods name, price and
 * change-price button) into a row holder. The adapter's holder constructor calls
 * ButterKnife.inject(this, view) with the inflated row, which leads here. Reset nulls every one of
 * those fields.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class WaitChangePriceActivity$ChangePriceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WaitChangePriceActivity.ChangePriceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_changePrice, "field 'tvChangePrice'");
    target.tvChangePrice = (TextView) view;
  }

  public static void reset(WaitChangePriceActivity.ChangePriceAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvTime = null;
    target.ivAvatar = null;
    target.tvContent = null;
    target.tvDiscountPrice = null;
    target.tvChangePrice = null;
  }
}
