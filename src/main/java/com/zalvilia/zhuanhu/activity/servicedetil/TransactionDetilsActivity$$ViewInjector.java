/*
 * Binds the transaction list screen's views to the activity's fields, and unbinds them. inject
 * looks up each view by resource id through the finder and casts it to the field's type. The
 * quoted text labels the failure the finder reports when a view is absent. reset nulls the same
 * five fields, so the activity stops holding its views.
 */
package com.zalvilia.zhuanhu.activity.servicedetil;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class TransactionDetilsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.servicedetil.TransactionDetilsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.SpringView, "field 'SpringView'");
    target.springView = (SpringView) view;
  }

  /**
   * This must list every field that inject assigns, or a field left out here keeps its view after
   * reset.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.servicedetil.TransactionDetilsActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.listview = null;
    target.springView = null;
  }
}
