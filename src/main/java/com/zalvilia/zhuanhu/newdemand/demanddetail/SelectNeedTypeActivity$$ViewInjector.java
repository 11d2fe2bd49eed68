/*
 * Binds the four views of SelectNeedTypeActivity's layout to its fields, with listview bound as a
 * GridView. The back arrow also gets a click listener that forwards each click to the target's
 * onClick. reset clears the fields.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class SelectNeedTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectNeedTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The listener captures the final target parameter, so it still calls onClick after inject
    // returns.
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
    target.listview = (GridView) view;
  }

  /**
   * Only the fields are nulled; the listener set in inject stays on the view.
   */
  public static void reset(SelectNeedTypeActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.listview = null;
  }
}
