/*
 * Binds the recharge screen's widgets to RechargeActivity's fields and routes clicks to its
 * onClick. inject runs first: it looks up each required id in source, casts the view to the
 * field's declared type and stores it on target. Five of the views also get a listener that
 * forwards the clicked view to target.onClick, where the id decides the action. reset clears the
 * same ten fields so the activity stops holding its views. A missing id fails with the given
 * description, and a view of another type fails the cast.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class RechargeActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener below captures it; source is the object the
   * finder searches for ids.
   */
  public static void inject(ButterKnife.Finder finder, final RechargeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // Each listener passes the clicked view on, so the single onClick can tell the back, AliPay,
    // WeChat, Unionpay and bt_commit views apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = (EditText) view;
    view = finder.findRequiredView(source, R.id.Unionpay1, "field 'Unionpay1'");
    target.Unionpay1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.AliPay, "field 'AliPay' and method 'onClick'");
    target.AliPay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.WeChat, "field 'WeChat' and method 'onClick'");
    target.WeChat = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.Unionpay, "field 'Unionpay' and method 'onClick'");
    target.Unionpay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_commit, "field 'llCommit'");
    target.llCommit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set, including those that carry listeners, so the views can be
   * released after the activity is done with them.
   */
  public static void reset(RechargeActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.etBeizhu = null;
    target.Unionpay1 = null;
    target.AliPay = null;
    target.WeChat = null;
    target.Unionpay = null;
    target.llCommit = null;
    target.btCommit = null;
  }
}
