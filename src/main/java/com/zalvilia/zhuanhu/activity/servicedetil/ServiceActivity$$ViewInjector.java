/*
 * Binds nine views from ServiceActivity's layout to its package-private fields, and clears them
 * again. inject looks up each id on the source through the finder and casts the result to the
 * field's type. reset sets the same fields back to null. The activity's ButterKnife.inject(this)
 * call in onCreate runs inject, so the fields hold views only after that call.
 */
package com.zalvilia.zhuanhu.activity.servicedetil;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class ServiceActivity$$ViewInjector {
  /**
   * Every lookup is required. The quoted text names the field in the error the finder raises when
   * an id is missing. A view of the wrong class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final ServiceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.image_listviews, "field 'imageListviews'");
    target.imageListviews = (ListView) view;
    view = finder.findRequiredView(source, R.id.collectview, "field 'collectview'");
    target.collectview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.collect, "field 'collect'");
    target.collect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.call_phone, "field 'callPhone'");
    target.callPhone = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btnShopping'");
    target.btnShopping = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = (Button) view;
  }

  /**
   * Nulls each field that inject filled, in the same order, so the activity stops holding
   * references to the views.
   */
  public static void reset(ServiceActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.imageListviews = null;
    target.collectview = null;
    target.collect = null;
    target.callPhone = null;
    target.btnShopping = null;
    target.btnPay = null;
  }
}
