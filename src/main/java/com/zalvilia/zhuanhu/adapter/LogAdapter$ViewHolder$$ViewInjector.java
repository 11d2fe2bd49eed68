/*
 * Looks up the three text views of a log row by id in the given source and stores them in the
 * matching LogAdapter.ViewHolder fields; reset sets those fields back to null. findRequiredView
 * throws if any id is missing, with the quoted field name in its message.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

// Generated code from Butter Knife. Do not modify!
public class LogAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LogAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sureday, "field 'tvSureday'");
    target.tvSureday = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_suresecond, "field 'tvSuresecond'");
    target.tvSuresecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = (TextView) view;
  }

  public static void reset(LogAdapter.ViewHolder target) {
    target.tvSureday = null;
    target.tvSuresecond = null;
    target.tvOne = null;
  }
}
