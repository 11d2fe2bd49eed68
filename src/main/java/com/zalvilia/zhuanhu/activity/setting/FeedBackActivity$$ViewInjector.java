/*
 * Binds the feedback screen's back arrow, title, text box and submit button to the activity's
 * fields by id. It hooks the arrow and the button to the activity's onClick, and reset sets all
 * four fields back to null.
 */
package com.zalvilia.zhuanhu.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class FeedBackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.setting.FeedBackActivity target, Object source) {
    View view;
    // A missing id makes findRequiredView throw at inject time, with the quoted field text in the
    // message, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.activityYijianMess = (EditText) finder.findRequiredView(source, R.id.activity_yijian_mess, "field 'activityYijianMess'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * After reset the activity must not touch these views, since each field is null.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.setting.FeedBackActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.activityYijianMess = null;
    target.btCommit = null;
  }
}
