/*
 * Binds the list view and the pull-to-refresh container of AllCommentFragment2 through
 * ButterKnife's findRequiredView, which fails when an id is absent. reset nulls both fields after
 * that fragment's view is destroyed.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class AllCommentFragment2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllCommentFragment2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(AllCommentFragment2 target) {
    target.listview = null;
    target.mSpringView = null;
  }
}
