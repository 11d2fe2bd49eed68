/*
 * Binds each view field of the find-person publishing screen to the view with the matching
 * resource id, and sends clicks on eight of those views to the screen's single onClick method.
 * inject looks up every id through the supplied ButterKnife.Finder, which fails with the quoted
 * description if the layout lacks that view. It then casts the view to the field's type and stores
 * it on the target. reset sets the same 22 fields back to null. inject needs the layout already
 * set on the source so that the ids resolve.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class ZhuanhuFindActivity$$ViewInjector {
  /**
   * source is the object the views are searched in, and target receives the fields; the activity
   * calls ButterKnife.inject(this) right after setContentView.
   */
  public static void inject(final ButterKnife.Finder finder, final ZhuanhuFindActivity target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before view is overwritten.
    View view;
    // The quoted description is only used in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.find_tv_type, "field 'findTvType' and method 'onClick'");
    target.findTvType = (TextView) view;
    // Each listener captures the final target and passes along the clicked view, so the activity's
    // onClick tells the sources apart by view id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.find_tv_name, "field 'findTvName'");
    // The cast must match the widget type in the layout, or binding fails here with a
    // ClassCastException.
    target.findTvName = (EditText) view;
    view = finder.findRequiredView(source, R.id.find_tv_misstime, "field 'findTvMisstime' and method 'onClick'");
    target.findTvMisstime = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.find_tv_place, "field 'findTvPlace'");
    target.findTvPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.find_tv_nativeplace, "field 'findTvNativeplace'");
    target.findTvNativeplace = (EditText) view;
    view = finder.findRequiredView(source, R.id.find_tv_height, "field 'findTvHeight'");
    target.findTvHeight = (EditText) view;
    view = finder.findRequiredView(source, R.id.find_tv_reward, "field 'findTvReward'");
    target.findTvReward = (EditText) view;
    view = finder.findRequiredView(source, R.id.find_tv_tel, "field 'findTvTel'");
    target.findTvTel = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (EditText) view;
    // The next button's click starts validation and publishing in the activity.
    view = finder.findRequiredView(source, R.id.find_btn_next, "field 'findBtnNext' and method 'onClick'");
    target.findBtnNext = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
    target.titleRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.find_tv_birthday, "field 'findTvBirthday' and method 'onClick'");
    target.findTvBirthday = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_boy, "field 'rbBoy'");
    target.rbBoy = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_girl, "field 'rbGirl'");
    target.rbGirl = (RadioButton) view;
    // The whole deadline row is clickable, not only its text, so a tap anywhere in it opens the
    // deadline sheet.
    view = finder.findRequiredView(source, R.id.task_deadline_layout, "field 'mdeadlinelayout' and method 'onClick'");
    target.mdeadlinelayout = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.task_finish_layout, "field 'mfinishlayout' and method 'onClick'");
    target.mfinishlayout = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    // The deadline and finish texts get no listener; their enclosing row layouts carry the clicks.
    view = finder.findRequiredView(source, R.id.task_deadline, "field 'mtxtdeadline'");
    target.mtxtdeadline = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_finish, "field 'mtxtfinish'");
    target.mtxtfinish = (TextView) view;
    // Both the category row and the category text inside it forward to onClick, which treats the
    // two ids the same way.
    view = finder.findRequiredView(source, R.id.find_tv_type_layout, "field 'mTypelayout' and method 'onClick'");
    target.mTypelayout = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    // The frame only hosts the image fragment, so it is bound without a listener.
    view = finder.findRequiredView(source, R.id.find_framelayout, "field 'mFrameLayout'");
    target.mFrameLayout = (FrameLayout) view;
  }

  /**
   * Nulls every field set by inject so the activity stops holding view references; the click
   * listeners stay attached to the views themselves.
   */
  public static void reset(ZhuanhuFindActivity target) {
    target.findTvType = null;
    target.findTvName = null;
    target.findTvMisstime = null;
    target.findTvPlace = null;
    target.findTvNativeplace = null;
    target.findTvHeight = null;
    target.findTvReward = null;
    target.findTvTel = null;
    target.tvRemark = null;
    target.findBtnNext = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRoot = null;
    target.findTvBirthday = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.mdeadlinelayout = null;
    target.mfinishlayout = null;
    target.mtxtdeadline = null;
    target.mtxtfinish = null;
    target.mTypelayout = null;
    target.mFrameLayout = null;
  }
}
