/*
 * Binds the five views of the message center screen (back icon, title, title bar, private-message
 * radio button and segmented group) to MessageCenterActivity's fields. inject looks each one up by
 * id in source through the finder and casts it into its field. It attaches no listeners; the
 * activity wires its own click and tab handling. reset nulls the same five fields.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MessageCenterActivity$$ViewInjector
{
	public static void inject( final ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.MessageCenterActivity target, Object source )
	{
		View view;
		view = finder.findRequiredView( source, R.id.iv_back, "field 'ivBack'" );
		target.ivBack = ( ImageView ) view;
		view = finder.findRequiredView( source, R.id.tv_title, "field 'tvTitle'" );
		target.tvTitle = ( TextView ) view;
		view = finder.findRequiredView( source, R.id.title_root, "field 'titleRoot'" );
		target.titleRoot = ( LinearLayout ) view;
		view = finder.findRequiredView( source, R.id.tv_private_message, "field 'tvPrivateMessage'" );
		target.tvPrivateMessage = ( RadioButton ) view;
		// The segmented group is stored as a SegmentedGroup, and the activity later sets the
		// tab-change listener on it.
		view = finder.findRequiredView( source, R.id.service_segmented, "field 'mSegmentedGroup'" );
		target.mSegmentedGroup = ( SegmentedGroup ) view;
	}

	public static void reset( com.zalvilia.zhuanhu.activity.main.MessageCenterActivity target )
	{
		target.ivBack = null;
		target.tvTitle = null;
		target.titleRoot = null;
		target.tvPrivateMessage = null;
		target.mSegmentedGroup = null;
	}
}
