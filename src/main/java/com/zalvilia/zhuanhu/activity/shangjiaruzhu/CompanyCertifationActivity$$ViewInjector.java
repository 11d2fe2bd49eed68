/*
 * Binds the company certification screen's layout views into the activity's fields and wires its
 * clickable views to the activity. inject looks each view up by id in the given source, casts it
 * to the field's widget type and stores it on the target. Five of the views also get a listener
 * that forwards the click to the target's single onClick method. reset clears every field that
 * inject set.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

/**
 * CompanyCertifationActivity View Injector
 */
public class CompanyCertifationActivity$$ViewInjector {
    /**
     * The finder resolves ids against source, so the same code works for whatever source object
     * the finder is built for. Each cast assumes the layout declares that widget type, and a
     * mismatch throws ClassCastException during injection.
     */
    public static void inject(final ButterKnife.Finder finder, final CompanyCertifationActivity target, Object source) {
        View view;
        // The description string names the field and method bound to this id, so that a missing
        // view can be reported in the finder's error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) view;
        // Each listener holds only the final target and calls its onClick with the clicked view,
        // so the activity tells the five clickable views apart by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View value) {
                        target.onClick(value);
                    }
                });
        // The title only gets its field assigned; it gets no click listener.
        target.tvTitle = (TextView) finder.findRequiredView(
                source, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
        target.titleRoot = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_companyname, "field 'etCompanyname'");
        target.etCompanyname = (EditText) view;
        view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
        target.bankName = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_cdcard, "field 'etCdcard'");
        target.etCdcard = (EditText) view;
        view = finder.findRequiredView(source, R.id.yingye, "field 'yingye'");
        target.yingye = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_photos1, "field 'llPhotos1'");
        target.llPhotos1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_photos2, "field 'llPhotos2'");
        target.llPhotos2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_photos4, "field 'llPhotos4'");
        target.llPhotos4 = (LinearLayout) view;
        // The submit button is bound the same way as the back icon, with a listener forwarding to
        // onClick.
        view = finder.findRequiredView(source, R.id.activity_tijiao, "field 'activityTijiao' and method 'onClick'");
        target.activityTijiao = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View value) {
                        target.onClick(value);
                    }
                });
        // Each of the three look views gets its own forwarding listener, even though the
        // activity's switch may not act on every id.
        view = finder.findRequiredView(source, R.id.tv_look1, "field 'tvLook1' and method 'onClick'");
        target.tvLook1 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View value) {
                        target.onClick(value);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_look2, "field 'tvLook2' and method 'onClick'");
        target.tvLook2 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View value) {
                        target.onClick(value);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_look3, "field 'tvLook3' and method 'onClick'");
        target.tvLook3 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View value) {
                        target.onClick(value);
                    }
                });
    }

    /**
     * Nulls each of the fourteen fields that inject assigns, so the activity stops referencing the
     * views; listeners already set on the views stay attached to them.
     */
    public static void reset(CompanyCertifationActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.etCompanyname = null;
        target.bankName = null;
        target.etCdcard = null;
        target.yingye = null;
        target.llPhotos1 = null;
        target.llPhotos2 = null;
        target.llPhotos4 = null;
        target.activityTijiao = null;
        target.tvLook1 = null;
        target.tvLook2 = null;
        target.tvLook3 = null;
    }
}
