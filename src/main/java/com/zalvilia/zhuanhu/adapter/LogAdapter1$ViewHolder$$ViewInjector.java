/*
 * Looks up the three text views of a log row by id in the given source and fills the matching
 * LogAdapter1.ViewHolder fields; reset nulls them again. findRequiredView throws when an id is
 * missing, and its message names the field from the quoted text.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

// Generated code from Butter Knife. Do not modify!
public class LogAdapter1$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LogAdapter1.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sureday, "field 'tvSureday'");
    target.tvSureday = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_suresecond, "field 'tvSuresecond'");
    target.tvSuresecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = (TextView) view;
  }

  public static void reset(LogAdapter1.ViewHolder target) {
    target.tvSureday = null;
    target.tvSuresecond = null;
    target.tvOne = null;
  }
}
