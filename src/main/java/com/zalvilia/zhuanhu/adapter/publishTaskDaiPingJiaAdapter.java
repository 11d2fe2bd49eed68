/*
 * Backs a list of tasks waiting to be evaluated, with one row per JSON object in the given array,
 * and lets the user rate a task in a dialog. getView fills in the publisher, area, time and
 * avatar. It then shows either the requirement block or the investment blocks depending on
 * task_type, and wires three clicks that re-read the row's object from the array. The dialog
 * collects a score, three star ratings and text into a shared map. tijiao validates these and
 * posts them, and CallBack1 reports the server's answer.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalvilia.zhuanhu.RatingBarView;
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

/**
 * @type: 待评价
 */
public class publishTaskDaiPingJiaAdapter extends BaseAdapter {

    HashMap<Integer, String> map1 = new HashMap<>();
    /**
     * Holds the evaluation form values and, once the form is submitted, the full set of request
     * parameters. The dialog listeners and tijiao share it, and showEnterPwdDialog clears it.
     */
    HashMap<String, String> map2 = new HashMap<>();

    private LayoutInflater inflater;
    private JSONArray mData;
    Context mContext;
    /**
     * Set from the constructor's context; dialogs, toasts and intents are built on it.
     */
    public MyPublishTask_Activity activity;
    private EditText information;
    /**
     * Trimmed text of the evaluation box, refreshed on every edit; it is null until the user
     * types.
     */
    private String info;
    private RadioGroup rgGroup;
    /**
     * The most recently shown rating dialog. Because CallBack1 dismisses this field, only the
     * latest dialog is closed on success.
     */
    private MyDialog dialog;

    /**
     * The context must be a MyPublishTask_Activity, or the cast fails during construction. The
     * array is kept by reference, so later changes to it are seen by getCount, getView and the
     * click handlers.
     */
    public publishTaskDaiPingJiaAdapter(Context context, JSONArray jsonArray) {
        mContext = context;
        mData = jsonArray;
        inflater = LayoutInflater.from(mContext);
        activity = (MyPublishTask_Activity) context;
    }

    /**
     * Returns the activity captured in the constructor; the argument is never read.
     */
    public MyPublishTask_Activity getActivity(Context context) {
        return activity;
    }


    @Override
    public int getCount() {
        // A null array gives an empty list rather than an exception.
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        // Returns null when the position holds no JSON object, for example past the end, because
        // the exception is only logged.
        JSONObject ob = null;
        try {
            ob = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ob;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row carries its holder in its tag. Only a freshly inflated row pays for the
        // view lookups in the ViewHolder constructor.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.publishtask_fra_dpj_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // getString throws on a missing key, which skips the rest of this try block. The
            // evaluate-button, row-click and progress listeners are set after the catch and still
            // attach.
            JSONObject object = mData.getJSONObject(position);
            L.i("11" + object);
            // task_type selects the branch below; only "requirement" and "investment" are handled.
            String task_type = object.getString("task_type");
            // The id is read only to check that it is present. A missing task_id throws here and
            // leaves the rest of the row's text unset.
            object.getString("task_id");
            holder.tvProvince1.setText(object.getString("member_areainfo"));

            holder.tvCompany1.setText(object.getString("member_nickname"));
            String img = object.getString("member_avatar");
            holder.tvTime1.setText(Constant.timeLongConvert(object.getString("task_time")));
            ImageLoaderUtils.display(mContext, holder.ivAvatar1, img);


            // Requirement rows show the need block and the city and hide all three investment
            // blocks. Their figures come from the nested task_detail object, and the help line
            // shows tc_name.
            if ("requirement".equals(task_type)) {
                JSONObject task_detail = object.getJSONObject("task_detail");
                holder.taskArea.setText(task_detail.getString("task_area"));
                holder.taskBudget.setText(task_detail.getString("task_budget"));
                holder.taskDetail.setText(task_detail.getString("task_detail"));
                holder.tvHelp1.setText(object.getString("tc_name"));
                holder.needLaytout.setVisibility(View.VISIBLE);
                holder.tvCity1.setVisibility(View.VISIBLE);
                holder.investmentOne.setVisibility(View.GONE);
                holder.investmentTwo.setVisibility(View.GONE);
                holder.investmentThree.setVisibility(View.GONE);
            } else if ("investment".equals(task_type)) {
                holder.needLaytout.setVisibility(View.GONE);
                holder.investmentOne.setVisibility(View.VISIBLE);
                holder.investmentTwo.setVisibility(View.VISIBLE);
                holder.investmentThree.setVisibility(View.VISIBLE);
                holder.tvCity1.setVisibility(View.GONE);
                holder.tvShangMoney1.setText(object.getString("task_service_fee_amount"));
                JSONObject task_detail = object.getJSONObject("task_detail");
                holder.tvTitle.setText(task_detail.getString("investment_type_investment_amount"));
                holder.tvShouyi.setText(task_detail.getString("investment_type_year_return_rate"));
                holder.tvShuzi.setText(task_detail.getString("investment_type_bail_amount"));
                holder.tvShangMoney1.setText(task_detail.getString("investment_type_commission_amount"));
                holder.tvHelp1.setText(task_detail.getString("investment_term_name"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each getView call replaces this listener, so a recycled row always acts on its current
        // position. The object is read from the array at click time rather than captured.
        holder.btPinjia1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject object = mData.getJSONObject(position);
                    String task_id = object.getString("task_id");
                    showEnterPwdDialog(task_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // Investment tasks open InvestmentDetilsActivity with the id under the extra key "taskid".
        // Every other type goes to the need-detail screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject object = mData.getJSONObject(position);
                    String task_type = object.getString("task_type");
                    String task_id = object.getString("task_id");
                    if ("investment".equals(task_type)) {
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

        // Opens the progress screen for this row's task_id, read at click time.
        holder.lookProgross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject object = mData.getJSONObject(position);

                    String taskid = object.getString("task_id");
                    ActivityUtils.startProgressActivity(mContext, taskid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }

    /**
     * Builds and shows the evaluation dialog for one task. Each control writes into map2 or info
     * as the user acts, and the submit button hands them to tijiao; nothing is sent before that.
     */
    protected void showEnterPwdDialog(final String task_id) {
        // start each evaluation without ratings or text left from an earlier dialog
        map2.clear();
        info = null;
        View view = View.inflate(getActivity(activity), R.layout.dialog_pinjia, null);
        rgGroup = (RadioGroup) view.findViewById(R.id.rg_group);
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the checked id from the group rather than from checkedId. The three
                // buttons map to scores 5, 3 and 1, and any other id leaves ev_score unchanged.
                int lastCheckedRadioButtonId = rgGroup.getCheckedRadioButtonId();
                switch (lastCheckedRadioButtonId) {
                    case R.id.rb_button1:

                        map2.remove("ev_score");
                        map2.put("ev_score", "5");

                        break;
                    case R.id.rb_button2:

                        map2.remove("ev_score");
                        map2.put("ev_score", "3");

                        break;
                    case R.id.rb_button3:

                        map2.remove("ev_score");
                        map2.put("ev_score", "1");

                        break;
                }
            }
        });
        dialog = new MyDialog(getActivity(activity), 0, 0, view, R.style.dialog);
        RatingBarView ratingBarView = (RatingBarView) view.findViewById(R.id.starView);
        ratingBarView.setmClickable(true);
        ratingBarView.setBindObject(1);
        // Each star bar stores its score in map2 under its own key as a decimal string; four stars
        // here gives ev_qualitycredit = "4".
        ratingBarView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                map2.put("ev_qualitycredit", RatingScore + "");
            }
        });
        RatingBarView ratingBarView1 = (RatingBarView) view.findViewById(R.id.starView1);
        ratingBarView1.setmClickable(true);
        ratingBarView1.setBindObject(1);
        ratingBarView1.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                map2.put("ev_efficiencycredit", RatingScore + "");
            }
        });
        RatingBarView ratingBarView2 = (RatingBarView) view.findViewById(R.id.starView2);
        ratingBarView2.setmClickable(true);
        ratingBarView2.setBindObject(1);
        ratingBarView2.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                map2.put("ev_servicecredit", RatingScore + "");
            }
        });
        information = (EditText) view.findViewById(R.id.et_information);
        // Only afterTextChanged does any work. Because info always holds the trimmed text, input
        // made only of spaces counts as empty in tijiao.
        information.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                info = information.getText().toString().trim();
            }
        });
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; map2 and info are reset the next time the dialog
                // opens.
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the value of info at the moment of the click, together with the task id
                // this dialog was built for. The dialog stays open until the server confirms.
                tijiao(info, task_id);
            }
        });
        dialog.show();
    }

    /**
     * Checks the form in a fixed order: overall score, quality, efficiency, service, then text. It
     * shows a toast for the first missing item and returns without sending. Only when all five are
     * present does it post. For example, the third radio button, 4, 5 and 2 stars, and text " ok "
     * give ev_score 1, ev_qualitycredit 4, ev_efficiencycredit 5, ev_servicecredit 2 and
     * ev_content ok, plus task_id.
     */
    private void tijiao(String info, String task_id) {

        String score = map2.get("ev_score");
        if (TextUtils.isEmpty(score)) {
            Toast.makeText(getActivity(activity), "请进行总体评价", Toast.LENGTH_SHORT).show();
        } else {
            String ev_qualitycredit = map2.get("ev_qualitycredit");

            if (TextUtils.isEmpty(ev_qualitycredit)) {
                Toast.makeText(getActivity(activity), "请对服务质量进行评分", Toast.LENGTH_SHORT).show();
            } else {
                String ev_efficiencycredit = map2.get("ev_efficiencycredit");
                if (TextUtils.isEmpty(ev_efficiencycredit)) {
                    Toast.makeText(getActivity(activity), "请对服务效率进行评分", Toast.LENGTH_SHORT).show();
                } else {
                    String ev_servicecredit = map2.get("ev_servicecredit");
                    if (TextUtils.isEmpty(ev_servicecredit)) {
                        Toast.makeText(getActivity(activity), "请对服务态度进行评分", Toast.LENGTH_SHORT).show();
                    } else {

                        if (TextUtils.isEmpty(info)) {
                            Toast.makeText(getActivity(activity), "评价内容不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            // The token stored under auth_token goes into the URL, or an empty
                            // string if none is stored. task_id and ev_content are then added to
                            // map2, so the map carries the whole request.
                            String url = IURL.getInstance().pinjiaUrl(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                            map2.put("task_id", task_id);
                            map2.put("ev_content", info);
                            L.i("map2=" + map2.toString());
                            // The server's reply is handled by CallBack1.
                            IURL.getInstance().POSTData(getActivity(mContext), url, map2, new MyCallback(getActivity(mContext), CallBack1, true));
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the evaluation response, and ignores a null one. On errcode 200 it shows a success
     * toast, posts the success string on the default EventBus for any subscriber, and closes the
     * dialog. Any other code shows the server's errmsg and leaves the dialog open so the user can
     * try again. A reply without errcode, or without errmsg on failure, is only logged.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);
            if (null == jsonObject) {
                return;
            } else {
                try {
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 200) {
                        T.showShort(getActivity(mContext), "评价成功");
                        EventBus.getDefault().post("评价成功");
                        dialog.dismiss();
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(getActivity(mContext), errmsg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    static class ViewHolder {

        @InjectView(R.id.look_progress)
        TextView lookProgross;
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
        @InjectView(R.id.company1)
        LinearLayout company1;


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
        @InjectView(R.id.bt_pinjia1)
        Button btPinjia1;
        @InjectView(R.id.ll_licai)
        LinearLayout llLicai;

        /**
         * Looks up all annotated views once for each inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
