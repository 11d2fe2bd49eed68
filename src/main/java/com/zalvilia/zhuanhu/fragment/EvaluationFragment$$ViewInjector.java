/*
 * Binds EvaluationFragment's two view fields to views found in the inflated layout, and nulls them
 * again on reset; ButterKnife.inject and ButterKnife.reset reach these methods.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class EvaluationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.EvaluationFragment target, Object source) {
    View view;
    // Id lvGroup holds the SpringView and majorshare_gv the ListView; findRequiredView fails,
    // naming the quoted field, when an id is absent.
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
    view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.EvaluationFragment target) {
    target.mSpringView = null;
    target.mListView = null;
  }
}
