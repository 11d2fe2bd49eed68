/*
 * Binds the four views that RecordsMoneyActivity marks with @InjectView. inject looks up each view
 * by its resource id in source and casts it into the matching field, and reset nulls the same
 * fields so the activity no longer holds them.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class RecordsMoneyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecordsMoneyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    // The mSpringView field takes the view with id lvGroup, so that layout element must be a
    // SpringView or the cast fails.
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(RecordsMoneyActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.listview = null;
    target.mSpringView = null;
  }
}
