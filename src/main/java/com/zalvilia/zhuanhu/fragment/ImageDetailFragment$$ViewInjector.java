/*
 * Binds ImageDetailFragment's PinchImageView and ProgressBar fields to views in the given source,
 * and nulls both on reset; ButterKnife.inject and reset reach these methods.
 */
package com.zalvilia.zhuanhu.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.PhotoImage.PinchImageView;

public class ImageDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.fragment.ImageDetailFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if image_detail_fragment_img or
    // progressBar is missing from the layout.
    view = finder.findRequiredView(source, R.id.image_detail_fragment_img, "field 'mImageView'");
    target.mImageView = (PinchImageView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
  }

  public static void reset(com.zalvilia.zhuanhu.fragment.ImageDetailFragment target) {
    target.mImageView = null;
    target.progressBar = null;
  }
}
