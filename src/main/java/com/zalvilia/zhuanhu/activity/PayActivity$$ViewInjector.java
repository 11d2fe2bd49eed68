/*
 * Binds the views of the pay screen layout into PayActivity's fields, and can clear them again.
 * inject looks up each id through the given Finder on the source, casts the view to the field's
 * declared type and stores it. reset sets the same twenty fields back to null, so the activity no
 * longer holds the views. inject must run before any code reads these fields, which is why the
 * activity calls ButterKnife.inject right after setContentView.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PayActivity$$ViewInjector {
  /**
   * Every lookup here is required: an id missing from the layout fails at this point, and the
   * quoted text names the field in that error. A layout change that drops one of these ids
   * therefore breaks the screen at inject time, not later through a null field.
   */
  public static void inject(ButterKnife.Finder finder, final PayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // This cast throws ClassCastException if the layout gives this id to a view of another type,
    // so the field types and the layout tags must change together.
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_pay_money, "field 'txtPayMoney'");
    target.txtPayMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.alipay_paymoney_sum, "field 'alipayPaymoneySum'");
    target.alipayPaymoneySum = (TextView) view;
    view = finder.findRequiredView(source, R.id.collocation_deduction, "field 'collocationDeduction'");
    target.collocationDeduction = (TextView) view;
    view = finder.findRequiredView(source, R.id.alipay_paymoney_yuer, "field 'alipayPaymoneyYuer'");
    target.alipayPaymoneyYuer = (TextView) view;
    view = finder.findRequiredView(source, R.id.AliPay, "field 'AliPay'");
    target.AliPay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.WeChat, "field 'WeChat'");
    target.WeChat = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.Unionpay, "field 'Unionpay'");
    target.Unionpay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.otherpay, "field 'otherpay'");
    target.otherpay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txthite, "field 'txthite'");
    target.txthite = (TextView) view;
    view = finder.findRequiredView(source, R.id.tuoguang_pay, "field 'tuoguangPay'");
    target.tuoguangPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.paymomey_sum, "field 'paymomeySum'");
    target.paymomeySum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tuoguang_yuer, "field 'tuoguangYuer'");
    target.tuoguangYuer = (TextView) view;
    view = finder.findRequiredView(source, R.id.paymomey_remaining, "field 'paymomeyRemaining'");
    target.paymomeyRemaining = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_balance, "field 'payBalance'");
    target.payBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_ensurepay, "field 'btnEnsurepay'");
    target.btnEnsurepay = (Button) view;
    // The two containers are stored as plain View with no cast, since the activity only toggles
    // their visibility.
    view = finder.findRequiredView(source, R.id.alipay_layout, "field 'alipaylayout'");
    target.alipaylayout = view;
    view = finder.findRequiredView(source, R.id.paymoney_layout, "field 'paymoneylayout'");
    target.paymoneylayout = view;
  }

  /**
   * Nulls exactly the fields assigned in inject, so a field added there needs a matching line
   * here.
   */
  public static void reset(PayActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.refresh = null;
    target.txtPayMoney = null;
    target.alipayPaymoneySum = null;
    target.collocationDeduction = null;
    target.alipayPaymoneyYuer = null;
    target.AliPay = null;
    target.WeChat = null;
    target.Unionpay = null;
    target.otherpay = null;
    target.txthite = null;
    target.tuoguangPay = null;
    target.paymomeySum = null;
    target.tuoguangYuer = null;
    target.paymomeyRemaining = null;
    target.payBalance = null;
    target.btnEnsurepay = null;
    target.alipaylayout = null;
    target.paymoneylayout = null;
  }
}
