/*
 * Binds the views of MyBuyingService_Activity and wires its clicks. inject finds nine views by id
 * and casts each to the type of its field. For the back icon and the four tab labels, it sets an
 * OnClickListener that passes the clicked view to target.onClick. reset sets the nine fields back
 * to null but does not remove those listeners from the views.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class MyBuyingService_Activity$$ViewInjector {
  /**
   * target is declared final because the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.MyBuyingService_Activity target, Object source) {
    View view;
    // The description names both the field and the click method; it is the text used in the error
    // if the view is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Each listener passes the clicked view through unchanged, so onClick has to switch on
          // getId to tell the five sources apart.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onClick'");
    target.tvZhifu = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onClick'");
    target.tvEvaluation = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // myOrderTab and fragContent get no listeners. fragContent is the container that showFragments
    // adds the tab fragments to.
    view = finder.findRequiredView(source, R.id.my_order_tab, "field 'myOrderTab'");
    target.myOrderTab = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.frag_content, "field 'fragContent'");
    target.fragContent = (android.widget.FrameLayout) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.MyBuyingService_Activity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.tvZhifu = null;
    target.tvBalance = null;
    target.tvEvaluation = null;
    target.tvComplete = null;
    target.myOrderTab = null;
    target.fragContent = null;
  }
}
