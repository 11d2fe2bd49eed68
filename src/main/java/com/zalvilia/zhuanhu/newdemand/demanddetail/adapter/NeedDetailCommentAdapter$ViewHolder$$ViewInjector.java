/*
 * Binds the six views of one comment row onto a NeedDetailCommentAdapter.ViewHolder and clears
 * them again. inject asks the ButterKnife Finder for each required id in source and casts the
 * result to the field's type; the quoted string names the field in the error raised when an id is
 * absent. reset sets the same six fields back to null.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class NeedDetailCommentAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NeedDetailCommentAdapter.ViewHolder target, Object source) {
    View view;
    // R.id.layout goes into mlayout, the row container that the adapter gives a click listener.
    view = finder.findRequiredView(source, R.id.layout, "field 'mlayout'");
    target.mlayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
    target.memberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.comm_tv_name, "field 'commTvName'");
    target.commTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.comm_tv_time, "field 'commTvTime'");
    target.commTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comm_detail, "field 'tvCommDetail'");
    target.tvCommDetail = (TextView) view;
  }

  public static void reset(NeedDetailCommentAdapter.ViewHolder target) {
    target.mlayout = null;
    target.memberAvatar = null;
    target.commTvName = null;
    target.commTvTime = null;
    target.city = null;
    target.tvCommDetail = null;
  }
}
