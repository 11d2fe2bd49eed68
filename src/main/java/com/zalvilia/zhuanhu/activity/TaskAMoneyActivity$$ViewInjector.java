/*
 * Binds the settlement screen's views into TaskAMoneyActivity's fields and sends its two clickable
 * views to the activity's onClick. inject runs through ButterKnife.inject after the layout is set.
 * It looks up each id in source through the Finder and casts the result to the field's declared
 * type. reset later nulls every field that inject assigns, so a view added to one method belongs
 * in the other as well.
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

public class TaskAMoneyActivity$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when the id is absent from the layout, and
   * the quoted description names the field in that failure. Each cast must match the layout's
   * actual widget type, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final TaskAMoneyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The back arrow forwards its clicks to target.onClick, which tells it apart from the submit
    // button by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_price, "field 'servicePrice'");
    target.servicePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.sure_price, "field 'surePrice'");
    target.surePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_button1, "field 'rbButton1'");
    target.rbButton1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_button2, "field 'rbButton2'");
    target.rbButton2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_button3, "field 'rbButton3'");
    target.rbButton3 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_button4, "field 'rbButton4'");
    target.rbButton4 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rgGroup'");
    target.rgGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.yongjin, "field 'yongjin'");
    target.yongjin = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhongbiaomoney, "field 'zhongbiaomoney'");
    target.zhongbiaomoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.zhongbiaomoneymax, "field 'zhongbiaomoneymax'");
    target.zhongbiaomoneymax = (TextView) view;
    view = finder.findRequiredView(source, R.id.backservicemoney, "field 'backservicemoney'");
    target.backservicemoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.suremoney, "field 'suremoney'");
    target.suremoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.suremoneymax, "field 'suremoneymax'");
    target.suremoneymax = (TextView) view;
    view = finder.findRequiredView(source, R.id.backsuremoney, "field 'backsuremoney'");
    target.backsuremoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhongbiaofees, "field 'zhongbiaoFees'");
    target.zhongbiaoFees = (TextView) view;
    view = finder.findRequiredView(source, R.id.pingtailinge, "field 'mpingtailinge'");
    // Stored without a cast because the field is declared as a plain View; the activity only
    // changes its visibility.
    target.mpingtailinge= view;
    view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
    target.btTijiao = (Button) view;
    // Submit clicks take the same route as the back arrow; onClick then picks postdata or
    // postdata1 from the activity's action extra.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tijiao, "field 'llTijiao'");
    target.llTijiao = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.need_laytout, "field 'needLaytout'");
    target.needLaytout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.touzilwyout, "field 'touzilwyout'");
    target.touzilwyout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.touzilayout_two, "field 'touzilayoutTwo'");
    target.touzilayoutTwo = (LinearLayout) view;
  }

  /**
   * Undoes inject by dropping each view reference. The click listeners stay attached to the views
   * themselves, so this only releases the activity's hold on them.
   */
  public static void reset(TaskAMoneyActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.orderNumber = null;
    target.servicePrice = null;
    target.surePrice = null;
    target.rbButton1 = null;
    target.rbButton2 = null;
    target.rbButton3 = null;
    target.rbButton4 = null;
    target.rgGroup = null;
    target.etReason = null;
    target.llMoney = null;
    target.tvRate = null;
    target.yongjin = null;
    target.zhongbiaomoney = null;
    target.zhongbiaomoneymax = null;
    target.backservicemoney = null;
    target.suremoney = null;
    target.suremoneymax = null;
    target.backsuremoney = null;
    target.zhongbiaoFees = null;
    target.mpingtailinge = null;
    target.btTijiao = null;
    target.llTijiao = null;
    target.needLaytout = null;
    target.touzilwyout = null;
    target.touzilayoutTwo = null;
  }
}
