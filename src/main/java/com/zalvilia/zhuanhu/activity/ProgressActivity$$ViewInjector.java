/*
 * Binds ProgressActivity's views and hooks the back arrow to its no-argument onClick. reset nulls
 * the four fields that inject assigned.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class ProgressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.ProgressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          // The tapped view p0 is dropped because the target's onClick takes no parameters. A
          // change to onClick's signature needs the same change here.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    // Cast to ListView. The activity later sets its adapter from the network response.
    view = finder.findRequiredView(source, R.id.list_View, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.ProgressActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.listView = null;
  }
}
