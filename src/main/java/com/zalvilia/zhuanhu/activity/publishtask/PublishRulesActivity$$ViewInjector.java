/*
 * Wires PublishRulesActivity's seven view fields to the views in source, casting each found view
 * to the field's type. The back and next buttons get listeners that forward clicks to
 * target.onClick. reset clears the same seven fields to null.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.NumSeekBar.NumberSeekBar;

public class PublishRulesActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description if an id is missing from the layout, so
   * injection needs all seven views to exist.
   */
  public static void inject(ButterKnife.Finder finder, final PublishRulesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two seek bars are NumberSeekBar views from the app's own widget package, and the
    // activity reads their values when it publishes.
    target.seekBar = (NumberSeekBar) finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.twokBar, "field 'twokBar'");
    target.twokBar = (NumberSeekBar) view;
    view = finder.findRequiredView(source, R.id.task_bid_term, "field 'taskbidterm'");
    target.taskbidterm = (TextView) view;
  }
  /**
   * Releases the injected views by setting each field back to null.
   */
  public static void reset(PublishRulesActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.btnNext = null;
    target.seekBar = null;
    target.twokBar = null;
    target.taskbidterm = null;
  }
}
