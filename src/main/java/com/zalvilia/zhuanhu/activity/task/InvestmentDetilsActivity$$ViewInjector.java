/*
 * Binds the views of the InvestmentDetilsActivity layout to that activity's fields and routes
 * their clicks. inject looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. Nine of those views also get a listener that forwards
 * every click to target.onClick, where one switch on the view id handles them all. reset sets the
 * same fields back to null. inject needs the layout to be present in source already, so the
 * activity calls it right after setContentView.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.NumSeekBar.NumberSeekBar;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

/**
 * Keeps no state of its own: both methods are static, and everything they touch lives on target.
 */
public class InvestmentDetilsActivity$$ViewInjector {
  /**
   * Fills the fields in a fixed order. findRequiredView throws an exception quoting the
   * description string when an id is absent from the layout, so one missing id stops the binding
   * and leaves every later field null. A view whose class differs from the field's type fails at
   * the cast with ClassCastException.
   */
  public static void inject(final ButterKnife.Finder finder, final InvestmentDetilsActivity target, Object source) {
    // Reused for each lookup that is followed by a cast and sometimes a listener; it always holds
    // the view found most recently.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The anonymous listener captures the final target, so clicks keep reaching this activity
    // instance; onClick tells the sources apart by p0's id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // Views that need no click handler are looked up, cast and assigned in one step.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.titleRoots = (RelativeLayout) finder.findRequiredView(source, R.id.title_roots, "field 'titleRoots'");
    view = finder.findRequiredView(source, R.id.hite_layout, "field 'hiteLayout'");
    target.hiteLayout = (LinearLayout) view;
    // The avatar is clickable as well; the activity uses this click to open the publisher's
    // profile.
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar' and method 'onClick'");
    target.memberAvatar = (RoundedImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.memberNickname = (TextView) finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
    view = finder.findRequiredView(source, R.id.member_city_name, "field 'memberCityName'");
    target.memberCityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.post_time, "field 'postTime'");
    target.postTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_task_bail_amount, "field 'txtTaskBailAmount'");
    target.txtTaskBailAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_service_fee_amount, "field 'taskServiceFeeAmount'");
    target.taskServiceFeeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_type_investment_amount, "field 'investmentTypeInvestmentAmount'");
    target.investmentTypeInvestmentAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_term_name, "field 'investmentTermName'");
    target.investmentTermName = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_type_return_rate, "field 'investmentTypeReturnRate'");
    target.investmentTypeReturnRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_type_year_return_rate, "field 'investmentTypeYearReturnRate'");
    target.investmentTypeYearReturnRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.seive_money, "field 'seiveMoney'");
    target.seiveMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_bider_count, "field 'taskBiderCount'");
    target.taskBiderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_expire_days, "field 'taskExpireDays'");
    target.taskExpireDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_bail_amount, "field 'taskBailAmount'");
    target.taskBailAmount = (TextView) view;
    // The eight appoint labels and the two select labels are bound so the activity can recolour
    // them at start. The activity sets only the colour of the appoint labels, while the select
    // labels also get their text there.
    view = finder.findRequiredView(source, R.id.appoint_one, "field 'appointOne'");
    target.appointOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.appoint_two, "field 'appointTwo'");
    target.appointTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.appoint_three, "field 'appointThree'");
    target.appointThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.appoint_four, "field 'appointFour'");
    target.appointFour = (TextView) view;
    view = finder.findRequiredView(source, R.id.appoint_five, "field 'appointFive'");
    target.appointFive = (TextView) view;
    view = finder.findRequiredView(source, R.id.appoint_six, "field 'appointSix'");
    target.appointSix = (TextView) view;
    view = finder.findRequiredView(source, R.id.appoint_seven, "field 'appointSeven'");
    target.appointSeven = (TextView) view;
    view = finder.findRequiredView(source, R.id.appoint_eight, "field 'appointEight'");
    target.appointEight = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_one, "field 'selectOne'");
    target.selectOne = (TextView) view;
    // The cast needs the layout to declare NumberSeekBar or a subclass of it for this id and for
    // twokBar, not a plain SeekBar.
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = (NumberSeekBar) view;
    view = finder.findRequiredView(source, R.id.select_two, "field 'selectTwo'");
    target.selectTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.twokBar, "field 'twokBar'");
    target.twokBar = (NumberSeekBar) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    // btnComment, collect, chat and share are LinearLayouts, not buttons, so a tap anywhere on the
    // row reaches onClick.
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
    target.btnComment = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onClick'");
    target.btnJoin = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.collectview = (ImageView) finder.findRequiredView(source, R.id.collectview, "field 'collectview'");
    view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
    target.collect = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.imageView = (ImageView) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.chat, "field 'chat' and method 'onClick'");
    target.chat = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.commentCount = (TextView) finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    // The layout id is MyListView while the field is mListView; the description names the field,
    // so a lookup failure points to mListView.
    view = finder.findRequiredView(source, R.id.MyListView, "field 'mListView'");
    target.mListView = (MyListView) view;
    view = finder.findRequiredView(source, R.id.task_comment_count, "field 'taskCommentCount'");
    target.taskCommentCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.bider_count, "field 'biderCount'");
    target.biderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_collect, "field 'taskCollect'");
    target.taskCollect = (TextView) view;
  }

  /**
   * Clears the same 45 fields that inject assigned, so target stops holding references to the
   * views. The click listeners set in inject stay attached to the views themselves and still point
   * at target.
   */
  public static void reset(InvestmentDetilsActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.report = null;
    target.more = null;
    target.titleRoots = null;
    target.hiteLayout = null;
    target.memberAvatar = null;
    target.memberNickname = null;
    target.memberCityName = null;
    target.postTime = null;
    target.txtTaskBailAmount = null;
    target.taskServiceFeeAmount = null;
    target.investmentTypeInvestmentAmount = null;
    target.investmentTermName = null;
    target.investmentTypeReturnRate = null;
    target.investmentTypeYearReturnRate = null;
    target.seiveMoney = null;
    target.taskBiderCount = null;
    target.taskExpireDays = null;
    target.taskBailAmount = null;
    target.appointOne = null;
    target.appointTwo = null;
    target.appointThree = null;
    target.appointFour = null;
    target.appointFive = null;
    target.appointSix = null;
    target.appointSeven = null;
    target.appointEight = null;
    target.selectOne = null;
    target.seekBar = null;
    target.selectTwo = null;
    target.twokBar = null;
    target.titleRoot = null;
    target.btnComment = null;
    target.btnJoin = null;
    target.collectview = null;
    target.collect = null;
    target.imageView = null;
    target.chat = null;
    target.share = null;
    target.commentCount = null;
    target.mListView = null;
    target.taskCommentCount = null;
    target.biderCount = null;
    target.taskCollect = null;
  }
}
