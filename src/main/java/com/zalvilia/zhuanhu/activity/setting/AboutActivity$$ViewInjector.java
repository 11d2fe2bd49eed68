/*
 * Binds the about screen's twelve views to AboutActivity fields and routes taps on nine of them to
 * its onClick. inject looks up each view by resource id through the finder and assigns the cast
 * view to its field. For each clickable view it installs a listener that forwards the tapped view,
 * and onClick tells the views apart by id. reset nulls all twelve fields but leaves the listeners
 * on the views.
 */
package com.zalvilia.zhuanhu.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class AboutActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it, which means each listener keeps a
   * reference to the activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.setting.AboutActivity target, Object source) {
    View view;
    // The quoted text only labels the failure reported when the view is missing. It has no effect
    // on the binding itself.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The view variable is reused for every lookup. Each listener must therefore be set right
    // after its own lookup and before the next assignment.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener is added here. Only the ids listed in onClick's annotation get one, which is why
    // tvTitle, titleRoot and ivMoney are bound without one.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = (ImageView) view;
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
    // The binding order follows the annotation's id list, not the order of onClick's switch cases.
    // Either order works, because dispatch is by id.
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
    view = finder.findRequiredView(source, R.id.ll_invition, "field 'llInvition' and method 'onClick'");
    target.llInvition = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jinbiao, "field 'llJinbiao' and method 'onClick'");
    target.llJinbiao = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_zhinan, "field 'llZhinan' and method 'onClick'");
    target.llZhinan = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_baozhangxieyi, "field 'llBaozhangxieyi' and method 'onClick'");
    target.llBaozhangxieyi = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ruzhuleimu, "field 'llRuzhuleimu' and method 'onClick'");
    target.llRuzhuleimu = (LinearLayout) view;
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
   * This must list every field that inject assigns, or a field left out here keeps its view after
   * reset.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.setting.AboutActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.ivMoney = null;
    target.llRegister = null;
    target.llFabu = null;
    target.llRuzhu = null;
    target.llInvition = null;
    target.llJinbiao = null;
    target.llZhinan = null;
    target.llBaozhangxieyi = null;
    target.llRuzhuleimu = null;
  }
}
