/*
 * Generated ButterKnife binder: inject finds the required R.id.ListView view in source and casts
 * it into MajorShareFragment's ListView field, and reset clears that field.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyListView;

public class MajorShareFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.ServiceDetils.MajorShareFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ListView, "field \'ListView\'");
        target.ListView = (MyListView) view;
    }

    public static void reset(com.zalvilia.zhuanhu.fragment.ServiceDetils.MajorShareFragment target) {
        // Called from the fragment's onDestroyView, so the network callback's ListView null check
        // can tell that the view is gone.
        target.ListView = null;
    }
}
