/*
 * Binds YiWanChenFragment's list and pull-to-refresh views by id into mListView and mSpringView,
 * failing if either is missing; reset nulls both so no view reference outlives the fragment's
 * view.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class YiWanChenFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YiWanChenFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(YiWanChenFragment target) {
    target.mListView = null;
    target.mSpringView = null;
  }
}
