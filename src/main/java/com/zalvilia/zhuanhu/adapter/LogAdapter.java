/*
 * Shows a JSONArray of log entries as list rows, each with two values derived from "log_time" and
 * the text of "log_msg". getView inflates log_item or reuses a recycled row whose tag holds its
 * ViewHolder. It then reads the entry at that position straight from the array. The array is held
 * by reference, so changes made to it show after the list is told its data changed.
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

public class LogAdapter extends BaseAdapter {
	Context mContext;
	private LayoutInflater inflater;
	private JSONArray mData;

	public LogAdapter(Context context, JSONArray mData) {
		mContext = context;
		this.mData = mData;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null array yields zero rows, so the list never asks getView for a position in it.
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
		// New rows get a holder stored as their tag; recycled rows read it back, which relies on
		// every row here being created by this branch.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.log_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
			JSONObject jsonObject = mData.getJSONObject(position);

			// Both time fields format the same log_time string, one through timeLongConvert and
			// one through timeLongConvert2. A missing key stops the remaining setText calls, and
			// the row keeps the values from its earlier use.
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
