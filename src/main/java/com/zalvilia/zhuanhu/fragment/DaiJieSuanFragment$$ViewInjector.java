/*
 * Fills DaiJieSuanFragment's list view and spring view from an inflated layout by id, casting each
 * one, and reset clears both fields again.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class DaiJieSuanFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.DaiJieSuanFragment target, Object source) {
    View view;
    // The description string names the field that this lookup fills.
    view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  /**
   * Nulling the fields lets a late network callback see that the view is gone.
   */
  public static void reset(com.zalvilia.zhuanhu.fragment.DaiJieSuanFragment target) {
    target.mListView = null;
    target.mSpringView = null;
  }
}
