/*
 * Binds the views of ServiceProviderActivity's layout to that activity's fields, and clears those
 * fields again. inject looks up each id through the ButterKnife finder on the given source, casts
 * the view to the field's declared type and stores it on the target. reset sets the same fields
 * back to null. inject must run before the activity touches any of these fields, and the activity
 * calls it right after setContentView. Both methods cover the same 24 fields.
 */
package com.zalvilia.zhuanhu.activity.servicedetil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.Banner.BannerLayout;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ServiceProviderActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so an id missing from the layout fails here, and the
     * quoted field name goes into the error message instead of the field being left null. The cast
     * right after each lookup fails if the layout declares a different widget class for that id.
     * The order of the lookups does not change the result, because every step writes only its own
     * field.
     */
    public static void inject(ButterKnife.Finder finder, final ServiceProviderActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
        target.back = (ImageView) view;
        view = finder.findRequiredView(source, R.id.bar_tv_name, "field 'barTvName'");
        target.barTvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.bar_iv_search, "field 'barIvSearch'");
        target.barIvSearch = (ImageView) view;
        view = finder.findRequiredView(source, R.id.service_banner, "field 'mbanner'");
        target.mbanner = (BannerLayout) view;
        view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
        target.storeName = (TextView) view;
        view = finder.findRequiredView(source, R.id.number_id, "field 'numberId'");
        target.numberId = (TextView) view;
        view = finder.findRequiredView(source, R.id.good_percent, "field 'goodPercent'");
        target.goodPercent = (TextView) view;
        view = finder.findRequiredView(source, R.id.normal_percent, "field 'normalPercent'");
        target.normalPercent = (TextView) view;
        view = finder.findRequiredView(source, R.id.bad_percent, "field 'badPercent'");
        target.badPercent = (TextView) view;
        view = finder.findRequiredView(source, R.id.sd_tv_look, "field 'sdTvLook'");
        target.sdTvLook = (TextView) view;
        view = finder.findRequiredView(source, R.id.store_income, "field 'storeIncome'");
        target.storeIncome = (TextView) view;
        view = finder.findRequiredView(source, R.id.store_sales, "field 'storeSales'");
        target.storeSales = (TextView) view;
        view = finder.findRequiredView(source, R.id.sd_tv_lookall, "field 'sdTvLookall'");
        target.sdTvLookall = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_servicepoject, "field 'mServicepoject'");
        target.mServicepoject = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.tv_relevantcase, "field 'tvRelevantcase'");
        target.tvRelevantcase = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchant'");
        target.tvMerchant = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.tv_majorshare, "field 'tvMajorshare'");
        target.tvMajorshare = (RadioButton) view;
        // This group's checked RadioButton id is what the activity reads to pick a tab; the four
        // tab buttons are bound just above it.
        view = finder.findRequiredView(source, R.id.service_segmented, "field 'mSegmentedGroup'");
        target.mSegmentedGroup = (SegmentedGroup) view;
        view = finder.findRequiredView(source, R.id.frag_content, "field 'fragContent'");
        target.fragContent = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
        target.linearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.store_avatar, "field 'storeAvatar'");
        target.storeAvatar = (RoundedImageView) view;
        view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
        target.mSpringView = (SpringView) view;
        // The id mygridView goes into the field named GridView, which holds a MyGridView; the
        // activity later sets the integrity-list adapter on it.
        view = finder.findRequiredView(source, R.id.mygridView, "field 'GridView'");
        target.GridView = (MyGridView) view;
    }

    /**
     * reset does no lookups and only drops the references inject stored, so it works whether or
     * not inject ran first. It does not change the views themselves.
     */
    public static void reset(ServiceProviderActivity target) {
        target.back = null;
        target.barTvName = null;
        target.barIvSearch = null;
        target.mbanner = null;
        target.storeName = null;
        target.numberId = null;
        target.goodPercent = null;
        target.normalPercent = null;
        target.badPercent = null;
        target.sdTvLook = null;
        target.storeIncome = null;
        target.storeSales = null;
        target.sdTvLookall = null;
        target.mServicepoject = null;
        target.tvRelevantcase = null;
        target.tvMerchant = null;
        target.tvMajorshare = null;
        target.mSegmentedGroup = null;
        target.fragContent = null;
        target.linearLayout = null;
        target.scrollView = null;
        target.storeAvatar = null;
        target.mSpringView = null;
        target.GridView = null;
    }
}
