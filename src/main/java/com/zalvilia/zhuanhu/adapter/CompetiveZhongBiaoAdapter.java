/*
 * Backs a list of competitive tasks held in a JSONArray, turning each element into one row of
 * fragment_competivezhongbiao_item. getView reuses a recycled row through its ViewHolder tag,
 * reads task_type and fills one of two sections, the tracing section or a second section shared by
 * investment and special tasks, hiding the other. Because rows are recycled across types, each
 * branch resets the visibility and captions that another type may have changed, using caption text
 * the ViewHolder kept from the layout. Each bind records the task id for its position in map1 and
 * installs a click listener that opens that type's detail activity with the id as the "taskid"
 * extra.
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
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyCompetitiveActivity;
import com.zalvilia.zhuanhu.activity.task.FindPeopledetilsActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.activity.task.SpecialDetilsActivity;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompetiveZhongBiaoAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so changes the caller makes to this array appear when the
     * list next asks for rows; null gives an empty list.
     */
    private JSONArray mData;
    Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the images array of the most recently bound tracing row and is replaced on each such
     * bind; the grid adapter receives that same array object.
     */
    private JSONArray refreshArray1 = new JSONArray();
    // task id and member id of each list position
    HashMap<Integer, String> map1 = new HashMap<>();
    HashMap<Integer, String> map2 = new HashMap<>();
    /**
     * Set from the constructor's context and used to start every detail activity and to build
     * PictureDetailAdapter.
     */
    public MyCompetitiveActivity activity;

    /**
     * The context must be a MyCompetitiveActivity or the cast throws ClassCastException, so
     * mContext and activity always refer to the same object.
     */
    public CompetiveZhongBiaoAdapter(Context context, JSONArray data) {
        mContext = context;
        mData = data;
        inflater = LayoutInflater.from(mContext);
        activity = (MyCompetitiveActivity) context;
    }

    /**
     * Ignores its argument and returns the activity stored by the constructor.
     */
    public MyCompetitiveActivity getActivity(Context context) {
        return activity;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.length() : 0;
    }

    /**
     * Returns null instead of throwing when position is outside the array or the element is not a
     * JSON object, since getJSONObject throws JSONException there; a null mData still throws
     * NullPointerException.
     */
    @Override
    public JSONObject getItem(int position) {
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
        return position;
    }

    /**
     * A JSONException from any absent key ends the binding of this row early: the trace is printed
     * and the view is returned with whatever the earlier steps set, plus any click listener left
     * from an earlier bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflating with a null parent ignores the root layout params of the item layout; a new
        // row gets a fresh holder stored as its tag, and a recycled row gets its holder back from
        // that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_competivezhongbiao_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            JSONObject jsonObject = mData.getJSONObject(position);
            L.i("113" + jsonObject);
            final String type = jsonObject.getString("task_type");
            final String task_id = jsonObject.getString("task_id");
            final String member_id = jsonObject.getString("member_id");
            // Recorded before the type check, so a row whose type matches no branch still gets
            // entries; binding the same position again overwrites them.
            map1.put(position, task_id);
            map2.put(position, member_id);
            L.i("task=" + task_id);
            L.i("13type" + type);
            // A task_type other than tracing, investment or special skips every branch, leaving
            // the recycled row's previous contents, visibility and listener in place.
            if ("tracing".equals(type)) {
                // Both sections are set on every bind because a recycled row may last have shown
                // the other one.
                viewHolder.llLicai.setVisibility(View.GONE);
                viewHolder.llXunren.setVisibility(View.VISIBLE);
                String tc_name = jsonObject.getString("tc_name");
                String member_nickname = jsonObject.getString("member_nickname");
                String member_areainfo = jsonObject.getString("member_areainfo");
                viewHolder.tvHelp.setText(tc_name);
                viewHolder.tvCompany.setText(member_nickname);
                viewHolder.tvProvince.setText(member_areainfo);
                viewHolder.tvCity.setVisibility(View.GONE);
                viewHolder.tvTime.setText(Constant.timeLongConvert(jsonObject.getString("task_time")));
                String task_bider_count = jsonObject.getString("task_bider_count");
                viewHolder.tvJionnum.setText(task_bider_count);
                String task_service_fee_amount = jsonObject.getString("task_service_fee_amount");
                viewHolder.tvShangMoney.setText(task_service_fee_amount);
                String task_bider_id = jsonObject.getString("task_bider_id");
                // Any positive task_bider_id, e.g. "7" or "0.5", sets the label, while "0", an empty
                // or a non-numeric value restores the layout's text.
                if (jsonObject.optDouble("task_bider_id") > 0) {
                    viewHolder.tv_wait.setText("未中标");
                } else {
                    viewHolder.tv_wait.setText(viewHolder.waitText);
                }
                L.i("2233" + jsonObject.getString("task_service_fee_amount"));

                JSONObject jsonObject1 = jsonObject.getJSONObject("task_detail");
                L.i("123" + jsonObject1);
                String task_fullname = jsonObject1.getString("task_fullname");
                viewHolder.tvName.setText(task_fullname);
                String task_sex = jsonObject1.getString("task_sex");
                // Only "0" shows the female label; "1", an empty string or any other value shows
                // the male label.
                if ("0".equals(task_sex)) {
                    viewHolder.tvSex.setText("女");
                } else {
                    viewHolder.tvSex.setText("男");
                }
                viewHolder.tvAge.setText(jsonObject1.getString("age"));
                viewHolder.tvDisTime.setText(jsonObject1.getString("task_disappearance_date"));
                viewHolder.tvDisPlace.setText(jsonObject1.getString("task_disappearance_location"));

                String img = jsonObject.getString("member_avatar");
                ImageLoaderUtils.display(mContext, viewHolder.ivAvatar, img);
                refreshArray1 = jsonObject1.getJSONArray("images");
                // The grid adapter is replaced only when there are images. An empty array clears
                // the grid's adapter.
                if (refreshArray1.length() != 0) {
                    PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(getActivity(mContext), refreshArray1);
                    viewHolder.myGridView.setAdapter(mPictureAdapter);
                } else {
                    viewHolder.myGridView.setAdapter(null);
                }
                // A new listener replaces the one from the row's previous bind; position is
                // captured at bind time and the task id is looked up in map1 only when the row is
                // clicked.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, FindPeopledetilsActivity.class);
                        String tr = map1.get(position);
                        intent.putExtra("taskid", tr);
                        L.i("tr=" + tr);
                        getActivity(mContext).startActivity(intent);

                    }
                });

            } else if ("investment".equals(type)) {
                // Shows the shared second section, whose views special rows fill with different
                // fields and captions.
                viewHolder.llXunren.setVisibility(View.GONE);
                viewHolder.llLicai.setVisibility(View.VISIBLE);

                String member_nickname = jsonObject.getString("member_nickname");
                String member_areainfo = jsonObject.getString("member_areainfo");
                viewHolder.tvCompany1.setText(member_nickname);
                viewHolder.tvProvince1.setText(member_areainfo);
                viewHolder.tvCity1.setVisibility(View.GONE);
                viewHolder.tvTime1.setText(Constant.timeLongConvert(jsonObject.getString("task_time")));
                viewHolder.tvJionnum1.setText(jsonObject.getString("task_bider_count"));
                JSONObject jsonObject2 = jsonObject.getJSONObject("task_detail");
                // Here tvHelp1 shows the term name from task_detail, while special rows put
                // tc_name in the same view.
                viewHolder.tvHelp1.setText(jsonObject2.getString("investment_term_name"));
                // Restores the three captions captured from the layout, which a special row bound
                // earlier to this recycled view may have replaced.
                viewHolder.tvQiwang.setText(viewHolder.qiwangText);
                viewHolder.tvBaozhen.setText(viewHolder.baozhenText);
                viewHolder.tvDanwei.setText(viewHolder.danweiText);
                viewHolder.tvTitle.setText(jsonObject2.getString("investment_type_name"));
                viewHolder.tvShouyi.setText(jsonObject2.getString("investment_type_year_return_rate"));
                viewHolder.tvShuzi.setText(jsonObject2.getString("investment_type_bail_amount"));

                // The commission comes from task_detail, unlike the other two types, which read
                // task_service_fee_amount from the row's top-level object.
                String task_service_fee_amount = jsonObject2.getString("investment_type_commission_amount");
                viewHolder.tvShangMoney1.setText(task_service_fee_amount);
                String task_bider_id = jsonObject.getString("task_bider_id");
                if (jsonObject.optDouble("task_bider_id") > 0) {
                    viewHolder.tv_wait1.setText("未中标");
                } else {
                    viewHolder.tv_wait1.setText(viewHolder.waitText1);
                }
                String img = jsonObject.getString("member_avatar");
                ImageLoaderUtils.display(mContext, viewHolder.ivAvatar1, img);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getActivity(mContext) is the same object as mContext, so this Intent is
                        // built from the same context as in the other branches.
                        Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                        String iv = map1.get(position);
                        intent.putExtra("taskid", iv);
                        L.i("iv=" + iv);
                        getActivity(mContext).startActivity(intent);
                    }
                });

            } else if ("special".equals(type)) {
                viewHolder.llXunren.setVisibility(View.GONE);
                viewHolder.llLicai.setVisibility(View.VISIBLE);

                String tc_name = jsonObject.getString("tc_name");
                String member_nickname = jsonObject.getString("member_nickname");
                String member_areainfo = jsonObject.getString("member_areainfo");
                viewHolder.tvHelp1.setText(tc_name);
                viewHolder.tvCompany1.setText(member_nickname);
                viewHolder.tvProvince1.setText(member_areainfo);
                viewHolder.tvCity1.setVisibility(View.GONE);
                viewHolder.tvTime1.setText(Constant.timeLongConvert(jsonObject.getString("task_time")));
                viewHolder.tvJionnum1.setText(jsonObject.getString("task_bider_count"));
                String task_service_fee_amount = jsonObject.getString("task_service_fee_amount");
                viewHolder.tvShangMoney1.setText(task_service_fee_amount);


                // Only the title and address come from task_detail; the term a few steps below is
                // read from the row's top-level object.
                JSONObject jsonObject3 = jsonObject.getJSONObject("task_detail");
                viewHolder.tvTitle.setText(jsonObject3.getString("task_title"));

                // Investment rows restore these three captions to the layout's text. They relabel the shared
                // section's fields as location, term and day unit.
                viewHolder.tvQiwang.setText("任务地点：");
                viewHolder.tvShouyi.setText(jsonObject3.getString("task_detail_address"));
                viewHolder.tvBaozhen.setText("任务期限:");
                viewHolder.tvShuzi.setText(jsonObject.getString("task_term"));
                viewHolder.tvDanwei.setText("天");
                String task_bider_id = jsonObject.getString("task_bider_id");
                if (jsonObject.optDouble("task_bider_id") > 0) {
                    viewHolder.tv_wait1.setText("未中标");
                } else {
                    viewHolder.tv_wait1.setText(viewHolder.waitText1);
                }

                // The avatar goes to the second section's image view, the same one investment rows
                // use.
                String img = jsonObject.getString("member_avatar");
                ImageLoaderUtils.display(mContext, viewHolder.ivAvatar1, img);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SpecialDetilsActivity.class);
                        String s3 = map1.get(position);
                        intent.putExtra("taskid", s3);
                        L.i("3331" + s3);
                        getActivity(mContext).startActivity(intent);
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * One holder per inflated row, stored as the row's tag and reused whenever the list recycles
     * that row for another position or type.
     */
    static class ViewHolder {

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
        @InjectView(R.id.company)
        LinearLayout company;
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
        @InjectView(R.id.findpeopledetil)
        LinearLayout findpeopledetil;
        @InjectView(R.id.tv_jionnum)
        TextView tvJionnum;
        @InjectView(R.id.ll_jinbiao)
        LinearLayout llJinbiao;
        @InjectView(R.id.ll_xunren)
        LinearLayout llXunren;
        @InjectView(R.id.tv_wait)
        TextView tv_wait;
        /**
         * Fields ending in 1 belong to the second section, which investment and special rows
         * share.
         */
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
        @InjectView(R.id.tv_jionnum1)
        TextView tvJionnum1;
        @InjectView(R.id.ll_jinbiao1)
        LinearLayout llJinbiao1;
        @InjectView(R.id.ll_licai)
        LinearLayout llLicai;
        @InjectView(R.id.tv_wait1)
        TextView tv_wait1;

        /**
         * Caption text exactly as inflated from the layout, kept once per holder so binds can put
         * it back after another row type has overwritten the view.
         */
        final CharSequence waitText;
        final CharSequence waitText1;
        final CharSequence qiwangText;
        final CharSequence baozhenText;
        final CharSequence danweiText;

        /**
         * ButterKnife.inject must run first, because the getText calls read injected fields and
         * would throw NullPointerException while they are still null. The holder is built right
         * after inflation, so the captured text is always the layout's own, before any bind.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            waitText = tv_wait.getText();
            waitText1 = tv_wait1.getText();
            qiwangText = tvQiwang.getText();
            baozhenText = tvBaozhen.getText();
            danweiText = tvDanwei.getText();
        }
    }

}
