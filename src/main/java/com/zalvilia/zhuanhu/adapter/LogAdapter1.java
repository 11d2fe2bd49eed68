/*
 * Lists a JSONArray of log entries, one row per element, showing two values derived from
 * "log_time" and the "log_msg" text. It works like LogAdapter but inflates log_item1. Each getView
 * reuses the recycled row's tagged ViewHolder when there is one, and reads the element at that
 * position directly from the array. The array is held by reference, so changes made to it show
 * after the list is told its data changed.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogAdapter1 extends BaseAdapter {
	Context mContext;
	private LayoutInflater inflater;
	private JSONArray mData;

	public LogAdapter1(Context context, JSONArray mData) {
		mContext = context;
		this.mData = mData;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// No array means an empty list rather than a NullPointerException.
		return mData != null ? mData.length() : 0;
	}

	@Override
	public Object getItem(int position) {
		JSONObject obj = null;
		try {
			obj = mData.getJSONObject(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Creating the holder only for freshly inflated rows and reading it from the tag otherwise
		// avoids repeating view lookups on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.log_item1, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
			JSONObject jsonObject = mData.getJSONObject(position);

			// The same log_time string feeds both formatters. If log_time or log_msg is absent,
			// the catch skips the remaining setText calls, so a recycled row keeps its older text
			// there.
			viewHolder.tvSureday.setText(Constant.timeLongConvert(jsonObject.getString("log_time")));
			viewHolder.tvSuresecond.setText(Constant.timeLongConvert2(jsonObject.getString("log_time")));
			viewHolder.tvOne.setText(jsonObject.getString("log_msg"));
			L.i("123="+ jsonObject.getString("log_msg"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.tv_sureday)
		TextView tvSureday;
		@InjectView(R.id.tv_suresecond)
		TextView tvSuresecond;
		@InjectView(R.id.tv_one)
		TextView tvOne;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
