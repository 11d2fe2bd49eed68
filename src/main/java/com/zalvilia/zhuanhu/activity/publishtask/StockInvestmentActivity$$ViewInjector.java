/*
 * Binds the five view fields of StockInvestmentActivity to views looked up by ID, and clears them
 * again in reset.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class StockInvestmentActivity$$ViewInjector {
  /**
   * A missing ID stops the binding in findRequiredView. The view at activity_recyclerView is cast
   * to ListView, so the layout must hold a ListView there.
   */
  public static void inject(ButterKnife.Finder finder, final StockInvestmentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = (Button) view;
    view = finder.findRequiredView(source, R.id.activity_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (ListView) view;
  }

  /**
   * Nulls every field that inject set; they are unusable until inject runs again.
   */
  public static void reset(StockInvestmentActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.btnNext = null;
    target.mRecyclerView = null;
  }
}
