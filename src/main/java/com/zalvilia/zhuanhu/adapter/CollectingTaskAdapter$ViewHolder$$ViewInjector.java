/*
 * Binds the views of one collecting-task list row to the fields of
 * CollectingTaskAdapter.ViewHolder, and clears them again. inject looks up each view by its
 * resource id inside source through the ButterKnife finder and stores it on the target holder,
 * cast to that field's type. reset sets every one of those same fields back to null. The
 * ViewHolder constructor's call to ButterKnife.inject is what leads ButterKnife to this class's
 * inject method.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class CollectingTaskAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails instead of returning null when the id
   * is absent from source. The quoted field description is the text used in that failure message.
   * The casts assume the row layout declares each id with the matching widget type. Otherwise a
   * ClassCastException stops the method partway, leaving earlier fields set and later ones unset.
   */
  public static void inject(ButterKnife.Finder finder, final CollectingTaskAdapter.ViewHolder target, Object source) {
    View view;
    // investmentFour and needLaytout are held as plain View, so no cast is applied and any widget
    // type under these ids is accepted.
    view = finder.findRequiredView(source, R.id.investment_four, "field 'investmentFour'");
    target.investmentFour = view;
    view = finder.findRequiredView(source, R.id.need_laytout, "field 'needLaytout'");
    target.needLaytout = view;
    // The avatar is cast directly from the lookup result to the rounded image widget, without
    // passing through the shared view variable.
    target.ivDdbAvatar1 = (RoundedImageView) finder.findRequiredView(source, R.id.iv_ddb_avatar1, "field 'ivDdbAvatar1'");
    view = finder.findRequiredView(source, R.id.tv_company1, "field 'tvCompany1'");
    target.tvCompany1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_province1, "field 'tvProvince1'");
    target.tvProvince1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_city1, "field 'tvCity1'");
    target.tvCity1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ddb_time1, "field 'tvDdbTime1'");
    target.tvDdbTime1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_help1, "field 'tvHelp1'");
    target.tvHelp1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_budget, "field 'taskBudget'");
    target.taskBudget = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_detail, "field 'taskDetail'");
    target.taskDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_area, "field 'taskArea'");
    target.taskArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ddb_money1, "field 'tvDdbMoney1'");
    target.tvDdbMoney1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_one, "field 'investmentOne'");
    target.investmentOne = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_ddb_title, "field 'tvDdbTitle'");
    target.tvDdbTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_three, "field 'investmentThree'");
    target.investmentThree = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_ddb_qiwang, "field 'tvDdbQiwang'");
    target.tvDdbQiwang = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ddb_shouyi1, "field 'tvDdbShouyi1'");
    target.tvDdbShouyi1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.investment_two, "field 'investmentTwo'");
    target.investmentTwo = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_ddb_baozhen, "field 'tvDdbBaozhen'");
    target.tvDdbBaozhen = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ddb_shuzi1, "field 'tvDdbShuzi1'");
    target.tvDdbShuzi1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ddb_danwei, "field 'tvDdbDanwei'");
    target.tvDdbDanwei = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'");
    target.tvNum1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_jinbiao1, "field 'llJinbiao1'");
    target.llJinbiao1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_delete1, "field 'llDelete1'");
    target.llDelete1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_ddb_licai, "field 'llDdbLicai'");
    target.llDdbLicai = (LinearLayout) view;
  }

  /**
   * Sets all 25 fields that inject assigns back to null, so the holder drops its references to the
   * row's views. It looks nothing up and needs neither a finder nor a source.
   */
  public static void reset(CollectingTaskAdapter.ViewHolder target) {
    target.investmentFour = null;
    target.needLaytout = null;
    target.ivDdbAvatar1 = null;
    target.tvCompany1 = null;
    target.tvProvince1 = null;
    target.tvCity1 = null;
    target.tvDdbTime1 = null;
    target.tvHelp1 = null;
    target.taskBudget = null;
    target.taskDetail = null;
    target.taskArea = null;
    target.tvDdbMoney1 = null;
    target.investmentOne = null;
    target.tvDdbTitle = null;
    target.investmentThree = null;
    target.tvDdbQiwang = null;
    target.tvDdbShouyi1 = null;
    target.investmentTwo = null;
    target.tvDdbBaozhen = null;
    target.tvDdbShuzi1 = null;
    target.tvDdbDanwei = null;
    target.tvNum1 = null;
    target.llJinbiao1 = null;
    target.llDelete1 = null;
    target.llDdbLicai = null;
  }
}
