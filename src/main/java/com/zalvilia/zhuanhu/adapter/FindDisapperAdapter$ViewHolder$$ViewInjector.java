/*
 * Binds each view of one FindDisapperAdapter list row to its ViewHolder field, and later clears
 * those fields again. ButterKnife.inject, called from the holder's constructor, finds this class
 * by its name and calls inject with the row view as the source. reset drops every reference that
 * inject set. Both methods must cover the same fields, so a field added to the holder's
 * @InjectView list needs a lookup in inject and a null in reset.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class FindDisapperAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with an exception quoting the given field text
   * when the layout lacks the id, so the row layout must contain all twenty-one ids. The cast
   * after each lookup must match the view's real class; for example, a TextView cast as a
   * LinearLayout would throw ClassCastException while the row is being built.
   */
  public static void inject(ButterKnife.Finder finder, final FindDisapperAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
    target.memberAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
    target.memberNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_city_name, "field 'memberCityName'");
    target.memberCityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_service_fee_amount, "field 'taskServiceFeeAmount'");
    target.taskServiceFeeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_fullname, "field 'taskFullname'");
    target.taskFullname = (TextView) view;
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_sex, "field 'taskSex'");
    target.taskSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_disappearance_date, "field 'taskDisappearanceDate'");
    target.taskDisappearanceDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_disappearance_location, "field 'taskDisappearanceLocation'");
    target.taskDisappearanceLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
    target.myGridView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.findpeopledetil, "field 'findpeopledetil'");
    target.findpeopledetil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_bider_count, "field 'taskBiderCount'");
    target.taskBiderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_expire_days, "field 'taskExpireDays'");
    target.taskExpireDays = (TextView) view;
    // The id and the field name differ here: txtname fills txtnames, and below task_details fills
    // txtdetails. The quoted text names the field, so an error message points at the holder field,
    // not at the layout id.
    view = finder.findRequiredView(source, R.id.txtname, "field 'txtnames'");
    target.txtnames = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_details, "field 'txtdetails'");
    target.txtdetails = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_details_layout, "field 'detailslayout'");
    target.detailslayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.find_layout, "field 'findLayout'");
    target.findLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.serve_money_layout, "field 'serveLayout'");
    target.serveLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.contxt_layout, "field 'contxtlayout'");
    target.contxtlayout = (LinearLayout) view;
  }

  /**
   * Sets every field that inject filled back to null, in the same order, so the holder no longer
   * keeps references to the row's views once it is released.
   */
  public static void reset(FindDisapperAdapter.ViewHolder target) {
    target.memberAvatar = null;
    target.memberNickname = null;
    target.memberCityName = null;
    target.taskTime = null;
    target.company = null;
    target.taskServiceFeeAmount = null;
    target.taskFullname = null;
    target.age = null;
    target.taskSex = null;
    target.taskDisappearanceDate = null;
    target.taskDisappearanceLocation = null;
    target.myGridView = null;
    target.findpeopledetil = null;
    target.taskBiderCount = null;
    target.taskExpireDays = null;
    target.txtnames = null;
    target.txtdetails = null;
    target.detailslayout = null;
    target.findLayout = null;
    target.serveLayout = null;
    target.contxtlayout = null;
  }
}
