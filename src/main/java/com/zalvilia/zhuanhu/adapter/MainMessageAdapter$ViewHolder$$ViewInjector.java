/*
 * Fills the ten view fields of MainMessageAdapter.ViewHolder from an inflated message row, and
 * clears them again. ButterKnife.inject, called from the holder's constructor, reaches this class.
 * inject looks up each id through the finder and casts the result to the field's declared type.
 * reset nulls exactly the same ten fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class MainMessageAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup passes a label naming the field, so a layout missing that id fails with a message
   * pointing at it. The cast throws ClassCastException if the layout has a different widget type
   * under an id.
   */
  public static void inject(ButterKnife.Finder finder, final MainMessageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_num, "field 'messageNum'");
    target.messageNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
    target.memberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
    target.memberNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_time, "field 'messageTime'");
    target.messageTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_body, "field 'messageBody'");
    target.messageBody = (TextView) view;
    view = finder.findRequiredView(source, R.id.other_layout, "field 'otherLayout'");
    target.otherLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_time, "field 'addTime'");
    target.addTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.system_title, "field 'systemTitle'");
    target.systemTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.system_body, "field 'systemBody'");
    target.systemBody = (TextView) view;
    view = finder.findRequiredView(source, R.id.system_layout, "field 'systemLayout'");
    target.systemLayout = (LinearLayout) view;
  }

  /**
   * Drops every reference set by inject so the holder no longer points at the row's views; fields
   * must be re-injected before use.
   */
  public static void reset(MainMessageAdapter.ViewHolder target) {
    target.messageNum = null;
    target.memberAvatar = null;
    target.memberNickname = null;
    target.messageTime = null;
    target.messageBody = null;
    target.otherLayout = null;
    target.addTime = null;
    target.systemTitle = null;
    target.systemBody = null;
    target.systemLayout = null;
  }
}
