/*
 * Binds PublishedServiceActivity's views and sends taps on both iv_back and publish_youliao to its
 * onClick(View). inject assigns five fields from source, and reset nulls the same five.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class PublishedServiceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.PublishedServiceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    // The pd_gv id feeds mGridView, a MyGridView, and the SpringView id feeds mSpringView. Field
    // names differ from the ids, so a rename has to keep both sides in step.
    view = finder.findRequiredView(source, R.id.pd_gv, "field 'mGridView'");
    target.mGridView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.publish_youliao, "field 'publishYouliao' and method 'onClick'");
    target.publishYouliao = (ImageView) view;
    // A second listener with the same body. onClick tells the two views apart by id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.PublishedServiceActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.mGridView = null;
    target.publishYouliao = null;
    target.mSpringView = null;
  }
}
