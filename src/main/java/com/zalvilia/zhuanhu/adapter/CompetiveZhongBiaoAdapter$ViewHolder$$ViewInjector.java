/*
 * Binds each view field of CompetiveZhongBiaoAdapter.ViewHolder to the child view with the
 * matching id in a row layout, and clears those fields again. inject looks up every id through the
 * ButterKnife finder and casts the result to the field's type, while reset sets the same fields to
 * null. The ViewHolder constructor calls ButterKnife.inject, which resolves to this class's
 * inject, so every field is set before the constructor reads any caption text. Both methods cover
 * the same thirty-six fields, so a field added to one must also be added to the other.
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
 * Holds only static methods and no state of its own; the finder passed in decides how source is
 * searched, whether it is a View, an Activity or a Dialog.
 */
public class CompetiveZhongBiaoAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which throws an IllegalStateException naming the
     * quoted field when source has no view with that id, so one id missing from the layout stops
     * the holder from being built. Each cast throws ClassCastException if the layout declares
     * another widget type at that id, e.g. a TextView at R.id.company.
     */
    public static void inject(ButterKnife.Finder finder, final CompetiveZhongBiaoAdapter.ViewHolder target, Object source) {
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
        view = finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = (LinearLayout) view;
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
        // The grid is cast to the project's own MyGridView class, so the layout must declare that
        // exact class at this id, not a plain GridView.
        view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
        target.myGridView = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.findpeopledetil, "field 'findpeopledetil'");
        target.findpeopledetil = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_jionnum, "field 'tvJionnum'");
        target.tvJionnum = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_jinbiao, "field 'llJinbiao'");
        target.llJinbiao = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_xunren, "field 'llXunren'");
        target.llXunren = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_wait, "field 'tv_wait'");
        target.tv_wait = (TextView) view;
        // From here the ids with a 1 suffix belong to the second section of the same row layout;
        // both sections are looked up for every row, whichever one the adapter later shows.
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
        view = finder.findRequiredView(source, R.id.tv_jionnum1, "field 'tvJionnum1'");
        target.tvJionnum1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_jinbiao1, "field 'llJinbiao1'");
        target.llJinbiao1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_licai, "field 'llLicai'");
        target.llLicai = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_wait1, "field 'tv_wait1'");
        target.tv_wait1 = (TextView) view;
    }

    /**
     * Drops the holder's references to the row's views by setting each injected field to null. It
     * does not touch the final caption fields captured in the ViewHolder constructor, and after it
     * runs any bind through this holder would throw NullPointerException.
     */
    public static void reset(CompetiveZhongBiaoAdapter.ViewHolder target) {
        target.ivAvatar = null;
        target.tvCompany = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvTime = null;
        target.tvHelp = null;
        target.company = null;
        target.tvShangMoney = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvDisTime = null;
        target.tvDisPlace = null;
        target.myGridView = null;
        target.findpeopledetil = null;
        target.tvJionnum = null;
        target.llJinbiao = null;
        target.llXunren = null;
        target.tv_wait = null;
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
        target.tvJionnum1 = null;
        target.llJinbiao1 = null;
        target.llLicai = null;
        target.tv_wait1 = null;
    }
}
