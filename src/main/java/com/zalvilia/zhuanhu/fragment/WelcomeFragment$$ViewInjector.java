/*
 * Binds WelcomeFragment's image and button fields by id and sends clicks on the button to the
 * fragment's onClick; reset nulls both fields.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class WelcomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WelcomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_full_image, "field 'ivFullImage'");
    target.ivFullImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_gomain, "field 'btnGomain' and method 'onClick'");
    target.btnGomain = (Button) view;
    // The listener ignores the clicked view and calls the no-argument onClick on the target
    // captured when inject ran.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(WelcomeFragment target) {
    target.ivFullImage = null;
    target.btnGomain = null;
  }
}
