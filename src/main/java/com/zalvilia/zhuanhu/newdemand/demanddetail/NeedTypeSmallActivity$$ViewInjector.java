/*
 * Binds the five views of NeedTypeSmallActivity's layout to its fields. The back arrow also gets a
 * click listener that forwards to the target's onClick. reset nulls the same fields.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class NeedTypeSmallActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NeedTypeSmallActivity target, Object source) {
    View view;
    // The description names both the field and the onClick method, since this view is used for
    // both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // target is final, so this anonymous listener can capture it and pass each tapped view on to
    // onClick.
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
    view = finder.findRequiredView(source, R.id.listview_two, "field 'listviewTwo'");
    target.listviewTwo = (ListView) view;
  }

  /**
   * Only the fields are cleared here; the click listener set in inject stays on the view.
   */
  public static void reset(NeedTypeSmallActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.listview = null;
    target.listviewTwo = null;
  }
}
