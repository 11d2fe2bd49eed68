/*
 * Binds the fragment's grid view after its layout is inflated and clears it again. inject finds
 * the required view with id fragment_myhead_gridview, casts it to MyGridView and stores it in
 * mGridView, and reset sets that field back to null.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;

public class PersonMyFourFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.PersonMyFourFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_myhead_gridview, "field 'mGridView'");
    target.mGridView = (MyGridView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.PersonMyFourFragment target) {
    target.mGridView = null;
  }
}
