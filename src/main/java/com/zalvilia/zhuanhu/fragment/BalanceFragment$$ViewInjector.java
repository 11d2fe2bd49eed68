/*
 * ButterKnife binder for BalanceFragment. inject looks up the views with ids lvGroup and
 * majorshare_gv in source and assigns them to mSpringView and mListView. reset sets both fields
 * back to null.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class BalanceFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.BalanceFragment target, Object source) {
        View view;
        // A required lookup, so a layout without this id makes injection fail rather than leave
        // the field null.
        view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
        target.mSpringView = (SpringView) view;
        view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mListView'");
        target.mListView = (ListView) view;
    }

    public static void reset(com.zalvilia.zhuanhu.fragment.BalanceFragment target) {
        target.mSpringView = null;
        target.mListView = null;
    }
}
