/*
 * Connects the seven widgets of a comment row to AllCommentDetailAdapter1.ViewHolder and detaches
 * them again. inject asks the ButterKnife finder for each view by resource id within source and
 * casts it to the matching field type. The time, name, type and content become TextViews, and the
 * quality, efficiency and service scores become RatingBars. reset nulls the same seven fields.
 */
package com.zalvilia.zhuanhu.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class AllCommentDetailAdapter1$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails on an id not present in source and uses the quoted field description in
   * its message. The cast throws ClassCastException if the found view has another type.
   */
  public static void inject(ButterKnife.Finder finder, final AllCommentDetailAdapter1.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.geval_addtime, "field 'gevalAddtime'");
    target.gevalAddtime = (TextView) view;
    view = finder.findRequiredView(source, R.id.geval_frommembername, "field 'gevalFrommembername'");
    target.gevalFrommembername = (TextView) view;
    view = finder.findRequiredView(source, R.id.geval_type, "field 'gevalType'");
    target.gevalType = (TextView) view;
    view = finder.findRequiredView(source, R.id.geval_content, "field 'gevalContent'");
    target.gevalContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.seval_qualitycredit, "field 'sevalQualitycredit'");
    target.sevalQualitycredit = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.seval_efficiencycredit, "field 'sevalEfficiencycredit'");
    target.sevalEfficiencycredit = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.seval_servicecredit, "field 'sevalServicecredit'");
    target.sevalServicecredit = (RatingBar) view;
  }

  public static void reset(AllCommentDetailAdapter1.ViewHolder target) {
    target.gevalAddtime = null;
    target.gevalFrommembername = null;
    target.gevalType = null;
    target.gevalContent = null;
    target.sevalQualitycredit = null;
    target.sevalEfficiencycredit = null;
    target.sevalServicecredit = null;
  }
}
