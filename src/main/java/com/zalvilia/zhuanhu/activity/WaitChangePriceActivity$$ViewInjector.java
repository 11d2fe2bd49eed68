/*
 * Copies the back arrow, title, title bar, list and refresh container of the price-change screen
 * from a layout source into the activity's fields, and routes back-arrow taps to the activity's
 * onClick. The quoted text in each lookup names the field in the error ButterKnife raises when
 * that id is missing, and reset clears the same five fields.
 */
package com.zalvilia.zhuanhu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class WaitChangePriceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WaitChangePriceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    // The listener holds the target activity, so the tap reaches the activity's own onClick
    // switch, which finishes the screen for this id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    // The id lvGroup feeds the field mSpringView; the id name and the field name differ.
    view = finder.findRequiredView(source, R.id.lvGroup, "field 'mSpringView'");
    target.mSpringView = (SpringView) view;
  }

  public static void reset(WaitChangePriceActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.listview = null;
    target.mSpringView = null;
  }
}
