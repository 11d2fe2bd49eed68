/*
 * Binds the four views of a collected-store row to CollectingCompanyAdapter.ViewHolder and clears
 * them again. inject finds each view by id in source through the ButterKnife finder, failing on an
 * absent id, and casts it to RoundedImageView for the image and TextView for the name, place and
 * delete label. reset nulls all four fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class CollectingCompanyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CollectingCompanyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sure, "field 'ivSure'");
    target.ivSure = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = (TextView) view;
  }

  public static void reset(CollectingCompanyAdapter.ViewHolder target) {
    target.ivSure = null;
    target.tvName = null;
    target.tvPlace = null;
    target.tvDelete = null;
  }
}
