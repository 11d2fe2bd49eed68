/*
 * Binds SpecialDetilsActivity's annotated fields to views in its layout and wires clicks back to
 * it. inject looks up each view by id through the ButterKnife Finder, casts it to the field's type
 * and stores it on the target. Nine of those views also get a listener that forwards the click to
 * target.onClick, where a single switch tells them apart by view id. inject must run once the
 * content view exists, and reset undoes its field assignments.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

/**
 * The activity's fields are package-private, so this class must stay in the same package to assign
 * them directly.
 */
public class SpecialDetilsActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for views, here the activity handed to
   * ButterKnife.inject. findRequiredView throws if an id is absent, naming the quoted field and
   * method in the message, so a layout missing any id stops binding at that lookup and every later
   * field stays null.
   */
  public static void inject(ButterKnife.Finder finder, final SpecialDetilsActivity target, Object source) {
    // view is reused for each lookup whose result needs both a field assignment and a click
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // The cast throws ClassCastException if the layout declares a different widget type under this
    // id.
    target.ivBack = (ImageView) view;
    // The listener captures target, so clicks on this view keep calling the activity for as long
    // as the view lives, even after reset.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Every listener in this method forwards to the same onClick; the activity tells them
          // apart with v.getId().
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // collectview gets no listener; the activity only swaps its drawable to show the collect
    // state, while taps are taken by the enclosing collect layout.
    target.collectview = (ImageView) finder.findRequiredView(source, R.id.collectview, "field 'collectview'");
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar' and method 'onClick'");
    target.memberAvatar = (RoundedImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.memberNickname = (TextView) finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
    // These lookups use view only as a holder; none of them attaches a listener.
    view = finder.findRequiredView(source, R.id.member_city_name, "field 'memberCityName'");
    target.memberCityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_post_time, "field 'taskPostTime'");
    target.taskPostTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tc_name, "field 'tcName'");
    target.tcName = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_service_fee_amount, "field 'taskServiceFeeAmount'");
    target.taskServiceFeeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_title, "field 'taskTitle'");
    target.taskTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_detail_address, "field 'taskDetailAddress'");
    target.taskDetailAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_term, "field 'taskTerm'");
    target.taskTerm = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_bid_term, "field 'taskBidTerm'");
    target.taskBidTerm = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_fee_amount, "field 'serviceFeeAmount'");
    target.serviceFeeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_confirm_type, "field 'taskConfirmType'");
    target.taskConfirmType = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_description, "field 'taskDescription'");
    target.taskDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_bider_count, "field 'taskBiderCount'");
    target.taskBiderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_expire_days, "field 'taskExpireDays'");
    target.taskExpireDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.leave_message, "field 'leaveMessage' and method 'onClick'");
    target.leaveMessage = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The cast needs the project's own MyListView class under this id, not a plain ListView.
    target.mListView = (MyListView) finder.findRequiredView(source, R.id.MyListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.more_message, "field 'moreMessage' and method 'onClick'");
    target.moreMessage = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // layout is bound for the activity's use but has no click handler.
    target.layout = (LinearLayout) finder.findRequiredView(source, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
    target.collect = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chat, "field 'chat' and method 'onClick'");
    target.chat = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onClick'");
    target.btnJoin = (Button) view;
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
   * Sets every field that inject assigned back to null so the activity drops its view references;
   * listeners already attached to the views are left in place.
   */
  public static void reset(SpecialDetilsActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.report = null;
    target.collectview = null;
    target.memberAvatar = null;
    target.memberNickname = null;
    target.memberCityName = null;
    target.taskPostTime = null;
    target.tcName = null;
    target.taskServiceFeeAmount = null;
    target.taskTitle = null;
    target.taskDetailAddress = null;
    target.taskTerm = null;
    target.taskBidTerm = null;
    target.serviceFeeAmount = null;
    target.taskConfirmType = null;
    target.taskDescription = null;
    target.taskBiderCount = null;
    target.taskExpireDays = null;
    target.leaveMessage = null;
    target.mListView = null;
    target.moreMessage = null;
    target.layout = null;
    target.collect = null;
    target.chat = null;
    target.share = null;
    target.btnJoin = null;
  }
}
