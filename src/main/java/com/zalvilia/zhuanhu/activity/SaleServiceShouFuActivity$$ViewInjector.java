/*
 * Binds the views of the settlement first-payment screen into the activity's fields and wires its
 * two clickable views. inject looks up each id through the finder, casts the view to the field's
 * widget type and stores it. It gives the back icon and the submit button listeners that pass the
 * clicked view to the activity's onClick. reset drops the thirteen references again, and inject
 * must run after the layout is set so the lookups can find their views.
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

public class SaleServiceShouFuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleServiceShouFuActivity target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with an exception that quotes this description when
    // source has no view with the id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The anonymous listener captures the final target, so clicks reach the injected activity,
    // whose onClick switches on the view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'");
    target.tvOrdernum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_button1, "field 'rbButton1'");
    target.rbButton1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_button2, "field 'rbButton2'");
    target.rbButton2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_gp, "field 'rgGp'");
    target.rgGp = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_mess, "field 'etMess'");
    target.etMess = (EditText) view;
    view = finder.findRequiredView(source, R.id.first_fee, "field 'firstFee'");
    target.firstFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yonjin, "field 'tvYonjin'");
    target.tvYonjin = (TextView) view;
    // The cast requires the view under this id to be a Button or a subclass; any other widget type
    // throws ClassCastException here.
    view = finder.findRequiredView(source, R.id.ll_tijiao, "field 'llTijiao' and method 'onClick'");
    target.llTijiao = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(SaleServiceShouFuActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrdernum = null;
    target.tvFee = null;
    target.rbButton1 = null;
    target.rbButton2 = null;
    target.rgGp = null;
    target.etMess = null;
    target.firstFee = null;
    target.llMoney = null;
    target.tvRate = null;
    target.tvYonjin = null;
    target.llTijiao = null;
  }
}
