/*
 * Copies the views with ids majorshare_gv and lvGroup from source into DaiTuoGuanFragment's list
 * and pull-to-refresh fields, and reset sets both fields back to null so the fragment keeps no
 * reference to the views once they are gone.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class DaiTuoGuanFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.DaiTuoGuanFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.DaiTuoGuanFragment target) {
    target.mListView = null;
    target.mSpringView = null;
  }
}
