/*
 * Binds SureSomeoneActivity's views through a ButterKnife.Finder. inject looks up each required
 * view by id in source and casts it into the matching field of target. It attaches click listeners
 * to the back image and the commit button, and both forward to target.onClick, so that one method
 * tells them apart by view id. reset sets the same seven fields back to null.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class SureSomeoneActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SureSomeoneActivity target, Object source)
    {
        // findRequiredView fails with the quoted description when the id is absent, so the layout
        // in source must contain every id looked up here.
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");; //2131558580
        target.ivBack = (android.widget.ImageView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0)
            {
                target.onClick(p0);
            }
        });
        target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");;
        target.titleRoot = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");;
        target.listview = (android.widget.ListView) finder.findRequiredView(source, R.id.listview, "field 'listview'");;
        target.mSpringView = (com.zalvilia.zhuanhu.weight.Refreshload.SpringView) finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");;
        target.llCommit = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_commit, "field 'llCommit'");;
        view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");; //2131558621
        target.btCommit = (android.widget.Button) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0)
            {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners attached by inject stay on their views.
     */
    public static void reset(SureSomeoneActivity target)
    {
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.listview = null;
        target.mSpringView = null;
        target.llCommit = null;
        target.btCommit = null;
    }
}
