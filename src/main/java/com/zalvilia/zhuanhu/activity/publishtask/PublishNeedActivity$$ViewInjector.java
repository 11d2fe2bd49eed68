/*
 * Wires PublishNeedActivity's view fields to the views in source. inject looks up each id through
 * the finder, casts the view to the field's type and stores it on target. For the back, category,
 * budget, area and commit views, it also attaches a listener that forwards the click to
 * target.onClick. reset sets the same sixteen fields back to null, so any code that uses them must
 * run after inject and before reset.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PublishNeedActivity$$ViewInjector {
  /**
   * findRequiredView returns the view with the given id, or fails with the quoted description when
   * the id is missing, so a layout without any one of these ids stops injection at that lookup.
   */
  public static void inject(ButterKnife.Finder finder, final PublishNeedActivity target, Object source) {
    // The same local is reused for every lookup, and each listener is attached to the view that
    // was just cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // Every listener here passes the clicked view to the single target.onClick, which tells the
    // views apart by their id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These fields only receive their view and no listener, because the activity only reads or
    // updates them.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_class_layout, "field 'taskClassLayout' and method 'onClick'");
    target.taskClassLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_budget_layout, "field 'taskBudgetLayout' and method 'onClick'");
    target.taskBudgetLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.taskArea = (TextView) finder.findRequiredView(source, R.id.task_area, "field 'taskArea'");
    view = finder.findRequiredView(source, R.id.task_area_layout, "field 'taskAreaLayout' and method 'onClick'");
    target.taskAreaLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.content = (EditText) finder.findRequiredView(source, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.frameL_lyout, "field 'frameLLyout'");
    target.frameLLyout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.button_commit, "field 'buttonCommit' and method 'onClick'");
    target.buttonCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.taskBudget = (TextView) finder.findRequiredView(source, R.id.task_budget, "field 'taskBudget'");
    view = finder.findRequiredView(source, R.id.is_anonymous, "field 'isAnonymous'");
    target.isAnonymous = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.select_type, "field 'selectType'");
    target.selectType = (TextView) view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) view;
    view = finder.findRequiredView(source, R.id.two_type, "field 'twoType'");
    target.twoType = (TextView) view;
    view = finder.findRequiredView(source, R.id.three_type, "field 'threeType'");
    target.threeType = (TextView) view;
  }
  /**
   * Clears every field that inject assigned, so the activity no longer holds references to its old
   * views.
   */
  public static void reset(PublishNeedActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.taskClassLayout = null;
    target.taskBudgetLayout = null;
    target.taskArea = null;
    target.taskAreaLayout = null;
    target.content = null;
    target.frameLLyout = null;
    target.buttonCommit = null;
    target.taskBudget = null;
    target.isAnonymous = null;
    target.selectType = null;
    target.type = null;
    target.twoType = null;
    target.threeType = null;
  }
}
