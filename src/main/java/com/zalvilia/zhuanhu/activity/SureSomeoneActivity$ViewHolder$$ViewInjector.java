/*
 * Fills a list row's ViewHolder from source through the finder. inject casts the five required
 * views found by id into the holder's fields, and reset nulls them again. No listeners are
 * attached here; the avatar tap is wired by the activity's adapter.
 */
package com.zalvilia.zhuanhu.activity;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class SureSomeoneActivity$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SureSomeoneActivity.ViewHolder target, Object source)
    {
        target.ivSure = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_sure, "field 'ivSure'");;
        target.tvName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");;
        target.tvQq = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");;
        target.tvLocation = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");;
        target.itemCb = (android.widget.CheckBox) finder.findRequiredView(source, R.id.item_cb, "field 'itemCb'");;
    }

    public static void reset(SureSomeoneActivity.ViewHolder target)
    {
        target.ivSure = null;
        target.tvName = null;
        target.tvQq = null;
        target.tvLocation = null;
        target.itemCb = null;
    }
}
