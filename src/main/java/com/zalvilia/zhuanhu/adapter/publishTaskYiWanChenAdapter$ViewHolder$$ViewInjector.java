/*
 * Binds each view field of the adapter's row holder to its view in an inflated row, and clears
 * those fields again. inject looks up every id through the ButterKnife finder and casts the result
 * to the field's declared type, so the row layout must contain all of these ids with matching view
 * classes. reset nulls the same fields so the holder no longer references the row's views.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

/**
 * Holds only static methods. ButterKnife finds this class by the holder's name when ViewHolder
 * calls ButterKnife.inject.
 */
public class publishTaskYiWanChenAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row view handed to the holder. findRequiredView throws when an id is not found,
   * and the quoted description names the field in that error. A view of a different class fails at
   * the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, publishTaskYiWanChenAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.look_progross, "field 'lookprogross'");
    target.lookprogross = (TextView) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mdelete'");
    target.mdelete = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_area, "field 'taskArea'");
    target.taskArea = (TextView) view;
    // needLaytout is stored as a plain View without a cast, so any view class works for this id,
    // unlike the other fields.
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
    // The adapter later sets the task log adapter on this grid, so the id must resolve to the
    // custom MyGridView class.
    view = finder.findRequiredView(source, R.id.log1, "field 'log1'");
    target.log1 = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.ll_licai, "field 'llLicai'");
    target.llLicai = (LinearLayout) view;
  }

  /**
   * Sets every field that inject assigned back to null, in the same order. It reads nothing from
   * the views, so it does not depend on the layout still being attached.
   */
  public static void reset(publishTaskYiWanChenAdapter.ViewHolder target) {
    target.lookprogross = null;
    target.mdelete = null;
    target.taskArea = null;
    target.needLaytout = null;
    target.ivAvatar1 = null;
    target.tvCompany1 = null;
    target.tvProvince1 = null;
    target.tvCity1 = null;
    target.tvTime1 = null;
    target.tvHelp1 = null;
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
    target.llLicai = null;
  }
}
