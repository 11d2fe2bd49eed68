/*
 * Binds the views of PersonCertificationActivity's layout to its fields and wires up its click
 * handling. inject looks up each required view by id in the given source and casts it into the
 * matching field. For the back icon, the submit button and the look link, it also attaches a
 * listener that forwards the clicked view to the activity's onClick. reset sets all nine fields
 * back to null, so inject must run before the fields are used.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PersonCertificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.shangjiaruzhu.PersonCertificationActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the layout the source holds.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (android.widget.ImageView) view;
    // Each listener passes the clicked view itself, which lets the single onClick in the activity
    // tell the three sources apart by their id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.rt_man, "field 'man'");
    target.man = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.rt_woman, "field 'woman'");
    target.woman = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.ll_photos1, "field 'llPhotos1'");
    target.llPhotos1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_tijiao, "field 'activityTijiao' and method 'onClick'");
    target.activityTijiao = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_look1, "field 'tvLook1' and method 'onClick'");
    target.tvLook1 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zalvilia.zhuanhu.activity.shangjiaruzhu.PersonCertificationActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.man = null;
    target.woman = null;
    target.etIdcard = null;
    target.llPhotos1 = null;
    target.activityTijiao = null;
    target.tvLook1 = null;
  }
}
