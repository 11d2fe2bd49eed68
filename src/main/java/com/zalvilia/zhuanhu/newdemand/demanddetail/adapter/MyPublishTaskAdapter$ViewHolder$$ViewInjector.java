/*
 * Binds each widget field of MyPublishTaskAdapter.ViewHolder to the view with the matching id
 * inside an inflated row, and clears those fields again. ButterKnife.inject, called from the
 * ViewHolder constructor, finds this class by the name pattern Target$$ViewInjector and calls
 * inject with a Finder that searches the source object, here the row View. inject must run before
 * any holder field is read. reset undoes it by writing null to the same 39 fields. Both methods
 * list the fields in the same order, so a new holder field needs a line in each.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

/**
 * Holds only static methods. It reaches the holder type and its package-private fields directly
 * because it sits in the adapter's package.
 */
public class MyPublishTaskAdapter$ViewHolder$$ViewInjector {
  /**
   * For each id, findRequiredView looks the view up in source and fails with an error naming the
   * quoted field if the layout lacks it. A renamed or removed id therefore surfaces when the first
   * holder is built, not later as a null field.
   */
  public static void inject(ButterKnife.Finder finder, MyPublishTaskAdapter.ViewHolder target, Object source) {
    View view;
    // The third argument is only text for the failure message. It does not affect which view is
    // found.
    view = finder.findRequiredView(source, R.id.refund, "field 'mRefund'");
    target.mRefund = (TextView) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mdelete'");
    target.mdelete = (TextView) view;
    // line keeps the plain View type, so no cast is needed here. Every other lookup is cast to the
    // field's declared widget type and throws ClassCastException if the layout uses an unrelated
    // class for that id.
    view = finder.findRequiredView(source, R.id.linetwo, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.miaoshu, "field 'miaoshu'");
    target.miaoshu = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_area, "field 'taskArea'");
    target.taskArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_layout, "field 'numLayout'");
    target.numLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.hite_layout, "field 'hiteLayout'");
    target.hiteLayout = (LinearLayout) view;
    // RoundedImageView and MyGridView are project widgets. The layout must declare these ids with
    // those classes, or subclasses of them, for the casts to pass.
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
    target.memberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
    target.memberNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_city_name, "field 'memberCityName'");
    target.memberCityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_term_name, "field 'investmentTermName'");
    target.investmentTermName = (TextView) view;
    view = finder.findRequiredView(source, R.id.detil, "field 'detil'");
    target.detil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_budget, "field 'taskBudget'");
    target.taskBudget = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_detail, "field 'taskDetail'");
    target.taskDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.need_laytout, "field 'needLaytout'");
    target.needLaytout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_service_fee_amount, "field 'taskServiceFeeAmount'");
    target.taskServiceFeeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.investment_type_investment_amount, "field 'investmentTypeInvestmentAmount'");
    target.investmentTypeInvestmentAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment, "field 'investment'");
    target.investment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.investment_type_year_return_rate, "field 'investmentTypeYearReturnRate'");
    target.investmentTypeYearReturnRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_type_bail_amount, "field 'investmentTypeBailAmount'");
    target.investmentTypeBailAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment1, "field 'investment1'");
    target.investment1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_comment_count, "field 'taskCommentCount'");
    target.taskCommentCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_bider_count, "field 'taskBiderCount'");
    target.taskBiderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_giveup, "field 'btnGiveup'");
    target.btnGiveup = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_layout, "field 'taskLayout'");
    target.taskLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.investment_detil, "field 'investmentDetil'");
    target.investmentDetil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bid_time_year, "field 'bidTimeYear'");
    target.bidTimeYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.bid_time_hour, "field 'bidTimeHour'");
    target.bidTimeHour = (TextView) view;
    view = finder.findRequiredView(source, R.id.canyutuo_layout, "field 'canyutuoLayout'");
    target.canyutuoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.go_Collocation, "field 'goCollocation'");
    target.goCollocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.unpublish, "field 'unPublish'");
    target.unPublish = (TextView) view;
    view = finder.findRequiredView(source, R.id.look_progress, "field 'lookProgress'");
    target.lookProgress = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_state, "field 'taskState'");
    target.taskState = (ImageView) view;
    view = finder.findRequiredView(source, R.id.investment_layout, "field 'investmentLayout'");
    target.investmentLayout = (LinearLayout) view;
  }

  /**
   * Drops the holder's references to its views by setting every injected field to null. After this
   * call, any method called on one of these fields throws NullPointerException until inject runs
   * again.
   */
  public static void reset(MyPublishTaskAdapter.ViewHolder target) {
    target.mRefund = null;
    target.mdelete = null;
    target.line = null;
    target.miaoshu = null;
    target.taskArea = null;
    target.numLayout = null;
    target.hiteLayout = null;
    target.memberAvatar = null;
    target.memberNickname = null;
    target.memberCityName = null;
    target.taskTime = null;
    target.investmentTermName = null;
    target.detil = null;
    target.taskBudget = null;
    target.taskDetail = null;
    target.gridView = null;
    target.needLaytout = null;
    target.taskServiceFeeAmount = null;
    target.frameLayout = null;
    target.investmentTypeInvestmentAmount = null;
    target.txtTime = null;
    target.investment = null;
    target.investmentTypeYearReturnRate = null;
    target.investmentTypeBailAmount = null;
    target.investment1 = null;
    target.taskCommentCount = null;
    target.taskBiderCount = null;
    target.btnSure = null;
    target.btnGiveup = null;
    target.taskLayout = null;
    target.investmentDetil = null;
    target.bidTimeYear = null;
    target.bidTimeHour = null;
    target.canyutuoLayout = null;
    target.goCollocation = null;
    target.unPublish = null;
    target.lookProgress = null;
    target.taskState = null;
    target.investmentLayout = null;
  }
}
