/*
 * Copies the SpringView and ListView that CollectingYouLiaoFragment uses from an inflated layout
 * into its fields, and nulls them again on reset. Both lookups are required, so a missing id fails
 * at bind time with the field named in the message.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class CollectingYouLiaoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.CollectingYouLiaoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.CollectingYouLiaoFragment target) {
    target.mSpringView = null;
    target.listview = null;
  }
}
