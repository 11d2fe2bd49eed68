/*
 * Feeds a JSON array of task records to a list widget, building each row from a recycled or
 * freshly inflated layout through a ViewHolder. getView fills the shared header fields, then uses
 * task_type to show either the requirement section or the three investment sections, and attaches
 * a grid of task logs. A row click opens an investment detail screen or a need detail screen. The
 * delete and progress buttons get the task id either from map1, which getView fills per position,
 * or by reading the data again. deleteTask posts the id with the stored auth token and shows the
 * server message as a toast.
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
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyPublishTask_Activity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class publishTaskYiWanChenAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor; click handlers read it again at click time, so later
     * changes to the array change what a click opens.
     */
    private JSONArray mData;
    Context mContext;
    private LayoutInflater inflater;
    private JSONArray refreshArray1 = new JSONArray();
    private JSONArray refreshArray2 = new JSONArray();
    private JSONArray refreshArray3 = new JSONArray();
    private JSONArray refreshArray4 = new JSONArray();
    /**
     * Set by casting the constructor's context; every Intent, startActivity and toast here goes
     * through it.
     */
    public MyPublishTask_Activity activity;
    /**
     * Maps list position to the task_id last bound at that position. It is filled only in getView,
     * so a position has an entry only once its row has been shown; the delete button reads it.
     */
    HashMap<Integer, String> map1 = new HashMap();

    /**
     * Returns the stored activity; the argument is not consulted.
     */
    public MyPublishTask_Activity getActivity(Context context) {
        return activity;
    }


    /**
     * The context must be a MyPublishTask_Activity, or the cast throws ClassCastException at
     * construction. The inflater comes from the same context.
     */
    public publishTaskYiWanChenAdapter(Context context, JSONArray data) {
        this.mContext = context;
        this.mData = data;
        this.inflater = LayoutInflater.from(mContext);
        this.activity = (MyPublishTask_Activity) context;
    }

    @Override
    public int getCount() {
        // A null array yields an empty list instead of an exception.
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        // Returns null when the position has no entry or the entry is not a JSON object, because
        // the JSONException is caught here.
        JSONObject taskItem = null;
        try {
            taskItem = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return taskItem;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag only when there is no view to
        // reuse; otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.publishtask_fra_ywc_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            // Each getString or getJSONObject throws when its key is missing, and the catch below
            // then skips the remaining steps of this block.
            JSONObject item = mData.getJSONObject(position);
            String type = item.getString("task_type");
            String task_id = item.getString("task_id");
            // Recorded before the other reads, so the delete button still finds this id even if a
            // later key is missing.
            map1.put(position, task_id);
            viewHolder.tvCompany1.setText(item.getString("member_nickname"));
            viewHolder.tvProvince1.setText(item.getString("member_areainfo"));
            viewHolder.tvTime1.setText(Constant.timeLongConvert(item.getString("task_time")));
            String img = item.getString("member_avatar");
            ImageLoaderUtils.display(mContext, viewHolder.ivAvatar1, img);

            // A requirement task shows the need section with budget, detail, area and tc_name, and
            // hides the three investment sections.
            if ("requirement".equals(type)) {
                JSONObject jsonObject = item.getJSONObject("task_detail");
                viewHolder.taskBudget.setText(jsonObject.getString("task_budget"));
                viewHolder.taskDetail.setText(jsonObject.getString("task_detail"));
                viewHolder.tvHelp1.setText(item.getString("tc_name"));
                viewHolder.needLaytout.setVisibility(View.VISIBLE);
                viewHolder.investmentOne.setVisibility(View.GONE);
                viewHolder.investmentTwo.setVisibility(View.GONE);
                viewHolder.investmentThree.setVisibility(View.GONE);
                viewHolder.taskArea.setText(jsonObject.getString("task_area"));
            } else if ("investment".equals(type)) {
                viewHolder.needLaytout.setVisibility(View.GONE);
                viewHolder.investmentOne.setVisibility(View.VISIBLE);
                viewHolder.investmentTwo.setVisibility(View.VISIBLE);
                viewHolder.investmentThree.setVisibility(View.VISIBLE);
                viewHolder.tvShangMoney1.setText(item.getString("task_service_fee_amount"));
                JSONObject jsonObject = item.getJSONObject("task_detail");
                viewHolder.tvTitle.setText(jsonObject.getString("investment_type_investment_amount"));
                viewHolder.tvShouyi.setText(jsonObject.getString("investment_type_year_return_rate"));
                viewHolder.tvShuzi.setText(jsonObject.getString("investment_type_bail_amount"));
                viewHolder.tvHelp1.setText(jsonObject.getString("investment_term_name"));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent investIntent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                        String taskidString = map1.get(position);
                        investIntent.putExtra("taskid", taskidString);
                        getActivity(mContext).startActivity(investIntent);
                    }
                });


            }
            // Throws when task_logs is absent. The log grid gets a new adapter when there is at
            // least one entry, and its adapter is cleared otherwise.
            refreshArray3 = item.getJSONArray("task_logs");
            if (refreshArray3.length() != 0) {
                LogAdapter mLogAdapter = new LogAdapter(getActivity(mContext), refreshArray3);
                viewHolder.log1.setAdapter(mLogAdapter);
            } else {
                viewHolder.log1.setAdapter(null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set on every row after the try block, whatever the row's type. It re-reads the record at
        // click time and opens the investment detail screen for investment tasks, or the need
        // detail screen for any other type.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject item = mData.getJSONObject(position);
                    String type = item.getString("task_type");
                    String taskid = item.getString("task_id");
                    if ("investment".equals(type)) {
                        Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                        intent.putExtra("taskid", taskid);
                        getActivity(mContext).startActivity(intent);
                    } else {
                        ActivityUtils.startNeedDetailActiity(mContext, taskid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Deletes by the id recorded in map1 for this position, not by reading mData again.
        viewHolder.mdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String task_id = map1.get(position);
                deleteTask(task_id);
            }
        });
        // Reads task_id again from the current data on click and opens the progress screen; a
        // failed read is only logged.
        viewHolder.lookprogross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONObject item2 = null;
                try {
                    item2 = mData.getJSONObject(position);
                    String task_id = item2.getString("task_id");
                    ActivityUtils.startProgressActivity(mContext, task_id);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
        return convertView;
    }

    /**
     * POSTs task_id to the delete URL, which is built from the auth_token in SPUtils (an empty
     * string when none is stored). The callback handles the JSON reply.
     */
    public void deleteTask(String taskid) {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject result) {
                // A null reply is ignored. Otherwise errcode is compared as text, so both a
                // numeric 200 and the string "200" turn into "200" and count as success.
                if (result != null) {
                    L.i("deleteTask" + result);
                    try {
                        String data = result.get("errcode").toString();
                        String errmsg = result.get("errmsg").toString();
                        if (data.equals("200")) {
                            T.showShort(getActivity(mContext), errmsg);
                            // Only on success, a fixed string event is posted on the default
                            // EventBus after the toast; any other code shows errmsg alone.
                            EventBus.getDefault().post("评价成功");
                        } else {
                            T.showShort(getActivity(mContext), errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        String token = SPUtils.get(mContext, "auth_token", "").toString();
        String urlQuery = IURL.getInstance().deleteTaskLiubiao(token);
        HashMap<String, String> mMap = new HashMap<String, String>();
        mMap.put("task_id", taskid);
        IURL.getInstance().POSTData(mContext, urlQuery, mMap, new MyCallback(mContext, CallBack, true));
    }

    /**
     * Field types and ids must agree with the injector's casts; the constructor fills all of them
     * in one inject call.
     */
    static class ViewHolder {
        @InjectView(R.id.look_progross)
        TextView lookprogross;
        @InjectView(R.id.delete)
        TextView mdelete;
        @InjectView(R.id.task_area)
        TextView taskArea;
        @InjectView(R.id.need_laytout)
        View needLaytout;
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
        @InjectView(R.id.investment_three)
        RelativeLayout investmentThree;
        @InjectView(R.id.log1)
        MyGridView log1;
        @InjectView(R.id.ll_licai)
        LinearLayout llLicai;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
