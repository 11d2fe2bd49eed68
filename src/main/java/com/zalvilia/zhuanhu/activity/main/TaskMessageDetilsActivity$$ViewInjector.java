/*
 * Binds the five view fields of TaskMessageDetilsActivity from its layout and sends clicks on the
 * back icon to the activity's onClick. reset clears the same fields. inject must run after the
 * content view is set, because every findRequiredView lookup must find its id in that view tree.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class TaskMessageDetilsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.TaskMessageDetilsActivity target, Object source) {
    View view;
    // target is final so the anonymous listener below can capture it. Clicks on iv_back go to
    // target.onClick, which finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    // The SpringView field is bound from the id lvGroup, not from an id that matches its name.
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.main.TaskMessageDetilsActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.listview = null;
    target.mSpringView = null;
  }
}
