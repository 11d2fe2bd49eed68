/*
 * Binds the publish screen's eight views to fields of PublishActivity and clears them again.
 * inject finds each id in the source through the finder, casts the view to the field's declared
 * type and assigns it; ButterKnife's required lookup throws, naming the field from the label
 * string, when an id is missing. reset sets the same eight fields to null so the target stops
 * holding its views.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PublishActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.PublishActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_task, "field 'ivTask'");
    target.ivTask = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_service, "field 'ivService'");
    target.ivService = (ImageView) view;
    view = finder.findRequiredView(source, R.id.puulish_checkBox, "field 'puulishCheckBox'");
    target.puulishCheckBox = (CheckBox) view;
    // CheckBox_layout is bound as a TextView, so the view under that id must be a TextView or a
    // subclass, or the cast throws.
    view = finder.findRequiredView(source, R.id.CheckBox_layout, "field 'CheckBoxLayout'");
    target.CheckBoxLayout = (TextView) view;
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = (LinearLayout) view;
  }

  public static void reset(com.zalvilia.zhuanhu.activity.main.PublishActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.ivTask = null;
    target.ivService = null;
    target.puulishCheckBox = null;
    target.CheckBoxLayout = null;
    target.agree = null;
  }
}
