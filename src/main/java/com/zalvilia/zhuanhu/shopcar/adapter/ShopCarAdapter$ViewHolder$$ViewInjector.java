/*
 * Binds each field of the cart list's ViewHolder to the view with the matching id inside one row,
 * and clears those fields again. ShopCarAdapter.ViewHolder reaches inject through the
 * ButterKnife.inject call in its constructor.
 */
package com.zalvilia.zhuanhu.shopcar.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class ShopCarAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks up every id under source through the finder and casts the view to the field's declared
   * type. findRequiredView fails with the quoted field description when an id is absent, and a
   * cast fails if the layout holds a different widget type.
   */
  public static void inject(ButterKnife.Finder finder, final ShopCarAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck'");
    target.btnCheck = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_company, "field 'shopCompany'");
    target.shopCompany = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'");
    target.ivGoodsImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'");
    target.tvGoodsDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose, "field 'choose'");
    target.choose = (LinearLayout) view;
  }

  /**
   * Sets all ten bound fields to null so the holder no longer refers to the row's views.
   */
  public static void reset(ShopCarAdapter.ViewHolder target) {
    target.btnCheck = null;
    target.tvStoreName = null;
    target.tvAddTime = null;
    target.shopCompany = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsDetail = null;
    target.tvGoodsPrice = null;
    target.tvDel = null;
    target.choose = null;
  }
}
