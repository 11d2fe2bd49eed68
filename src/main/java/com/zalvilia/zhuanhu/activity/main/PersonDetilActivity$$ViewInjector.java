/*
 * Binds the views of PersonDetilActivity's layout to that activity's fields, and clears them
 * again. inject looks up fifteen view ids through the given finder, each as a required view, and
 * casts each result into its matching field. reset nulls the same fifteen fields.
 * ButterKnife.inject(this) in the activity's onCreate is what reaches this class, so the layout
 * must already be set when that call is made.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class PersonDetilActivity$$ViewInjector {
  /**
   * The finder decides where views are searched, and source is the object it searches; for the
   * activity, that is the activity itself. One local variable is reused for every lookup. Each
   * lookup stops with an error naming the quoted field if the id is missing from the inflated
   * layout. A view of another type fails at the cast that follows.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.PersonDetilActivity target, Object source) {
    View view;
    // Each quoted description is the text the finder reports when that id cannot be found, so the
    // failure names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
    target.memberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
    target.memberNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_areainfo, "field 'memberAreainfo'");
    target.memberAreainfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_personalcenter_main_layoutnumber, "field 'activityPersonalcenterMainLayoutnumber'");
    target.activityPersonalcenterMainLayoutnumber = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_personalcenter_main_layoutinfo, "field 'activityPersonalcenterMainLayoutinfo'");
    target.activityPersonalcenterMainLayoutinfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_youliao, "field 'llYouliao'");
    target.llYouliao = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_evalution, "field 'llEvalution'");
    target.llEvalution = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_sixin, "field 'btSixin'");
    target.btSixin = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_shoucang, "field 'btShoucang'");
    target.btShoucang = (Button) view;
    view = finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
    target.tishi = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_personalcenter_main_scrollView, "field 'activityPersonalcenterMainScrollView'");
    target.activityPersonalcenterMainScrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.activity_personalcenter_main_big_layout, "field 'activityPersonalcenterMainBigLayout'");
    target.activityPersonalcenterMainBigLayout = (LinearLayout) view;
  }

  /**
   * Drops every view reference that inject assigned, so the target no longer holds the old view
   * hierarchy. The fields stay null until inject runs again, and any use of them before then meets
   * a null reference.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.main.PersonDetilActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.memberAvatar = null;
    target.memberNickname = null;
    target.memberAreainfo = null;
    target.activityPersonalcenterMainLayoutnumber = null;
    target.activityPersonalcenterMainLayoutinfo = null;
    target.llYouliao = null;
    target.llEvalution = null;
    target.btSixin = null;
    target.btShoucang = null;
    target.tishi = null;
    target.llAll = null;
    target.activityPersonalcenterMainScrollView = null;
    target.activityPersonalcenterMainBigLayout = null;
  }
}
