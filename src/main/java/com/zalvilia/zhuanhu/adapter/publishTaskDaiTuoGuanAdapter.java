/*
 * Shows a list of published tasks, held as a JSONArray of objects, drawing each row from one
 * layout that contains two panels. getView reuses a ViewHolder stored in the row's tag and reads
 * task_type. It fills either the tracing panel (llXunren) or the panel shared by investment and
 * special tasks (llLicai), and hides the other. The task_id bound at each position is recorded in
 * map1. The row's click listener reads it back to start the matching details activity with a
 * taskid extra. Because rows are recycled, the branches set or clear views that a row of another
 * type may have changed.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyPublishTask_Activity;
import com.zalvilia.zhuanhu.activity.task.FindPeopledetilsActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.activity.task.SpecialDetilsActivity;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class publishTaskDaiTuoGuanAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    Context mContext;
    private JSONArray mData;
    /**
     * Maps a list position to the task_id last bound there. getView writes it and the click
     * listener reads it at click time, so a click opens the task currently shown at that position.
     */
    HashMap<Integer,String> map1 = new HashMap<>();
    private JSONArray refreshArray1 = new JSONArray();
    private JSONArray refreshArray2 = new JSONArray();
    private JSONArray refreshArray3 = new JSONArray();
    private JSONArray refreshArray4 = new JSONArray();
    /**
     * Same object as the constructor's context, after the cast. It supplies the context for the
     * child adapters and starts the details activities.
     */
    public MyPublishTask_Activity activity ;
    /**
     * Ignores its argument and returns the activity field.
     */
    public MyPublishTask_Activity getActivity(Context context){
        return activity;
    }

    /**
     * Precondition: context must be a MyPublishTask_Activity, or the cast below throws
     * ClassCastException. Data is kept as a reference and read again on each getCount and getView
     * call.
     */
    public publishTaskDaiTuoGuanAdapter(Context context, JSONArray Data) {
        mContext = context;
        mData = Data;

        inflater = LayoutInflater.from(mContext);
        activity = (MyPublishTask_Activity) context;

    }

    @Override
    public int getCount() {
        // A null array counts as an empty list; for example, an adapter built with null data
        // reports 0 rows.
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        JSONObject jsonObject = null;

        try {
            // getJSONObject throws JSONException when position is out of range or the element is
            // not an object; the exception is logged and null is returned.
            jsonObject = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row inflates the layout without a parent and stores its holder as the tag. A
        // recycled row gets its holder back from the tag, still showing whatever an earlier
        // position put into it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.publishtask_fra_dtg_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        JSONObject jsonObj;
        try {
            // Any missing key or wrong type in the calls below throws JSONException. That jumps to
            // the catch at the end and leaves the row partly updated.
            jsonObj = mData.getJSONObject(position);
            L.i("11111111111111111111"+ jsonObj);

            String type = jsonObj.getString("task_type");
            L.i("11111111111111111111type"+ type);

            final String task_id = jsonObj.getString("task_id");

            // Recorded before the type check, so map1 is updated for every row whose task_id
            // parses, whatever its type.
            map1.put(position,task_id);
            L.i("task="+task_id);

            if ("tracing".equals(type)){
               viewHolder.llLicai.setVisibility(View.GONE);
               viewHolder.llXunren.setVisibility(View.VISIBLE);

                //寻人
               viewHolder.tvHelp.setText(jsonObj.getString("tc_name"));
               viewHolder.tvCompany.setText(jsonObj.getString("member_nickname"));
               viewHolder.tvProvince.setText(jsonObj.getString("member_areainfo"));
               // The city view is hidden in each branch, leaving member_areainfo in the province
               // view.
               viewHolder.tvCity.setVisibility(View.GONE);
               viewHolder.tvTime.setText(Constant.timeLongConvert(jsonObj.getString("task_time")));
               viewHolder.tvShangMoney.setText(jsonObj.getString("task_service_fee_amount"));

               JSONObject task_detail = jsonObj.getJSONObject("task_detail");
               L.i("222222222222"+ task_detail );
               viewHolder.tvName.setText(task_detail.getString("task_fullname"));
               String sex = task_detail.getString("task_sex");
                // Only the string "0" gives the 女 label; any other value, including an empty
                // string, shows 男.
                if ("0".equals(sex)){
                    viewHolder.tvSex.setText("女");
                }else {
                    viewHolder.tvSex.setText("男");
                }
               viewHolder.tvAge.setText(task_detail.getString("age"));
               viewHolder.tvDisTime.setText((task_detail.getString("task_disappearance_date")));
               viewHolder.tvDisPlace.setText(task_detail.getString("task_disappearance_location"));


               String img = jsonObj.getString("member_avatar");

               ImageLoaderUtils.display(mContext,viewHolder.ivAvatar,img);

               // An empty images array clears the grid's adapter, so a recycled row does not keep
               // the pictures of the previous task.
               refreshArray1 = task_detail.getJSONArray("images");
               if (refreshArray1.length() != 0) {

                   PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(getActivity(mContext),refreshArray1);

                   viewHolder.myGridView.setAdapter(mPictureAdapter);
               } else {
                   viewHolder.myGridView.setAdapter(null);
               }

               // task_logs is read from the task object itself, not from task_detail. Clearing the
               // adapter when the array is empty drops logs inherited from a recycled row.
               refreshArray2 = jsonObj.getJSONArray("task_logs");

               if (refreshArray2.length() != 0) {

                   LogAdapter mLogAdapter = new LogAdapter(getActivity(mContext),refreshArray2);

                   viewHolder.log.setAdapter(mLogAdapter);
               } else {
                   viewHolder.log.setAdapter(null);
               }
               // The listener is replaced on every bind. It captures position and looks up map1
               // only when clicked.
               convertView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent = new Intent(mContext, FindPeopledetilsActivity.class);
                       String tr = map1.get(position);
                       intent.putExtra("taskid",tr);
                       L.i("tr="+tr);

                       getActivity(mContext).startActivity(intent);
                   }
               });


           }else if ("investment".equals(type)){
                // Investment rows share the llLicai panel with special rows, so the views set
                // below may still hold a special row's values.
                viewHolder.llXunren.setVisibility(View.GONE);
                viewHolder.llLicai.setVisibility(View.VISIBLE);

                //理财

               viewHolder.tvCompany1.setText(jsonObj.getString("member_nickname"));
               viewHolder.tvProvince1.setText(jsonObj.getString("member_areainfo"));
               viewHolder.tvCity1.setVisibility(View.GONE);

               viewHolder.tvTime1.setText(Constant.timeLongConvert(jsonObj.getString("task_time")));
               viewHolder.tvShangMoney1.setText(jsonObj.getString("task_service_fee_amount"));

               JSONObject task_detail = jsonObj.getJSONObject("task_detail");
               viewHolder.tvTitle.setText(task_detail.getString("investment_type_name"));
               viewHolder.tvShouyi.setText(task_detail.getString("investment_type_year_return_rate"));

               viewHolder.tvShuzi.setText(task_detail.getString("investment_type_bail_amount"));
               // A special row overwrites these three labels with its own text. Restoring the
               // layout's original text, cached in the holder, keeps that text from staying on a
               // recycled row.
               viewHolder.tvQiwang.setText(viewHolder.qiwangText);
               viewHolder.tvBaozhen.setText(viewHolder.baozhenText);
               viewHolder.tvDanwei.setText(viewHolder.danweiText);
               // Investment rows show no logs, so the log adapter is cleared here on every bind.
               viewHolder.log1.setAdapter(null);
               viewHolder.tvHelp1.setText(task_detail.getString("investment_term_name"));


               String img = jsonObj.getString("member_avatar");

               ImageLoaderUtils.display(mContext,viewHolder.ivAvatar1,img);
                // Starts InvestmentDetilsActivity with the same taskid extra that the other
                // branches use.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(mContext), InvestmentDetilsActivity.class);
                        String iv = map1.get(position);
                        intent.putExtra("taskid",iv);
                        L.i("iv="+iv);

                        getActivity(mContext).startActivity(intent);

                    }
                });


            }else if ("special".equals(type)) {
               // Special rows reuse the llLicai panel but fill it with task details instead of
               // investment terms.
               viewHolder.llXunren.setVisibility(View.GONE);
               viewHolder.llLicai.setVisibility(View.VISIBLE);
               //特殊代拓

               viewHolder.tvHelp1.setText(jsonObj.getString("tc_name"));
               viewHolder.tvCompany1.setText(jsonObj.getString("member_nickname"));
               viewHolder.tvProvince1.setText(jsonObj.getString("member_areainfo"));
               viewHolder.tvCity1.setVisibility(View.GONE);
               viewHolder.tvTime1.setText(Constant.timeLongConvert(jsonObj.getString("task_time")));
               viewHolder.tvShangMoney1.setText(jsonObj.getString("task_service_fee_amount"));

               JSONObject task_detail = jsonObj.getJSONObject("task_detail");
               viewHolder.tvTitle.setText(task_detail.getString("task_title"));
               // Overwrites the labels that investment rows restore from the cached text; for
               // example, tvShouyi holds the task address here instead of a return rate.
               viewHolder.tvQiwang.setText("任务地点:");
               viewHolder.tvShouyi.setText(task_detail.getString("task_detail_address"));
               viewHolder.tvBaozhen.setText("任务期限:");

               // task_term comes from the top-level object, not task_detail, and is shown with 天
               // as its unit.
               viewHolder.tvShuzi.setText(jsonObj.getString("task_term"));
               viewHolder.tvDanwei.setText("天");


               String img = jsonObj.getString("member_avatar");
               ImageLoaderUtils.display(mContext,viewHolder.ivAvatar1,img);

               // An empty task_logs array clears log1, so logs from an earlier row on this view do
               // not remain.
               refreshArray4 = jsonObj.getJSONArray("task_logs");

               if (refreshArray4.length() != 0) {

                   LogAdapter mLogAdapter = new LogAdapter(getActivity(mContext),refreshArray4);

                   viewHolder.log1.setAdapter(mLogAdapter);
               } else {
                   viewHolder.log1.setAdapter(null);
               }
               // Opens SpecialDetilsActivity with the task_id that map1 holds for this position at
               // click time.
               convertView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent = new Intent(mContext, SpecialDetilsActivity.class);
                       String task = map1.get(position);
                       intent.putExtra("taskid",task);
                       L.i("3331"+task);

                       getActivity(mContext).startActivity(intent);
                   }
               });


           }
        } catch (JSONException e) {
            // Views filled before the failing call keep their new values, and the rest keep what
            // the recycled row had. The row is still returned.
            e.printStackTrace();
        }

        // Returns the same view whether it was inflated or recycled, so its tag always carries the
        // holder.
        return convertView;
    }


    // 多个id的注入
    static class ViewHolder {

        /**
         * The holder's 30 view fields are filled by ButterKnife.inject in the constructor. The
         * first group serves tracing rows; the suffixed-1 views, the title and label views, and
         * log1 serve investment and special rows.
         */
        @InjectView(R.id.iv_avatar)
        RoundedImageView ivAvatar;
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
        @InjectView(R.id.log)
        MyGridView log;
        @InjectView(R.id.ll_xunren)
        LinearLayout llXunren;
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
        @InjectView(R.id.log1)
        MyGridView log1;
        @InjectView(R.id.ll_licai)
        LinearLayout llLicai;

        /**
         * The layout's initial text for tvQiwang, tvBaozhen and tvDanwei, captured once per
         * inflated row so that investment rows can restore it after a special row changed it.
         */
        CharSequence qiwangText;
        CharSequence baozhenText;
        CharSequence danweiText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Must run after ButterKnife.inject, because the views are null until that call
            // returns.
            qiwangText = tvQiwang.getText();
            baozhenText = tvBaozhen.getText();
            danweiText = tvDanwei.getText();
        }
    }

}
