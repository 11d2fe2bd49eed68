/*
 * Fills the eight view fields of MessageAdapter.ViewHolder from an inflated chat row, and clears
 * them again. The row carries both a received half (avatar, text, time, layout) and a sent half
 * with its own avatar, text, time and layout. inject finds each id and casts it, and reset nulls
 * the same eight fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class MessageAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails if any id is absent, so the row layout must declare both halves even
   * though each row shows only one.
   */
  public static void inject(ButterKnife.Finder finder, final MessageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
    target.memberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = (TextView) view;
    view = finder.findRequiredView(source, R.id.receive_layout, "field 'receiveLayout'");
    target.receiveLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_time, "field 'addTime'");
    target.addTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.sen_msg, "field 'senMsg'");
    target.senMsg = (TextView) view;
    view = finder.findRequiredView(source, R.id.sen_member_avatar, "field 'senMemberAvatar'");
    target.senMemberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.send_layout, "field 'sendLayout'");
    target.sendLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.send_add_time, "field 'sendAddTime'");
    target.sendAddTime = (TextView) view;
  }

  /**
   * Releases every view reference set by inject; the holder needs a fresh inject before it is used
   * again.
   */
  public static void reset(MessageAdapter.ViewHolder target) {
    target.memberAvatar = null;
    target.msg = null;
    target.receiveLayout = null;
    target.addTime = null;
    target.senMsg = null;
    target.senMemberAvatar = null;
    target.sendLayout = null;
    target.sendAddTime = null;
  }
}
