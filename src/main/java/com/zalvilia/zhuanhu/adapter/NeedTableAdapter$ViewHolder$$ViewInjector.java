/*
 * Binds each view of a need-list row to the matching field of NeedTableAdapter.ViewHolder, and
 * clears those fields again. inject looks up each layout id in the source through the ButterKnife
 * finder and casts the view to the field's declared type. reset sets the same fields back to null.
 * ButterKnife.inject, called from the ViewHolder constructor, reaches this class by its name, so
 * inject runs once for each inflated row before getView reads any of the fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class NeedTableAdapter$ViewHolder$$ViewInjector {
  /**
   * Each findRequiredView throws if its id is absent from the source, using the quoted description
   * in the error message. A layout missing any one of these ids therefore fails the whole row
   * instead of leaving a single field null.
   */
  public static void inject(ButterKnife.Finder finder, final NeedTableAdapter.ViewHolder target, Object source) {
    View view;
    // The lookups are independent of each other, so their order does not matter. Each result only
    // has to match the type its field is cast to.
    view = finder.findRequiredView(source, R.id.task_collect, "field 'taskCollect'");
    target.taskCollect = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_area, "field 'taskArea'");
    target.taskArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_detail, "field 'taskDetail'");
    target.taskDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
    // The cast fails with a ClassCastException if the layout declares member_avatar as a plain
    // ImageView, because the holder needs a RoundedImageView here.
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
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    // gridView must be a MyGridView in the layout, because NeedTableAdapter gives it a picture
    // adapter and toggles its visibility.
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
    view = finder.findRequiredView(source, R.id.investment_detil, "field 'investmentDetil'");
    target.investmentDetil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.investment_layout, "field 'investmentLayout'");
    target.investmentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_state, "field 'taskState'");
    // task_state has to be an ImageView, because getView swaps a state badge drawable into it.
    target.taskState = (ImageView) view;
  }

  /**
   * Nulls every field that inject sets, which drops the holder's references to the row's views.
   * After this, getView would throw a NullPointerException on the holder until inject runs again.
   */
  public static void reset(NeedTableAdapter.ViewHolder target) {
    target.taskCollect = null;
    target.taskArea = null;
    target.taskDetail = null;
    target.memberAvatar = null;
    target.memberNickname = null;
    target.memberCityName = null;
    target.taskTime = null;
    target.investmentTermName = null;
    target.detil = null;
    target.taskBudget = null;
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
    target.investmentDetil = null;
    target.investmentLayout = null;
    target.taskState = null;
  }
}
