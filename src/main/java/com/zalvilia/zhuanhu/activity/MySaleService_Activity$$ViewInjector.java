/*
 * Binds MySaleService_Activity's eight view fields and clears them in reset. inject stores each
 * looked-up view, cast to its field's type, on the target. The back arrow and the three tab labels
 * tv_zhifu, tv_balance and tv_complete each get a listener that passes the clicked view to
 * target.onClick, where the view id picks the action. reset nulls the same eight fields and leaves
 * the listeners on the views.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class MySaleService_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.MySaleService_Activity target, Object source) {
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
    // tvTitle is cast straight from the lookup because it gets no listener, so the shared view
    // variable is not needed.
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (android.widget.LinearLayout) view;
    // A missing tv_zhifu id fails inject with this description instead of leaving tvZhifu null;
    // the same holds for every required lookup here.
    view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onClick'");
    target.tvZhifu = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each of the four click-bound views gets its own listener instance, but all of them end in
    // the one onClick, so a new clickable id needs its own case there too.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_order_tab, "field 'myOrderTab'");
    target.myOrderTab = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.frag_content, "field 'fragContent'");
    target.fragContent = (android.widget.FrameLayout) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.MySaleService_Activity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.tvZhifu = null;
    target.tvBalance = null;
    target.tvComplete = null;
    target.myOrderTab = null;
    target.fragContent = null;
  }
}
