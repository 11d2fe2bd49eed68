/*
 * Binds BinderPhoneActivity's view fields to the views of its layout and routes clicks to its
 * onClick. inject looks up each id in source through the finder, casts the view to the field's
 * type and assigns it. The back button, the get-code button and the bind button also get listeners
 * that forward the clicked view to target.onClick. reset clears the same eleven fields so the
 * views can be released.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class BinderPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BinderPhoneActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the string names the field and
    // method in that failure's message; a view of another type makes the cast throw
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // All three listeners call the one onClick, which tells the buttons apart by view id.
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma'");
    target.etYanzhengma = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_btngetcode, "field 'btBtngetcode' and method 'onClick'");
    target.btBtngetcode = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.etNewpassword = (EditText) finder.findRequiredView(source, R.id.et_newpassword, "field 'etNewpassword'");
    view = finder.findRequiredView(source, R.id.bt_binder, "field 'btBinder' and method 'onClick'");
    target.btBinder = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tv_psword = (TextView) finder.findRequiredView(source, R.id.tv_psword, "field 'tv_psword'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'll_password'");
    target.ll_password = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.invitation_num, "field 'invitationNum'");
    target.invitationNum = (EditText) view;
  }

  /**
   * Nulls every field that inject assigned, in the same order.
   */
  public static void reset(BinderPhoneActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.etNum = null;
    target.etYanzhengma = null;
    target.btBtngetcode = null;
    target.etNewpassword = null;
    target.btBinder = null;
    target.tv_psword = null;
    target.ll_password = null;
    target.invitationNum = null;
  }
}
