/*
 * Copies the views of the merchant-join screen into the fields of CustomerJoinActivity and clears
 * them again. inject looks up each of the 25 views by its layout id in the given source, casts it
 * to the field's declared type and stores it on the target. reset sets the same 25 fields back to
 * null. inject has to run after the layout is set and before any field is read, and after reset
 * every one of these fields stays null until inject runs again.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class CustomerJoinActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws an exception naming the quoted field
   * when the id is not found in source. So one missing view stops the injection, and the fields
   * after it stay unset. The cast after each lookup throws ClassCastException if the layout holds
   * a different widget type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerJoinActivity target, Object source) {
    // One local is reused for every lookup; each value is cast and stored before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_blue, "field 'ivBlue'");
    target.ivBlue = (ImageView) view;
    view = finder.findRequiredView(source, R.id.choice, "field 'choice'");
    target.choice = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_01, "field 'll01'");
    target.ll01 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_blue_press, "field 'ivBluePress'");
    target.ivBluePress = (ImageView) view;
    view = finder.findRequiredView(source, R.id.my_account_information, "field 'myAccountInformation'");
    target.myAccountInformation = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_write, "field 'btWrite'");
    target.btWrite = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_02, "field 'll02'");
    target.ll02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_red, "field 'ivRed'");
    target.ivRed = (ImageView) view;
    view = finder.findRequiredView(source, R.id.my_account_name, "field 'myAccountName'");
    target.myAccountName = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_certification, "field 'btCertification'");
    target.btCertification = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_account_name, "field 'llAccountName'");
    target.llAccountName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_red_press, "field 'ivRedPress'");
    target.ivRedPress = (ImageView) view;
    view = finder.findRequiredView(source, R.id.my_account_text, "field 'myAccountText'");
    target.myAccountText = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_join, "field 'btJoin'");
    target.btJoin = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_account_protect, "field 'llAccountProtect'");
    target.llAccountProtect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit'");
    target.btCommit = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_commit, "field 'llCommit'");
    target.llCommit = (LinearLayout) view;
    // The quoted name must match the activity's field exactly, spelling included, so that an error
    // message points at the right field.
    view = finder.findRequiredView(source, R.id.puulish_checkBox, "field 'puulishCheckBox'");
    target.puulishCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_ruzhu, "field 'ivRuzhu'");
    target.ivRuzhu = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_notjion, "field 'llNotjion'");
    target.llNotjion = (LinearLayout) view;
    // The scroll view is the last lookup, so it is the first field left unset when any earlier
    // lookup throws.
    view = finder.findRequiredView(source, R.id.activity_personalcenter_main_scrollView, "field 'activityPersonalcenterMainScrollView'");
    target.activityPersonalcenterMainScrollView = (ScrollView) view;
  }

  /**
   * Nulls every field that inject sets, in the same order, so the activity keeps no references to
   * its views after this call.
   */
  public static void reset(CustomerJoinActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.ivBlue = null;
    target.choice = null;
    target.ll01 = null;
    target.ivBluePress = null;
    target.myAccountInformation = null;
    target.btWrite = null;
    target.ll02 = null;
    target.ivRed = null;
    target.myAccountName = null;
    target.btCertification = null;
    target.llAccountName = null;
    target.ivRedPress = null;
    target.myAccountText = null;
    target.btJoin = null;
    target.llAccountProtect = null;
    target.btCommit = null;
    target.llCommit = null;
    target.puulishCheckBox = null;
    target.agree = null;
    target.ivRuzhu = null;
    target.llNotjion = null;
    target.activityPersonalcenterMainScrollView = null;
  }
}
