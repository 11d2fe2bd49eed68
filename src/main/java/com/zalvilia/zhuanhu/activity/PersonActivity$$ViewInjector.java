/*
 * Binds the person-info screen's views to the matching fields of a PersonActivity and routes
 * clicks on some of them to that activity's single onClick handler. inject looks up each id in the
 * given source, casts the view to the field's type and stores it; reset later clears the same
 * fields. The two methods cover the same seventeen fields, so a field added to one needs adding to
 * the other.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PersonActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id missing from the source fails here at once instead
   * of leaving a null field. A view of the wrong widget type fails at the cast. Five views (back
   * arrow, place row, QQ bind, WeChat bind and save) also get a click listener.
   */
  public static void inject(ButterKnife.Finder finder, final PersonActivity target, Object source) {
    View view;
    // The text argument names the field and method being bound; it is only used to describe the
    // binding in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The listener forwards the clicked view to target.onClick, which then picks the action from
    // the view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = (TextView) view;
    // The whole place row gets the listener, not just the city text inside it, so a tap anywhere
    // on the row opens the province picker.
    view = finder.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'onClick'");
    target.llPlace = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bandingphone, "field 'bandingphone'");
    target.bandingphone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_binder_phone, "field 'tvBinderPhone'");
    target.tvBinderPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.binder_phone, "field 'binderPhone'");
    target.binderPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_binder_qq, "field 'tvBinderQq'");
    target.tvBinderQq = (TextView) view;
    view = finder.findRequiredView(source, R.id.binder_qq, "field 'binderQq' and method 'onClick'");
    target.binderQq = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_binder_wx, "field 'tvBinderWx'");
    target.tvBinderWx = (TextView) view;
    view = finder.findRequiredView(source, R.id.binder_wx, "field 'binderWx' and method 'onClick'");
    target.binderWx = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Save is the last binding; after inject returns, every field used by PersonActivity.initUI is
    // set.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets every field filled by inject back to null so the activity no longer holds its views; it
   * has to be called only after inject, or the fields stay null anyway.
   */
  public static void reset(PersonActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.phoneNumber = null;
    target.tvNickname = null;
    target.tvCity = null;
    target.llPlace = null;
    target.bandingphone = null;
    target.tvBinderPhone = null;
    target.binderPhone = null;
    target.tvQq = null;
    target.tvBinderQq = null;
    target.binderQq = null;
    target.tvWx = null;
    target.tvBinderWx = null;
    target.binderWx = null;
    target.btSave = null;
  }
}
