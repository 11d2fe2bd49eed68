/*
 * Binds HeadFragment's GridView and SpringView fields to views in the given source, and nulls both
 * on reset; ButterKnife.inject and reset reach these methods.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class HeadFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.HeadFragment target, Object source) {
    View view;
    // Id pd_gv is the grid and SpringView the refresh container; findRequiredView fails with the
    // quoted field name if an id is absent.
    view = finder.findRequiredView(source, R.id.pd_gv, "field 'mGridView'");
    target.mGridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.HeadFragment target) {
    target.mGridView = null;
    target.mSpringView = null;
  }
}
