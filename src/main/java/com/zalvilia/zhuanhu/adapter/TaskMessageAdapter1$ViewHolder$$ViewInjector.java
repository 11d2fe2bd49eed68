/*
 * Binds the five views of one TaskMessageAdapter1 row to its ViewHolder and releases them. inject
 * looks up each id in the source through the finder, casts it to the field's type and stores it.
 * The quoted field name is passed along for the finder's failure message. reset nulls the same
 * five fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class TaskMessageAdapter1$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TaskMessageAdapter1.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_num, "field 'messageNum'");
    target.messageNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.add_time, "field 'addTime'");
    target.addTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.system_title, "field 'systemTitle'");
    target.systemTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.system_body, "field 'systemBody'");
    target.systemBody = (TextView) view;
    view = finder.findRequiredView(source, R.id.system_layout, "field 'systemLayout'");
    target.systemLayout = (LinearLayout) view;
  }

  /**
   * Clears every view reference set by inject, so the holder no longer points at the row's views.
   */
  public static void reset(TaskMessageAdapter1.ViewHolder target) {
    target.messageNum = null;
    target.addTime = null;
    target.systemTitle = null;
    target.systemBody = null;
    target.systemLayout = null;
  }
}
