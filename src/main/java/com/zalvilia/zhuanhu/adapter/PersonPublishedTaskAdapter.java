/*
 * Adapts a JSONArray of store and goods objects into list rows showing the store name, address,
 * price, detail and a goods image. setdata swaps the backing array and notifies the list so it
 * redraws. getView reuses rows through the ViewHolder tag and reads fixed keys from the object at
 * each position.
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

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonPublishedTaskAdapter extends BaseAdapter{
	private JSONArray mData;
	private Context mcontext;

	Context mContext;

	ViewGroup.LayoutParams para;
	private  int height=0;
	private LayoutInflater inflater;
	private int width=0;

	/**
	 * Accepts null, because getCount then reports zero rows.
	 */
	public void setdata(JSONArray array)
	{
		mData=array;
		notifyDataSetChanged();
	}
	public PersonPublishedTaskAdapter(Context context,JSONArray data){

		mData=data;
		mContext=context;
		inflater= LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mData!=null?mData.length():0;
	}
	@Override
	public JSONObject getItem(int position) {
		// Returns null instead of throwing when the entry at position is out of range or is not a
		// JSON object, because JSONException is caught and logged.
		JSONObject jsonObject = null;
		try {
			jsonObject=mData.getJSONObject(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids change whenever the array changes.
		return position;
	}

	@Override
	public View getView(final int position,  View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.publishtask_item_layout, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}


		// The icon is sized through ImageLoaderUtils before any JSON is read, so this runs even
		// for rows whose data fails to parse.
		ImageLoaderUtils.setImageViewWith(mContext, viewHolder.rxIvIcon, 18,2);

		// getString throws on the first missing key, and everything after it in the block is
		// skipped. For example, if goods_price is absent, the title and location are updated but
		// price, detail and image keep the recycled row's old values.
		try {
			JSONObject json=mData.getJSONObject(position);
			viewHolder.rxTvTitle.setText(json.getString("store_name"));
			viewHolder.tvLocation.setText(json.getString("store_address"));
			viewHolder.rxTvPic.setText(json.getString("goods_price"));
			viewHolder.rxTvDesc.setText(json.getString("goods_detail"));
			String img=json.getString("goods_image");
			ImageLoaderUtils.display(mContext,viewHolder.rxIvIcon,img);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return convertView;
	}



	/**
	 * An inner holder whose fields ButterKnife fills in the constructor. getView only writes the
	 * title, location, price, description and icon.
	 */
	class ViewHolder  {
		@InjectView(R.id.rx_tv_title)
		TextView rxTvTitle;
		@InjectView(R.id.tv_location)
		TextView tvLocation;
		@InjectView(R.id.rx_iv_icon)
		ImageView rxIvIcon;
		@InjectView(R.id.rx_tv_pic)
		TextView rxTvPic;
		@InjectView(R.id.linearLayout)
		LinearLayout linearLayout;
		@InjectView(R.id.sales_volume)
		TextView salesVolume;
		@InjectView(R.id.rx_tv_desc)
		TextView rxTvDesc;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
