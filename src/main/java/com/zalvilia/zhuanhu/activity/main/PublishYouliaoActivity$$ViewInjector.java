/*
 * Binds the seven views of PublishYouliaoActivity's layout to its fields and sends clicks on the
 * back icon, the category view and the next button to the activity's one onClick(View). inject
 * looks up each id through the ButterKnife finder and casts it to the field's type. reset clears
 * the same seven fields, so the two methods must list the same members.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PublishYouliaoActivity$$ViewInjector {
  /**
   * Each lookup is required: findRequiredView fails when an id is absent and uses the description
   * string to name the field and method in its error, rather than leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.PublishYouliaoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) view;
    // The category view is cast to TextView and its clicks go to target.onClick, where the id is
    // matched against R.id.et_youliao_type.
    view = finder.findRequiredView(source, R.id.et_youliao_type, "field 'mtxtType' and method 'onClick'");
    target.mtxtType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = (EditText) view;
  }
  /**
   * Nulls every field that inject assigned, so the activity holds no view references once this
   * runs.
   */
  public static void reset(com.zalvilia.zhuanhu.activity.main.PublishYouliaoActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.etTitle = null;
    target.mtxtType = null;
    target.btnNext = null;
    target.etRemark = null;
  }
}
