/*
 * Binds SurveyActivity's widget fields to views in its layout and later clears them. inject looks
 * up each view by resource ID through the ButterKnife finder, casts it to the field's declared
 * widget type and stores it on the target. The back icon, place text and next button also get
 * click listeners that pass the clicked view to target.onClick, where the activity tells them
 * apart by ID. reset undoes the binding by nulling the fields.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class SurveyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SurveyActivity target, Object source) {
    View view;
    // findRequiredView is a ButterKnife call that fails with the given description when the ID is
    // absent. The shared local view is reassigned before each cast, so every cast uses the view
    // just found.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The three click listeners are separate anonymous instances with identical bodies; the
    // activity's onClick switches on clicked.getId() to decide what to do.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // Fields with no click method can be cast straight from the lookup, because no listener needs
    // to be attached to the view.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_name, "field 'taskName'");
    target.taskName = (EditText) view;
    view = finder.findRequiredView(source, R.id.task_place, "field 'taskPlace' and method 'onClick'");
    target.taskPlace = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    target.taskDeadline = (EditText) finder.findRequiredView(source, R.id.task_deadline, "field 'taskDeadline'");
    view = finder.findRequiredView(source, R.id.task_finish, "field 'taskFinish'");
    target.taskFinish = (EditText) view;
    view = finder.findRequiredView(source, R.id.task_finish_layout, "field 'taskFinishLayout'");
    target.taskFinishLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_detail, "field 'taskDetail'");
    target.taskDetail = (EditText) view;
    view = finder.findRequiredView(source, R.id.task_servicefee, "field 'taskServicefee'");
    target.taskServicefee = (EditText) view;
    view = finder.findRequiredView(source, R.id.task_tender_deadline, "field 'taskTenderDeadline'");
    target.taskTenderDeadline = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * After this call all twelve bound fields are null. Listeners already set on the views are not
   * removed here.
   */
  public static void reset(SurveyActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.taskName = null;
    target.taskPlace = null;
    target.taskDeadline = null;
    target.taskFinish = null;
    target.taskFinishLayout = null;
    target.taskDetail = null;
    target.taskServicefee = null;
    target.taskTenderDeadline = null;
    target.btnNext = null;
  }
}
