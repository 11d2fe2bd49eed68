/*
 * Lists a JSONArray of sale records, one row per element, showing two values derived from
 * "log_time", the "buyer_name" and the "goods_pay_price". getView inflates log_item2 or reuses a
 * recycled row with its tagged ViewHolder, then reads the element at that position from the array.
 * The field names of the holder end in 1 to match the ids in this layout. A null array gives an
 * empty list.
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

public class LogAdapter2 extends BaseAdapter {
	Context mContext;
	private LayoutInflater inflater;
	private JSONArray mData;

	public LogAdapter2(Context context, JSONArray mData) {
		mContext = context;
		this.mData = mData;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null array is counted as zero rows, so getView is never asked for a row.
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
		// A recycled row keeps its ViewHolder as the tag, so only fresh inflations pay for the
		// view lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.log_item2, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
			JSONObject jsonObject = mData.getJSONObject(position);

			// Both time fields read the same log_time string through two different Constant
			// formatters. buyer_name and goods_pay_price are shown as stored strings, and a
			// missing key skips every setText after it.
			viewHolder.tvSureday1.setText(Constant.timeLongConvert(jsonObject.getString("log_time")));
			viewHolder.tvSuresecond1.setText(Constant.timeLongConvert2(jsonObject.getString("log_time")));
			viewHolder.tvCustomer1.setText(jsonObject.getString("buyer_name"));
			viewHolder.tvPrice1.setText(jsonObject.getString("goods_pay_price"));
			L.i("123="+ jsonObject.getString("log_msg"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.tv_sureday1)
		TextView tvSureday1;
		@InjectView(R.id.tv_suresecond1)
		TextView tvSuresecond1;
		@InjectView(R.id.tv_customer1)
		TextView tvCustomer1;
		@InjectView(R.id.tv_price1)
		TextView tvPrice1;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
