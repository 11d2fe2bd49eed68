/*
 * Binds the detail screen's views to the activity's fields and sets up its click handling. inject
 * looks up each view by resource id through the finder, casts it to the field's widget type and
 * stores it on the target. Five of the views (back, search, avatar, comment button and
 * receive-order) also get a listener that passes the clicked view to the activity's onClick. reset
 * undoes the field binding by setting to null every field that inject filled, but the listeners
 * stay attached to the views.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class NeedDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView throws when source has no view with that id, and puts the quoted
   * description in the error, so the layout must contain every id listed below. The lookups do not
   * depend on each other, so their order does not matter.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.newdemand.demanddetail.NeedDetailActivity target, Object source) {
    // Scratch reference that is reused for each lookup, so one found view can be both cast into
    // its field and given a listener without being looked up twice.
    View view;
    // The back arrow is bound to ivBack and also made clickable.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The listener captures the final target and hands the clicked view to the activity's single
    // onClick, which picks the action by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views without click handling are cast and assigned in one step. If the layout holds a
    // different widget type under this id, the cast fails here with a ClassCastException.
    target.barTvName = (TextView) finder.findRequiredView(source, R.id.bar_tv_name, "field 'barTvName'");
    // The search icon in the bar, like the back arrow, gets both a field and the shared click
    // forwarding.
    view = finder.findRequiredView(source, R.id.bar_iv_search, "field 'barIvSearch' and method 'onClick'");
    target.barIvSearch = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The avatar is cast to RoundedImageView, so the layout must use that class for this id.
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar' and method 'onClick'");
    target.memberAvatar = (RoundedImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.memberNickname = (TextView) finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
    view = finder.findRequiredView(source, R.id.member_city_name, "field 'memberCityName'");
    target.memberCityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_term_name, "field 'investmentTermName'");
    target.investmentTermName = (TextView) view;
    // The ids from here down are bound only as fields, without listeners.
    view = finder.findRequiredView(source, R.id.detil, "field 'detil'");
    target.detil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_budget, "field 'taskBudget'");
    target.taskBudget = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_detail, "field 'taskDetail'");
    target.taskDetail = (TextView) view;
    // The picture grid and the comment list use the app's own MyGridView and MyListView classes,
    // so the layout must declare those exact types.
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
    view = finder.findRequiredView(source, R.id.investment_detil, "field 'investmentDetil'");
    target.investmentDetil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.investment_layout, "field 'investmentLayout'");
    target.investmentLayout = (LinearLayout) view;
    // The field name does not follow the id here: R.id.MyListView is stored into mListView.
    view = finder.findRequiredView(source, R.id.MyListView, "field 'mListView'");
    target.mListView = (MyListView) view;
    // The comment button is a LinearLayout, yet it receives the same click forwarding as the image
    // and text views.
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
    target.btnComment = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Receive-order is the last of the five clickable views. The ones after it are plain fields.
    view = finder.findRequiredView(source, R.id.receive_order, "field 'receiveOrder' and method 'onClick'");
    target.receiveOrder = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Assigned directly without the scratch view, in the same way as the other non-clickable
    // fields.
    target.findLayout = (LinearLayout) finder.findRequiredView(source, R.id.find_layout, "field 'findLayout'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.hite_layout, "field 'hiteLayout'");
    target.hiteLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_area, "field 'taskArea'");
    target.taskArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_collect, "field 'taskCollect'");
    target.taskCollect = (TextView) view;
  }

  /**
   * Clears the same 33 fields that inject sets. Any code that reads these fields after reset and
   * before the next inject gets null.
   */
  public static void reset(com.zalvilia.zhuanhu.newdemand.demanddetail.NeedDetailActivity target) {
    target.ivBack = null;
    target.barTvName = null;
    target.barIvSearch = null;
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
    target.investmentDetil = null;
    target.investmentLayout = null;
    target.mListView = null;
    target.btnComment = null;
    target.receiveOrder = null;
    target.findLayout = null;
    target.commentCount = null;
    target.hiteLayout = null;
    target.taskArea = null;
    target.taskCollect = null;
  }
}
