/*
 * Finds the list view and the SpringView by id in the source and stores them in YouliaoFragment's
 * fields for use after inject; reset sets both fields back to null.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class YouliaoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.YouliaoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = (com.zalvilia.zhuanhu.weight.Refreshload.SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.YouliaoFragment target) {
    target.mListview = null;
    target.mSpringView = null;
  }
}
