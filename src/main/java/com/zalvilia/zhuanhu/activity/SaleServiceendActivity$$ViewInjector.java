/*
 * Binds each view field of SaleServiceendActivity to the view with the matching id inside source
 * and casts it to the field's declared type. It also wires the back icon and the submit button so
 * their clicks reach the activity's onClick, and reset undoes the binding by nulling the same
 * seventeen fields.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class SaleServiceendActivity$$ViewInjector {
  /**
   * The finder decides where views are looked up: source is what it searches, and target receives
   * the fields. Every lookup uses findRequiredView, so a layout lacking any of these ids stops
   * injection at that point with an error naming the field, and the later fields stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final SaleServiceendActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The anonymous listener captures target, so each click goes to the activity instance passed
    // to inject, together with the clicked view so that onClick can switch on its id.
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
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'");
    target.tvOrdernum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_button1, "field 'rbButton1'");
    target.rbButton1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_button2, "field 'rbButton2'");
    target.rbButton2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_gp, "field 'rgGp'");
    target.rgGp = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_mess1, "field 'etMess1'");
    target.etMess1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_info1, "field 'etInfo1'");
    target.etInfo1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_backmoney, "field 'tvBackmoney'");
    target.tvBackmoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shiji, "field 'tvShiji'");
    target.tvShiji = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yonjin, "field 'tvYonjin'");
    target.tvYonjin = (TextView) view;
    // The submit button is the second view wired to onClick; both listeners share that one method,
    // which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
    target.btTijiao = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tijiao, "field 'll_tijiao'");
    target.ll_tijiao = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_endmoney, "field 'tvEndmoney'");
    target.tvEndmoney = (TextView) view;
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views themselves.
   */
  public static void reset(SaleServiceendActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrdernum = null;
    target.tvFee = null;
    target.rbButton1 = null;
    target.rbButton2 = null;
    target.rgGp = null;
    target.etMess1 = null;
    target.etInfo1 = null;
    target.tvBackmoney = null;
    target.tvShiji = null;
    target.llMoney = null;
    target.tvRate = null;
    target.tvYonjin = null;
    target.btTijiao = null;
    target.ll_tijiao = null;
    target.tvEndmoney = null;
  }
}
