/*
 * Binds the views of InformationManage_Activity onto its fields. Each of the eight ids is looked
 * up in the source view, cast to the field's widget type and stored on the target. Seven of them
 * also get a click listener that passes the click to target.onClick, where a single switch on the
 * view id picks the action. reset later sets all eight fields back to null.
 */
package com.zalvilia.zhuanhu.activity.shangjiaxinxiguanli;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

/**
 * 一键插入的类
 */
public class InformationManage_Activity$$ViewInjector {
    /**
     * findRequiredView fails with an error that quotes the description string when the id is
     * missing from the layout. Each cast throws ClassCastException if the layout declares a
     * different widget type for that id.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.shangjiaxinxiguanli.InformationManage_Activity target, Object source) {
        // One local is reused for every lookup. Each step overwrites it before the cast, so a
        // binding only depends on its own lookup.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");

        target.ivBack = (ImageView) view;
        // The anonymous listener captures the final target. Every bound click therefore lands in
        // the same onClick method, which tells the buttons apart only by getId().
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");

        target.tvTitle = (TextView) view;
        // title_root gets a listener too, but the activity's switch has no case for its id, so
        // tapping it calls onClick and does nothing.
        view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot' and method 'onClick'");

        target.titleRoot = (LinearLayout) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_changeservice, "field 'btChangeservice' and method 'onClick'");

        target.btChangeservice = (Button) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_changecustomer, "field 'btChangecustomer' and method 'onClick'");

        target.btChangecustomer = (Button) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_changeAboutInformation, "field 'btChangeAboutInformation' and method 'onClick'");

        target.btChangeAboutInformation = (Button) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_changeCertification, "field 'btChangeCertification' and method 'onClick'");

        target.btChangeCertification = (Button) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_changeHonest, "field 'btChangeHonest' and method 'onClick'");

        target.btChangeHonest = (Button) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * This clears only the field references. The listeners stay on the views and still hold the
     * target, and the fields stay null until inject runs again.
     */
    public static void reset(com.zalvilia.zhuanhu.activity.shangjiaxinxiguanli.InformationManage_Activity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.btChangeservice = null;
        target.btChangecustomer = null;
        target.btChangeAboutInformation = null;
        target.btChangeCertification = null;
        target.btChangeHonest = null;
    }
}
