/*
 * Binds each of TixianActivity's thirteen annotated view fields to the layout view with the
 * matching id, looking it up through the finder in source. It also routes clicks on the back icon,
 * the withdraw button and the password row to target.onClick, so all three are handled by one
 * switch on the view id. reset nulls the same thirteen fields, and inject must run only after the
 * layout is in place.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class TixianActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TixianActivity target, Object source) {
    View view;
    // The description string goes into the error findRequiredView raises when no view with this id
    // exists, so a missing id fails here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // Each listener only forwards to target.onClick, which tells the three clickable views apart
    // by getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
        android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_tixian, "field 'btTixian' and method 'onClick'");
    target.btTixian = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
        android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_psword, "field 'etPsword'");
    target.etPsword = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    // The cast needs the tv_set view in the layout to be a RelativeLayout; any other type throws
    // ClassCastException while binding.
    target.tvSet = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
        android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
    target.llPassword = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_setpw, "field 'tvSetpw'");
    target.tvSetpw = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_kaihu, "field 'etKaihu'");
    target.etKaihu = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = (EditText) view;
  }

  /**
   * Clears every field set in inject, so after this call any use of these views on the target hits
   * null.
   */
  public static void reset(TixianActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.etAccount = null;
    target.etMoney = null;
    target.etName = null;
    target.btTixian = null;
    target.etPsword = null;
    target.tvSet = null;
    target.llPassword = null;
    target.tvSetpw = null;
    target.etKaihu = null;
    target.etIdcard = null;
  }
}
