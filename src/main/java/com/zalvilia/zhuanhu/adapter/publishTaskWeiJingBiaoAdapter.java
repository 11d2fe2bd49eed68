/*
 * Shows a JSON array of published tasks as list rows and handles each row's actions. getView
 * reuses or inflates a row and fills it by task_type, with one layout for "requirement" and
 * another for "investment". It then attaches listeners that open the detail screen, show progress,
 * delete, quit or extend a task. The delete, quit and extend actions POST the task id through IURL
 * with the stored auth_token. Each response callback shows errmsg as a toast, and on errcode "200"
 * it also posts "刷新数据" on the default EventBus. map1 is shared state: getView fills it with each
 * position's task_id, and the delete, quit and extend listeners read from it, so a row must be
 * bound before those actions work.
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
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* 我的微竞标中发布需求的
*/
public class publishTaskWeiJingBiaoAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, reading the stored token, starting screens and building callbacks.
     */
    Context mContext;

    public MyPublishTask_Activity activity;
    /**
     * Ignores its argument and returns the activity cast in the constructor.
     */
    public MyPublishTask_Activity getActivity(Context context) {
        return activity;
    }
    /**
     * May be null, in which case getCount reports an empty list.
     */
    private JSONArray mData;
    private JSONArray refreshArray1 = new JSONArray();
    private LayoutInflater inflater;//获取LayoutInflater对象
    /**
     * Maps a row position to the task_id last bound there. getView puts entries into it, and
     * nothing here removes them.
     */
    HashMap<Integer,String> map1 = new HashMap<Integer,String>();

    /**
     * The context must be a MyPublishTask_Activity, or the cast throws ClassCastException, because
     * every callback and screen launch goes through that activity.
     */
    public publishTaskWeiJingBiaoAdapter(Context context, JSONArray mArray) {
        mContext = context;
        this.mData = mArray;
        inflater = LayoutInflater.from(mContext);
        activity = (MyPublishTask_Activity) context;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        JSONObject mJsonObject = null;
        try {
            mJsonObject = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // When convertView is null, a new row is inflated and its holder is kept in the tag.
        // Otherwise the old holder is reused, so text and visibility left from an earlier row
        // remain until they are overwritten below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.publishtask_fra_wjb_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any missing key throws JSONException and stops the filling part way, leaving the reused
        // row partly stale. The click listeners below are attached outside this try, so they are
        // still set.
        try {
            JSONObject jsonObj1 = mData.getJSONObject(position);
            String type = jsonObj1.getString("task_type");
            final String taskId=jsonObj1.getString("task_id");
            // Recorded before any other field is read, so delete, quit and extend can still find
            // the id even when a later getString throws.
            map1.put(position,taskId);

            holder.tvProvince1.setText(jsonObj1.getString("member_areainfo"));
            holder.tvCompany1.setText(jsonObj1.getString("member_nickname"));
            // The raw task_time string is passed to Constant.timeLongConvert for display.
            holder.tvTime1.setText(Constant.timeLongConvert(jsonObj1.getString("task_time")));
            String img = jsonObj1.getString("member_avatar");
            ImageLoaderUtils.display(mContext,holder.ivAvatar1,img);
            // A requirement row shows needLaytout and hides both investment sections and rlDes. A
            // task_type that is neither value matches no branch and keeps whatever visibility the
            // reused row had.
            if ("requirement".equals(type)){
                JSONObject taskDetail = jsonObj1.getJSONObject("task_detail");
                holder.taskBudget.setText(taskDetail.getString("task_budget"));

                holder.taskDetail.setText(taskDetail.getString("task_detail"));
                holder.tvHelp1.setText(jsonObj1.getString("tc_name"));
                holder.needLaytout.setVisibility(View.VISIBLE);
                holder.investmentOne.setVisibility(View.GONE);
                holder.investmentTwo.setVisibility(View.GONE);
                holder.rlDes.setVisibility(View.GONE);
                holder.taskArea.setText(taskDetail.getString("task_area"));

            }else if ("investment".equals(type)){
                holder.needLaytout.setVisibility(View.GONE);
                holder.investmentOne.setVisibility(View.VISIBLE);
                holder.investmentTwo.setVisibility(View.VISIBLE);
                holder.rlDes.setVisibility(View.VISIBLE);

                holder.tvShangMoney1.setText(jsonObj1.getString("task_service_fee_amount"));
                holder.tvShuzi.setText(jsonObj1.getString("task_bail_amount"));

                JSONObject taskDetail1=jsonObj1.getJSONObject("task_detail");
                holder.tvTitle.setText(taskDetail1.getString("investment_type_investment_amount"));
                holder.tvShouyi.setText(taskDetail1.getString("investment_type_year_return_rate"));
                holder.tvHelp1.setText(taskDetail1.getString("investment_term_name"));

                // Quits the task. The task id is taken from map1 when the click happens, not from
                // this binding's local taskId.
                holder.tvQuit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String auth_token = SPUtils.get(getActivity(mContext), "auth_token", "").toString();
                        String url=IURL.getInstance().Quit(auth_token);
                        HashMap<String,String> map=new HashMap<>();
                        String taskId=map1.get(position);
                        map.put("task_id",taskId);
                        IURL.getInstance().POSTData(getActivity(mContext),url,map,new MyCallback(getActivity(mContext),QuitCallBack, true));
                    }
                });
                // Extends the task by posting task_id together with day set to "7". The fixed
                // value means each tap asks for a seven-day extension.
                holder.tvExtend1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String auth_token = SPUtils.get(getActivity(mContext), "auth_token", "").toString();
                        String url=IURL.getInstance().Delay(auth_token);
                        HashMap<String,String> map=new HashMap<>();
                        String taskId=map1.get(position);
                        map.put("task_id",taskId);
                        map.put("day","7");
                        IURL.getInstance().POSTData(getActivity(mContext),url,map,new MyCallback(getActivity(mContext),DelayCallBack, true));
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reads mData again at click time, so the row opens whatever task is now at this position.
        // An "investment" task opens InvestmentDetilsActivity with the "taskid" extra, and any
        // other type goes to the need-detail screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject itemData = null;
                try {
                        itemData = mData.getJSONObject(position);
                        String type = itemData.getString("task_type");
                        String taskId = itemData.getString("task_id");
                        if ("investment".equals(type)){
                            Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                            intent.putExtra("taskid", taskId);
                            getActivity(mContext).startActivity(intent);
                        }else {
                            ActivityUtils.startNeedDetailActiity(mContext, taskId);
                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Takes the id from map1, which was filled when this position was bound, and passes it to
        // deleteTask.
        holder.mdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String taskId = map1.get(position);
                deleteTask(taskId);
            }
        });
        // Reads task_id from mData at click time and opens the progress screen for it.
        holder.lookprogross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject jsonObj = mData.getJSONObject(position);
                    String taskId=jsonObj.getString("task_id");
                    ActivityUtils.startProgressActivity(mContext, taskId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }
    /**
     * Handles the quit response. A null response is ignored. errcode is compared as a string, so a
     * numeric 200 passes through toString. Both outcomes toast errmsg, and only "200" posts the
     * refresh event. A missing errcode or errmsg throws JSONException, which is printed, and then
     * nothing is shown.
     */
    MyCallback.Myback QuitCallBack= new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject!=null){
                L.i("QuitCallBack"+jsonObject);
                try {
                    String errCode = jsonObject.get("errcode").toString();
                    String errMsgStr = jsonObject.get("errmsg").toString();
                    if (errCode.equals("200")) {
                        T.showShort(getActivity(mContext),errMsgStr);
                        EventBus.getDefault().post("刷新数据");
                    } else {
                        T.showShort(getActivity(mContext),errMsgStr);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Handles the extend response with the same rules as QuitCallBack: a toast of errmsg, and the
     * refresh event only on errcode "200".
     */
    MyCallback.Myback DelayCallBack= new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject!=null){
                L.i("QuitCallBack"+jsonObject);
                try {
                    String errCode = jsonObject.get("errcode").toString();
                    String errMsgStr = jsonObject.get("errmsg").toString();
                    if (errCode.equals("200")) {
                        T.showShort(getActivity(mContext),errMsgStr);
                        EventBus.getDefault().post("刷新数据");
                    } else {
                        T.showShort(getActivity(mContext),errMsgStr);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    static class ViewHolder {
        @InjectView(R.id.look_progross)                              //看进度
        TextView lookprogross;
        @InjectView(R.id.delete)                     //删除需求
        TextView mdelete;
        @InjectView(R.id.task_area)                                  //需求城市区域
        TextView taskArea;
        @InjectView(R.id.need_laytout)
        View needLaytout;                                            //需求布局


        @InjectView(R.id.iv_avatar1)                                   //头像需求发布者的头像
        RoundedImageView ivAvatar1;
        @InjectView(R.id.tv_company1)               //  需求发布者的公司
        TextView tvCompany1;
        @InjectView(R.id.tv_province1)             //  需求发布者地址
        TextView tvProvince1;
        @InjectView(R.id.tv_time1)                   //  需求发布时间
        TextView tvTime1;

        @InjectView(R.id.tv_help1)                                   //需求类型
        TextView tvHelp1;
        @InjectView(R.id.task_budget)                                  //需求预算
        TextView taskBudget;
        @InjectView(R.id.task_detail)                                   //需求详情
        TextView taskDetail;

        @InjectView(R.id.tv_shang_money1)                 //  商务服务费
        TextView tvShangMoney1;


        @InjectView(R.id.investment_one)
        LinearLayout investmentOne;                         // 投资布局

        @InjectView(R.id.tv_title)                //  投资类型
        TextView tvTitle;
        @InjectView(R.id.investment_two)
        LinearLayout investmentTwo;                         // 投资布局2

        @InjectView(R.id.tv_qiwang)                  //期望投资额
        TextView tvQiwang;
        @InjectView(R.id.tv_shouyi)                //预期年化收益
        TextView tvShouyi;
        @InjectView(R.id.tv_baozhen)                 //保证金
        TextView tvBaozhen;
        @InjectView(R.id.tv_shuzi)             //数字
        TextView tvShuzi;
        @InjectView(R.id.tv_danwei)                    //币单位
        TextView tvDanwei;


        @InjectView(R.id.rl_des)                                  //投资的条件显示
        RelativeLayout rlDes;

        @InjectView(R.id.tv_quit1)                                  //终止需求撤退
        TextView tvQuit1;
        @InjectView(R.id.tv_extend1)                                 //延期需求
        TextView tvExtend1;


        @InjectView(R.id.findpeopledetil1)
        LinearLayout findpeopledetil1;

        @InjectView(R.id.ll_licai)
        LinearLayout llLicai;

        /**
         * Binding runs at construction, so every field is set before getView uses the holder.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    /**
     * Posts task_id to the deleteTaskLiubiao URL. A new callback is built on each call, which
     * shows errmsg and, on errcode "200", posts the refresh event. It passes mContext rather than
     * getActivity, which here is the same object because of the constructor's cast.
     */
    public void deleteTask(String task_id) {
        MyCallback.Myback deleteTaskCallBack= new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject!=null){
                    L.i("deleteTask"+jsonObject);
                    try {
                        String errCode = jsonObject.get("errcode").toString();
                        String errMsgStr = jsonObject.get("errmsg").toString();
                        if (errCode.equals("200")) {
                            T.showShort(getActivity(mContext),errMsgStr);
                            EventBus.getDefault().post("刷新数据");

                        } else {
                            T.showShort(getActivity(mContext),errMsgStr);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Uses an empty string as the token when none has been stored.
        String auth_token = SPUtils.get(mContext, "auth_token", "").toString();
        String url=IURL.getInstance().deleteTaskLiubiao(auth_token);
        HashMap<String,String> mMap=new HashMap<>();
        mMap.put("task_id",task_id);
        IURL.getInstance().POSTData(mContext, url , mMap, new MyCallback(mContext,deleteTaskCallBack, true));

    }

}
