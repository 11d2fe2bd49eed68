/*
 * Binds the views of an InformationActivity layout to that activity's fields and later clears
 * them. inject looks up each id through the ButterKnife Finder, casts the view to the field's type
 * and stores it on the target. The back and commit views also get click listeners that call the
 * activity's onClick. reset nulls the same twelve fields.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class InformationActivity$$ViewInjector {
  /**
   * findRequiredView takes a description naming the field so that a missing id can be reported.
   * Each cast must match the layout's actual widget type, or the assignment throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final InformationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The listener passes the clicked view on to target.onClick, which switches on its id; the
    // back and commit views share that one method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_information, "field 'etInformation'");
    target.etInformation = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_photos1, "field 'llPhotos1'");
    target.llPhotos1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_photos2, "field 'llPhotos2'");
    target.llPhotos2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_qq, "field 'etqq'");
    target.etqq = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'etemail'");
    target.etemail = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_commit, "field 'llCommit'");
    target.llCommit = (LinearLayout) view;
  }

  /**
   * Clears every field that inject set, so the activity keeps no view references after its views
   * are released.
   */
  public static void reset(InformationActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.bankName = null;
    target.etInformation = null;
    target.llPhotos1 = null;
    target.llPhotos2 = null;
    target.etIntroduce = null;
    target.etNum = null;
    target.etqq = null;
    target.etemail = null;
    target.btCommit = null;
    target.llCommit = null;
  }
}
