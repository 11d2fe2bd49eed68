/*
 * Shows the current user's published tasks, held in a JSONArray, as list rows, and wires each
 * row's buttons to navigation and server calls. getView reads task_type and fills one of the
 * layout's sections: tracing, investment or special, with requirement as a fourth case that hides
 * both main sections. Before binding, getView records each row's task_id in map1 under its list
 * position, and every click listener looks the id up there when it fires. The quit and extend
 * buttons POST through IURL with the stored auth_token, and their replies go to QuitCallBack or
 * DelayCallBack. On success those callbacks post a String on the default EventBus. The constructor
 * requires the Context to be a MyPublishTask_Activity.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyPublishTask_Activity;
import com.zalvilia.zhuanhu.activity.SureSomeoneActivity;
import com.zalvilia.zhuanhu.activity.task.FindPeopledetilsActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.activity.task.SpecialDetilsActivity;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs a ListView with raw JSON objects and reuses row views through ViewHolder tags.
 */
public class publishTaskDaiDingBiaoAdapter extends BaseAdapter {

    /**
     * Set by casting the constructor's Context. Passing any other Context type throws
     * ClassCastException, so this adapter can only be created from that activity.
     */
    public MyPublishTask_Activity activity;
    Context mContext;
    /**
     * The caller's array is stored by reference, not copied. Changes the caller makes show up on
     * the next getCount or getView, once the list view asks for them.
     */
    private JSONArray mData;
    private LayoutInflater inflater;


    /**
     * Overwritten with the images array of each tracing row as it is bound, so after a bind it
     * holds only the most recent row's images.
     */
    private JSONArray refreshArray1 = new JSONArray();
    private String task_id;

    /**
     * Caches the inflater once so that getView does not look it up for every row.
     */
    public publishTaskDaiDingBiaoAdapter(Context context, JSONArray data) {
        this.mContext = context;
        mData = data;
        inflater = LayoutInflater.from(mContext);
        activity = (MyPublishTask_Activity) context;
    }

    /**
     * Ignores its argument and returns the activity cached in the constructor. Every call site
     * passes mContext, which is the same object.
     */
    public MyPublishTask_Activity getActivity(Context context) {
        return activity;
    }


    /**
     * A null array is treated as an empty list, so the list shows no rows instead of throwing.
     */
    public int getCount() {
        return mData != null ? mData.length() : 0;
    }

    /**
     * Returns null when the index is out of range or the element is not a JSON object, because the
     * JSONException is caught and only printed.
     */
    public JSONObject getItem(int position) {
        JSONObject job = null;
        try {
            job = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }

    /**
     * The position doubles as the id, so ids are not stable when the array is reordered or
     * replaced.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the recycled row and its tagged holder when one is offered, otherwise inflates the
     * layout and tags it with a new holder. Because rows are reused, each branch below has to
     * reset every visibility, label and listener that another branch may have changed.
     */
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so layout params declared on the root of the item
            // layout are not applied to the row.
            view = inflater.inflate(R.layout.publishtask_fra_ddb_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A missing key throws JSONException partway through a branch, which leaves the rest of
        // that row unbound. A recycled view can then still show values from the task it displayed
        // before.
        try {
            JSONObject jsonObject = mData.getJSONObject(position);

            String type = jsonObject.getString("task_type");
            String task_id = jsonObject.getString("task_id");
            // Must run before the listeners are attached: they read map1.get(position) at click
            // time, so each click sends the id recorded by the latest bind of that position.
            map1.put(position, task_id);
            L.i("task=" + task_id);
            L.i("2222" + task_id);
            // Tracing rows show llDdbXunren and hide llDdbLicai. Person details come from the
            // nested task_detail object, while member, fee and count fields come from the top
            // level.
            if ("tracing".equals(type)) {
                holder.llDdbXunren.setVisibility(View.VISIBLE);
                holder.llDdbLicai.setVisibility(View.GONE);
                holder.tvHelp.setText(jsonObject.getString("tc_name"));
                L.i("222222222222" + jsonObject.getString("tc_name"));
                holder.tvCompany.setText(jsonObject.getString("member_nickname"));
                holder.tvProvince.setText(jsonObject.getString("member_areainfo"));
                holder.tvCity.setVisibility(View.GONE);
                holder.tvDdbTime.setText(Constant.timeLongConvert(jsonObject.getString("task_time")));
                holder.tvDdbMoney.setText(jsonObject.getString("task_service_fee_amount"));
                holder.tvDdbMoney.setText(jsonObject.getString("task_service_fee_amount"));
                holder.tvNum.setText(jsonObject.getString("task_bider_count"));
                holder.tvDay.setText(jsonObject.getString("task_expire_days"));
                JSONObject jsonObject1 = jsonObject.getJSONObject("task_detail");
                L.i("222222222222" + jsonObject1);
                holder.tvDdbName.setText(jsonObject1.getString("task_fullname"));
                String sex = jsonObject1.getString("task_sex");
                // Only the exact string "0" gives 女. Any other value, including an empty one,
                // shows 男.
                if ("0".equals(sex)) {
                    holder.tvDdbSex.setText("女");
                } else {
                    holder.tvDdbSex.setText("男");
                }
                holder.tvDdbAge.setText(jsonObject1.getString("age"));
                holder.tvDisTime.setText(jsonObject1.getString("task_disappearance_date"));
                holder.tvDdbPlace.setText(jsonObject1.getString("task_disappearance_location"));
                // The quit and extend buttons appear only when is_expiry is the string "true", and
                // they are hidden in every other case, so a recycled row never keeps buttons from
                // an expired task.
                String is_expiry = jsonObject.getString("is_expiry");
                if ("true".equals(is_expiry)) {
                    holder.tvQuit.setVisibility(View.VISIBLE);
                    holder.tvExtend.setVisibility(View.VISIBLE);
                } else {
                    holder.tvQuit.setVisibility(View.GONE);
                    holder.tvExtend.setVisibility(View.GONE);
                }
                String img = jsonObject.getString("member_avatar");
                ImageLoaderUtils.display(mContext, holder.ivDdbAvatar, img);
                // The grid gets a new adapter when there is at least one image, and is cleared otherwise.
                refreshArray1 = jsonObject1.getJSONArray("images");
                if (refreshArray1.length() != 0) {
                    PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(getActivity(mContext), refreshArray1);
                    holder.myGridView.setAdapter(mPictureAdapter);
                } else {
                    holder.myGridView.setAdapter(null);
                }
                // Opens SureSomeoneActivity with the extra key "task_id", which differs from the
                // "taskid" key the row-click intents use.
                holder.tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getActivity(mContext), "去确定竞标人", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(mContext, SureSomeoneActivity.class);

                        String task_id = map1.get(position);
                        intent.putExtra("task_id", task_id);
                        L.i("3331" + task_id);
                        getActivity(mContext).startActivity(intent);
                    }
                });
                // Reads auth_token from SPUtils when clicked, defaulting to an empty string, and
                // POSTs task_id to the Quit URL. The reply is handled by QuitCallBack.
                holder.tvQuit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String auth_token = SPUtils.get(getActivity(mContext), "auth_token", "").toString();
                        String url = IURL.getInstance().Quit(auth_token);
                        HashMap<String, String> params = new HashMap<String, String>();

                        String task_id = map1.get(position);
                        params.put("task_id", task_id);
                        IURL.getInstance().POSTData(getActivity(mContext), url, params, new MyCallback(getActivity(mContext), QuitCallBack, true));
                    }
                });
                holder.tvExtend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String auth_token = SPUtils.get(getActivity(mContext), "auth_token", "").toString();
                        String url = IURL.getInstance().Delay(auth_token);
                        HashMap<String, String> params = new HashMap<String, String>();

                        String task_id = map1.get(position);
                        params.put("task_id", task_id);
                        // Sends the extension length as the fixed string "7" together with
                        // task_id. The reply goes to DelayCallBack.
                        params.put("day", "7");

                        IURL.getInstance().POSTData(getActivity(mContext), url, params, new MyCallback(getActivity(mContext), DelayCallBack, true));
                    }
                });
                // The whole row opens FindPeopledetilsActivity with the id under "taskid". The
                // listener is replaced on every bind, so a recycled row never opens a previous
                // task.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, FindPeopledetilsActivity.class);
                        String task_id = map1.get(position);
                        intent.putExtra("taskid", task_id);
                        L.i("tr=" + task_id);
                        getActivity(mContext).startActivity(intent);
                    }
                });
            } else if ("investment".equals(type)) {
                holder.llDdbXunren.setVisibility(View.GONE);
                holder.llDdbLicai.setVisibility(View.VISIBLE);

                holder.tvCompany1.setText(jsonObject.getString("member_nickname"));
                holder.tvProvince1.setText(jsonObject.getString("member_areainfo"));
                holder.tvCity1.setVisibility(View.GONE);
                holder.tvDdbTime1.setText(Constant.timeLongConvert(jsonObject.getString("task_time")));
                holder.tvDdbMoney1.setText(jsonObject.getString("task_service_fee_amount"));
                holder.tvNum1.setText(jsonObject.getString("task_bider_count"));
                JSONObject jsonObject1 = jsonObject.getJSONObject("task_detail");
                holder.tvDdbTitle.setText(jsonObject1.getString("investment_type_name"));
                // Restores the captions read from the layout in the ViewHolder constructor.
                // Without this, a view recycled from a special row would keep that branch's
                // captions.
                holder.tvDdbQiwang.setText(holder.qiwangLabel);
                holder.tvDdbBaozhen.setText(holder.baozhenLabel);
                holder.tvDdbDanwei.setText(holder.danweiLabel);
                holder.tvDdbShouyi1.setText(jsonObject1.getString("investment_type_year_return_rate"));
                holder.tvDdbShuzi1.setText(jsonObject1.getString("investment_type_bail_amount"));
                // tvHelp1 shows investment_term_name from task_detail here, whereas the special
                // branch fills it from the top-level tc_name.
                holder.tvHelp1.setText(jsonObject1.getString("investment_term_name"));
                holder.tvDay1.setText(jsonObject.getString("task_expire_days"));
                String is_expiry = jsonObject.getString("is_expiry");
                if ("true".equals(is_expiry)) {
                    holder.tvQuit1.setVisibility(View.VISIBLE);
                    holder.tvExtend1.setVisibility(View.VISIBLE);
                } else {
                    holder.tvQuit1.setVisibility(View.GONE);
                    holder.tvExtend1.setVisibility(View.GONE);
                }
                String img = jsonObject.getString("member_avatar");
                ImageLoaderUtils.display(mContext, holder.ivDdbAvatar1, img);
                holder.tvDdbSure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, SureSomeoneActivity.class);
                        String task_id = map1.get(position);
                        intent.putExtra("task_id", task_id);
                        L.i("33312" + task_id);
                        getActivity(mContext).startActivity(intent);
                    }
                });

                holder.tvQuit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String auth_token = SPUtils.get(getActivity(mContext), "auth_token", "").toString();
                        String url = IURL.getInstance().Quit(auth_token);
                        HashMap<String, String> params = new HashMap<String, String>();

                        String task_id = map1.get(position);
                        params.put("task_id", task_id);
                        IURL.getInstance().POSTData(getActivity(mContext), url, params, new MyCallback(getActivity(mContext), QuitCallBack, true));
                    }
                });
                holder.tvExtend1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String auth_token = SPUtils.get(getActivity(mContext), "auth_token", "").toString();
                        String url = IURL.getInstance().Delay(auth_token);
                        HashMap<String, String> params = new HashMap<String, String>();

                        String task_id = map1.get(position);
                        params.put("task_id", task_id);

                        params.put("day", "7");

                        IURL.getInstance().POSTData(getActivity(mContext), url, params, new MyCallback(getActivity(mContext), DelayCallBack, true));
                    }
                });


                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                        String task_id = map1.get(position);
                        intent.putExtra("taskid", task_id);
                        L.i("iv=" + task_id);
                        getActivity(mContext).startActivity(intent);
                    }
                });
            } else if ("special".equals(type)) {
                holder.llDdbXunren.setVisibility(View.GONE);
                holder.llDdbLicai.setVisibility(View.VISIBLE);
                holder.tvHelp1.setText(jsonObject.getString("tc_name"));
                holder.tvCompany1.setText(jsonObject.getString("member_nickname"));
                holder.tvProvince1.setText(jsonObject.getString("member_areainfo"));
                holder.tvCity1.setVisibility(View.GONE);
                holder.tvDdbTime1.setText(Constant.timeLongConvert(jsonObject.getString("task_time")));
                holder.tvDdbMoney1.setText(jsonObject.getString("task_service_fee_amount"));
                holder.tvNum1.setText(jsonObject.getString("task_bider_count"));
                JSONObject jsonObject1 = jsonObject.getJSONObject("task_detail");
                holder.tvDdbTitle.setText(jsonObject1.getString("task_title"));
                holder.tvDdbQiwang.setText("任务地点：");
                holder.tvDdbShouyi1.setText(jsonObject1.getString("task_detail_address"));
                holder.tvDdbBaozhen.setText("任务期限：");
                holder.tvDdbShuzi1.setText(jsonObject.getString("task_term"));
                holder.tvDdbDanwei.setText("天");
                holder.tvNum1.setText(jsonObject.getString("task_bider_count"));
                holder.tvDay1.setText(jsonObject.getString("task_expire_days"));
                String is_expiry = jsonObject.getString("is_expiry");
                if ("true".equals(is_expiry)) {
                    holder.tvQuit1.setVisibility(View.VISIBLE);
                    holder.tvExtend1.setVisibility(View.VISIBLE);
                } else {
                    holder.tvQuit1.setVisibility(View.GONE);
                    holder.tvExtend1.setVisibility(View.GONE);
                }
                String img = jsonObject.getString("member_avatar");
                ImageLoaderUtils.display(mContext, holder.ivDdbAvatar1, img);
                holder.tvDdbSure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, SureSomeoneActivity.class);


                        String task_id = map1.get(position);
                        intent.putExtra("task_id", task_id);
                        L.i("33312" + task_id);
                        getActivity(mContext).startActivity(intent);
                    }
                });

                holder.tvQuit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String auth_token = SPUtils.get(getActivity(mContext), "auth_token", "").toString();
                        String url = IURL.getInstance().Quit(auth_token);
                        HashMap<String, String> params = new HashMap<String, String>();

                        String task_id = map1.get(position);
                        params.put("task_id", task_id);
                        IURL.getInstance().POSTData(getActivity(mContext), url, params, new MyCallback(getActivity(mContext), QuitCallBack, true));
                    }
                });
                holder.tvExtend1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String auth_token = SPUtils.get(getActivity(mContext), "auth_token", "").toString();
                        String url = IURL.getInstance().Delay(auth_token);
                        HashMap<String, String> params = new HashMap<String, String>();

                        String task_id = map1.get(position);
                        params.put("task_id", task_id);

                        params.put("day", "7");

                        IURL.getInstance().POSTData(getActivity(mContext), url, params, new MyCallback(getActivity(mContext), DelayCallBack, true));
                    }
                });
                // Opens SpecialDetilsActivity for special rows, again passing the id under
                // "taskid".
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, SpecialDetilsActivity.class);

                        String task_id = map1.get(position);
                        intent.putExtra("taskid", task_id);
                        L.i("3331" + task_id);
                        getActivity(mContext).startActivity(intent);

                    }
                });
            } else if ("requirement".equals(type)) {
                holder.llDdbXunren.setVisibility(View.GONE);
                holder.llDdbLicai.setVisibility(View.GONE);
                view.setOnClickListener(null);
                view.setClickable(false);

                // Every requirement field, including the member avatar and nickname, is read from
                // task_detail rather than from the top-level object.
                JSONObject mitem = jsonObject.getJSONObject("task_detail");

                ImageLoaderUtils.display(mContext, holder.memberAvatar, mitem.getString("member_avatar"));

                holder.memberCityName.setText(mitem.getString("member_areainfo"));
                holder.taskTime.setText(Constant.timeLongConvert(mitem.getString("task_time")));
                holder.memberNickname.setText(mitem.getString("member_nickname"));
                holder.taskBudget.setText(mitem.getString("task_budget"));
                // Counts are shown as received, followed by fixed suffix text. No number is parsed
                // here.
                holder.taskBiderCount.setText(mitem.getString("task_bider_count") + "人接单");
                holder.taskCommentCount.setText(mitem.getString("task_comment_count") + "人参与评论");
            }

        } catch (JSONException e) {
            // Binding errors are only printed, and the partly bound view is still returned.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Ignores a null response. It compares errcode as a string, so a numeric 200 in the JSON still
     * matches through toString(). errmsg is toasted on both success and failure, and only a
     * success posts the completion String event on EventBus.
     */
    MyCallback.Myback QuitCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                L.i("QuitCallBack" + jsonObject);
                try {
                    String data = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    if (data.equals("200")) {
                        T.showShort(getActivity(mContext), errmsg);
                        EventBus.getDefault().post("待定标完成");
                    } else {
                        T.showShort(getActivity(mContext), errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    // list position -> task_id
    HashMap<Integer, String> map1 = new HashMap<>();

    /**
     * Works like QuitCallBack, including the "QuitCallBack" log prefix, but on success it posts a
     * different String event, which asks subscribers to refresh the data.
     */
    MyCallback.Myback DelayCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                L.i("QuitCallBack" + jsonObject);
                try {
                    String data = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    if (data.equals("200")) {
                        T.showShort(getActivity(mContext), errmsg);
                        EventBus.getDefault().post("刷新数据");
                    } else {
                        T.showShort(getActivity(mContext), errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Static, so it holds no reference to the adapter. Its fields are package-private so that
     * publishTaskDaiDingBiaoAdapter$ViewHolder$$ViewInjector can assign them.
     */
    static class ViewHolder {

        @InjectView(R.id.iv_ddb_avatar)
        RoundedImageView ivDdbAvatar;
        @InjectView(R.id.tv_company)
        TextView tvCompany;
        @InjectView(R.id.tv_province)
        TextView tvProvince;
        @InjectView(R.id.tv_city)
        TextView tvCity;
        @InjectView(R.id.tv_ddb_time)
        TextView tvDdbTime;
        @InjectView(R.id.tv_help)
        TextView tvHelp;
        @InjectView(R.id.tv_ddb_money)
        TextView tvDdbMoney;
        @InjectView(R.id.tv_ddb_name)
        TextView tvDdbName;
        @InjectView(R.id.tv_ddb_age)
        TextView tvDdbAge;
        @InjectView(R.id.tv_ddb_sex)
        TextView tvDdbSex;
        @InjectView(R.id.tv_dis_time)
        TextView tvDisTime;
        @InjectView(R.id.tv_ddb_place)
        TextView tvDdbPlace;
        @InjectView(R.id.myGridView)
        MyGridView myGridView;
        @InjectView(R.id.order_number)
        TextView orderNumber;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_day)
        TextView tvDay;
        @InjectView(R.id.tv_quit)
        TextView tvQuit;
        @InjectView(R.id.tv_sure)
        TextView tvSure;
        @InjectView(R.id.tv_extend)
        TextView tvExtend;
        @InjectView(R.id.ll_ddb_xunren)
        LinearLayout llDdbXunren;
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
        @InjectView(R.id.tv_ddb_money1)
        TextView tvDdbMoney1;
        @InjectView(R.id.tv_ddb_title)
        TextView tvDdbTitle;
        @InjectView(R.id.tv_ddb_qiwang)
        TextView tvDdbQiwang;
        @InjectView(R.id.tv_ddb_shouyi1)
        TextView tvDdbShouyi1;
        @InjectView(R.id.tv_ddb_baozhen)
        TextView tvDdbBaozhen;
        @InjectView(R.id.tv_ddb_shuzi1)
        TextView tvDdbShuzi1;
        @InjectView(R.id.tv_ddb_danwei)
        TextView tvDdbDanwei;
        @InjectView(R.id.order_number1)
        TextView orderNumber1;
        @InjectView(R.id.tv_num1)
        TextView tvNum1;
        @InjectView(R.id.tv_day1)
        TextView tvDay1;
        @InjectView(R.id.tv_quit1)
        TextView tvQuit1;
        @InjectView(R.id.tv_ddb_sure1)
        TextView tvDdbSure1;
        @InjectView(R.id.tv_extend1)
        TextView tvExtend1;
        @InjectView(R.id.ll_ddb_licai)
        LinearLayout llDdbLicai;

        @InjectView(R.id.member_avatar)
        RoundedImageView memberAvatar;
        @InjectView(R.id.member_nickname)
        TextView memberNickname;
        @InjectView(R.id.member_city_name)
        TextView memberCityName;
        @InjectView(R.id.task_time)
        TextView taskTime;
        @InjectView(R.id.investment_term_name)
        TextView investmentTermName;
        @InjectView(R.id.detil)
        LinearLayout detil;
        @InjectView(R.id.task_budget)
        TextView taskBudget;
        @InjectView(R.id.task_detail)
        TextView taskDetail;
        @InjectView(R.id.need_laytout)
        LinearLayout needLaytout;
        @InjectView(R.id.investment_layout)
        LinearLayout investmentLayout;
        @InjectView(R.id.task_comment_count)
        TextView taskCommentCount;
        @InjectView(R.id.task_bider_count)
        TextView taskBiderCount;

        @InjectView(R.id.hite_layout)
        LinearLayout hiteLayout;

        /**
         * Copies of the caption text as inflated, kept so that investment rows can undo the
         * captions written by the special branch.
         */
        CharSequence qiwangLabel;
        CharSequence baozhenLabel;
        CharSequence danweiLabel;

        /**
         * inject must run before the captions are read. Until then tvDdbQiwang and the other
         * fields are null, and getText would throw NullPointerException.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            qiwangLabel = tvDdbQiwang.getText();
            baozhenLabel = tvDdbBaozhen.getText();
            danweiLabel = tvDdbDanwei.getText();
        }
    }
}
