/*
 * Binds the views of the message screen to MessageActivity's fields and wires its clicks. inject
 * looks up each required view by id in source through the finder, casts it into the matching
 * field, and sends clicks on the back icon and the send label to target.onClick. reset nulls the
 * same five fields so the activity stops holding the views.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

public class MessageActivity$$ViewInjector
{
	public static void inject( final ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.MessageActivity target, Object source )
	{
		View view;
		// The description string names the field and handler it serves, so a lookup that finds no
		// view can report which binding failed.
		view = finder.findRequiredView( source, R.id.iv_back, "field 'ivBack' and method 'onClick'" );
		target.ivBack = ( ImageView ) view;
		view.setOnClickListener( new android.view.View.OnClickListener()
		{
			@Override
			public void onClick( android.view.View p0 )
			{
				target.onClick( p0 );
			}
		} );
		// The title gets no listener, so the lookup result is cast and stored directly without
		// going through view.
		target.tvTitle = ( TextView ) finder.findRequiredView( source, R.id.tv_title, "field 'tvTitle'" );
		view = finder.findRequiredView( source, R.id.listview, "field 'listview'" );
		target.listview = ( ListView ) view;
		view = finder.findRequiredView( source, R.id.txtmessage, "field 'txtmessage'" );
		target.txtmessage = ( EditText ) view;
		view = finder.findRequiredView( source, R.id.txtsend, "field 'txtsend' and method 'onClick'" );
		target.txtsend = ( TextView ) view;
		view.setOnClickListener( new android.view.View.OnClickListener()
		{
			@Override
			public void onClick( android.view.View p0 )
			{
				target.onClick( p0 );
			}
		} );
	}

	/**
	 * Clears exactly the five fields inject assigned; listeners stay on the views themselves.
	 */
	public static void reset( com.zalvilia.zhuanhu.activity.main.MessageActivity target )
	{
		target.ivBack = null;
		target.tvTitle = null;
		target.listview = null;
		target.txtmessage = null;
		target.txtsend = null;
	}
}
