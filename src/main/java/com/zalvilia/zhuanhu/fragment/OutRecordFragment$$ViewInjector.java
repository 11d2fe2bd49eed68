/*
 * Binds OutRecordFragment's views through ButterKnife. inject looks up R.id.majorshare_gv as the
 * ListView mGridView and R.id.lvGroup as the SpringView mSpringView from the given source, and
 * reset clears both fields.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class OutRecordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.OutRecordFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mGridView'");
    target.mGridView = (ListView) view;
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.OutRecordFragment target) {
    target.mGridView = null;
    target.mSpringView = null;
  }
}
