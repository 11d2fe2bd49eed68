/*
 * Shows a user's collected tasks in a list, one row per JSON object in mData, using the
 * collectingtask_item1 layout. getView binds each row's fields through a recycled ViewHolder. For
 * an "investment" task it shows the investment blocks, and for a "requirement" task it shows the
 * need block. A row click opens the matching detail screen, and the delete button posts an
 * unfavourite request. CallBack1 handles that request's reply with a toast and an EventBus
 * message. The adapter assumes it was built with a MyCollectingActivity, which it reuses to start
 * screens and show toasts.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyCollectingActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectingTaskAdapter extends BaseAdapter {
    Context mContext;
    private JSONArray mData;
    private JSONArray refreshArray1 = new JSONArray();
    HashMap<Integer, String> map1 = new HashMap<Integer, String>();
    HashMap<Integer, String> map2 = new HashMap<Integer, String>();
    private LayoutInflater inflater;
    public MyCollectingActivity activity;


    /**
     * Returns the activity stored by the constructor; the context argument is not read.
     */
    public MyCollectingActivity getActivity(Context context) {


        return activity;
    }


    public CollectingTaskAdapter(Context context, JSONArray data) {
        mContext = context;
        mData = data;
        inflater = LayoutInflater.from(mContext);
        // The context passed in must be a MyCollectingActivity, or this cast throws
        // ClassCastException when the adapter is created.
        activity = (MyCollectingActivity) context;
    }

    /**
     * Swaps the whole backing array and asks the list to redraw. A null array is accepted, because
     * getCount then reports zero rows.
     */
    public void setdata(JSONArray data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        // Returns null instead of throwing when the index is out of range or the entry is not a
        // JSON object.
        JSONObject data = null;
        try {
            data = mData.getJSONObject(position);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public long getItemId(final int position) {
        // The row position doubles as the id, so ids are not stable when the array is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are recycled: a new view is inflated only when none is offered, and its holder is
        // kept in the view's tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.collectingtask_item1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A missing key throws JSONException and ends binding at that point. The remaining setText
        // calls and both click listeners are then skipped for this row.
        try {
            JSONObject jsonObject = mData.getJSONObject(position);
            String type = jsonObject.getString("task_type");
            JSONObject task_detail = jsonObject.getJSONObject("task_detail");
            viewHolder.tvProvince1.setText(task_detail.getString("member_areainfo"));
            viewHolder.tvCompany1.setText(task_detail.getString("member_nickname"));
            // The city field is hidden for every row; the province view carries the member's area
            // text instead.
            viewHolder.tvCity1.setVisibility(View.GONE);
            viewHolder.tvDdbTime1.setText(Constant.timeLongConvert(jsonObject.getString("task_time")));
            String member_avatar = task_detail.getString("member_avatar");
            ImageLoaderUtils.display(mContext, viewHolder.ivDdbAvatar1, member_avatar);
            viewHolder.tvNum1.setText(jsonObject.getString("task_bider_count"));
            // Because a recycled row may have shown the other task type, each branch explicitly
            // sets every block it depends on to visible or gone.
            if ("investment".equals(type)) {
                viewHolder.investmentFour.setVisibility(View.VISIBLE);
                viewHolder.llDdbLicai.setVisibility(View.VISIBLE);
                viewHolder.investmentOne.setVisibility(View.VISIBLE);
                viewHolder.investmentTwo.setVisibility(View.VISIBLE);
                viewHolder.investmentThree.setVisibility(View.VISIBLE);
                viewHolder.needLaytout.setVisibility(View.GONE);
                viewHolder.tvHelp1.setText(task_detail.getString("investment_term_name"));
                viewHolder.tvDdbTitle.setText(task_detail.getString("investment_type_investment_amount"));
                viewHolder.tvDdbShouyi1.setText(task_detail.getString("investment_type_year_return_rate"));
                viewHolder.tvDdbShuzi1.setText(task_detail.getString("investment_type_bail_amount"));
                viewHolder.tvDdbMoney1.setText(task_detail.getString("investment_type_commission_amount"));

            } else if ("requirement".equals(type)) {
                viewHolder.investmentFour.setVisibility(View.GONE);
                JSONObject jsonObject1 = jsonObject.getJSONObject("task_detail");
                // For anonymous tasks, the real nickname and avatar set above are overwritten with
                // the resource nickname and a default image. This override must therefore come
                // after those earlier lines.
                if (jsonObject1.getString("is_anonymous").equals("1")) {
                    String nike = mContext.getResources().getString(R.string.nick_name);
                    ImageLoaderUtils.displays(mContext,viewHolder.ivDdbAvatar1);
                    viewHolder.tvCompany1.setText(nike);
                }
                // Long requirement descriptions are cut to three lines, with an ellipsis at the
                // end.
                viewHolder.taskDetail.setMaxLines(3);
                viewHolder.taskDetail.setEllipsize(TextUtils.TruncateAt.END);
                viewHolder.taskDetail.setText(jsonObject1.getString("task_detail"));
                viewHolder.taskArea.setText(jsonObject1.getString("task_area"));
                viewHolder.taskBudget.setText(jsonObject1.getString("task_budget"));
                viewHolder.tvHelp1.setText(jsonObject1.getString("tc_name"));
                viewHolder.needLaytout.setVisibility(View.VISIBLE);
                viewHolder.investmentOne.setVisibility(View.GONE);
                viewHolder.investmentTwo.setVisibility(View.GONE);
                viewHolder.investmentThree.setVisibility(View.GONE);

            }

            // The listener captures position and reads mData only when clicked. If setdata has
            // replaced the array by then, the click reads the new array's entry at that index.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject jsonObject = mData.getJSONObject(position);
                        String type = jsonObject.getString("task_type");
                        String taskid = jsonObject.getString("task_id");
                        // Investment tasks open InvestmentDetilsActivity with the id passed in the
                        // "taskid" extra; every other type goes to the need-detail screen.
                        if ("investment".equals(type)) {
                            Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                            intent.putExtra("taskid", taskid);
                            getActivity(mContext).startActivity(intent);
                        } else {
                            ActivityUtils.startNeedDetailActiity(mContext, taskid);
                        }
                    } catch (JSONException e) {
                    }
                }
            });
            viewHolder.llDelete1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The auth token comes from saved preferences, defaulting to an empty string
                    // when none is stored, and is used to build the delete endpoint URL.
                    String authtoken = SPUtils.get(mContext, "auth_token", "").toString();
                    String deletedUrl = IURL.getInstance().delete(authtoken);
                    try {
                        String task_id = mData.getJSONObject(position).getString("task_id");
                        HashMap<String, String> params = new HashMap<String, String>();
                        // The request removes a favourite: fav_id carries the task's id, and
                        // fav_type marks the favourite as a task.
                        params.put("fav_id", task_id);
                        params.put("fav_type", "task");
                        IURL.getInstance().POSTData(getActivity(mContext), deletedUrl, params, new MyCallback(getActivity(mContext), CallBack1, true));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }


        return convertView;
    }


    /**
     * Handles the reply to a delete request. A null result is ignored. An errcode of 200 shows a
     * toast and posts the same text as a String event on the default EventBus. Any other code
     * shows the server's errmsg. The adapter does not remove the row itself, so the list changes
     * only if something reacts to that event.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject result) {
            L.i("tuoguan" + result);
            if (result != null) {
                try {
                    int errcode = result.getInt("errcode");
                    if (errcode == 200) {
                        T.showShort(getActivity(mContext), "删除成功");
                        EventBus.getDefault().post("删除成功");

                    } else {
                        String errmsg = result.getString("errmsg");
                        T.showShort(getActivity(mContext), errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Holds the views of one row so recycled rows skip repeated lookups. Every annotated id must
     * exist in collectingtask_item1 with a compatible widget type.
     */
    static
    class ViewHolder {
        @InjectView(R.id.iv_ddb_avatar1)
        RoundedImageView ivDdbAvatar1;
        @InjectView(R.id.tv_company1)
        TextView tvCompany1;
        @InjectView(R.id.tv_province1)
        TextView tvProvince1;
        @InjectView(R.id.tv_city1)
        TextView tvCity1;
        @InjectView(R.id.tv_ddb_time1)
        TextView tvDdbTime1;
        @InjectView(R.id.tv_help1)
        TextView tvHelp1;
        @InjectView(R.id.task_budget)
        TextView taskBudget;
        @InjectView(R.id.task_detail)
        TextView taskDetail;
        @InjectView(R.id.task_area)
        TextView taskArea;
        @InjectView(R.id.tv_ddb_money1)
        TextView tvDdbMoney1;
        @InjectView(R.id.investment_one)
        LinearLayout investmentOne;
        @InjectView(R.id.tv_ddb_title)
        TextView tvDdbTitle;
        @InjectView(R.id.investment_three)
        LinearLayout investmentThree;
        @InjectView(R.id.tv_ddb_qiwang)
        TextView tvDdbQiwang;
        @InjectView(R.id.tv_ddb_shouyi1)
        TextView tvDdbShouyi1;
        @InjectView(R.id.investment_two)
        RelativeLayout investmentTwo;
        @InjectView(R.id.tv_ddb_baozhen)
        TextView tvDdbBaozhen;
        @InjectView(R.id.tv_ddb_shuzi1)
        TextView tvDdbShuzi1;
        @InjectView(R.id.tv_ddb_danwei)
        TextView tvDdbDanwei;
        @InjectView(R.id.tv_num1)
        TextView tvNum1;
        @InjectView(R.id.ll_jinbiao1)
        LinearLayout llJinbiao1;
        @InjectView(R.id.ll_delete1)
        LinearLayout llDelete1;
        @InjectView(R.id.need_laytout)
        View needLaytout;

        @InjectView(R.id.investment_four)
        View investmentFour;
        @InjectView(R.id.ll_ddb_licai)
        LinearLayout llDdbLicai;

        /**
         * Fills all annotated fields from the given row view in one call. It runs once per newly
         * inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
