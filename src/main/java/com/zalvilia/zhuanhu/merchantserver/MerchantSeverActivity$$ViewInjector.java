/*
 * Binds the four views of MerchantSeverActivity's layout to its fields. inject looks up each view
 * by id through the ButterKnife finder and casts it to the field's type. reset sets the same
 * fields back to null.
 */
package com.zalvilia.zhuanhu.merchantserver;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class MerchantSeverActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MerchantSeverActivity target, Object source) {
    View view;
    // The quoted text only names the field in the error that findRequiredView raises when the id
    // is not found in the source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'barTvName'");
    target.barTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'gv'");
    target.gv = (GridView) view;
  }

  public static void reset(MerchantSeverActivity target) {
    target.ivBack = null;
    target.barTvName = null;
    target.titleRoot = null;
    target.gv = null;
  }
}
