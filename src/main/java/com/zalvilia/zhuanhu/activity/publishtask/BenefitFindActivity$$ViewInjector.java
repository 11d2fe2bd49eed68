/*
 * Binds the six views of the find-family publish form onto BenefitFindActivity's fields. Both the
 * back arrow and the confirm button are routed to the single target.onClick(View), which tells
 * them apart by view id. reset sets each of those fields back to null.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class BenefitFindActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BenefitFindActivity target, Object source) {
    View view;
    // The back arrow's listener passes the tapped view through, because the target switches on its
    // id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_fullname, "field 'taskFullname'");
    target.taskFullname = (EditText) view;
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.task_details, "field 'taskDetails'");
    target.taskDetails = (EditText) view;
    // The confirm button gets the same forwarding listener as the back arrow. Only the id check
    // inside target.onClick separates the two.
    view = finder.findRequiredView(source, R.id.btnsure, "field 'btnsure' and method 'onClick'");
    target.btnsure = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order.
   */
  public static void reset(BenefitFindActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.taskFullname = null;
    target.frameLayout = null;
    target.taskDetails = null;
    target.btnsure = null;
  }
}
