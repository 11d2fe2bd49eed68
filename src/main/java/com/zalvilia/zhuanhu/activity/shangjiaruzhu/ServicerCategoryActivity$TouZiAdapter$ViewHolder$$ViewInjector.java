/*
 * Looks up the required tv_name text view inside one grid cell's view and keeps it in that cell's
 * holder, so the adapter can set the category name without searching again; reset clears it.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class ServicerCategoryActivity$TouZiAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.shangjiaruzhu.ServicerCategoryActivity.TouZiAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
    }

    public static void reset(com.zalvilia.zhuanhu.activity.shangjiaruzhu.ServicerCategoryActivity.TouZiAdapter.ViewHolder target) {
        target.tvName = null;
    }

}
