/*
 * Copies each child view of one list row into the matching field of the adapter's ViewHolder, and
 * sets those fields back to null. ButterKnife.inject(this, view) in the ViewHolder constructor
 * reaches inject, passing the inflated row as source. The Finder resolves each resource id against
 * that source, and the result is cast to the field's declared type. reset undoes the binding field
 * by field, so the holder stops pointing at the row's views. inject must finish before the holder
 * reads any field; the constructor reads three label texts right after injecting.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;

/**
 * The id, field and cast for each view must match the ViewHolder declarations and the ids in
 * fragment_competivetuoguan_item. Renaming a field or changing a view's type in one place without
 * the other makes binding fail when a row is created.
 */
public class CompetiveTuoGuanAdapter$ViewHolder$$ViewInjector {
  /**
   * Binds views in a fixed order: first the missing-person section, then the avatar and header
   * views with a "1" suffix, then the finance section. Every lookup is required. If an id is
   * absent from source, the Finder throws and names the field from the description string, and
   * later fields stay unbound. A view whose class differs from the cast raises ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final CompetiveTuoGuanAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shang_money, "field 'tvShangMoney'");
    target.tvShangMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dis_time, "field 'tvDisTime'");
    target.tvDisTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dis_place, "field 'tvDisPlace'");
    target.tvDisPlace = (TextView) view;
    // The grid is cast to the app's own MyGridView rather than a platform widget, so the layout
    // must use that exact class for this id.
    view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
    target.myGridView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.tv_sureday, "field 'tvSureday'");
    target.tvSureday = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_suresecond, "field 'tvSuresecond'");
    target.tvSuresecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tuoguan, "field 'tvTuoguan'");
    target.tvTuoguan = (TextView) view;
    // llTuoguan is bound here, but getView in the adapter never reads it; only llXunren and
    // llLicai are toggled there.
    view = finder.findRequiredView(source, R.id.ll_tuoguan, "field 'llTuoguan'");
    target.llTuoguan = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_xunren, "field 'llXunren'");
    target.llXunren = (LinearLayout) view;
    // These "1"-suffixed fields are a second copy of the avatar, nickname, area, time and fee
    // views. getView fills them for the investment and special task types.
    view = finder.findRequiredView(source, R.id.iv_avatar1, "field 'ivAvatar1'");
    target.ivAvatar1 = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.tv_shang_money1, "field 'tvShangMoney1'");
    target.tvShangMoney1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.tv_sureday1, "field 'tvSureday1'");
    target.tvSureday1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_suresecond1, "field 'tvSuresecond1'");
    target.tvSuresecond1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tuoguan1, "field 'tvTuoguan1'");
    target.tvTuoguan1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_licai, "field 'llLicai'");
    target.llLicai = (LinearLayout) view;
  }

  /**
   * Clears the same fields inject assigns, in the same order, so a holder keeps no reference to
   * views after its row is released. A field added to inject also needs a null assignment here.
   */
  public static void reset(CompetiveTuoGuanAdapter.ViewHolder target) {
    target.ivAvatar = null;
    target.tvCompany = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvTime = null;
    target.tvHelp = null;
    target.tvShangMoney = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDisTime = null;
    target.tvDisPlace = null;
    target.myGridView = null;
    target.tvSureday = null;
    target.tvSuresecond = null;
    target.tvTuoguan = null;
    target.llTuoguan = null;
    target.llXunren = null;
    target.ivAvatar1 = null;
    target.tvCompany1 = null;
    target.tvProvince1 = null;
    target.tvCity1 = null;
    target.tvTime1 = null;
    target.tvHelp1 = null;
    target.tvShangMoney1 = null;
    target.tvTitle = null;
    target.tvQiwang = null;
    target.tvShouyi = null;
    target.tvBaozhen = null;
    target.tvShuzi = null;
    target.tvDanwei = null;
    target.tvSureday1 = null;
    target.tvSuresecond1 = null;
    target.tvTuoguan1 = null;
    target.llLicai = null;
  }
}
