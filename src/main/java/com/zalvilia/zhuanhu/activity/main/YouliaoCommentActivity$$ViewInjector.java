/*
 * Binds the comment list screen's four views onto YouliaoCommentActivity's fields by resource id
 * and routes taps on the back arrow to the activity's no-argument onClick(). reset nulls those
 * same fields. ButterKnife's required lookup fails if an id is missing from the inflated layout,
 * so inject has to run after the content view is set.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class YouliaoCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YouliaoCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
    // The back arrow lookup does two jobs: it stores the ImageView in ivBack and attaches a
    // listener. The listener ignores the tapped view and calls target.onClick() with no argument.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  /**
   * Clears exactly the four fields that inject assigned, so the activity holds no view references
   * after unbinding.
   */
  public static void reset(YouliaoCommentActivity target) {
    target.listview = null;
    target.mSpringView = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
