/*
 * Binds each view field of the asset-management screen to its view in the inflated layout, and
 * clears those fields again. `inject` looks up each id through the `Finder` on the given source
 * and casts the result to the field's declared type. `reset` nulls the same twelve fields, so it
 * belongs after the target's views are no longer used. No click listeners are attached here; the
 * activity registers them itself after injection.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class AssertManage_Activity$$ViewInjector {
    /**
     * Fields are filled in the order the lookups appear; if one lookup or cast fails, the fields
     * before it are already set and the later ones stay unset.
     */
    public static void inject(ButterKnife.Finder finder, final AssertManage_Activity target, Object source) {
        View view;
        // `findRequiredView` fails with the quoted field description when the id is absent, so
        // every id listed here must exist in the layout that `source` holds.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
        target.ivMoney = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_congzhi, "field 'tvCongzhi'");
        target.tvCongzhi = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian'");
        target.tvTixian = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_tixian1, "field 'tvTixian1'");
        target.tvTixian1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_press, "field 'ivPress'");
        target.ivPress = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_shouzimingxi, "field 'llShouzimingxi'");
        target.llShouzimingxi = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
        target.tvText1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_lookscore, "field 'llLookscore'");
        // The `ll_lookscore` view is cast to `RelativeLayout`, so the layout must declare it as
        // that class or the cast throws `ClassCastException`.
        target.llLookscore = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_congzhi, "field 'llCongzhi'");
        target.llCongzhi = (LinearLayout) view;
    }

    /**
     * Drops the references to all twelve views; the views themselves are left untouched.
     */
    public static void reset(AssertManage_Activity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMoney = null;
        target.tvMoney = null;
        target.tvCongzhi = null;
        target.tvTixian = null;
        target.tvTixian1 = null;
        target.ivPress = null;
        target.llShouzimingxi = null;
        target.tvText1 = null;
        target.llLookscore = null;
        target.llCongzhi = null;
    }
}
