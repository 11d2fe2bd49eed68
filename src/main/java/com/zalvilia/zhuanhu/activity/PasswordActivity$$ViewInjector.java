/*
 * Binds PasswordActivity's four view fields and clears them in reset. inject stores the back
 * arrow, title, password field and confirm button on the target. The back arrow and the confirm
 * button get listeners that forward the clicked view to target.onClick. reset nulls the four
 * fields but leaves those listeners on the views.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.PasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // etPassword gets no listener; the activity only reads its text.
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zalvilia.zhuanhu.activity.PasswordActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etPassword = null;
    target.btSure = null;
  }
}
