/*
 * Binds each view field of the adapter's ViewHolder to the view with the matching id inside a row
 * layout, and clears those fields again. inject looks up each id through the ButterKnife finder
 * from the given source and casts the result to the field's type, while reset sets the same fields
 * back to null. Both lists cover the same twenty-five fields, so a field added to or removed from
 * the holder must be changed in both places.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class publishTaskDaiPingJiaAdapter$ViewHolder$$ViewInjector {
  /**
   * ButterKnife.inject reaches this method from the ViewHolder constructor, with the inflated row
   * as the source. Every lookup is required, so a layout that lacks any of these ids fails at the
   * first missing one, and the quoted field name identifies which one. A view whose class differs
   * from the field's type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, publishTaskDaiPingJiaAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.look_progress, "field 'lookProgross'");
    target.lookProgross = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_area, "field 'taskArea'");
    target.taskArea = (TextView) view;
    // needLaytout is declared as a plain View, so no cast is applied and any view type with this
    // id is accepted.
    view = finder.findRequiredView(source, R.id.need_laytout, "field 'needLaytout'");
    target.needLaytout = view;
    view = finder.findRequiredView(source, R.id.iv_avatar1, "field 'ivAvatar1'");
    target.ivAvatar1 = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_company1, "field 'tvCompany1'");
    target.tvCompany1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_province1, "field 'tvProvince1'");
    target.tvProvince1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_city1, "field 'tvCity1'");
    target.tvCity1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_help1, "field 'tvHelp1'");
    target.tvHelp1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.company1, "field 'company1'");
    target.company1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.task_budget, "field 'taskBudget'");
    target.taskBudget = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_detail, "field 'taskDetail'");
    target.taskDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shang_money1, "field 'tvShangMoney1'");
    target.tvShangMoney1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_one, "field 'investmentOne'");
    target.investmentOne = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_two, "field 'investmentTwo'");
    target.investmentTwo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_qiwang, "field 'tvQiwang'");
    target.tvQiwang = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shouyi, "field 'tvShouyi'");
    target.tvShouyi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_baozhen, "field 'tvBaozhen'");
    target.tvBaozhen = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shuzi, "field 'tvShuzi'");
    target.tvShuzi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tvDanwei'");
    target.tvDanwei = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_three, "field 'investmentThree'");
    target.investmentThree = (RelativeLayout) view;
    // The view with this id must be a MyGridView or a subclass of it, or this cast fails.
    view = finder.findRequiredView(source, R.id.log1, "field 'log1'");
    target.log1 = (MyGridView) view;
    // The adapter attaches the listener that opens the rating dialog to the button bound here.
    view = finder.findRequiredView(source, R.id.bt_pinjia1, "field 'btPinjia1'");
    target.btPinjia1 = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_licai, "field 'llLicai'");
    target.llLicai = (LinearLayout) view;
  }

  /**
   * Drops every reference that inject set, so the holder no longer points at the row's views. Only
   * the fields change; the views themselves are left as they are.
   */
  public static void reset(publishTaskDaiPingJiaAdapter.ViewHolder target) {
    target.lookProgross = null;
    target.taskArea = null;
    target.needLaytout = null;
    target.ivAvatar1 = null;
    target.tvCompany1 = null;
    target.tvProvince1 = null;
    target.tvCity1 = null;
    target.tvTime1 = null;
    target.tvHelp1 = null;
    target.company1 = null;
    target.taskBudget = null;
    target.taskDetail = null;
    target.tvShangMoney1 = null;
    target.investmentOne = null;
    target.tvTitle = null;
    target.investmentTwo = null;
    target.tvQiwang = null;
    target.tvShouyi = null;
    target.tvBaozhen = null;
    target.tvShuzi = null;
    target.tvDanwei = null;
    target.investmentThree = null;
    target.log1 = null;
    target.btPinjia1 = null;
    target.llLicai = null;
  }
}
