/*
 * Looks up each view this activity uses by resource id in the given source and stores it in the
 * matching field of the target activity. The back icon and the submit button also get click
 * listeners that forward to the activity's onClick. reset nulls the same fourteen fields. inject
 * can only find the views after the activity's layout has been set.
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

public class SaleServiceZhongJianActivity$$ViewInjector {
  /**
   * Every lookup is required: ButterKnife fails when an id is absent, and the third argument names
   * the field, and any bound method, in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final SaleServiceZhongJianActivity target, Object source) {
    View view;
    // One local view variable is reused for each lookup, so every field is assigned from the value
    // just found before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The anonymous listener forwards the clicked view to target.onClick, which tells the back
    // icon from the submit button by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title and, at the end, the submit row are cast straight from the lookup without the
    // temporary variable; the outcome is the same.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'");
    target.tvOrdernum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_middlefee, "field 'tvMiddlefee'");
    target.tvMiddlefee = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_button1, "field 'rbButton1'");
    target.rbButton1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_button2, "field 'rbButton2'");
    target.rbButton2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_gp, "field 'rgGp'");
    target.rgGp = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_mess1, "field 'etMess1'");
    target.etMess1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_middle_fee, "field 'tvMiddleFee'");
    target.tvMiddleFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yonjin, "field 'tvYonjin'");
    target.tvYonjin = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
    target.btTijiao = (Button) view;
    // The submit button shares target.onClick with the back icon, so both click paths pass through
    // one switch.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llTijiao = (LinearLayout) finder.findRequiredView(source, R.id.ll_tijiao, "field 'llTijiao'");
  }
  /**
   * Nulls exactly the fourteen fields that inject assigns; the click listeners on those views are
   * not removed here.
   */
  public static void reset(SaleServiceZhongJianActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrdernum = null;
    target.tvMiddlefee = null;
    target.rbButton1 = null;
    target.rbButton2 = null;
    target.rgGp = null;
    target.etMess1 = null;
    target.tvMiddleFee = null;
    target.llMoney = null;
    target.tvRate = null;
    target.tvYonjin = null;
    target.btTijiao = null;
    target.llTijiao = null;
  }
}
