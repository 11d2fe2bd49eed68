/*
 * Binds each view field of the settlement list's row holder to its widget inside an inflated row,
 * and clears those fields again. inject looks up every id through the ButterKnife Finder in source
 * and casts the result to the field's declared type, so the row layout must contain every id
 * listed. reset nulls the same fields so the holder no longer points at the row's views.
 * ButterKnife.inject, called in CompetiveJieSuanAdapter.ViewHolder's constructor, finds this
 * injector by its class name.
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

public class CompetiveJieSuanAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which raises an error carrying the quoted field
   * description when the id is absent from source. The cast then throws ClassCastException if the
   * widget found has a different class than the field, for example a Button under R.id.tv_title.
   * Each lookup is independent, so adding a field means adding one lookup-and-assign pair here and
   * one null assignment in reset.
   */
  public static void inject(ButterKnife.Finder finder, final CompetiveJieSuanAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_area, "field 'taskArea'");
    target.taskArea = (TextView) view;
    // needLaytout stays a plain View with no cast, so any widget type under that id is accepted.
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
    view = finder.findRequiredView(source, R.id.investment_three, "field 'investmentThree'");
    target.investmentThree = (LinearLayout) view;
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
    view = finder.findRequiredView(source, R.id.investment_two, "field 'investmentTwo'");
    target.investmentTwo = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.log1, "field 'log1'");
    target.log1 = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.bt_chakan1, "field 'btChakan1'");
    target.btChakan1 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_complain1, "field 'btComplain1'");
    target.btComplain1 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_jiesuan1, "field 'btJiesuan1'");
    target.btJiesuan1 = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_licai, "field 'llLicai'");
    target.llLicai = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.look_progress, "field 'lookProgress'");
    target.lookProgress = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject assigned, so after this call any access to a row widget
   * through the holder throws NullPointerException until inject runs again.
   */
  public static void reset(CompetiveJieSuanAdapter.ViewHolder target) {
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
    target.investmentThree = null;
    target.tvQiwang = null;
    target.tvShouyi = null;
    target.tvBaozhen = null;
    target.tvShuzi = null;
    target.tvDanwei = null;
    target.investmentTwo = null;
    target.log1 = null;
    target.btChakan1 = null;
    target.btComplain1 = null;
    target.btJiesuan1 = null;
    target.llLicai = null;
    target.lookProgress = null;
  }
}
