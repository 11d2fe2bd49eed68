/*
 * Binds the five view fields of SystemMessageAdapter.ViewHolder to views in a message row, and
 * clears them. inject gets each required view from source through the ButterKnife Finder by
 * resource id and casts it. reset nulls the same five fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class SystemMessageAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with an error that names the field from the quoted
   * string.
   */
  public static void inject(ButterKnife.Finder finder, final SystemMessageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_num, "field 'mMessageNum'");
    target.mMessageNum = (TextView) view;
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
   * Drops the holder's references to the row's views.
   */
  public static void reset(SystemMessageAdapter.ViewHolder target) {
    target.mMessageNum = null;
    target.addTime = null;
    target.systemTitle = null;
    target.systemBody = null;
    target.systemLayout = null;
  }
}
