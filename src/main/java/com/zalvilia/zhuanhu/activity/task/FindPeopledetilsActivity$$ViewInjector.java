/*
 * Binds the views of the task detail screen to the activity's fields and routes their clicks.
 * inject looks up each view by resource id in the source through ButterKnife's Finder, casts it to
 * the field's declared type and stores it on the target. For the nine clickable views it also
 * attaches a listener that passes the clicked view to the target's single onClick handler. reset
 * later drops the field references, so inject must run after the layout is set and before any
 * bound field is used.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

/**
 * Holds no state: both methods are static and act only on the target passed in.
 */
public class FindPeopledetilsActivity$$ViewInjector
{
	/**
	 * Every lookup is required. ButterKnife's findRequiredView throws when an id is absent from
	 * the source, and the quoted description names the field and method in that error. A view of
	 * an unexpected widget class fails at the cast instead, so layout ids and field types must
	 * stay in step.
	 */
	public static void inject(ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.task.FindPeopledetilsActivity target, Object source)
	{
		// Reused as scratch for each lookup, so the same View can be cast into a field and also
		// given a listener.
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = (ImageView) view;
		// Each listener closes over the final target and passes the clicked view on unchanged,
		// which lets onClick tell the nine views apart by id.
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// Views without a click handler are cast and assigned in one expression; the two-step form
		// used below does the same thing.
		target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.collectview, "field 'collectview'");
		target.collectview = (ImageView) view;
		view = finder.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
		target.report = (TextView) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar' and method 'onClick'");
		target.memberAvatar = (RoundedImageView) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick(p0);
			}
		});
		target.memberNickname = (TextView) finder.findRequiredView(source, R.id.member_nickname, "field 'memberNickname'");
		view = finder.findRequiredView(source, R.id.member_city_name, "field 'memberCityName'");
		target.memberCityName = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_post_time, "field 'taskPostTime'");
		target.taskPostTime = (TextView) view;
		view = finder.findRequiredView(source, R.id.tc_name, "field 'tcName'");
		target.tcName = (TextView) view;
		view = finder.findRequiredView(source, R.id.company, "field 'company'");
		target.company = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.task_service_fee_amount, "field 'taskServiceFeeAmount'");
		target.taskServiceFeeAmount = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_fullname, "field 'taskFullname'");
		target.taskFullname = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_birthdate, "field 'taskBirthdate'");
		target.taskBirthdate = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_sex, "field 'taskSex'");
		target.taskSex = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_disappearance_date, "field 'taskDisappearanceDate'");
		target.taskDisappearanceDate = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_disappearance_location, "field 'taskDisappearanceLocation'");
		target.taskDisappearanceLocation = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_birthplace, "field 'taskBirthplace'");
		target.taskBirthplace = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_disappearance_age, "field 'taskDisappearanceAge'");
		target.taskDisappearanceAge = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_hight, "field 'taskHight'");
		target.taskHight = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_confirm_type, "field 'taskConfirmType'");
		target.taskConfirmType = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_contact, "field 'taskContact'");
		target.taskContact = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_details, "field 'taskDetails'");
		target.taskDetails = (TextView) view;
		view = finder.findRequiredView(source, R.id.mygridView, "field 'mygridView'");
		target.mygridView = (com.zalvilia.zhuanhu.view.MyGridView) view;
		view = finder.findRequiredView(source, R.id.task_bider_count, "field 'taskBiderCount'");
		target.taskBiderCount = (TextView) view;
		view = finder.findRequiredView(source, R.id.task_expire_days, "field 'taskExpireDays'");
		target.taskExpireDays = (TextView) view;
		// The collect row takes the clicks, while collectview, bound above without a listener,
		// only has its image swapped by the activity.
		view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
		target.collect = (LinearLayout) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.chat, "field 'chat' and method 'onClick'");
		target.chat = (LinearLayout) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
		target.share = (LinearLayout) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onClick'");
		target.btnJoin = (Button) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.leave_message, "field 'leaveMessage' and method 'onClick'");
		target.leaveMessage = (TextView) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// The layout id here is MyListView rather than a snake_case name, so renaming it means
		// changing this lookup and the field's annotation together.
		target.mListView = (MyListView) finder.findRequiredView(source, R.id.MyListView, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.more_message, "field 'moreMessage' and method 'onClick'");
		target.moreMessage = (TextView) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick(p0);
			}
		});
		target.contentLayout = (LinearLayout) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
		view = finder.findRequiredView(source, R.id.txttitle, "field 'txttitle'");
		target.txttitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.txt_details, "field 'txtDetails'");
		target.txtDetails = (TextView) view;
		// The field name mFrameLayout differs from the id framelayout; the description string
		// carries the field name for the error message.
		view = finder.findRequiredView(source, R.id.framelayout, "field 'mFrameLayout'");
		target.mFrameLayout = (FrameLayout) view;
		view = finder.findRequiredView(source, R.id.benefit_layout, "field 'benefitLayout'");
		target.benefitLayout = (LinearLayout) view;
	}

	/**
	 * Clears only the field references that inject set. The click listeners stay attached to the
	 * views themselves, so a view still held elsewhere keeps calling target.onClick.
	 */
	public static void reset(com.zalvilia.zhuanhu.activity.task.FindPeopledetilsActivity target)
	{
		target.ivBack = null;
		target.tvTitle = null;
		target.collectview = null;
		target.report = null;
		target.memberAvatar = null;
		target.memberNickname = null;
		target.memberCityName = null;
		target.taskPostTime = null;
		target.tcName = null;
		target.company = null;
		target.taskServiceFeeAmount = null;
		target.taskFullname = null;
		target.taskBirthdate = null;
		target.taskSex = null;
		target.taskDisappearanceDate = null;
		target.taskDisappearanceLocation = null;
		target.taskBirthplace = null;
		target.taskDisappearanceAge = null;
		target.taskHight = null;
		target.taskConfirmType = null;
		target.taskContact = null;
		target.taskDetails = null;
		target.mygridView = null;
		target.taskBiderCount = null;
		target.taskExpireDays = null;
		target.collect = null;
		target.chat = null;
		target.share = null;
		target.btnJoin = null;
		target.leaveMessage = null;
		target.mListView = null;
		target.moreMessage = null;
		target.contentLayout = null;
		target.txttitle = null;
		target.txtDetails = null;
		target.mFrameLayout = null;
		target.benefitLayout = null;
	}
}
