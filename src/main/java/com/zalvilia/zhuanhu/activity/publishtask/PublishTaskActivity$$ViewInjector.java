/*
 * Binds the eight view fields of PublishTaskActivity to views looked up by ID in the given source,
 * and clears them again in reset.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;

public class PublishTaskActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing ID stops the binding; the quoted text
   * names the field for that error. Each cast assumes the layout holds that widget class at the
   * ID, and a view of another class raises ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final PublishTaskActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
    target.myGridView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_invesment, "field 'taskInvesment'");
    target.taskInvesment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_find, "field 'taskFind'");
    target.taskFind = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.benefit_find, "field 'benefitFind'");
    target.benefitFind = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_need, "field 'taskNeed'");
    target.taskNeed = (LinearLayout) view;
  }

  /**
   * Nulls all eight fields that inject set, so the activity stops referencing the views; inject
   * has to run again before any field is used.
   */
  public static void reset(PublishTaskActivity target) {
    target.myGridView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.taskInvesment = null;
    target.taskFind = null;
    target.benefitFind = null;
    target.taskNeed = null;
  }
}
