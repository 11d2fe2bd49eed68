/*
 * Binds the category screen's back icon, title text and submit button from a source view into the
 * activity's fields. Clicks on the back icon and on the submit button both go to the activity's
 * single onClick method, which tells them apart by view id. reset nulls the same three fields so
 * the activity keeps no view references after unbinding.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class ServicerCategoryActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.shangjiaruzhu.ServicerCategoryActivity target, Object source) {
        View view;
        // The quoted description names the field and method that depend on this id, for the error
        // raised when the required view can't be found.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }

                })

        ;
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
        target.btTijiao = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }

                })

        ;
    }

    public static void reset(com.zalvilia.zhuanhu.activity.shangjiaruzhu.ServicerCategoryActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.btTijiao = null;
    }

}
