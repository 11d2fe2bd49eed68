/*
 * Binds the fields of the adapter's row ViewHolder to the views of one inflated row, and clears
 * them again. The holder's constructor hands itself to ButterKnife.inject, which uses this class:
 * inject fills every field from the source view by resource id, and reset sets the same fields
 * back to null. Each lookup goes through finder.findRequiredView, so a layout that lacks one of
 * these ids fails while the row is being built. Each cast must match the widget type the layout
 * declares for that id.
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

/**
 * Holds only static methods. It keeps no state of its own and writes straight into the holder's
 * package-visible fields.
 */
public class publishTaskDaiJieSuanAdapter$ViewHolder$$ViewInjector
{
  /**
   * Looks up each id under source and stores the result in the matching holder field. The third
   * argument is the text ButterKnife puts in its error when the view is missing. If any lookup
   * fails or a cast does not fit, inject stops there, and the holder keeps only the fields
   * assigned before that point.
   */
  public static void inject(ButterKnife.Finder finder, final publishTaskDaiJieSuanAdapter.ViewHolder target, Object source)
  {
    // needLaytout is stored as a plain View with no cast, so the layout can use any widget type
    // for this id.
    View view = (View)finder.findRequiredView(source, R.id.need_laytout, "field 'needLaytout'");
    target.needLaytout = view;
    target.ivAvatar1 = ((RoundedImageView)finder.findRequiredView(source, R.id.iv_avatar1, "field 'ivAvatar1'"));
    target.tvCompany1 = ((TextView)finder.findRequiredView(source, R.id.tv_company1, "field 'tvCompany1'"));
    target.tvProvince1 = ((TextView)finder.findRequiredView(source, R.id.tv_province1, "field 'tvProvince1'"));
    target.taskArea = ((TextView)finder.findRequiredView(source, R.id.task_area, "field 'taskArea'"));
    target.lookProgress = ((TextView)finder.findRequiredView(source, R.id.look_progress, "field 'lookProgress'"));
    target.tvTime1 = ((TextView)finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'"));
    target.tvHelp1 = ((TextView)finder.findRequiredView(source, R.id.tv_help1, "field 'tvHelp1'"));
    target.taskBudget = ((TextView)finder.findRequiredView(source, R.id.task_budget, "field 'taskBudget'"));
    target.taskDetail = ((TextView)finder.findRequiredView(source, R.id.task_detail, "field 'taskDetail'"));
    target.tvShangMoney1 = ((TextView)finder.findRequiredView(source, R.id.tv_shang_money1, "field 'tvShangMoney1'"));
    target.investmentOne = ((LinearLayout)finder.findRequiredView(source, R.id.investment_one, "field 'investmentOne'"));
    target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    target.investmentTwo = ((LinearLayout)finder.findRequiredView(source, R.id.investment_two, "field 'investmentTwo'"));
    target.tvQiwang = ((TextView)finder.findRequiredView(source, R.id.tv_qiwang, "field 'tvQiwang'"));
    target.tvShouyi = ((TextView)finder.findRequiredView(source, R.id.tv_shouyi, "field 'tvShouyi'"));
    target.tvBaozhen = ((TextView)finder.findRequiredView(source, R.id.tv_baozhen, "field 'tvBaozhen'"));
    target.tvShuzi = ((TextView)finder.findRequiredView(source, R.id.tv_shuzi, "field 'tvShuzi'"));
    target.tvDanwei = ((TextView)finder.findRequiredView(source, R.id.tv_danwei, "field 'tvDanwei'"));
    target.investmentThree = ((RelativeLayout)finder.findRequiredView(source, R.id.investment_three, "field 'investmentThree'"));
    // Cast to the app's own grid view type. The layout must declare R.id.log1 as that class.
    target.log1 = ((MyGridView)finder.findRequiredView(source, R.id.log1, "field 'log1'"));
    target.btChakan1 = ((Button)finder.findRequiredView(source, R.id.bt_chakan1, "field 'btChakan1'"));
    target.btComplain1 = ((Button)finder.findRequiredView(source, R.id.bt_complain1, "field 'btComplain1'"));
    target.btJiesuan1 = ((Button)finder.findRequiredView(source, R.id.bt_jiesuan1, "field 'btJiesuan1'"));
    target.llLicai = ((LinearLayout)finder.findRequiredView(source, R.id.ll_licai, "field 'llLicai'"));
  }

  /**
   * Nulls every field that inject assigns, so the holder no longer keeps the row's views alive.
   * After this call, any use of these fields throws NullPointerException until inject runs again.
   */
  public static void reset(publishTaskDaiJieSuanAdapter.ViewHolder target)
  {
    target.needLaytout = null;
    target.ivAvatar1 = null;
    target.tvCompany1 = null;
    target.tvProvince1 = null;
    target.taskArea = null;
    target.lookProgress = null;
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
    target.btChakan1 = null;
    target.btComplain1 = null;
    target.btJiesuan1 = null;
    target.llLicai = null;
  }
}
