/*
 * Binds the ListView at R.id.listview into mGridView and the SpringView into mSpringView for
 * NeedTableFragment. reset nulls both fields, which is why the fragment's response callback checks
 * them for null.
 */
package com.zalvilia.zhuanhu.newdemand.demandhall;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class NeedTableFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NeedTableFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mGridView'");
    target.mGridView = (ListView) view;
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(NeedTableFragment target) {
    target.mGridView = null;
    target.mSpringView = null;
  }
}
