/*
 * Generated ButterKnife binder that fills ServiceProjectFragment's grid field from the inflated
 * view and clears it on reset.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.R;

public class ServiceProjectFragment$$ViewInjector {
    /**
     * Binds mGridView to R.id.pd_gv. The cast is to com.zalvilia.zhuanhu.view.MyGridView, the type the
     * fragment imports.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.ServiceDetils.ServiceProjectFragment target, Object source) {
        View view;
        // findRequiredView fails, naming mGridView, if pd_gv is absent from the layout.
        view = finder.findRequiredView(source, R.id.pd_gv, "field \'mGridView\'");
        target.mGridView = (MyGridView) view;
    }

    public static void reset(com.zalvilia.zhuanhu.fragment.ServiceDetils.ServiceProjectFragment target) {
        // Run from the fragment's onDestroyView; the fragment itself keeps rootview.
        target.mGridView = null;
    }
}
