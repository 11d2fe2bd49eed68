/*
 * Binds the views of the Youliao list screen into MeYouliaoActivity's fields and clears them
 * again. inject looks up each of the five views by resource id in the source and casts it to the
 * widget type of its field. reset sets the same five fields back to null.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class MeYouliaoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.MeYouliaoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.publish_youliao, "field 'publishYouliao'");
    target.publishYouliao = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.youliao, "field 'youliao'");
    target.youliao = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (android.widget.ListView) view;
    // The SpringView field is bound from the lvGroup id, so the layout must give the refresh
    // container that id. If a view is missing, findRequiredView fails and names the quoted field
    // in its error.
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (com.zalvilia.zhuanhu.weight.Refreshload.SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.MeYouliaoActivity target) {
    target.ivBack = null;
    target.publishYouliao = null;
    target.youliao = null;
    target.listview = null;
    target.mSpringView = null;
  }
}
