/*
 * Fills DaiDingBiaoFragment's spring view and list view from an inflated layout by id, casting
 * each one, and reset clears both fields again.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class DaiDingBiaoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.DaiDingBiaoFragment target, Object source) {
    View view;
    // The description string names the field that this lookup fills.
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
    view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  /**
   * Nulling the fields marks the views as gone for any network callback that arrives after
   * onDestroyView.
   */
  public static void reset(com.zalvilia.zhuanhu.fragment.DaiDingBiaoFragment target) {
    target.mSpringView = null;
    target.mListView = null;
  }
}
