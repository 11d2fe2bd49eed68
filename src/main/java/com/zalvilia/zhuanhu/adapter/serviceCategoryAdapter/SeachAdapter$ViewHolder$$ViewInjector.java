/*
 * Binds each view of a list row to the matching field of SeachAdapter.ViewHolder, and clears those
 * fields again. inject looks up every id through the ButterKnife finder, casts the view to the
 * field's declared type and stores it. reset sets every field back to null. The ViewHolder
 * constructor reaches inject through ButterKnife.inject, so the fields are filled before getView
 * reads them. After reset, the holder has no usable views until it is injected again.
 */
package com.zalvilia.zhuanhu.adapter.serviceCategoryAdapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

/**
 * ButterKnife.inject finds this class by taking the holder's class name and adding the
 * $$ViewInjector suffix. The class name and package must therefore stay in step with
 * SeachAdapter.ViewHolder.
 */
public class SeachAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row view handed to ButterKnife.inject. findRequiredView throws when an id is
   * absent from that view's hierarchy, and the quoted text names the field in that error. The
   * inflated layout must therefore contain every id looked up here, including the ids of the block
   * that is hidden for a given row. Each cast throws ClassCastException if the layout declares a
   * different widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final SeachAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
    target.memberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
    target.memberNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_city_name, "field 'memberCityName'");
    target.memberCityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_service_fee_amount, "field 'taskServiceFeeAmount'");
    target.taskServiceFeeAmount = (TextView) view;
    // A single lookup fills two fields, so serveMoneyLayout and serveLayout refer to the same
    // FrameLayout. Changing the visibility through either field changes the one view.
    view = finder.findRequiredView(source, R.id.serve_money_layout, "field 'serveMoneyLayout' and field 'serveLayout'");
    target.serveMoneyLayout = (FrameLayout) view;
    target.serveLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.task_fullname, "field 'taskFullname'");
    target.taskFullname = (TextView) view;
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_sex, "field 'taskSex'");
    target.taskSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_disappearance_date, "field 'taskDisappearanceDate'");
    target.taskDisappearanceDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.contxt_layout, "field 'contxtLayout'");
    target.contxtLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txtname, "field 'txtname'");
    target.txtname = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_disappearance_location, "field 'taskDisappearanceLocation'");
    target.taskDisappearanceLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_details, "field 'taskDetails'");
    target.taskDetails = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_details_layout, "field 'taskDetailsLayout'");
    target.taskDetailsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
    target.myGridView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.findpeopledetil, "field 'findpeopledetil'");
    target.findpeopledetil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_bider_count, "field 'taskBiderCount'");
    target.taskBiderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_expire_days, "field 'taskExpireDays'");
    target.taskExpireDays = (TextView) view;
    // The spe-prefixed ids belong to the second block of the same row layout. They are resolved
    // together with the tracing block, so one holder serves both row types.
    view = finder.findRequiredView(source, R.id.spe_member_avatar, "field 'speMemberAvatar'");
    target.speMemberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.spe_member_nickname, "field 'speMemberNickname'");
    target.speMemberNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_member_city_name, "field 'speMemberCityName'");
    target.speMemberCityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_time, "field 'speTaskTime'");
    target.speTaskTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_tc_name, "field 'speTcName'");
    target.speTcName = (TextView) view;
    view = finder.findRequiredView(source, R.id.detil, "field 'detil'");
    target.detil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.spe_task_service_fee_amount, "field 'speTaskServiceFeeAmount'");
    target.speTaskServiceFeeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_title, "field 'speTaskTitle'");
    target.speTaskTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_detail_address, "field 'speTaskDetailAddress'");
    target.speTaskDetailAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_term, "field 'speTaskTerm'");
    target.speTaskTerm = (TextView) view;
    view = finder.findRequiredView(source, R.id.special1, "field 'special1'");
    target.special1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.spe_task_bider_count, "field 'speTaskBiderCount'");
    target.speTaskBiderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.spe_task_bid_term, "field 'speTaskBidTerm'");
    target.speTaskBidTerm = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_detil, "field 'investmentDetil'");
    target.investmentDetil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.find_layout, "field 'findLayout'");
    target.findLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.findpe_layout, "field 'findpeLayout'");
    target.findpeLayout = (LinearLayout) view;
    // The special block is stored as a plain View, so any widget type under that id passes the
    // cast. The adapter only toggles its visibility.
    view = finder.findRequiredView(source, R.id.special_layout, "field 'specialLayout'");
    target.specialLayout = (View) view;
  }

  /**
   * Each field assigned in inject is nulled here, including both fields that share the
   * serve_money_layout view. Adding or removing a holder field means changing inject and reset
   * together, or a stale reference would survive the reset.
   */
  public static void reset(SeachAdapter.ViewHolder target) {
    target.memberAvatar = null;
    target.memberNickname = null;
    target.memberCityName = null;
    target.taskTime = null;
    target.company = null;
    target.taskServiceFeeAmount = null;
    target.serveMoneyLayout = null;
    target.serveLayout = null;
    target.taskFullname = null;
    target.age = null;
    target.taskSex = null;
    target.taskDisappearanceDate = null;
    target.contxtLayout = null;
    target.txtname = null;
    target.taskDisappearanceLocation = null;
    target.taskDetails = null;
    target.taskDetailsLayout = null;
    target.myGridView = null;
    target.findpeopledetil = null;
    target.taskBiderCount = null;
    target.taskExpireDays = null;
    target.speMemberAvatar = null;
    target.speMemberNickname = null;
    target.speMemberCityName = null;
    target.speTaskTime = null;
    target.speTcName = null;
    target.detil = null;
    target.speTaskServiceFeeAmount = null;
    target.speTaskTitle = null;
    target.speTaskDetailAddress = null;
    target.speTaskTerm = null;
    target.special1 = null;
    target.speTaskBiderCount = null;
    target.speTaskBidTerm = null;
    target.investmentDetil = null;
    target.findLayout = null;
    target.findpeLayout = null;
    target.specialLayout = null;
  }
}
