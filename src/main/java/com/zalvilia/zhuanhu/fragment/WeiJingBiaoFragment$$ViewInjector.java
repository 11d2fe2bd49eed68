/*
 * Binds the two views of WeiJingBiaoFragment's layout into its fields: inject looks each one up by
 * id and casts it, and reset nulls both so the fragment keeps no view references after its view is
 * gone.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class WeiJingBiaoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WeiJingBiaoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mGridView'");
    target.mGridView = (ListView) view;
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(WeiJingBiaoFragment target) {
    target.mGridView = null;
    target.mSpringView = null;
  }
}
