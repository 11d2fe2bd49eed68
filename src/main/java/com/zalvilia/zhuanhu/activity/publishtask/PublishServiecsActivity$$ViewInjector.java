/*
 * Binds the publish-service screen's views to the fields of a PublishServiecsActivity and wires
 * its clicks. inject looks up each view by resource id in the given source and casts it to the
 * widget type of the matching field. For the five clickable views (back icon, payment row,
 * category row, commit button and city row) it attaches a listener that passes the clicked view to
 * the activity's single onClick, which branches on the id. reset nulls every field that inject
 * set.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PublishServiecsActivity$$ViewInjector {
  /**
   * The finder and source decide where ids are searched. Each cast assumes the id is declared in
   * the layout with the listed widget type; any other type throws a ClassCastException here,
   * before later fields are bound.
   */
  public static void inject(ButterKnife.Finder finder, final PublishServiecsActivity target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id. The quoted description names the
    // field and method in the resulting error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (android.widget.ImageView) view;
    // The anonymous listener holds the final target, so every bound click reaches the same onClick
    // with the clicked view as argument.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (android.widget.LinearLayout) view;
    // The id activity_pattern_payment fills the field payType, a LinearLayout row. It is not the
    // paytype TextView bound further down, whose name differs only in case.
    view = finder.findRequiredView(source, R.id.activity_pattern_payment, "field 'payType' and method 'onClick'");
    target.payType = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.gc_id, "field 'gcId'");
    target.gcId = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onClick'");
    target.nameLayout = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.paytype, "field 'paytype'");
    target.paytype = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.button_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mframeLayout'");
    target.mframeLayout = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.serve_intro, "field 'mServeIntro'");
    target.mServeIntro = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.gccitylayout, "field 'gccitylayout' and method 'onClick'");
    target.gccitylayout = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gc_same_city, "field 'gcSameCity'");
    target.gcSameCity = (android.widget.TextView) view;
  }

  /**
   * Clears the same fourteen fields that inject assigns, in the same order. Click listeners
   * already set on the views themselves are not removed.
   */
  public static void reset(PublishServiecsActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.payType = null;
    target.price = null;
    target.gcId = null;
    target.nameLayout = null;
    target.detail = null;
    target.paytype = null;
    target.mCommit = null;
    target.mframeLayout = null;
    target.mServeIntro = null;
    target.gccitylayout = null;
    target.gcSameCity = null;
  }
}
