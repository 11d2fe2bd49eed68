/*
 * Generated ButterKnife binder: inject binds the required R.id.layout view into
 * RelevantCasesFragment's layout field, and reset, run from its onDestroyView, clears it.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class RelevantCasesFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.ServiceDetils.RelevantCasesFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field \'layout\'");
        target.layout = (LinearLayout) view;
    }

    public static void reset(com.zalvilia.zhuanhu.fragment.ServiceDetils.RelevantCasesFragment target) {
        target.layout = null;
    }
}
