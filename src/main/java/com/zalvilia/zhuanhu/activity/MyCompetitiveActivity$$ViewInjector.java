/*
 * Binds MyCompetitiveActivity's views to its fields when ButterKnife.inject runs, and clears them
 * in reset. Only the back icon gets a click listener here. The four radio buttons and the
 * segmented group are just stored, and the activity attaches the checked-change listener that
 * switches tabs.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MyCompetitiveActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyCompetitiveActivity target, Object source) {
        View view;
        // Fails with the description if the layout has no view with this id; the same holds for
        // each lookup below.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
        target.titleRoot = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.zhongjiao, "field 'zhongjiao'");
        target.zhongjiao = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.tuoguang, "field 'tuoguang'");
        target.tuoguang = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.jiesuan, "field 'jiesuan'");
        target.jiesuan = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.wancheng, "field 'wancheng'");
        target.wancheng = (RadioButton) view;
        // This is the group holding the four radio buttons; the activity listens on it to switch
        // fragments.
        view = finder.findRequiredView(source, R.id.service_segmented, "field 'serviceSegmented'");
        target.serviceSegmented = (SegmentedGroup) view;
        view = finder.findRequiredView(source, R.id.frag_content, "field 'fragContent'");
        target.fragContent = (FrameLayout) view;
    }

    /**
     * Nulls all nine fields that inject set, so a field added there needs a line here too.
     */
    public static void reset(MyCompetitiveActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.zhongjiao = null;
        target.tuoguang = null;
        target.jiesuan = null;
        target.wancheng = null;
        target.serviceSegmented = null;
        target.fragContent = null;
    }
}
