/*
 * Binds and clears the grid field of PersonMyHeadFragment for ButterKnife. inject finds the
 * required view by its id in the source and casts it to MyGridView, and reset sets the field back
 * to null.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;

public class PersonMyHeadFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_myhead_gridview, "field 'mGridView'");
        target.mGridView = (MyGridView)view;
    }

    public static void reset(com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment target) {
        target.mGridView = null;
    }
}
