/*
 * Binds the two views SaleServiceCompleteFragment uses from its inflated layout. inject casts the
 * view found under R.id.lvGroup to SpringView and the one under R.id.majorshare_gv to ListView.
 * reset sets both fields back to null, and ButterKnife.reset calls it from onDestroyView.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class SaleServiceCompleteFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SaleServiceCompleteFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
        target.mSpringView = (SpringView) view;
        view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mListView'");
        target.mListView = (ListView) view;
    }

    public static void reset(SaleServiceCompleteFragment target) {
        target.mSpringView = null;
        target.mListView = null;
    }
}
