/*
 * Fills one list row holder's time and message text views from that row's inflated layout, and
 * reset sets both back to null; the holder's constructor runs inject for each newly inflated row.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class TaskMessageDetilsActivity$ChangePriceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.TaskMessageDetilsActivity.ChangePriceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.main.TaskMessageDetilsActivity.ChangePriceAdapter.ViewHolder target) {
    target.tvTime = null;
    target.tvName = null;
  }
}
