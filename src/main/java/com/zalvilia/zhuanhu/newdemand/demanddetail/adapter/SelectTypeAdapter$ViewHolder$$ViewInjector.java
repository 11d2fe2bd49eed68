/*
 * Binds the single type TextView of a SelectTypeAdapter row holder from R.id.type through the
 * ButterKnife Finder, and reset clears it back to null.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class SelectTypeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectTypeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) view;
  }

  public static void reset(SelectTypeAdapter.ViewHolder target) {
    target.type = null;
  }
}
