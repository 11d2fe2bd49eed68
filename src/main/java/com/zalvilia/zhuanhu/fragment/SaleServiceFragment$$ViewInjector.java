/*
 * Binds the two views SaleServiceFragment needs from its layout. inject looks up R.id.lvGroup as
 * the SpringView and R.id.majorshare_gv as the ListView, and fails with the quoted field text if
 * either is missing. reset nulls both fields again.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class SaleServiceFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SaleServiceFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
        target.mSpringView = (SpringView) view;
        view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mListView'");
        target.mListView = (ListView) view;
    }

    public static void reset(SaleServiceFragment target) {
        target.mSpringView = null;
        target.mListView = null;
    }
}
