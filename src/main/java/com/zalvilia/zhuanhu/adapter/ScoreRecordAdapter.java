/*
 * Shows a JSONArray of score records as list rows. getView reuses a recycled row's holder and
 * fills the amount, the serial and two time texts, both converted from the same pdr_add_time
 * value.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreRecordAdapter extends BaseAdapter {
	private JSONArray mData;
	private LayoutInflater inflater;
	Context mContext;
	ViewGroup.LayoutParams para;


	public ScoreRecordAdapter(Context context, JSONArray data) {
		this.mData = data;
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// Unlike the other adapters, a null array is not checked, so the array must be non-null.
		return mData.length();
	}

	@Override
	public JSONObject getItem(int position) {
		JSONObject object;
		try {
			// An out-of-range position or a non-object entry is logged and gives null.
			object = mData.getJSONObject(position);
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
		ViewHolder holder = null;
		// Only a new row is inflated and given a holder. A recycled row reads its holder back from
		// the tag.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.scorerecord_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			JSONObject jo = mData.getJSONObject(position);
			L.i("in="+jo);
			// A missing key throws and skips the remaining setText calls. A recycled row then
			// keeps the texts of the record it showed before.
			holder.tvMoney.setText(jo.getString("pdr_amount"));
			holder.tvNum.setText(jo.getString("pdr_sn"));
			// The same pdr_add_time string goes through two Constant converters, one for each time
			// text.
			holder.tvTime.setText(Constant.timeLongConvert(jo.getString("pdr_add_time")));
			holder.tvTime1.setText(Constant.timeLongConvert2(jo.getString("pdr_add_time")));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return convertView;
	}


	/**
	 * The fields are filled by ButterKnife.inject in the constructor.
	 */
	static class ViewHolder {
		@InjectView(R.id.tv_money)
		TextView tvMoney;
		@InjectView(R.id.tv_num)
		TextView tvNum;
		@InjectView(R.id.tv_time)
		TextView tvTime;
		@InjectView(R.id.tv_time1)
		TextView tvTime1;
		@InjectView(R.id.ll_work1)
		RelativeLayout llWork1;


		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
	
}
