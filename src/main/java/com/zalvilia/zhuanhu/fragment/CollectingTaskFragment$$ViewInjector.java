/*
 * Copies the two views CollectingTaskFragment uses from an inflated layout into its fields, and
 * nulls them again on reset. Both lookups are required, so a layout missing either id fails at
 * bind time with the field named in the message.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class CollectingTaskFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.CollectingTaskFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mGridView'");
    target.mGridView = (ListView) view;
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.CollectingTaskFragment target) {
    target.mGridView = null;
    target.mSpringView = null;
  }
}
