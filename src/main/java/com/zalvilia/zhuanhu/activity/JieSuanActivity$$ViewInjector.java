/*
 * Binds the settlement screen's views to the fields of a JieSuanActivity and clears them again.
 * ButterKnife.inject in the activity's onCreate reaches inject, which looks up each view by id in
 * the source and casts it to the field's widget type. It also routes clicks on the back icon and
 * the submit button to the activity's single onClick. reset nulls the same fields, so it belongs
 * after the views are no longer needed; fields read between the two calls are the ones inject set.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class JieSuanActivity$$ViewInjector {
    /**
     * Every lookup goes through findRequiredView, so a layout lacking any of these ids stops
     * injection with an error. The quoted text names the field (and method) involved, for that
     * error message. The casts assume each id is of the widget type declared for its field.
     */
    public static void inject(ButterKnife.Finder finder, final JieSuanActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) view;
        // Forwards the tap to the activity's onClick, which tells back from submit by the clicked
        // view's id.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = ((TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
        target.orderNumber = ((TextView) view);
        view = finder.findRequiredView(source, R.id.service_price, "field 'servicePrice'");
        target.servicePrice = ((TextView) view);
        view = finder.findRequiredView(source, R.id.rb_button1, "field 'rbButton1'");
        target.rbButton1 = ((RadioButton) view);
        view = finder.findRequiredView(source, R.id.rb_button2, "field 'rbButton2'");
        target.rbButton2 = ((RadioButton) view);
        view = finder.findRequiredView(source, R.id.rb_button3, "field 'rbButton3'");
        target.rbButton3 = ((RadioButton) view);
        view = finder.findRequiredView(source, R.id.rb_button4, "field 'rbButton4'");
        target.rbButton4 = ((RadioButton) view);
        view = finder.findRequiredView(source, R.id.rg_group, "field 'rgGroup'");
        target.rgGroup = ((RadioGroup) view);
        view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
        target.etReason = ((EditText) view);
        view = finder.findRequiredView(source, R.id.zhongbiaomoney, "field 'zhongbiaomoney'");
        target.zhongbiaomoney = ((EditText) view);
        view = finder.findRequiredView(source, R.id.tv_backmoney, "field 'tvBackmoney'");
        target.tvBackmoney = ((TextView) view);
        view = finder.findRequiredView(source, R.id.tv_shiji, "field 'tvShiji'");
        target.tvShiji = ((TextView) view);
        view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
        target.llMoney = ((LinearLayout) view);
        view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
        target.tvRate = ((TextView) view);
        view = finder.findRequiredView(source, R.id.yongjin, "field 'yongjin'");
        target.yongjin = ((TextView) view);
        view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
        target.btTijiao = ((Button) view);
        // Shares the same onClick handler as the back icon; the id switch there decides between
        // finishing and submitting.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llTijiao = ((LinearLayout) finder.findRequiredView(source, R.id.ll_tijiao, "field 'llTijiao'"));
    }

    /**
     * Clears the eighteen fields that inject assigns. The click listeners attached to the views
     * themselves are not removed here.
     */
    public static void reset(JieSuanActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.orderNumber = null;
        target.servicePrice = null;
        target.rbButton1 = null;
        target.rbButton2 = null;
        target.rbButton3 = null;
        target.rbButton4 = null;
        target.rgGroup = null;
        target.etReason = null;
        target.zhongbiaomoney = null;
        target.tvBackmoney = null;
        target.tvShiji = null;
        target.llMoney = null;
        target.tvRate = null;
        target.yongjin = null;
        target.btTijiao = null;
        target.llTijiao = null;
    }
}
