/*
 * Binds six view fields of RegisterActivity to the views with matching ids in the source, casting
 * each view to its field's widget type, and can clear them again. inject only works once the
 * layout holding these ids is in place, and reset nulls the same six fields.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class RegisterActivity$$ViewInjector {
  /**
   * Each lookup passes a text naming the target field, which ButterKnife puts in its error when a
   * required view is absent. A cast that does not match the layout's widget throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.puulish_checkBox, "field 'puulishCheckBox'");
    target.puulishCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = (TextView) view;
    view = finder.findRequiredView(source, R.id.register, "field 'register'");
    target.register = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.puulish_checkBox1, "field 'puulishCheckBox1'");
    target.puulishCheckBox1 = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.agree1, "field 'agree1'");
    target.agree1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_invertion, "field 'llInvertion'");
    target.llInvertion = (LinearLayout) view;
  }

  /**
   * Undoes inject for the same six fields, so the activity keeps no references to these views.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.RegisterActivity target) {
    target.puulishCheckBox = null;
    target.agree = null;
    target.register = null;
    target.puulishCheckBox1 = null;
    target.agree1 = null;
    target.llInvertion = null;
  }
}
