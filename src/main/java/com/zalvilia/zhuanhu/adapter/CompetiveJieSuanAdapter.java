/*
 * Fills a list of settlement-stage tasks from a JSONArray and turns each row's buttons into
 * settlement actions. getView reads one task object per position and fills either the investment
 * sections or the requirement section according to task_type. It then chooses which of three
 * buttons to show from task_apply_state, the task_bill state, and whether the signed-in member_id
 * equals the bill's apply_id. Buttons either start a settlement screen with an action extra or
 * POST the task_id to agree or disagree endpoints. Disagreement first passes through
 * showEnterPwdDialog, which reads the task_id that getView cached in map1, and both POSTs reply
 * through CallBack1.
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
import com.zalvilia.zhuanhu.activity.MyCompetitiveActivity;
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
 * Requires a MyCompetitiveActivity context, because every toast, dialog and startActivity call
 * goes through that activity.
 */
public class CompetiveJieSuanAdapter extends BaseAdapter {
    Context mContext;

    /**
     * Each element must be a JSON object with task_type, task_id, task_apply_state,
     * member_areainfo and task_detail. When task_apply_state is not "0", it also needs task_bill.
     */
    private JSONArray mData;

    private LayoutInflater inflater;

    public MyCompetitiveActivity activity;

    /**
     * Only the most recently shown disagree dialog is held here, and that dialog's buttons dismiss
     * through this field, so they always close whichever dialog was opened last.
     */
    private MyDialog dialog;

    /**
     * Maps each row position to its task_id. getView writes it each time it binds a position, and
     * the confirm button of the disagree dialog reads it.
     */
    HashMap<Integer, String> map1 = new HashMap<>();
    HashMap<Integer, String> map2 = new HashMap<>();
    private JSONArray refreshArray1 = new JSONArray();
    private JSONArray refreshArray2 = new JSONArray();
    private JSONArray refreshArray3 = new JSONArray();
    private JSONArray refreshArray4 = new JSONArray();

    /**
     * Handles both the agree and the disagree replies. errcode 200 toasts "提交成功" and posts the
     * string "刷新数据" on the default EventBus; any other code toasts the server's errmsg. A null
     * reply does nothing, and a reply lacking errcode or errmsg is only logged.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject results) {
            L.i("tuoguan" + results);
            try {
                if (results != null) {
                    if (results.getInt("errcode") == 200) {
                        T.showShort(getActivity(mContext), "提交成功");
                        EventBus.getDefault().post("刷新数据");
                    } else {
                        String errmsg = results.getString("errmsg");
                        T.showShort(getActivity(mContext), errmsg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Same reply handling as CallBack1, but it toasts "申诉成功" on errcode 200 and posts no EventBus
     * event.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject results) {
            L.i("tuoguan" + results);
            try {
                if (results != null) {
                    if (results.getInt("errcode") == 200) {
                        T.showShort(getActivity(mContext), "申诉成功");
                    } else {
                        String errmsg = results.getString("errmsg");
                        T.showShort(getActivity(mContext), errmsg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Ignores its argument and returns the activity captured in the constructor, so every caller
     * gets the same MyCompetitiveActivity.
     */
    public MyCompetitiveActivity getActivity(Context context) {

        return activity;
    }


    /**
     * The cast throws ClassCastException for any Context other than a MyCompetitiveActivity.
     */
    public CompetiveJieSuanAdapter(Context context, final JSONArray roots) {
        this.mContext = context;
        this.mData = roots;
        inflater = LayoutInflater.from(mContext);
        this.activity = (MyCompetitiveActivity) context;

    }

    @Override
    public int getCount() {
        // A null array yields zero rows instead of failing.
        int count = 0;
        if (mData != null) {
            count = mData.length();
        }
        return count;
    }

    @Override
    public JSONObject getItem(int position) {
        // Returns null when the index is out of range or the element there is not a JSON object,
        // because the JSONException is caught.
        JSONObject json = null;
        try {
            json = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than tasks.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A row is inflated, and its holder stored as the tag, only when no convertView is
        // offered; otherwise the stored holder is reused. Every widget's text, visibility and
        // listener must therefore be set on every bind, or the values of a previous row show
        // through.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.fragment_competivejiesuan_item, null);

            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A missing key throws JSONException, which stops binding at that point; the catch below
        // only logs it, and the row and progress click listeners further down are still attached.
        try {
            final JSONObject object = mData.getJSONObject(position);
            final String type = object.getString("task_type");
            String task_id = object.getString("task_id");
            // Cached for showEnterPwdDialog, which runs later and only knows the position.
            map1.put(position, task_id);
            // The signed-in member id, compared below with task_bill.apply_id to decide whether
            // this user is the one who applied for settlement.
            String member_id = SPUtils.get(getActivity(mContext), "member_id", "").toString();
            final String apply_state = object.getString("task_apply_state");
            String memberAreainfo = object.getString("member_areainfo");
            viewHolder.tvCity1.setText(memberAreainfo);

            // Investment rows show all three investment sections and hide the requirement section;
            // requirement rows do the reverse. llLicai is made visible in both, and a task_type
            // matching neither leaves the visibilities the recycled view already had.
            if ("investment".equals(type)) {
                viewHolder.tvCompany1.setText(object.getString("member_nickname"));
                viewHolder.tvTime1.setText(Constant.timeLongConvert(object.getString("task_time")));

                L.i("member=" + member_id);

                // Amounts, rates and term are shown exactly as the server strings give them, with
                // no formatting here.
                final JSONObject task_detail = object.getJSONObject("task_detail");
                viewHolder.tvTitle.setText(task_detail.getString("investment_type_investment_amount"));
                viewHolder.tvShouyi.setText(task_detail.getString("investment_type_year_return_rate"));
                viewHolder.tvShuzi.setText(task_detail.getString("investment_type_bail_amount"));
                viewHolder.tvShangMoney1.setText(task_detail.getString("investment_type_commission_amount"));
                viewHolder.tvHelp1.setText(task_detail.getString("investment_term_name"));
                String img = object.getString("member_avatar");
                ImageLoaderUtils.display(mContext, viewHolder.ivAvatar1, img);
                viewHolder.llLicai.setVisibility(View.VISIBLE);
                viewHolder.needLaytout.setVisibility(View.GONE);
                viewHolder.investmentOne.setVisibility(View.VISIBLE);
                viewHolder.investmentTwo.setVisibility(View.VISIBLE);
                viewHolder.investmentThree.setVisibility(View.VISIBLE);

            } else if ("requirement".equals(type)) {
                final String img = object.getString("member_avatar");

                viewHolder.tvTime1.setText(Constant.timeLongConvert(object.getString("task_time")));
                viewHolder.tvHelp1.setText(object.getString("tc_name"));

                JSONObject taskDetail = object.getJSONObject("task_detail");

                String isAnonymous = taskDetail.getString("is_anonymous");

                // Only the exact string "1" counts as anonymous. Such rows load the avatar through
                // ImageLoaderUtils.displays without the member_avatar URL and show the nick_name
                // string resource instead of member_nickname.
                if (isAnonymous.equals("1")) {
                    String nike = mContext.getResources().getString(R.string.nick_name);

                    ImageLoaderUtils.displays(mContext, viewHolder.ivAvatar1);

                    viewHolder.tvCompany1.setText(nike);
                } else {

                    ImageLoaderUtils.display(mContext, viewHolder.ivAvatar1, img);

                    viewHolder.tvCompany1.setText(object.getString("member_nickname"));

                }
                viewHolder.taskBudget.setText(taskDetail.getString("task_budget"));
                viewHolder.taskDetail.setText(taskDetail.getString("task_detail"));
                viewHolder.taskArea.setText(taskDetail.getString("task_area"));

                viewHolder.needLaytout.setVisibility(View.VISIBLE);
                viewHolder.llLicai.setVisibility(View.VISIBLE);
                viewHolder.investmentOne.setVisibility(View.GONE);
                viewHolder.investmentTwo.setVisibility(View.GONE);
                viewHolder.investmentThree.setVisibility(View.GONE);

            }


        // With task_apply_state "0", only the 申请结算 button shows. task_bill is read only in the
        // else branch, so rows in this state need not carry it.
        if (apply_state.equals("0")) {
            viewHolder.btChakan1.setVisibility(View.GONE);
            viewHolder.btComplain1.setVisibility(View.GONE);
            viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
            viewHolder.btJiesuan1.setText("申请结算");
            viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent intent = null;
                        // Investment tasks open PublishTaskApplicationMoneyActivity and every
                        // other type opens TaskAMoneyActivity; the action extra carries the
                        // button's label.
                        if ("investment".equals(type)) {
                            intent = new Intent(mContext, PublishTaskApplicationMoneyActivity.class);
                        } else {
                            intent = new Intent(mContext, TaskAMoneyActivity.class);
                        }
                        // task_id is read again from mData at click time rather than taken from
                        // the object bound earlier.
                        String task_id = mData.getJSONObject(position).getString("task_id");
                        intent.putExtra("task_id", task_id);
                        intent.putExtra("action", "结算");
                        getActivity(mContext).startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            final JSONObject task_bill = object.getJSONObject("task_bill");
            String apply_id = task_bill.getString("apply_id");
            String state = task_bill.getString("state");
            // The value is discarded, but the read still throws JSONException when complain_state
            // is missing, which ends binding for this row.
            task_bill.getString("complain_state");
            final String update_times = task_bill.getString("update_times");
            // update_times must be an integer string; Integer.parseInt throws
            // NumberFormatException otherwise, and the handler below catches only JSONException.
            int updateCount = Integer.parseInt(update_times);

            // When the signed-in member is the bill's applicant, the row offers viewing the
            // settlement plan. In bill state "2" it also offers the 修改 button.
            if (member_id.equals(apply_id)) {
                viewHolder.btChakan1.setText("查看结算方案");
                viewHolder.btComplain1.setVisibility(View.GONE);
                viewHolder.btJiesuan1.setVisibility(View.GONE);
                viewHolder.btChakan1.setVisibility(View.VISIBLE);
                viewHolder.btChakan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = null;
                            if ("investment".equals(type)) {
                                intent = new Intent(mContext, PublishTaskApplicationMoneyActivity.class);
                            } else {
                                intent = new Intent(mContext, TaskAMoneyActivity.class);
                            }
                            String task_id = mData.getJSONObject(position).getString("task_id");
                            intent.putExtra("task_id", task_id);
                            intent.putExtra("action", "查看结算方案");
                            getActivity(mContext).startActivity(intent);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                if ("2".equals(state)) {
                    viewHolder.btChakan1.setVisibility(View.VISIBLE);
                    viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                    viewHolder.btJiesuan1.setText("修改");
                    viewHolder.btComplain1.setVisibility(View.GONE);
                    viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = null;
                                if ("investment".equals(type)) {
                                    intent = new Intent(mContext, PublishTaskApplicationMoneyActivity.class);
                                } else {
                                    intent = new Intent(mContext, TaskAMoneyActivity.class);
                                }
                                String task_id = mData.getJSONObject(position).getString("task_id");
                                intent.putExtra("task_id", task_id);
                                intent.putExtra("action", "修改");
                                getActivity(mContext).startActivity(intent);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    });
                    // Allows one edit: with update_times "0" both buttons stay visible, while "1"
                    // or more hides 修改 again right after it was shown.
                    if (updateCount >= 1) {
                        viewHolder.btJiesuan1.setVisibility(View.GONE);
                    }

                }
            } else {
                // Otherwise the other party sees 不同意, 同意 and a view button. 不同意 goes through the
                // confirmation dialog, and 同意 posts at once with no confirmation.
                viewHolder.btChakan1.setVisibility(View.VISIBLE);
                viewHolder.btComplain1.setVisibility(View.VISIBLE);
                viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                viewHolder.btComplain1.setText("不同意");
                viewHolder.btComplain1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // update_times is passed as the raw string, so the dialog's prompt wording
                        // depends on its exact value.
                        showEnterPwdDialog("不同意", position, update_times);
                    }
                });
                viewHolder.btJiesuan1.setText("同意");
                viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            String task_id = mData.getJSONObject(position).getString("task_id");
                            // tongyiUrl puts the stored auth_token into the URL, and the POST body
                            // carries only task_id; the reply reaches CallBack1 through
                            // MyCallback.
                            String url = IURL.getInstance().tongyiUrl(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("task_id", task_id);
                            IURL.getInstance().POSTData(getActivity(mContext), url, map, new MyCallback(getActivity(mContext), CallBack1, true));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                viewHolder.btChakan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = null;
                            if ("investment".equals(type)) {
                                intent = new Intent(mContext, PublishTaskApplicationMoneyActivity.class);
                            } else {
                                intent = new Intent(mContext, TaskAMoneyActivity.class);
                            }
                            String task_id = mData.getJSONObject(position).getString("task_id");
                            intent.putExtra("task_id", task_id);
                            intent.putExtra("action", "查看结算方案");
                            getActivity(mContext).startActivity(intent);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
                // In bill state "2" the other party can only view, so the agree and disagree
                // buttons shown above are hidden again.
                if ("2".equals(state)) {
                    viewHolder.btChakan1.setVisibility(View.VISIBLE);
                    viewHolder.btComplain1.setVisibility(View.GONE);
                    viewHolder.btJiesuan1.setVisibility(View.GONE);
                }


            }
        }


        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Tapping the row opens InvestmentDetilsActivity with the extra key "taskid" for
        // investment tasks, and the requirement detail screen for any other type. That key differs
        // from the "task_id" used by the settlement screens.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    JSONObject object = mData.getJSONObject(position);
                    String type = object.getString("task_type");
                    String task_id = object.getString("task_id");
                    if ("investment".equals(type)) {
                        Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                        intent.putExtra("taskid", task_id);
                        getActivity(mContext).startActivity(intent);
                    } else {
                        ActivityUtils.startNeedDetailActiity(mContext, task_id);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
        // Opens the progress screen for the row's task_id whatever the task's type or state.
        viewHolder.lookProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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
     * Builds and shows the disagreement confirmation. Only update_times "1" or "0" change the
     * prompt and button labels; any other value keeps the layout's default texts. The confirm
     * button acts only when type is "不同意".
     */
    protected void showEnterPwdDialog(final String type, final int position, final String update_times) {
        View enterPwdView = View.inflate(getActivity(mContext), R.layout.dialog_sure3,
                null);
        TextView title1 = (TextView) enterPwdView.findViewById(R.id.title1);
        dialog = new MyDialog(getActivity(mContext), 0, 0,
                enterPwdView, R.style.dialog);
        WindowManager windowManager = getActivity(mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 90% of the display width, truncated to an int; for a 1080-pixel display
        // that is 972.
        lp.width = (int) (display.getWidth() * 0.9); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        Button mCancelButton = (Button) enterPwdView
                .findViewById(R.id.negativeButton);
        Button mEnterButton = (Button) enterPwdView
                .findViewById(R.id.positiveButton);
        if ("不同意".equals(type) && "1".equals(update_times)) {
            title1.setText("选择该项结算得直接交由平台后台处理,还是先与TA沟通一下再做决定?");
            mCancelButton.setText("我再想想");
            mEnterButton.setText("一意孤行");
        } else if ("不同意".equals(type) && "0".equals(update_times)) {
            title1.setText("您确定不同意该结算方案吗?还是先与TA沟通一下再定。");
            mCancelButton.setText("我再想想");
            mEnterButton.setText("确定不同意");

        }
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; no request is sent.
                dialog.dismiss();
            }
        });
        mEnterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("不同意".equals(type)) {
                    String url = IURL.getInstance().butongyiUrl(SPUtils.get(getActivity(mContext), "auth_token", "").toString());

                    L.i("task=" + url);
                    HashMap<String, String> map = new HashMap<String, String>();
                    // The task_id comes from the map1 cache filled in getView, keyed by the row
                    // position passed in.
                    String task_id = map1.get(position);
                    map.put("task_id", task_id);

                    L.i("task_id23456==" + task_id);
                    // Uses CallBack1, so a successful disagreement shows the same "提交成功" toast and
                    // posts the same refresh event as agreeing. The dialog closes right after
                    // sending, without waiting for the reply.
                    IURL.getInstance().POSTData(getActivity(mContext), url, map, new MyCallback(getActivity(mContext), CallBack1, true));
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

    class ViewHolder {

        /**
         * The requirement section's container; only its visibility is changed, so a plain View
         * type is enough.
         */
        @InjectView(R.id.need_laytout)
        View needLaytout;
        @InjectView(R.id.iv_avatar1)
        RoundedImageView ivAvatar1;//客户头像
        @InjectView(R.id.tv_company1)
        TextView tvCompany1;//客户名称
        @InjectView(R.id.tv_province1)
        TextView tvProvince1;//省份
        @InjectView(R.id.tv_city1)
        TextView tvCity1;//城市
        @InjectView(R.id.tv_time1)
        TextView tvTime1;//时间
        @InjectView(R.id.tv_help1)// 需求类型
        TextView tvHelp1;

        @InjectView(R.id.task_budget)
        TextView taskBudget;// 需求预算
        @InjectView(R.id.task_detail)
        TextView taskDetail;// 需求详情
        @InjectView(R.id.task_area)
        TextView taskArea;// 需求地区
        @InjectView(R.id.tv_shang_money1)
        TextView tvShangMoney1;//赏金

        @InjectView(R.id.investment_one)
        LinearLayout investmentOne;// 理财显示第一条理财投资详情
        @InjectView(R.id.tv_title)
        TextView tvTitle;// 理财投资详情
        @InjectView(R.id.investment_three)
        LinearLayout investmentThree;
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
        @InjectView(R.id.investment_two)
        RelativeLayout investmentTwo;
        @InjectView(R.id.log1)
        MyGridView log1;
        @InjectView(R.id.bt_chakan1)
        Button btChakan1;//查看结算
        @InjectView(R.id.bt_complain1)
        Button btComplain1;
        @InjectView(R.id.bt_jiesuan1)
        Button btJiesuan1;//结算
        @InjectView(R.id.ll_licai)
        LinearLayout llLicai;//理财
        @InjectView(R.id.look_progress)
        TextView lookProgress;
        ViewHolder(View v) {

            // Fills every @InjectView field from v and fails if any of those ids is missing from
            // the row.
            ButterKnife.inject(this, v);

        }
    }

}
