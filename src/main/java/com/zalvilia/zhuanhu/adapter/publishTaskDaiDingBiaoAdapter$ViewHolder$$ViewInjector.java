/*
 * Copies view references out of a list row's inflated layout into the fields of
 * publishTaskDaiDingBiaoAdapter.ViewHolder, and clears them again. ButterKnife.inject(this, view),
 * called in the ViewHolder constructor, reaches this class by its name. inject runs once for each
 * inflated row, before the holder reads any of its fields. Each lookup writes straight into a
 * package-private holder field, so this class has to stay in the holder's package. reset undoes
 * inject by nulling the same fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

/**
 * Holds only static methods and no state, so one copy of the lookup logic serves every ViewHolder
 * instance.
 */
public class publishTaskDaiDingBiaoAdapter$ViewHolder$$ViewInjector {
    /**
     * Resolves each layout id against source, which is the row View passed to the ViewHolder
     * constructor, and stores the result in target. Every lookup is a required lookup, so the row
     * layout must contain every id listed here, including views that a given task type never
     * shows. The order of the lookups does not matter, because each one only reads source and
     * writes a separate field.
     */
    public static void inject(ButterKnife.Finder finder, final publishTaskDaiDingBiaoAdapter.ViewHolder target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent. The quoted
        // field name is used only to build that error message, so a layout missing one of these
        // ids fails during inflation rather than in a later setText call.
        view = finder.findRequiredView(source, R.id.iv_ddb_avatar, "field 'ivDdbAvatar'");
        // An unchecked cast: if the layout declares a different widget type under this id, a
        // ClassCastException is thrown here, before the holder is returned.
        target.ivDdbAvatar = (RoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
        target.tvProvince = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_time, "field 'tvDdbTime'");
        target.tvDdbTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
        target.tvHelp = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_money, "field 'tvDdbMoney'");
        target.tvDdbMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_name, "field 'tvDdbName'");
        target.tvDdbName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_age, "field 'tvDdbAge'");
        target.tvDdbAge = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_sex, "field 'tvDdbSex'");
        target.tvDdbSex = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_dis_time, "field 'tvDisTime'");
        target.tvDisTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_place, "field 'tvDdbPlace'");
        target.tvDdbPlace = (TextView) view;
        // The picture grid used by the tracing branch of getView, which gives it a new adapter or
        // a null adapter on each bind.
        view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
        target.myGridView = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
        target.orderNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDay = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_quit, "field 'tvQuit'");
        target.tvQuit = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
        target.tvSure = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_extend, "field 'tvExtend'");
        target.tvExtend = (TextView) view;
        // This container and llDdbLicai are the two sections that getView switches between with
        // setVisibility. Both must be present for every row, even though only one is visible at a
        // time.
        view = finder.findRequiredView(source, R.id.ll_ddb_xunren, "field 'llDdbXunren'");
        target.llDdbXunren = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_ddb_avatar1, "field 'ivDdbAvatar1'");
        target.ivDdbAvatar1 = (RoundedImageView) view;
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
        view = finder.findRequiredView(source, R.id.tv_ddb_money1, "field 'tvDdbMoney1'");
        target.tvDdbMoney1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_title, "field 'tvDdbTitle'");
        target.tvDdbTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_qiwang, "field 'tvDdbQiwang'");
        target.tvDdbQiwang = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_shouyi1, "field 'tvDdbShouyi1'");
        target.tvDdbShouyi1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_baozhen, "field 'tvDdbBaozhen'");
        target.tvDdbBaozhen = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_shuzi1, "field 'tvDdbShuzi1'");
        target.tvDdbShuzi1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_danwei, "field 'tvDdbDanwei'");
        target.tvDdbDanwei = (TextView) view;
        view = finder.findRequiredView(source, R.id.order_number1, "field 'orderNumber1'");
        target.orderNumber1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'");
        target.tvNum1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_day1, "field 'tvDay1'");
        target.tvDay1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_quit1, "field 'tvQuit1'");
        target.tvQuit1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ddb_sure1, "field 'tvDdbSure1'");
        target.tvDdbSure1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_extend1, "field 'tvExtend1'");
        target.tvExtend1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_ddb_licai, "field 'llDdbLicai'");
        target.llDdbLicai = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.hite_layout, "field 'hiteLayout'");
        target.hiteLayout = (LinearLayout) view;
        // From here on the views belong to the requirement section, which getView fills from the
        // nested task_detail object rather than from the row's top-level JSON.
        view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'");
        target.memberAvatar = (RoundedImageView) view;
        view = finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
        target.memberNickname = (TextView) view;
        view = finder.findRequiredView(source, R.id.member_city_name, "field 'memberCityName'");
        target.memberCityName = (TextView) view;
        view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
        target.taskTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.investment_term_name, "field 'investmentTermName'");
        target.investmentTermName = (TextView) view;
        view = finder.findRequiredView(source, R.id.detil, "field 'detil'");
        target.detil = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.task_budget, "field 'taskBudget'");
        target.taskBudget = (TextView) view;
        view = finder.findRequiredView(source, R.id.task_detail, "field 'taskDetail'");
        target.taskDetail = (TextView) view;
        view = finder.findRequiredView(source, R.id.need_laytout, "field 'needLaytout'");
        target.needLaytout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.investment_layout, "field 'investmentLayout'");
        target.investmentLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.task_comment_count, "field 'taskCommentCount'");
        target.taskCommentCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.task_bider_count, "field 'taskBiderCount'");
        target.taskBiderCount = (TextView) view;
    }

    /**
     * Drops every reference that inject set, leaving the holder with null fields. Any use of a
     * holder after reset throws NullPointerException, so it must only be called once the row is
     * discarded.
     */
    public static void reset(publishTaskDaiDingBiaoAdapter.ViewHolder target) {
        target.ivDdbAvatar = null;
        target.tvCompany = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvDdbTime = null;
        target.tvHelp = null;
        target.tvDdbMoney = null;
        target.tvDdbName = null;
        target.tvDdbAge = null;
        target.tvDdbSex = null;
        target.tvDisTime = null;
        target.tvDdbPlace = null;
        target.myGridView = null;
        target.orderNumber = null;
        target.tvNum = null;
        target.tvDay = null;
        target.tvQuit = null;
        target.tvSure = null;
        target.tvExtend = null;
        target.llDdbXunren = null;
        target.ivDdbAvatar1 = null;
        target.tvCompany1 = null;
        target.tvProvince1 = null;
        target.tvCity1 = null;
        target.tvDdbTime1 = null;
        target.tvHelp1 = null;
        target.tvDdbMoney1 = null;
        target.tvDdbTitle = null;
        target.tvDdbQiwang = null;
        target.tvDdbShouyi1 = null;
        target.tvDdbBaozhen = null;
        target.tvDdbShuzi1 = null;
        target.tvDdbDanwei = null;
        target.orderNumber1 = null;
        target.tvNum1 = null;
        target.tvDay1 = null;
        target.tvQuit1 = null;
        target.tvDdbSure1 = null;
        target.tvExtend1 = null;
        target.llDdbLicai = null;
        target.hiteLayout = null;
        target.memberAvatar = null;
        target.memberNickname = null;
        target.memberCityName = null;
        target.taskTime = null;
        target.investmentTermName = null;
        target.detil = null;
        target.taskBudget = null;
        target.taskDetail = null;
        target.needLaytout = null;
        target.investmentLayout = null;
        target.taskCommentCount = null;
        target.taskBiderCount = null;
    }
}
