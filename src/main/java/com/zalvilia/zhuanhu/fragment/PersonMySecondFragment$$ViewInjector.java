/*
 * Binds the fragment's mGridView to the view with id fragment_myhead_gridview when inject is
 * called, failing if that view is missing. It clears the field again on reset.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;

// Generated code from Butter Knife. Do not modify!
public class PersonMySecondFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.PersonMySecondFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_myhead_gridview, "field 'mGridView'");
    target.mGridView = (MyGridView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.PersonMySecondFragment target) {
    target.mGridView = null;
  }
}
