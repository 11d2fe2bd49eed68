/*
 * Shows a JSONArray of service goods as grid or list cells. Each cell shows the store name, an
 * image loaded by Picasso, the price, the sales count and the goods name. getView reuses recycled
 * cells through the holder kept in the view tag. It attaches two click listeners: one shows the
 * title as a toast, the other opens ServiceActivity with the item's goods_id. A null array gives
 * zero cells.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceProjectAdapter extends BaseAdapter {
	private JSONArray mData;
	Context mContext;
	private LayoutInflater inflater;

	public ServiceProjectAdapter(Context context, JSONArray data) {
		this.mContext = context;
		this.mData = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData != null ? mData.length() : 0;
	}

	@Override
	public Object getItem(int position) {
		Object object;
		try {
			// Returns the raw entry of any JSON type, not only objects. An out-of-range position
			// is logged and gives null.
			object = mData.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
			object = null;
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new cell is inflated and given a holder. A recycled cell reuses the holder from its
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hotsale_gv_item_layout, null);
			viewHolder = new ViewHolder(convertView);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		try {
			JSONObject jsonObject = mData.getJSONObject(position);
			// Final so the detail-click listener can capture it. A missing key throws and skips
			// the rest of the binding.
			final String id=jsonObject.getString("goods_id");
			viewHolder.rxTvTitle.setText(jsonObject.getString("store_name"));
			String img=jsonObject.getString("goods_image");
			// The image URL is loaded asynchronously into the holder's ImageView. If the cell is
			// reused, Picasso drops any earlier request for the same target.
			Picasso.with(mContext).load(img).into(viewHolder.rxIvIcon);
			viewHolder.rxTvPic.setText(jsonObject.getString("goods_price"));
			viewHolder.salesVolume.setText(jsonObject.getString("goods_salenum"));
			viewHolder.rxTvDesc.setText(jsonObject.getString("goods_name"));
			// A final copy of the holder that the title listener can capture.
			final ViewHolder h = viewHolder;
			viewHolder.rxTvTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Shows the title's text at the time of the click.
					T.showShort(mContext, h.rxTvTitle.getText().toString());
				}
			});
			/**
			 * 跳转到产品详情
			 */
			viewHolder.serviceDetails.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the detail screen with the goods_id captured when this cell was bound.
					ActivityUtils.startActivityForData(mContext, ServiceActivity.class, id);
				}
			});
		} catch (JSONException e) {
			// A failure here leaves the cell with whatever a recycled view showed before.
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * The fields are filled by ButterKnife.inject in the constructor.
	 */
	static class ViewHolder {
		@InjectView(R.id.rx_iv_icon)
		ImageView rxIvIcon;
		@InjectView(R.id.rx_tv_title)
		TextView rxTvTitle;
		@InjectView(R.id.rx_tv_desc)
		TextView rxTvDesc;
		@InjectView(R.id.rx_tv_pic)
		TextView rxTvPic;
		@InjectView(R.id.linearLayout)
		LinearLayout linearLayout;
		@InjectView(R.id.sales_volume)
		TextView salesVolume;
		@InjectView(R.id.service_details)
		LinearLayout serviceDetails;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}


}
