/*
 * Looks up the SpringView and the list view by id in the given source and stores them in the
 * fragment's fields; inject must run before those fields are used, and reset sets both back to
 * null.
 */
package com.zalvilia.zhuanhu.fragment.Findmen;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class DisapperFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.Findmen.DisapperFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = (com.zalvilia.zhuanhu.weight.Refreshload.SpringView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (android.widget.ListView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.Findmen.DisapperFragment target) {
    target.mSpringView = null;
    target.mListview = null;
  }
}
