/*
 * Binds the row views of the task list item to the fields of
 * publishTaskDaiTuoGuanAdapter.ViewHolder, and releases them again. inject looks up each view in
 * the source by its resource id and casts it to the field's declared type, one pair of statements
 * per field. reset sets the same 30 fields back to null. ButterKnife.inject, called in the
 * holder's constructor, locates this class by its name and runs inject, so every field is filled
 * before that constructor reads tvQiwang, tvBaozhen and tvDanwei.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class publishTaskDaiTuoGuanAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in field order, and findRequiredView throws as soon as an id is absent from
   * source. A layout lacking any one of these ids therefore stops the holder from being built at
   * all. The quoted string is only the field name reported in that failure's message. Each cast
   * assumes the layout declares the id with a matching view class; otherwise a ClassCastException
   * follows.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.adapter.publishTaskDaiTuoGuanAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (RoundedImageView) view;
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
    view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
    target.myGridView = (MyGridView) view;
    // log and log1 are cast to MyGridView, the same class as myGridView; the adapter later gives
    // them log adapters, while myGridView gets pictures.
    view = finder.findRequiredView(source, R.id.log, "field 'log'");
    target.log = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.ll_xunren, "field 'llXunren'");
    target.llXunren = (LinearLayout) view;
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
    view = finder.findRequiredView(source, R.id.log1, "field 'log1'");
    target.log1 = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.ll_licai, "field 'llLicai'");
    target.llLicai = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, in the same order, dropping the holder's references to the
   * row views. The cached CharSequence fields qiwangText, baozhenText and danweiText are not
   * touched here.
   */
  public static void reset(com.zalvilia.zhuanhu.adapter.publishTaskDaiTuoGuanAdapter.ViewHolder target) {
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
    target.log = null;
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
    target.log1 = null;
    target.llLicai = null;
  }
}
