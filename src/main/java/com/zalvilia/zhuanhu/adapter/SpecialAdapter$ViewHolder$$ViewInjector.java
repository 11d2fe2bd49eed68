/*
 * Binds the fifteen view fields of SpecialAdapter.ViewHolder to views in a task row, and clears
 * them again. inject asks the ButterKnife Finder for each view by resource id inside source, which
 * is the row View handed to ButterKnife.inject in the holder's constructor. It then casts each
 * view to the field's declared type. reset sets the same fields back to null.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class SpecialAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted string names the
   * field in that error. A view of the wrong class makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final SpecialAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spe_member_avatar, "field 'memberAvatar'");
    target.memberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.spe_member_nickname, "field 'memberNickname'");
    target.memberNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_member_city_name, "field 'memberCityName'");
    target.memberCityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_time, "field 'taskTime'");
    target.taskTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_tc_name, "field 'tcName'");
    target.tcName = (TextView) view;
    view = finder.findRequiredView(source, R.id.detil, "field 'detil'");
    target.detil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.spe_task_service_fee_amount, "field 'taskServiceFeeAmount'");
    target.taskServiceFeeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_title, "field 'taskTitle'");
    target.taskTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_detail_address, "field 'taskDetailAddress'");
    target.taskDetailAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_term, "field 'taskTerm'");
    target.taskTerm = (TextView) view;
    view = finder.findRequiredView(source, R.id.special1, "field 'special1'");
    target.special1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.spe_task_bider_count, "field 'taskBiderCount'");
    target.taskBiderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_bid_term, "field 'taskBidTerm'");
    target.taskBidTerm = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_detil, "field 'investmentDetil'");
    target.investmentDetil = (LinearLayout) view;
    // The field name differs from the id special_layout_pading, and the description string uses
    // the field name, so an error names the Java field.
    view = finder.findRequiredView(source, R.id.special_layout_pading, "field 'specialLayout'");
    target.specialLayout = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject sets, so the holder no longer keeps references to the row's
   * views.
   */
  public static void reset(SpecialAdapter.ViewHolder target) {
    target.memberAvatar = null;
    target.memberNickname = null;
    target.memberCityName = null;
    target.taskTime = null;
    target.tcName = null;
    target.detil = null;
    target.taskServiceFeeAmount = null;
    target.taskTitle = null;
    target.taskDetailAddress = null;
    target.taskTerm = null;
    target.special1 = null;
    target.taskBiderCount = null;
    target.taskBidTerm = null;
    target.investmentDetil = null;
    target.specialLayout = null;
  }
}
