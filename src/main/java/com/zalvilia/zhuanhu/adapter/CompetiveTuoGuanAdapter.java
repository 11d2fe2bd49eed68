/*
 * Shows a list of tasks held in a JSONArray and fills each row according to the item's task_type.
 * Tracing items use the missing-person section with an image grid. Investment and special items
 * share the finance section but relabel it differently. getView records each position's task_id in
 * map1; the click listeners it installs read that map to open a detail screen or to send a hosting
 * request. tuoguan posts the task id and, on errcode 200, opens the payment screen with the
 * returned data. The constructor requires a MyCompetitiveActivity context, because starting
 * activities and showing toasts go through that cast reference.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvilia.zhuanhu.activity.MyCompetitiveActivity;
import com.zalvilia.zhuanhu.activity.task.FindPeopledetilsActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.activity.task.SpecialDetilsActivity;
import com.zalvilia.zhuanhu.entity.TaskPayData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投标页面的adapter
 */

public class CompetiveTuoGuanAdapter extends BaseAdapter {

    /**
     * Used for inflating rows, loading avatars and building the tracing detail Intent.
     */
    Context mContext;
    /**
     * Held by reference, not copied. getCount and getView read it on every call, so changes made
     * to this array outside the adapter show up once the list redraws.
     */
    private JSONArray mData;
    private LayoutInflater inflater;

    /**
     * Overwritten with the current item's images array on each tracing bind; it only carries data
     * from getView to the picture adapter it creates.
     */
    private JSONArray refreshArray1 = new JSONArray();
    /**
     * map1 maps list position to task_id and map2 maps it to member_id; both are filled in
     * getView. Only map1 is read, by the click listeners, so a position's entry reflects the item
     * most recently bound there.
     */
    HashMap<Integer,String>  map1 = new HashMap<>() ;
    HashMap<Integer,String>  map2 = new HashMap<>() ;
    public MyCompetitiveActivity activity;
    /**
     * The cast makes the adapter usable only from MyCompetitiveActivity; any other Context throws
     * ClassCastException during construction.
     */
    public CompetiveTuoGuanAdapter(Context context, JSONArray arrayList) {
        this.mContext = context;
        this.mData = arrayList;
        inflater = LayoutInflater.from(mContext);


        activity = (MyCompetitiveActivity)context;
    }
    /**
     * Ignores its argument and always returns the activity cast in the constructor.
     */
    public MyCompetitiveActivity getActivity(Context mcontext){
        return activity;

    }
    @Override
    public int getCount() {
        // A null array counts as an empty list, so the list shows no rows instead of failing.
        return mData != null ? mData.length() : 0;
    }



    /**
     * Returns null when the index is out of range or the entry is not a JSON object, because the
     * JSONException is caught and only printed.
     */
    @Override
    public JSONObject getItem(int i) {
        JSONObject jo = null;
        try {
            jo = mData.getJSONObject(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses the row passed back by the list when there is one, taking its ViewHolder from the
     * tag; otherwise it inflates a new row and stores the holder as its tag. Since rows are
     * recycled, every branch below must reset each view it uses, or values from an earlier item
     * stay visible.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_competivetuoguan_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // All keys are read with getString/getJSONObject, which throw on a missing key. The catch
        // below then leaves the row partly updated, with some views still showing a recycled
        // item's data.
        try {
            JSONObject jo = mData.getJSONObject(position);
            L.i("113"+jo);
            String type  = jo.getString("task_type");
            String task_id = jo.getString("task_id");
            // Recorded before any branch runs, so the listeners can resolve the task id for any
            // task_type.
            map1.put(position,task_id);
            String member_id = jo.getString("member_id");
            map2.put(position,member_id);
            L.i("13type"+type);
            /**
             * 1.如果type为寻人类型
             */
            if("tracing".equals(type)){
                holder.llLicai.setVisibility(View.GONE);
                holder.llXunren.setVisibility(View.VISIBLE);
                holder.tvHelp.setText(jo.getString("tc_name"));//求助标题
                holder.tvCompany.setText(jo.getString("member_nickname"));//昵称
                holder.tvProvince.setText(jo.getString("member_areainfo"));//省
                holder.tvCity.setVisibility(View.GONE);
                holder.tvTime.setText(Constant.timeLongConvert(jo.getString("task_time")));//发布时间
                holder.tvSureday.setText(Constant.timeLongConvert(jo.getString("bid_time")));//竞标时间
                holder.tvSuresecond.setText(Constant.timeLongConvert2(jo.getString("bid_time")));//竞标时间
                holder.tvShangMoney.setText(jo.getString("task_service_fee_amount"));//酬金
                L.i("2233"+jo.getString("task_bail_amount"));
                JSONObject jo2 = jo.getJSONObject("task_detail");
                L.i("123"+jo2);
                holder.tvName.setText(jo2.getString("task_fullname"));//失踪人名字
                String sex = jo2.getString("task_sex");//性别
                // Only "0" shows 女; every other value, including an empty or unexpected one, shows
                // 男.
                if("0".equals(sex)) {
                    holder.tvSex.setText("女");
                }else {
                    holder.tvSex.setText("男");
                }
                holder.tvAge.setText(jo2.getString("age"));
                holder.tvDisTime.setText(jo2.getString("task_disappearance_date"));//失踪日期
                holder.tvDisPlace.setText(jo2.getString("task_disappearance_location"));//失踪地点
                String img = jo.getString("member_avatar");
                ImageLoaderUtils.display(mContext, holder.ivAvatar, img);//头像
                refreshArray1 = jo2.getJSONArray("images");
                // The grid gets a new adapter when the images array is non-empty, and is cleared otherwise.
                if (refreshArray1.length() != 0) {
                    PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(getActivity(mContext), refreshArray1);
                    holder.myGridView.setAdapter(mPictureAdapter);

                } else {
                    holder.myGridView.setAdapter(null);
                }
                /**
                 * 2.托管操作
                 */
                holder.tvTuoguan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String task_id = map1.get(position);
                        tuoguan(task_id);
                    }
                });
                /**
                 * 跳转到我的竞标详情页
                 */
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext,FindPeopledetilsActivity.class);
                        String tr = map1.get(position);
                        intent.putExtra("taskid",tr);
                        L.i("tr="+tr);
                        getActivity(mContext).startActivity(intent);
                    }
                });
            }else if("investment".equals(type)) {
                /**
                 * 2.投资理财
                 */
                holder.llXunren.setVisibility(View.GONE);
                holder.llLicai.setVisibility(View.VISIBLE);
                // Puts back the label texts the layout had when the holder was created. The
                // special branch overwrites these same views, so without this step an investment
                // row reused from a special row would keep the special labels.
                holder.tvQiwang.setText(holder.qiwangText);
                holder.tvBaozhen.setText(holder.baozhenText);
                holder.tvDanwei.setText(holder.danweiText);
                holder.tvCompany1.setText(jo.getString("member_nickname"));//昵称
                holder.tvProvince1.setText(jo.getString("member_areainfo"));//省
                holder.tvCity1.setVisibility(View.GONE);
                holder.tvTime1.setText(Constant.timeLongConvert(jo.getString("task_time")));//发布时间
                holder.tvSureday1.setText(Constant.timeLongConvert(jo.getString("bid_time")));//竞标时间
                holder.tvSuresecond1.setText(Constant.timeLongConvert2(jo.getString("bid_time")));//竞标时间
                JSONObject jo2 = jo.getJSONObject("task_detail");
                holder.tvTitle.setText(jo2.getString("investment_type_name"));//投资类型
                holder.tvShouyi.setText(jo2.getString("investment_type_year_return_rate"));//预期收益
                holder.tvShuzi.setText(jo2.getString("investment_type_bail_amount"));//数字
                holder.tvShangMoney1.setText(jo2.getString("investment_type_commission_amount"));//酬金
                // In this branch tvHelp1 shows the investment term name, while the special branch
                // puts tc_name in the same view.
                holder.tvHelp1.setText(jo2.getString("investment_term_name"));//投资期限
                String img = jo.getString("member_avatar");
                ImageLoaderUtils.display(mContext, holder.ivAvatar1, img);//头像
                /**
                 * 托管操作
                 */
                holder.tvTuoguan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String task_id = map1.get(position);

                        tuoguan(task_id);
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                        String it = map1.get(position);
                        intent.putExtra("taskid",it);
                        L.i("iv="+it);
                        getActivity(mContext).startActivity(intent);
                    }
                });
            }else if("special".equals(type)){
                /**
                 * 专项
                 */
                holder.llXunren.setVisibility(View.GONE);
                holder.llLicai.setVisibility(View.VISIBLE);
                        holder.tvHelp1.setText(jo.getString("tc_name"));//求助标题
                        holder.tvCompany1.setText(jo.getString("member_nickname"));//昵称
                        holder.tvProvince1.setText(jo.getString("member_areainfo"));//省
                        holder.tvCity1.setVisibility(View.GONE);
                        holder.tvTime1.setText(Constant.timeLongConvert(jo.getString("task_time")));//发布时间
                         holder.tvSureday1.setText(Constant.timeLongConvert(jo.getString("bid_time")));//竞标时间
                         holder.tvSuresecond1.setText(Constant.timeLongConvert2(jo.getString("bid_time")));//竞标时间
                holder.tvShangMoney1.setText(jo.getString("task_service_fee_amount"));//酬金
                        JSONObject jo2 = jo.getJSONObject("task_detail");
                holder.tvTitle.setText(jo2.getString("task_title"));//标题
                        // These three labels are overwritten for special tasks and restored from
                        // the holder's saved texts in the investment branch.
                        holder.tvQiwang.setText("任务地点：");
                        holder.tvShouyi.setText(jo2.getString("task_detail_address"));//任务地点
                        holder.tvBaozhen.setText("任务期限:");
                        // task_term comes from the top-level item, not task_detail like the other
                        // special fields, and is shown with the 天 unit set just below.
                        holder.tvShuzi.setText(jo.getString("task_term"));//数字
                        holder.tvDanwei.setText("天");
                        holder.tvTuoguan1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String task_id = map1.get(position);

                                tuoguan(task_id);
                            }
                        });
                        String img = jo.getString("member_avatar");
            ImageLoaderUtils.display(mContext, holder.ivAvatar1, img);//头像

            // Special rows open SpecialDetilsActivity. The Intent is built from mContext, which
            // refers to the same activity object that starts it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SpecialDetilsActivity.class);
                    String it = map1.get(position);
                    intent.putExtra("taskid", it);
                    L.i("3331" + it);
                    getActivity(mContext).startActivity(intent);
                }
            });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return view;
    }

    /**
     * 托管操作
     * @param task_id 任务id
     */
    private void tuoguan(String task_id) {
        // A null response is ignored silently. An errcode of 200 has its "data" string parsed by
        // Gson into TaskPayData, and the payment screen opens with the 保证金 label. Any other code
        // shows the server's errmsg as a short toast. A missing key aborts the handling and prints
        // the exception.
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject json) {
                L.i("tuoguan"+json);
                if (json != null) {
                    try {
                        if (json.getInt("errcode") == 200) {
                            String Jsondata = json.getString("data");
                            Gson mGson = new Gson();
                            TaskPayData mTaskPayData = mGson.fromJson(Jsondata, TaskPayData.class);
                            ActivityUtils.startPaysActivity(getActivity(activity),"保证金",mTaskPayData);
                        } else {
                            String errmsg = json.getString("errmsg");
                            T.showShort(getActivity(mContext), errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The auth token is read from stored preferences and becomes part of the hosting URL; the
        // task id travels as the "task_id" POST parameter.
        String url = IURL.getInstance().tuoguanUrl(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
        HashMap<String, String> params = new HashMap<>();
        params.put("task_id", task_id);
        L.i("task_id23456=="+task_id);
        IURL.getInstance().POSTData(getActivity(mContext), url, params, new MyCallback(getActivity(mContext), CallBack, true));
    }

    /**
     * Holds one row's views so that recycled rows skip the view lookups. It also holds the
     * original finance-section labels, which getView restores.
     */
    static class ViewHolder{
        @InjectView(R.id.iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.tv_company)
        TextView tvCompany;
        @InjectView(R.id.tv_province)
        TextView tvProvince;
        @InjectView(R.id.tv_city)
        TextView tvCity;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_help)
        TextView tvHelp;
        @InjectView(R.id.tv_shang_money)
        TextView tvShangMoney;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_sex)
        TextView tvSex;
        @InjectView(R.id.tv_age)
        TextView tvAge;
        @InjectView(R.id.tv_dis_time)
        TextView tvDisTime;
        @InjectView(R.id.tv_dis_place)
        TextView tvDisPlace;
        @InjectView(R.id.myGridView)
        MyGridView myGridView;
        @InjectView(R.id.tv_sureday)
        TextView tvSureday;
        @InjectView(R.id.tv_suresecond)
        TextView tvSuresecond;
        @InjectView(R.id.tv_tuoguan)
        TextView tvTuoguan;
        @InjectView(R.id.ll_tuoguan)
        LinearLayout llTuoguan;
        @InjectView(R.id.ll_xunren)
        LinearLayout llXunren;
        @InjectView(R.id.iv_avatar1)
        ImageView ivAvatar1;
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
        @InjectView(R.id.tv_shang_money1)
        TextView tvShangMoney1;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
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
        @InjectView(R.id.tv_sureday1)
        TextView tvSureday1;
        @InjectView(R.id.tv_suresecond1)
        TextView tvSuresecond1;
        @InjectView(R.id.tv_tuoguan1)
        TextView tvTuoguan1;
        @InjectView(R.id.ll_licai)
        LinearLayout llLicai;
        /**
         * Texts captured from the inflated layout once per holder. They let the investment branch
         * undo the special branch's label overwrites on a reused row.
         */
        CharSequence qiwangText;
        CharSequence baozhenText;
        CharSequence danweiText;
        /**
         * ButterKnife.inject must run first: the three getText calls after it dereference fields
         * that are null until it assigns them.
         */
        ViewHolder(View view){
            ButterKnife.inject(this, view);
            qiwangText = tvQiwang.getText();
            baozhenText = tvBaozhen.getText();
            danweiText = tvDanwei.getText();
        }
    }

}
