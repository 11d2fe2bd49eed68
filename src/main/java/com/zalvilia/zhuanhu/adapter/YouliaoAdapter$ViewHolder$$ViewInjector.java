/*
 * Attaches each view of a list row to the matching field of YouliaoAdapter.ViewHolder, and
 * detaches them again. inject looks up each id through the ButterKnife Finder on the given source,
 * casts the view to the field's widget type and stores it. reset clears the same thirteen fields
 * to null. ButterKnife.inject, called in the holder's constructor, is what leads to inject here.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class YouliaoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YouliaoAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the row layout,
    // and the quoted field text names the field in that failure.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id, so the layout and the field types must change together.
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (TextView) view;
    view = finder.findRequiredView(source, R.id.youliao_title, "field 'youliaoTitle'");
    target.youliaoTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iselite, "field 'iselite'");
    target.iselite = (TextView) view;
    view = finder.findRequiredView(source, R.id.youliao_name, "field 'youliaoName'");
    target.youliaoName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_company_detail, "field 'llCompanyDetail'");
    target.llCompanyDetail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.youliao_type, "field 'youliaoType'");
    target.youliaoType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.youliao_content, "field 'youliaoContent'");
    target.youliaoContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum'");
    target.tvZanNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.llyouliaoDetail, "field 'llyouliaoDetail'");
    target.llyouliaoDetail = (LinearLayout) view;
  }

  /**
   * Sets every field that inject filled back to null, so the holder no longer keeps the row's
   * views.
   */
  public static void reset(YouliaoAdapter.ViewHolder target) {
    target.mWebView = null;
    target.delete = null;
    target.youliaoTitle = null;
    target.iselite = null;
    target.youliaoName = null;
    target.llCompanyDetail = null;
    target.youliaoType = null;
    target.tvTime = null;
    target.youliaoContent = null;
    target.iv1 = null;
    target.tvZanNum = null;
    target.tvCommentNum = null;
    target.llyouliaoDetail = null;
  }
}
