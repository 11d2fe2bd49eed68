/*
 * Binds the views of SaleServiceJieSuanActivity's layout to its fields, and routes clicks on the
 * back image and the submit button to the activity's onClick. inject must run after the activity's
 * content view is set, because every lookup goes through findRequiredView on source and fails,
 * with the quoted field description, when an id is absent. reset later clears the same fields.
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

public class SaleServiceJieSuanActivity$$ViewInjector {
  /**
   * Each view is looked up by id in source and cast to the widget type of its field. If the layout
   * uses a different widget class for an id, the cast fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final SaleServiceJieSuanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_tijiao, "field 'llTijiao'");
    target.llTijiao = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The listener passes the clicked view through unchanged, so the activity's single onClick can
    // tell the buttons apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // tvTitle gets no listener, so it is cast and assigned straight from the lookup instead of
    // going through the shared view variable.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'");
    target.tvOrdernum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bill_order, "field 'tvBillorder'");
    target.tvBillorder = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.rg_gp, "field 'rgGp'");
    target.rgGp = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_info1, "field 'etInfo1'");
    target.etInfo1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_backmoney, "field 'tvBackmoney'");
    target.tvBackmoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yonjin, "field 'tvYonjin'");
    target.tvYonjin = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shiji, "field 'tvShiji'");
    target.tvShiji = (TextView) view;
    // This is the second listener that routes to the same onClick. The submit and back actions are
    // told apart only by R.id.bt_tijiao versus R.id.iv_back.
    view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
    target.btTijiao = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the twenty bound fields. The click listeners set on ivBack and btTijiao stay attached to
   * the views themselves.
   */
  public static void reset(SaleServiceJieSuanActivity target) {
    target.llTijiao = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.tvOrdernum = null;
    target.tvBillorder = null;
    target.tvPrice = null;
    target.rbButton1 = null;
    target.rbButton2 = null;
    target.rbButton3 = null;
    target.rbButton4 = null;
    target.rgGp = null;
    target.etInfo = null;
    target.etInfo1 = null;
    target.tvBackmoney = null;
    target.llMoney = null;
    target.tvRate = null;
    target.tvYonjin = null;
    target.tvShiji = null;
    target.btTijiao = null;
  }
}
