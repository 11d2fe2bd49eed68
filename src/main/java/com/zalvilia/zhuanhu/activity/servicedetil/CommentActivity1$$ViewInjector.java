/*
 * Binds the nine views that CommentActivity1 uses to its fields through ButterKnife's Finder, and
 * clears them again on reset. The layout ids and field types are read from whatever source the
 * Finder is given.
 */
package com.zalvilia.zhuanhu.activity.servicedetil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CommentActivity1$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, which fails with the quoted field description if an id
     * is absent. So when this method returns, all nine fields point at views of the cast types. A
     * view of another class makes the cast throw instead.
     */
    public static void inject(ButterKnife.Finder finder, final CommentActivity1 target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
        target.titleRoot = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.all_commen, "field 'allCommen'");
        target.allCommen = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.good_commen, "field 'goodCommen'");
        target.goodCommen = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.middle_commen, "field 'middleCommen'");
        target.middleCommen = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.bad_commen, "field 'badCommen'");
        target.badCommen = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.service_segmented, "field 'serviceSegmented'");
        target.serviceSegmented = (SegmentedGroup) view;
        view = finder.findRequiredView(source, R.id.frag_content, "field 'fragContent'");
        target.fragContent = (FrameLayout) view;
    }

    /**
     * Drops all nine view references by setting them to null. Nothing here rechecks them, so any
     * later use needs a fresh inject first.
     */
    public static void reset(CommentActivity1 target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.allCommen = null;
        target.goodCommen = null;
        target.middleCommen = null;
        target.badCommen = null;
        target.serviceSegmented = null;
        target.fragContent = null;
    }
}
