/*
 * Binds the views of TuoGuanMoneyActivity's layout to the activity's fields and routes clicks on
 * five of them to the activity's onClick, while reset clears the same thirteen fields. inject must
 * run after the activity's content view is set, because every lookup is required and each cast
 * assumes the found view matches the field's widget type. The description passed with each lookup
 * names the field and method, so a missing view is reported against them.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class TuoGuanMoneyActivity$$ViewInjector {
  /**
   * When the activity calls ButterKnife.inject(this), the activity is both target and source, so
   * the finder searches the activity's own view hierarchy.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.TuoGuanMoneyActivity target, Object source) {
    View view;
    // The local view is reused for every lookup, so each listener has to be attached right after
    // its own lookup, before view is reassigned.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (android.widget.ImageView) view;
    // All five listeners forward to the same target.onClick, which tells the views apart by their
    // id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.AliPay, "field 'AliPay' and method 'onClick'");
    target.AliPay = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.WeChat, "field 'WeChat' and method 'onClick'");
    target.WeChat = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.Unionpay, "field 'Unionpay' and method 'onClick'");
    target.Unionpay = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // From here on, views are bound as fields only; only btn_ensurepay also gets a click listener.
    view = finder.findRequiredView(source, R.id.otherpay, "field 'otherpay'");
    target.otherpay = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_paymomey, "field 'tvPaymomey'");
    target.tvPaymomey = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btn_ensurepay, "field 'btnEnsurepay' and method 'onClick'");
    target.btnEnsurepay = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // balancepay and otherpay get no listener; they are bound only so the activity can switch
    // their visibility.
    view = finder.findRequiredView(source, R.id.balancepay, "field 'balancepay'");
    target.balancepay = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txt_pay_money, "field 'mtxtpaymoney'");
    target.mtxtpaymoney = (android.widget.TextView) view;
  }

  /**
   * Nulls every field that inject assigned so the activity stops referencing its views; the click
   * listeners set in inject are not removed from the views.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.TuoGuanMoneyActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.AliPay = null;
    target.WeChat = null;
    target.Unionpay = null;
    target.otherpay = null;
    target.tvPaymomey = null;
    target.tvMoney = null;
    target.tvBalance = null;
    target.btnEnsurepay = null;
    target.balancepay = null;
    target.mtxtpaymoney = null;
  }
}
