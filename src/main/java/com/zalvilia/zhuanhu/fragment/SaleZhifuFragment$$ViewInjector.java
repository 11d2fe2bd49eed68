/*
 * Binds the two views SaleZhifuFragment uses from its inflated layout. inject casts R.id.lvGroup
 * to SpringView and R.id.majorshare_gv to ListView, and fails if either id is absent. reset,
 * reached through ButterKnife.reset, nulls both fields.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class SaleZhifuFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SaleZhifuFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
        target.mSpringView = (SpringView) view;
        view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mListView'");
        target.mListView = (ListView) view;
    }

    public static void reset(SaleZhifuFragment target) {
        target.mSpringView = null;
        target.mListView = null;
    }
}
