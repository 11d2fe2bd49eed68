/*
 * Binds the settlement screen's layout views to the activity's fields and wires up its clicks.
 * inject looks up each id in the given source through the ButterKnife finder, casts the result to
 * the field's widget type and stores it on the target. The back icon and the submit button also
 * get listeners that forward to the target's onClick. reset sets every field that inject assigns
 * back to null. inject must run after the layout is set on the source, because each lookup is
 * required.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PublishTaskApplicationMoneyActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an exception naming the given field description when the
   * id is absent from source, so a layout missing any one of these views stops injection at that
   * point. A view of another widget type raises ClassCastException at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final PublishTaskApplicationMoneyActivity target, Object source) {
    View view;
    // The lookup result is kept in the local view so that the same view can be stored in the field
    // and also given a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // Clicks go to the activity's single onClick, which tells back from submit by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These are plain field bindings with no listener here; the activity later attaches its own
    // watchers and checked-change listener to some of these views.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleRoot = (LinearLayout) finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.orderNumber = (TextView) finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.servicePrice = (TextView) finder.findRequiredView(source, R.id.service_price, "field 'servicePrice'");
    target.surePrice = (TextView) finder.findRequiredView(source, R.id.sure_price, "field 'surePrice'");
    target.baozhenglayout = (LinearLayout) finder.findRequiredView(source, R.id.baozhenglayout, "field 'baozhenglayout'");
    target.rbButton1 = (RadioButton) finder.findRequiredView(source, R.id.rb_button1, "field 'rbButton1'");
    target.rbButton2 = (RadioButton) finder.findRequiredView(source, R.id.rb_button2, "field 'rbButton2'");
    target.rbButton3 = (RadioButton) finder.findRequiredView(source, R.id.rb_button3, "field 'rbButton3'");
    target.rbButton4 = (RadioButton) finder.findRequiredView(source, R.id.rb_button4, "field 'rbButton4'");
    target.rgGroup = (RadioGroup) finder.findRequiredView(source, R.id.rg_group, "field 'rgGroup'");
    target.etReason = (EditText) finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.zhongbiaomoney = (EditText) finder.findRequiredView(source, R.id.zhongbiaomoney, "field 'zhongbiaomoney'");
    target.zhongbiaomoneymax = (TextView) finder.findRequiredView(source, R.id.zhongbiaomoneymax, "field 'zhongbiaomoneymax'");
    target.backservicemoney = (TextView) finder.findRequiredView(source, R.id.backservicemoney, "field 'backservicemoney'");
    target.zhongbiaofees = (TextView) finder.findRequiredView(source, R.id.zhongbiaofees, "field 'zhongbiaofees'");
    target.needLaytout = (LinearLayout) finder.findRequiredView(source, R.id.need_laytout, "field 'needLaytout'");
    target.suremoney = (EditText) finder.findRequiredView(source, R.id.suremoney, "field 'suremoney'");
    target.suremoneymax = (TextView) finder.findRequiredView(source, R.id.suremoneymax, "field 'suremoneymax'");
    target.touzilwyout = (RelativeLayout) finder.findRequiredView(source, R.id.touzilwyout, "field 'touzilwyout'");
    target.backsuremoney = (TextView) finder.findRequiredView(source, R.id.backsuremoney, "field 'backsuremoney'");
    target.touzilayoutTwo = (LinearLayout) finder.findRequiredView(source, R.id.touzilayout_two, "field 'touzilayoutTwo'");
    target.llMoney = (LinearLayout) finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.tvRate = (TextView) finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.yongjin = (TextView) finder.findRequiredView(source, R.id.yongjin, "field 'yongjin'");
    // The submit button is bound like the back icon and gets the same forwarding listener.
    view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
    target.btTijiao = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llTijiao = (LinearLayout) finder.findRequiredView(source, R.id.ll_tijiao, "field 'llTijiao'");
  }

  /**
   * Clears every view reference that inject set, so the target holds no views after teardown.
   * Listeners already attached to the views are not removed here.
   */
  public static void reset(PublishTaskApplicationMoneyActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.orderNumber = null;
    target.servicePrice = null;
    target.surePrice = null;
    target.baozhenglayout = null;
    target.rbButton1 = null;
    target.rbButton2 = null;
    target.rbButton3 = null;
    target.rbButton4 = null;
    target.rgGroup = null;
    target.etReason = null;
    target.zhongbiaomoney = null;
    target.zhongbiaomoneymax = null;
    target.backservicemoney = null;
    target.zhongbiaofees = null;
    target.needLaytout = null;
    target.suremoney = null;
    target.suremoneymax = null;
    target.touzilwyout = null;
    target.backsuremoney = null;
    target.touzilayoutTwo = null;
    target.llMoney = null;
    target.tvRate = null;
    target.yongjin = null;
    target.btTijiao = null;
    target.llTijiao = null;
  }
}
