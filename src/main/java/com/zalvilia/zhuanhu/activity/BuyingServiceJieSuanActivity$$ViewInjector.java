/*
 * Binds the settlement screen's views to fields of a BuyingServiceJieSuanActivity and sends clicks
 * on two of them to that activity's onClick. inject runs once after the content view is set: it
 * looks up each resource id in source and casts the view to the declared field type. reset clears
 * every field that inject set, so the activity no longer holds the views.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

// Generated code from Butter Knife. Do not modify!
public class BuyingServiceJieSuanActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids stops
   * injection with an error that names the field from the description string. The cast after each
   * lookup fails if the view's class does not match the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.BuyingServiceJieSuanActivity target, Object source) {
    View view;
    // The back arrow and the submit button are the only views given a listener. Both forward the
    // clicked view to target.onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The listener is an anonymous class that captures the final target, so clicks reach the
    // activity instance passed to inject.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Unlike the other lookups, this one casts directly without keeping the view in the local
    // variable, since the title gets no listener.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_button1, "field 'rbButton1'");
    target.rbButton1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_button2, "field 'rbButton2'");
    target.rbButton2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_button3, "field 'rbButton3'");
    target.rbButton3 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_button4, "field 'rbButton4'");
    target.rbButton4 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rgGroup'");
    target.rgGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = (EditText) view;
    view = finder.findRequiredView(source, R.id.rb_quan, "field 'rbQuan'");
    target.rbQuan = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_bufen, "field 'rbBufen'");
    target.rbBufen = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_group1, "field 'rgGroup1'");
    target.rgGroup1 = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yonjin, "field 'tvYonjin'");
    target.tvYonjin = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_intfee, "field 'etIntfee'");
    target.etIntfee = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (TextView) view;
    // The description names both the field and the method because this view is stored in a field
    // and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
    target.btTijiao = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tijiao, "field 'llTijiao'");
    target.llTijiao = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_personalcenter_main_scrollView, "field 'activityPersonalcenterMainScrollView'");
    target.activityPersonalcenterMainScrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
  }

  /**
   * Sets to null each of the 24 fields assigned by inject, in the same order. The click listeners
   * stay attached to the views themselves.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.BuyingServiceJieSuanActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.rbButton1 = null;
    target.rbButton2 = null;
    target.rbButton3 = null;
    target.rbButton4 = null;
    target.rgGroup = null;
    target.etInfo = null;
    target.rbQuan = null;
    target.rbBufen = null;
    target.rgGroup1 = null;
    target.llMoney = null;
    target.tvRate = null;
    target.tvYonjin = null;
    target.etIntfee = null;
    target.tvFee = null;
    target.tvBack = null;
    target.btTijiao = null;
    target.llTijiao = null;
    target.activityPersonalcenterMainScrollView = null;
    target.tvMoney = null;
  }
}
