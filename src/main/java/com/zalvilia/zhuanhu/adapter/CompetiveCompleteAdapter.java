/*
 * Feeds a list with one row per JSON task object, filling a recycled row holder differently for
 * requirement and investment tasks. getView takes the holder from the row's tag, reads task fields
 * from mData at the row position, switches which section groups are visible by task_type, and
 * attaches click handlers that read the same position from mData again when tapped. The context
 * must be a MyCompetitiveActivity, because the constructor casts it and the handlers start
 * activities through it. Task and member ids are also recorded per position in two maps.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyCompetitiveActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompetiveCompleteAdapter extends BaseAdapter {
	Context mContext;
	private JSONArray mData;
	private LayoutInflater inflater;

	private JSONArray refreshArray1 = new JSONArray();
	private JSONArray refreshArray2 = new JSONArray();
	private JSONArray refreshArray3 = new JSONArray();
	private JSONArray refreshArray4 = new JSONArray();

	public MyCompetitiveActivity activity;

	/**
	 * Row position to task_id, written on every bind of that position and read by the investment
	 * click handler.
	 */
	HashMap<Integer, String> map1 = new HashMap<>();

	/**
	 * Row position to member_id, written on every bind.
	 */
	HashMap<Integer, String> map2 = new HashMap<>();

	/**
	 * Throws ClassCastException if context is not a MyCompetitiveActivity; mData may be null,
	 * which getCount treats as an empty list.
	 */
	public CompetiveCompleteAdapter(Context context, JSONArray mData) {
		super();
		this.mContext = context;
		this.mData = mData;
		inflater = LayoutInflater.from(mContext);
		activity = (MyCompetitiveActivity) context;
	}

	/**
	 * The argument is ignored; the activity cast in the constructor is returned.
	 */
	public MyCompetitiveActivity getActivity(Context context) {
		return activity;
	}

	public int getCount() {
		return mData == null ? 0 : mData.length();
	}

	/**
	 * Returns null after printing the stack trace when the position holds no JSON object, for
	 * example index 5 in a 5-element array.
	 */
	public JSONObject getItem(int position) {
		try {
			return mData.getJSONObject(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View contentView,
			ViewGroup parent) {

		final ViewHolder holder;
		View convertView = contentView;
		// A new row is inflated once and its holder stored in the tag; later binds reuse both, so
		// every shown value and visibility must be set again on each bind.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.fragment_competivewanchen_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A missing key throws JSONException, which skips the rest of this block, so the row keeps
		// whatever the earlier steps or a previous binding left in it.
		try {
			JSONObject obj = mData.getJSONObject(position);
			String type = obj.getString("task_type");
			String task_id = obj.getString("task_id");
			// Puts overwrite, so rebinding position 3 to another object replaces the id stored for
			// 3.
			map1.put(position, task_id);
			String member_id = obj.getString("member_id");
			map2.put(position, member_id);
			String memberAreainfo = obj.getString("member_areainfo");
			holder.tvCity1.setText(memberAreainfo);
			// A task_type other than these two sets only the city text; section visibility stays
			// as the recycled row had it.
			if ("requirement".equals(type)) {

				String img = obj.getString("member_avatar");
				holder.tvTime1.setText(com.zalvilia.zhuanhu.Common.Constant.timeLongConvert(obj.getString("task_time")));
				holder.tvHelp1.setText(obj.getString("tc_name"));

				holder.tvHelp1.setText(obj.getString("tc_name"));

				JSONObject obj3 = obj.getJSONObject("task_detail");
				// When is_anonymous is "1" the avatar uses the no-url display call and the name
				// comes from a string resource instead of member_nickname.
				if (obj3.getString("is_anonymous").equals("1")) {
					String nike = mContext.getResources().getString(
							R.string.nick_name);
					ImageLoaderUtils.displays(mContext, holder.ivAvatar1);
					holder.tvCompany1.setText(nike);
				} else {

					ImageLoaderUtils.display(mContext, holder.ivAvatar1, img);

					holder.tvCompany1.setText(obj.getString("member_nickname"));

				}
				holder.taskBudget.setText(obj3.getString("task_budget"));
				holder.taskDetail.setText(obj3.getString("task_detail"));

				holder.taskArea.setText(obj3.getString("task_area"));

				// Both branches set all four section groups, so a recycled row shows only the
				// sections of its current type.
				holder.needLaytout.setVisibility(View.VISIBLE);
				holder.investmentOne.setVisibility(View.GONE);
				holder.investmentTwo.setVisibility(View.GONE);
				holder.rlDes.setVisibility(View.GONE);
			} else if ("investment".equals(type)) {
				// Investment rows hide the requirement section and show both investment groups and
				// the description block.
				holder.rlDes.setVisibility(View.VISIBLE);
				holder.needLaytout.setVisibility(View.GONE);
				holder.investmentOne.setVisibility(View.VISIBLE);
				holder.investmentTwo.setVisibility(View.VISIBLE);

				holder.tvCompany1.setText(obj.getString("member_nickname"));
				holder.tvTime1.setText(com.zalvilia.zhuanhu.Common.Constant
						.timeLongConvert(obj.getString("task_time")));

				JSONObject obj4 = obj.getJSONObject("task_detail");
				holder.tvTitle.setText(obj4
						.getString("investment_type_investment_amount"));
				holder.tvShouyi.setText(obj4
						.getString("investment_type_year_return_rate"));
				holder.tvShuzi
						.setText(obj4.getString("investment_type_bail_amount"));

				holder.tvShangMoney1.setText(obj4
						.getString("investment_type_commission_amount"));

				holder.tvHelp1.setText(obj4.getString("investment_term_name"));

				String img = obj.getString("member_avatar");
				ImageLoaderUtils.display(mContext, holder.ivAvatar1, img);

				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(mContext),
								InvestmentDetilsActivity.class);
						String ivp = map1.get(position);
						intent.putExtra("taskid", ivp);
						L.i("iv=" + ivp);
						getActivity(mContext).startActivity(intent);
					}
				});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Set on every bind so a recycled row never keeps a handler for its old position. The
		// position is read from mData at tap time: investment opens InvestmentDetilsActivity with
		// the task id under "taskid", any other type opens the need-detail screen.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					JSONObject obj = mData.getJSONObject(position);
					String type = obj.getString("task_type");
					String taskId = obj.getString("task_id");
					if ("investment".equals(type)) {
						Intent intent = new Intent(getActivity(mContext),
								InvestmentDetilsActivity.class);
						intent.putExtra("taskid", taskId);
						getActivity(mContext).startActivity(intent);
					} else {
						ActivityUtils.startNeedDetailActiity(mContext, taskId);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		// 查看进度
		holder.lookProgross.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The task id is read at tap time from the current mData; a JSONException only
					// prints and nothing starts.
					String task_id = mData.getJSONObject(position).getString("task_id");
					ActivityUtils.startProgressActivity(mContext, task_id);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		return convertView;
	}

	/**
	 * Fields are filled by ButterKnife.inject in the constructor, so each id must exist in
	 * fragment_competivewanchen_item with a matching widget type.
	 */
	static class ViewHolder {
		@InjectView(R.id.need_laytout)
		View needLaytout;
		@InjectView(R.id.look_progross)
		TextView lookProgross;
		@InjectView(R.id.task_area)
		TextView taskArea;
		@InjectView(R.id.iv_avatar1)
		RoundedImageView ivAvatar1;
		@InjectView(R.id.tv_company1)
		TextView tvCompany1;
		@InjectView(R.id.tv_province1)
		TextView tvProvince1;
		@InjectView(R.id.tv_city1)
		TextView tvCity1;
		@InjectView(R.id.tv_time1)
		TextView tvTime1;
		@InjectView(R.id.rl_des)
		RelativeLayout rlDes;
		@InjectView(R.id.tv_help1)
		TextView tvHelp1;
		@InjectView(R.id.task_budget)
		TextView taskBudget;
		@InjectView(R.id.task_detail)
		TextView taskDetail;
		@InjectView(R.id.tv_shang_money1)
		TextView tvShangMoney1;
		@InjectView(R.id.investment_one)
		LinearLayout investmentOne;
		@InjectView(R.id.tv_title)
		TextView tvTitle;
		@InjectView(R.id.investment_two)
		LinearLayout investmentTwo;
		@InjectView(R.id.tv_qiwang)
		TextView tvQiwang;
		@InjectView(R.id.tv_shouyi)
		TextView tvShouyi;
		@InjectView(R.id.tv_baozhen)
		TextView tvBaozhen;
		@InjectView(R.id.tv_shuzi)
		TextView tvShuzi;
		@InjectView(R.id.tv_danwei)
		TextView tvDanwei;
		@InjectView(R.id.log1)
		MyGridView log1;
		@InjectView(R.id.ll_licai)
		LinearLayout llLicai;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
