/*
 * Binds six views of the agreement screen to AgreementActivity fields. Taps on the back arrow and
 * the three agreement rows are sent to its onClick. Each lookup goes through the finder by
 * resource id and the view is cast to the field type. Clickable views get a listener that forwards
 * the tapped view, and reset nulls the six fields.
 */
package com.zalvilia.zhuanhu.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class AgreementActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it, and each listener keeps a reference
   * to the activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.setting.AgreementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvTitle and titleRoot are bound without a listener, matching their absence from onClick's
    // annotation.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onClick'");
    target.llRegister = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fabu, "field 'llFabu' and method 'onClick'");
    target.llFabu = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ruzhu, "field 'llRuzhu' and method 'onClick'");
    target.llRuzhu = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Keep this in step with inject, so that each field inject assigns is nulled here.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.setting.AgreementActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.llRegister = null;
    target.llFabu = null;
    target.llRuzhu = null;
  }
}
