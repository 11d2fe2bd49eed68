/*
 * Binds the two views a PrivateMessageFragment needs: inject looks up each id in the source
 * through the ButterKnife finder and puts the cast view into the fragment field, and reset sets
 * both fields back to null.
 */
package com.zalvilia.zhuanhu.fragment.MessageCenter;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class PrivateMessageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.MessageCenter.PrivateMessageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    // The lvGroup id must hold a SpringView, or this cast fails.
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.MessageCenter.PrivateMessageFragment target) {
    target.listview = null;
    target.mSpringView = null;
  }
}
