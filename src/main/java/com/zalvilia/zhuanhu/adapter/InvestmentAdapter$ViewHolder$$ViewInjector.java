/*
 * Binds each view of an investment-task row to the matching InvestmentAdapter.ViewHolder field,
 * and can clear those fields again. ButterKnife.inject(this, view) in the holder's constructor
 * resolves to this class by its name, so inject runs before the adapter reads any field. inject
 * looks up each id in the source through the finder and casts it to the field's declared type.
 * reset sets the same sixteen fields back to null.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

// Generated code from Butter Knife. Do not modify!
public class InvestmentAdapter$ViewHolder$$ViewInjector {
  /**
   * The source is the row's root View when called from the holder constructor. findRequiredView
   * throws if an id is absent from that layout, and the quoted text names the field in that error.
   * A layout missing any of these ids therefore fails as soon as the holder is built, not at a
   * later setText.
   */
  public static void inject(ButterKnife.Finder finder, final InvestmentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
    // The cast is checked at run time: if the layout puts a different widget type under this id, a
    // ClassCastException is thrown here.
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
    view = finder.findRequiredView(source, R.id.task_service_fee_amount, "field 'taskServiceFeeAmount'");
    target.taskServiceFeeAmount = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.task_bider_count, "field 'taskBiderCount'");
    target.taskBiderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_expire_days, "field 'taskExpireDays'");
    target.taskExpireDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_detil, "field 'investmentDetil'");
    target.investmentDetil = (LinearLayout) view;
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views reachable. After
   * this, any read of these fields by getView would hit null.
   */
  public static void reset(InvestmentAdapter.ViewHolder target) {
    target.memberAvatar = null;
    target.memberNickname = null;
    target.memberCityName = null;
    target.taskTime = null;
    target.investmentTermName = null;
    target.detil = null;
    target.taskServiceFeeAmount = null;
    target.investmentTypeInvestmentAmount = null;
    target.txtTime = null;
    target.investment = null;
    target.investmentTypeYearReturnRate = null;
    target.investmentTypeBailAmount = null;
    target.investment1 = null;
    target.taskBiderCount = null;
    target.taskExpireDays = null;
    target.investmentDetil = null;
  }
}
