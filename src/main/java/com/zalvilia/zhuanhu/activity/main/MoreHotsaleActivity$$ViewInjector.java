/*
 * Binds MoreHotsaleActivity's back icon, title, search icon, product grid and pull-to-refresh
 * SpringView to its fields. inject looks each one up by id in source through the finder and casts
 * it into place. Clicks on the back icon and the fill_service icon are forwarded to
 * target.onClick, where the activity tells them apart by id. reset nulls the same five fields.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

public class MoreHotsaleActivity$$ViewInjector
{
	public static void inject( final ButterKnife.Finder finder, final com.zalvilia.zhuanhu.activity.main.MoreHotsaleActivity target, Object source )
	{
		View view;
		view = finder.findRequiredView( source, R.id.iv_back, "field 'mBack' and method 'onClick'" );
		target.mBack = ( ImageView ) view;
		view.setOnClickListener( new android.view.View.OnClickListener()
		{
			@Override
			public void onClick( android.view.View p0 )
			{
				target.onClick( p0 );
			}
		} );
		// Title and grid need no listener here, so their lookups are cast and stored directly. The
		// grid's item clicks are set by the activity itself.
		target.mTitle = ( TextView ) finder.findRequiredView( source, R.id.tv_title, "field 'mTitle'" );
		view = finder.findRequiredView( source, R.id.fill_service, "field 'mfillservice' and method 'onClick'" );
		target.mfillservice = ( ImageView ) view;
		view.setOnClickListener( new android.view.View.OnClickListener()
		{
			@Override
			public void onClick( android.view.View p0 )
			{
				target.onClick( p0 );
			}
		} );
		target.mGridView = ( GridView ) finder.findRequiredView( source, R.id.gridView, "field 'mGridView'" );
		// SpringView is the refresh container; the activity sets its header, footer and listener.
		view = finder.findRequiredView( source, R.id.springView, "field 'mSpringView'" );
		target.mSpringView = ( SpringView ) view;
	}

	public static void reset( com.zalvilia.zhuanhu.activity.main.MoreHotsaleActivity target )
	{
		target.mBack = null;
		target.mTitle = null;
		target.mfillservice = null;
		target.mGridView = null;
		target.mSpringView = null;
	}
}
