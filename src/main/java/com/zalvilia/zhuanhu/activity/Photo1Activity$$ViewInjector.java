/*
 * Binds Photo1Activity's views and routes taps on iv_back to its onClick(View). inject fills five
 * fields from source, and reset sets them back to null.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class Photo1Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.Photo1Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The anonymous listener passes the tapped view on as p0, so onClick can switch on its id.
    // This is the only view that gets a listener.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The remaining lookups only assign fields. A missing id or a wrong widget type stops inject
    // with an error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gv_icon, "field 'gvIcon'");
    target.gvIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum'");
    target.tvZanNum = (TextView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.Photo1Activity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.gvIcon = null;
    target.tvZanNum = null;
  }
}
