/*
 * Binds a SpecialFragment's SpringView and ListView to its fields by id through the finder, which
 * fails with the quoted field name if a view is missing. reset nulls both fields so the torn-down
 * views are no longer held.
 */
package com.zalvilia.zhuanhu.fragment.investment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class SpecialFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.investment.SpecialFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (ListView) view;
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView, after which the fragment sees null views.
   */
  public static void reset(com.zalvilia.zhuanhu.fragment.investment.SpecialFragment target) {
    target.mSpringView = null;
    target.mListview = null;
  }
}
