/*
 * Shows a list of published tasks held in a JSONArray and drives the settlement steps for each
 * one. getView reuses row views through the ViewHolder tag. It fills the shared fields, then picks
 * the requirement or investment layout from task_type and sets the action buttons from
 * task_apply_state and the task_bill object. Button clicks open a settlement screen with an action
 * extra, open a confirmation dialog, or POST agree or disagree requests. CallBack1 handles those
 * replies and posts a refresh event on success. Every click handler reads mData again at its
 * position when it runs, so it works on the data present at that moment.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyPublishTask_Activity;
import com.zalvilia.zhuanhu.activity.PublishTaskApplicationMoneyActivity;
import com.zalvilia.zhuanhu.activity.TaskAMoneyActivity;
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

/**
 * The context passed in must be a MyPublishTask_Activity: the constructor casts it, and all
 * dialogs, toasts and screen launches go through that activity.
 */
public class publishTaskDaiJieSuanAdapter extends BaseAdapter {

    /**
     * Row data. Each element is one task object, and its index is the list position. The adapter
     * never changes it.
     */
    private JSONArray mData;
    private LayoutInflater inflater;
    Context mContext;

    /**
     * Set once, from the constructor's cast, and used as the parent for every Intent launch,
     * dialog and toast.
     */
    public MyPublishTask_Activity activity;

    /**
     * Ignores its argument and returns the activity field.
     */
    public MyPublishTask_Activity getActivity(Context mContext) {
        return activity;
    }

    /**
     * Throws ClassCastException if context is not a MyPublishTask_Activity. A null array is
     * allowed and gives an empty list.
     */
    public publishTaskDaiJieSuanAdapter(Context context, JSONArray object){
        this.mContext = context;
        mData = object;
        this.inflater = LayoutInflater.from(mContext);
        this.activity = ((MyPublishTask_Activity) context);
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows, so the list shows nothing and does not fail.
        return mData!=null?mData.length():0;
    }

    @Override
    public JSONObject getItem(int position) {
        // Returns null instead of throwing when position is past the end or that element is not an
        // object.
        JSONObject jsonObject = null;
        try {
            jsonObject = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable when the array changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so views are looked up only once
        // for each inflated row.
        if(convertView==null){
            // Inflates with no parent, so the row's root layout params are not resolved against
            // the list.
            convertView = inflater.inflate(R.layout.publishtask_fra_djs_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A missing key throws out of this block at that point. Views not yet bound keep what the
        // recycled row showed, except the action buttons, which are hidden. The two listeners set
        // after the block are still attached.
        try {
            final JSONObject jsonObject = mData.getJSONObject(position);
            // task_type picks the layout branch below and the settlement screen that the button
            // handlers open.
            final String type = jsonObject.getString("task_type");

            viewHolder.tvCompany1.setText(jsonObject.getString("member_nickname"));
            viewHolder.tvTime1.setText(Constant.timeLongConvert(jsonObject.getString("task_time")));
            viewHolder.tvProvince1.setText(jsonObject.getString("member_areainfo"));
            final String apply_state = jsonObject.getString("task_apply_state");
            String img = jsonObject.getString("member_avatar");
            ImageLoaderUtils.display(mContext, viewHolder.ivAvatar1, img);
            // Current user id from shared preferences, or an empty string when none is stored. It
            // is compared with task_bill's apply_id to tell the applicant from the other party.
            final String member_id = SPUtils.get(getActivity(mContext), "member_id", "").toString();
            // Requirement rows show the need layout and hide all three investment sections. Their
            // detail fields come from the nested task_detail object.
            if("requirement".equals(type)){
                JSONObject task_detail = jsonObject.getJSONObject("task_detail");
                viewHolder.taskArea.setText(task_detail.getString("task_area"));
                viewHolder.taskBudget.setText(task_detail.getString("task_budget"));
                viewHolder.taskDetail.setText(task_detail.getString("task_detail"));
                viewHolder.tvHelp1.setText(jsonObject.getString("tc_name"));
                viewHolder.needLaytout.setVisibility(View.VISIBLE);
                viewHolder.investmentOne.setVisibility(View.GONE);
                viewHolder.investmentTwo.setVisibility(View.GONE);
                viewHolder.investmentThree.setVisibility(View.GONE);
            } else if("investment".equals(type)){
                viewHolder.needLaytout.setVisibility(View.GONE);
                viewHolder.investmentOne.setVisibility(View.VISIBLE);
                viewHolder.investmentTwo.setVisibility(View.VISIBLE);
                viewHolder.investmentThree.setVisibility(View.VISIBLE);
                viewHolder.tvShangMoney1.setText(jsonObject.getString("task_service_fee_amount"));

                JSONObject task_detail = jsonObject.getJSONObject("task_detail");
                viewHolder.tvHelp1.setText(task_detail.getString("investment_term_name"));
                viewHolder.tvTitle.setText(task_detail.getString("investment_type_investment_amount"));
                viewHolder.tvShouyi.setText(task_detail.getString("investment_type_year_return_rate"));
                viewHolder.tvShuzi.setText(task_detail.getString("investment_type_bail_amount"));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String taskId = mData.getJSONObject(position).getString("task_id");
                            Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                            intent.putExtra("taskid",taskId);
                            getActivity(mContext).startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // State "0" means no settlement has been applied for yet, so the only visible button
            // is btJiesuan1, used to start one.
            if (apply_state.equals("0")){
                viewHolder.btChakan1.setVisibility(View.GONE);
                viewHolder.btComplain1.setVisibility(View.GONE);
                viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                viewHolder.btJiesuan1.setText("申请结算");
                // Opens PublishTaskApplicationMoneyActivity for investment tasks and
                // TaskAMoneyActivity for all others. The task_id and an action extra tell the
                // screen which mode to open in. The three launch handlers below use the same
                // pattern and differ only in the action text.
                viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent;
                            if("investment".equals(type)){
                                intent = new Intent(mContext, PublishTaskApplicationMoneyActivity.class);
                            }else {
                                intent = new Intent(mContext, TaskAMoneyActivity.class);
                            }
                            String taskid = mData.getJSONObject(position).getString("task_id");
                            intent.putExtra("task_id", taskid);
                            intent.putExtra("action", "结算");
                            getActivity(mContext).startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                // Once a settlement exists, task_bill must be present. apply_id is who applied,
                // state is the bill state, and update_times counts edits. A missing key jumps to
                // the catch block, which hides all three buttons.
                JSONObject task_bill = jsonObject.getJSONObject("task_bill");
                String apply_id = task_bill.getString("apply_id");
                String state = task_bill.getString("state");
                // Captured as an int here, while the disagree handler later reads the same key as
                // a string to choose the dialog text.
                final int updatNum = task_bill.getInt("update_times");

                // The current user applied for this settlement, so they can view the plan. They
                // cannot agree or disagree with their own plan.
                if(member_id.equals(apply_id)){
                    viewHolder.btChakan1.setVisibility(View.VISIBLE);
                    viewHolder.btComplain1.setVisibility(View.GONE);
                    viewHolder.btJiesuan1.setVisibility(View.GONE);
                    viewHolder.btChakan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent;
                                if("investment".equals(type)){
                                    intent = new Intent(mContext, PublishTaskApplicationMoneyActivity.class);
                                }else {
                                    intent = new Intent(mContext, TaskAMoneyActivity.class);
                                }
                                String taskid = mData.getJSONObject(position).getString("task_id");
                                intent.putExtra("task_id", taskid);
                                intent.putExtra("action", "查看结算方案");
                                getActivity(mContext).startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // State "2" lets the applicant edit the plan. The edit button uses the action
                    // extra "修改".
                    if("2".equals(state)){
                        viewHolder.btChakan1.setVisibility(View.VISIBLE);
                        viewHolder.btComplain1.setVisibility(View.GONE);
                        viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                        viewHolder.btJiesuan1.setText("修改");
                        viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent;
                                    if("investment".equals(type)){
                                        intent = new Intent(mContext, PublishTaskApplicationMoneyActivity.class);
                                    }else {
                                        intent = new Intent(mContext, TaskAMoneyActivity.class);
                                    }
                                    String taskid = mData.getJSONObject(position).getString("task_id");
                                    intent.putExtra("task_id", taskid);
                                    intent.putExtra("action", "修改");
                                    getActivity(mContext).startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // The applicant gets one edit: update_times 0 keeps the edit button, while
                        // 1 or more hides it again right after it was shown.
                        if(updatNum>=1){
                            viewHolder.btJiesuan1.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The other party sees all three buttons: disagree on btComplain1, agree on
                    // btJiesuan1, and view on btChakan1.
                    viewHolder.btChakan1.setVisibility(View.VISIBLE);
                    viewHolder.btComplain1.setVisibility(View.VISIBLE);
                    viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                    viewHolder.btComplain1.setText("不同意");
                    viewHolder.btComplain1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Re-reads update_times from the current data at click time. The
                                // dialog uses this value to choose its wording.
                                String update_times = mData.getJSONObject(position).getJSONObject("task_bill").getString("update_times");
                                showEnterPwdDialog("不同意",position,update_times);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    viewHolder.btJiesuan1.setText("同意");
                    // Agree skips the dialog and POSTs task_id at once. CallBack1 handles the
                    // reply.
                    viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String taskid = mData.getJSONObject(position).getString("task_id");
                                HashMap<String, String> hashMap = new HashMap<String, String>();
                                hashMap.put("task_id", taskid);
                                // The auth token from shared preferences is built into the URL,
                                // and an empty string is used when none is stored.
                                String url = IURL.getInstance().tongyiUrl(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                                IURL.getInstance().POSTData(getActivity(mContext), url, hashMap
                                        , new MyCallback(getActivity(mContext), CallBack1, true));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    viewHolder.btChakan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent;
                                if("investment".equals(type)){
                                    intent = new Intent(mContext, PublishTaskApplicationMoneyActivity.class);
                                }else {
                                    intent = new Intent(mContext, TaskAMoneyActivity.class);
                                }
                                String taskid = mData.getJSONObject(position).getString("task_id");
                                intent.putExtra("task_id", taskid);
                                intent.putExtra("action", "查看结算方案");
                                getActivity(mContext).startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // In state "2" the other party can only view the plan, so agree and disagree
                    // are hidden.
                    if("2".equals(state)){
                        viewHolder.btChakan1.setVisibility(View.VISIBLE);
                        viewHolder.btComplain1.setVisibility(View.GONE);
                        viewHolder.btJiesuan1.setVisibility(View.GONE);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            viewHolder.btChakan1.setVisibility(View.GONE);
            viewHolder.btComplain1.setVisibility(View.GONE);
            viewHolder.btJiesuan1.setVisibility(View.GONE);
        }

//        查看详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = mData.getJSONObject(position);
                    String type = jsonObject.getString("task_type");
                    String taskId = jsonObject.getString("task_id");
                    if("investment".equals(type)){
                        Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                        intent.putExtra("taskid",taskId);
                        getActivity(mContext).startActivity(intent);
                    }else {
                        ActivityUtils.startNeedDetailActiity(mContext,taskId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
//        查看进度
        viewHolder.lookProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String taskId = mData.getJSONObject(position).getString("task_id");
                    ActivityUtils.startProgressActivity(mContext, taskId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }
    /**
     * Handles agree and disagree replies. When errcode is 200, it shows a toast and posts a string
     * event on the default EventBus so the list can be reloaded. Any other errcode shows the
     * server's errmsg. A null result is ignored.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject result) {
            L.i("tuoguan" + result);
            if (result != null) {
                try {
                    if (result.getInt("errcode") == 200) {
                        T.showShort(getActivity(mContext),"提交成功");
                        EventBus.getDefault().post("刷新数据");
                    } else {
                        String errmsg = result.getString("errmsg");
                        T.showShort(getActivity(mContext),errmsg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Same reply handling as CallBack1 but with a different success text. It posts no refresh
     * event.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject result) {
            L.i("tuoguan" + result);
            if (result != null) {
                try {
                    if (result.getInt("errcode") == 200) {
                        T.showShort(getActivity(mContext),"申诉成功");
                    } else {
                        String errmsg = result.getString("errmsg");
                        T.showShort(getActivity(mContext),errmsg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Holds one row's views so getView does not search for them again. The fields must stay
     * package-visible because the injector assigns them directly.
     */
    static class ViewHolder {
        @InjectView(R.id.need_laytout)
        View needLaytout;

        @InjectView(R.id.iv_avatar1)
        RoundedImageView ivAvatar1;
        @InjectView(R.id.tv_company1)
        TextView tvCompany1;
        @InjectView(R.id.tv_province1)
        TextView tvProvince1;
        @InjectView(R.id.task_area)
        TextView taskArea;
        @InjectView(R.id.look_progress)
        TextView lookProgress;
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

        @InjectView(R.id.bt_chakan1)
        Button btChakan1;
        @InjectView(R.id.bt_complain1)
        Button btComplain1;
        @InjectView(R.id.bt_jiesuan1)
        Button btJiesuan1;
        @InjectView(R.id.ll_licai)
        LinearLayout llLicai;

        /**
         * Fills every annotated field from the row view through the injector. This throws if the
         * layout lacks any of the ids.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Builds and shows the disagree confirmation dialog. The instance is stored in the dialog
     * field so the button handlers can dismiss it. The text depends on update_times. For "1" and
     * "0" the title and both button labels are replaced. Any other value, or a type other than
     * "不同意", keeps the layout's own text.
     */
    protected void showEnterPwdDialog(final String type, final int position, final String update_times) {
        View view = View.inflate(getActivity(mContext), R.layout.dialog_sure3, null);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        dialog = new MyDialog(getActivity(mContext), 0, 0, view, R.style.dialog);
        WindowManager windowManager = getActivity(mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog width is 90% of the display width, truncated to an int, so a 1080-pixel
        // display gives 972.
        lp.width = (int) (display.getWidth() * 0.9);
        dialog.getWindow().setAttributes(lp);
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        if("不同意".equals(type)&&"1".equals(update_times)){
            title1.setText("选择该项结算得直接交由平台后台处理,还是先与TA沟通一下再做决定?");
            negativeButton.setText("我再想想");
            positiveButton.setText("一意孤行");
        } else if("不同意".equals(type)&&"0".equals(update_times)){
            title1.setText("您确定不同意该结算方案吗?还是先与TA沟通一下再定。");
            negativeButton.setText("我再想想");
            positiveButton.setText("确定不同意");
        }
        // The cancel button only closes the dialog and sends nothing.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirm button only acts when type is "不同意". It POSTs task_id to the disagree URL,
        // and CallBack1 handles the reply.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("不同意".equals(type)) {
                    String url = IURL.getInstance().butongyiUrl(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                    try {
                        String taskid = mData.getJSONObject(position).getString("task_id");
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("task_id", taskid);
                        IURL.getInstance().POSTData(getActivity(mContext), url, hashMap
                                , new MyCallback(getActivity(mContext), CallBack1, true));
                        // The dialog closes only when task_id was read and the request was handed
                        // off. On a JSONException it stays open.
                        dialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog.show();
    }
    /**
     * Holds the most recently shown dialog. Each call to showEnterPwdDialog replaces it, and its
     * button handlers dismiss whatever this field holds.
     */
    private MyDialog dialog;
}
