/*
 * Generated ButterKnife binder for MerchantFragment: inject finds nine required views by id in
 * source and casts each into the matching fragment field, and reset sets all nine back to null.
 * findRequiredView fails, naming the quoted field, if an id is missing, so the inflated layout
 * must contain every one of these ids.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.view.MyListView;

public class MerchantFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.ServiceDetils.MerchantFragment target, Object source) {
        View view;
        // The last argument is only the description used in the error when the view is absent.
        view = finder.findRequiredView(source, R.id.store_qualitycredit, "field \'storeQualitycredit\'");
        target.storeQualitycredit = (TextView) view;
        view = finder.findRequiredView(source, R.id.store_efficiencycredit, "field \'storeEfficiencycredit\'");
        target.storeEfficiencycredit = (TextView) view;
        view = finder.findRequiredView(source, R.id.store_servicecredit, "field \'storeServicecredit\'");
        target.storeServicecredit = (TextView) view;
        view = finder.findRequiredView(source, R.id.store_detail, "field \'storeDetail\'");
        target.storeDetail = (TextView) view;
        view = finder.findRequiredView(source, R.id.gridView, "field \'gridView\'");
        target.gridView = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tv_domain, "field \'tvDomain\'");
        target.tvDomain = (TextView) view;
        view = finder.findRequiredView(source, R.id.store_superiority, "field \'storeSuperiority\'");
        target.storeSuperiority = (TextView) view;
        view = finder.findRequiredView(source, R.id.listview, "field \'listview\'");
        target.listview = (MyListView) view;
        view = finder.findRequiredView(source, R.id.iselite_title, "field \'iseliteTitle\'");
        target.iseliteTitle = (TextView) view;
    }

    /**
     * MerchantFragment calls this from onDestroyView; its network callback checks
     * storeQualitycredit for null to skip updates once these fields are cleared.
     */
    public static void reset(com.zalvilia.zhuanhu.fragment.ServiceDetils.MerchantFragment target) {
        target.storeQualitycredit = null;
        target.storeEfficiencycredit = null;
        target.storeServicecredit = null;
        target.storeDetail = null;
        target.gridView = null;
        target.tvDomain = null;
        target.storeSuperiority = null;
        target.listview = null;
        target.iseliteTitle = null;
    }
}
