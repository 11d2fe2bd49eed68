/*
 * Looks up each of the six views the declaration screen needs by resource id in the given source
 * and stores each one in the matching field of the target activity. The back arrow and the three
 * rows also get a click listener that passes the clicked view to the activity's single onClick
 * method. reset clears the same six fields, after which the activity holds no reference to these
 * views.
 */
package com.zalvilia.zhuanhu.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class DeclareActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from the source, using the quoted text to name
   * the field. A layout that drops any of these ids therefore fails during inject rather than
   * leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.setting.DeclareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // All four listeners call the same target.onClick, so the activity tells the rows apart only
    // by the clicked view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleRoot = (LinearLayout) finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    view = finder.findRequiredView(source, R.id.ll_invition, "field 'llInvition' and method 'onClick'");
    target.llInvition = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jinbiao, "field 'llJinbiao' and method 'onClick'");
    target.llJinbiao = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_zhinan, "field 'llZhinan' and method 'onClick'");
    target.llZhinan = (LinearLayout) view;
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
   * After reset the activity must not touch these views, since every bound field is null.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.setting.DeclareActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.llInvition = null;
    target.llJinbiao = null;
    target.llZhinan = null;
  }
}
