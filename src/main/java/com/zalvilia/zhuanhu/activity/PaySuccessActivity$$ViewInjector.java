/*
 * Binds the four views that PaySuccessActivity marks with @InjectView, and clears them again. Each
 * lookup is required, so a missing id fails, and the quoted field name describes which field it
 * was.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class PaySuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaySuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_ordid, "field 'tvTasknum'");
    target.tvTasknum = (TextView) view;
    view = finder.findRequiredView(source, R.id.btnsure, "field 'btnSure'");
    target.btnSure = (Button) view;
  }

  /**
   * Nulls the same four fields that inject set, so the activity stops holding references to its
   * views.
   */
  public static void reset(PaySuccessActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTasknum = null;
    target.btnSure = null;
  }
}
