/*
 * Binds the ListView and SpringView that a WaitMoneyFragment uses from its inflated layout, and
 * clears them again. inject must run before the fragment touches either field, and reset leaves
 * both null.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class WaitMoneyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.WaitMoneyFragment target, Object source) {
    View view;
    // The quoted text names the field in the error findRequiredView reports when the id is missing
    // from source.
    view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mGridView'");
    target.mGridView = (ListView) view;
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.WaitMoneyFragment target) {
    target.mGridView = null;
    target.mSpringView = null;
  }
}
