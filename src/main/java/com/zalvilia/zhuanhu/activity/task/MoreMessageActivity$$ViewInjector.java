/*
 * Binds MoreMessageActivity's views. inject looks up each view by id in source, casts it to the
 * field's type and stores it on the target. The back image also gets a click listener that calls
 * the target's onClick. reset nulls the same five fields. Every lookup is required, so an id
 * absent from the inflated layout makes inject fail with the quoted field description.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class MoreMessageActivity$$ViewInjector {
  /**
   * target is final so the anonymous listener below can call its onClick.
   */
  public static void inject(ButterKnife.Finder finder, final MoreMessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(MoreMessageActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.listview = null;
    target.mSpringView = null;
  }
}
