/*
 * Binds IncomeRecordFragment's list and pull-to-refresh container from an inflated view, and
 * clears both references again on reset.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class IncomeRecordFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final IncomeRecordFragment target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout lacking either view breaks injection.
        view = finder.findRequiredView(source, R.id.majorshare_gv, "field 'mGridView'");
        target.mGridView = (ListView) view;
        view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
        target.mSpringView = (SpringView) view;
    }

    public static void reset(IncomeRecordFragment target) {
        target.mGridView = null;
        target.mSpringView = null;
    }
}
