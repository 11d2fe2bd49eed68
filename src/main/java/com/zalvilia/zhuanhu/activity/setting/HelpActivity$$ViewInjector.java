/*
 * Binds the help screen's views to the activity. The back arrow, title, title bar and six topic
 * rows are found by id in the source and stored in the target's fields. The arrow and each row
 * also get a click listener that sends the view to the activity's onClick. reset nulls the same
 * nine fields, releasing the views.
 */
package com.zalvilia.zhuanhu.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class HelpActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing, with the quoted text naming the field, so every
   * one of these ids must exist in whatever layout is injected.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.setting.HelpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // Each listener forwards its view to target.onClick, which picks the action from the view's
    // id. tvTitle and titleRoot get no listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleRoot = (LinearLayout) finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onClick'");
    target.llRegister = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_invition, "field 'llInvition' and method 'onClick'");
    target.llInvition = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fabu, "field 'llFabu' and method 'onClick'");
    target.llFabu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jinbiao, "field 'llJinbiao' and method 'onClick'");
    target.llJinbiao = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ruzhu, "field 'llRuzhu' and method 'onClick'");
    target.llRuzhu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This field is named ll_zhinan, not in the camel-case form the other fields use. The same
    // name appears in the activity and in reset, so renaming it means changing all three places.
    view = finder.findRequiredView(source, R.id.ll_zhinan, "field 'll_zhinan' and method 'onClick'");
    target.ll_zhinan = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zalvilia.zhuanhu.activity.setting.HelpActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.llRegister = null;
    target.llInvition = null;
    target.llFabu = null;
    target.llJinbiao = null;
    target.llRuzhu = null;
    target.ll_zhinan = null;
  }
}
