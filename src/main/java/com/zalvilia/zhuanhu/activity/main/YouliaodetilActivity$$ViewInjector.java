/*
 * Binds the article detail screen's views into YouliaodetilActivity fields and detaches them
 * again. inject looks up each layout id in source through the finder, casts the view to the
 * field's declared type and stores it on target. For the nine ids that
 * YouliaodetilActivity.onClick handles, it also attaches a listener that forwards the clicked view
 * to that one method, which then branches on the view id. reset nulls the same twenty-six fields,
 * so inject must run before the activity touches any of them.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

public class YouliaodetilActivity$$ViewInjector {
  /**
   * The finder decides how source is searched, as an activity window or a view tree.
   * findRequiredView fails with the description string when an id is missing, rather than leaving
   * the field null.
   */
  public static void inject(ButterKnife.Finder finder, final YouliaodetilActivity target, Object source) {
    View view;
    // The description names both the field and onClick, because this id is both bound to a field
    // and wired to the click handler.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // Each listener is a separate anonymous instance, but every one calls the same target.onClick,
    // so routing depends entirely on the id switch there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.article_title, "field 'articleTitle'");
    target.articleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.class_name, "field 'className'");
    target.className = (TextView) view;
    view = finder.findRequiredView(source, R.id.article_publish_time, "field 'articlePublishTime'");
    target.articlePublishTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.serve_detil, "field 'serveDetil'");
    // Each cast must match the view type declared in the layout; a mismatch throws
    // ClassCastException here, during injection, rather than later.
    target.serveDetil = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.article_content, "field 'articleContent'");
    target.articleContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.article_like_count, "field 'articleLikeCount' and method 'onClick'");
    target.articleLikeCount = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.youliao_share, "field 'youliaoShare' and method 'onClick'");
    target.youliaoShare = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.youliao_collect, "field 'youliaoCollect' and method 'onClick'");
    target.youliaoCollect = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_dashang, "field 'btnDashang' and method 'onClick'");
    target.btnDashang = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.Into_store, "field 'IntoStore' and method 'onClick'");
    target.IntoStore = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // MyListView is cast directly, so the layout must use that class and not a plain ListView.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (MyListView) view;
    view = finder.findRequiredView(source, R.id.see_more, "field 'seeMore' and method 'onClick'");
    target.seeMore = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = (EditText) view;
    // The comment id is the send control for etComment: its click reads etComment, which is bound
    // just above.
    view = finder.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.store_avatar, "field 'storeAvatar'");
    target.storeAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.txt_store_name, "field 'txtStoreName'");
    target.txtStoreName = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_address, "field 'storeAddress'");
    target.storeAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_listview, "field 'imageListview'");
    target.imageListview = (MyListView) view;
    view = finder.findRequiredView(source, R.id.enter_store, "field 'enterStore'");
    target.enterStore = (TextView) view;
    // The field name collectview differs from the id collect_imageview; the description string
    // records the field name.
    view = finder.findRequiredView(source, R.id.collect_imageview, "field 'collectview'");
    target.collectview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.article_comment_count, "field 'articleCommentCount'");
    target.articleCommentCount = (TextView) view;
    // The WebView is only bound here; the activity configures it and loads the HTML later, in
    // init.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  /**
   * Only the field references are cleared; the listeners set by inject remain on the views
   * themselves.
   */
  public static void reset(YouliaodetilActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.articleTitle = null;
    target.storeName = null;
    target.className = null;
    target.articlePublishTime = null;
    target.serveDetil = null;
    target.articleContent = null;
    target.articleLikeCount = null;
    target.youliaoShare = null;
    target.youliaoCollect = null;
    target.btnDashang = null;
    target.IntoStore = null;
    target.listview = null;
    target.seeMore = null;
    target.etComment = null;
    target.comment = null;
    target.storeAvatar = null;
    target.txtStoreName = null;
    target.storeAddress = null;
    target.imageListview = null;
    target.enterStore = null;
    target.collectview = null;
    target.report = null;
    target.articleCommentCount = null;
    target.mWebView = null;
  }
}
