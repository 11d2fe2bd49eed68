/*
 * Binds the views of MyPublishTask_Activity's layout into its fields and clears them again. inject
 * looks up eleven ids through the Finder, casts each view to its field's type and stores it on the
 * target. Only the back arrow also gets a click listener, and that listener forwards to
 * target.onClick. reset sets the same eleven fields back to null. inject needs the target's layout
 * already in place, because every lookup is required.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class MyPublishTask_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.MyPublishTask_Activity target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent from source, so a
    // layout without iv_back stops inject here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (android.widget.ImageView) view;
    // The anonymous listener captures target, which is why the parameter is final; each click on
    // the back arrow reaches MyPublishTask_Activity.onClick with the clicked view.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.dingbiao, "field 'dingbiao'");
    target.dingbiao = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.tuoguang, "field 'tuoguang'");
    target.tuoguang = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.jiesuan, "field 'jiesuan'");
    target.jiesuan = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.pingjia, "field 'pingjia'");
    target.pingjia = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.liubiao, "field 'liubiao'");
    target.liubiao = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.wancheng, "field 'wancheng'");
    target.wancheng = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.service_segmented, "field 'serviceSegmented'");
    target.serviceSegmented = (info.hoang8f.android.segmented.SegmentedGroup) view;
    view = finder.findRequiredView(source, R.id.frag_content, "field 'fragContent'");
    target.fragContent = (android.widget.FrameLayout) view;
  }

  /**
   * Only nulls the fields; the listener set on the back arrow in inject stays attached to that
   * view.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.MyPublishTask_Activity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.dingbiao = null;
    target.tuoguang = null;
    target.jiesuan = null;
    target.pingjia = null;
    target.liubiao = null;
    target.wancheng = null;
    target.serviceSegmented = null;
    target.fragContent = null;
  }
}
