/*
 * Shows SpecialListData tasks as list rows, each with the publisher's avatar, nickname and area,
 * plus the task's fee, title, bidder count, terms, time, address and tcname. getView reuses a row
 * through the ViewHolder kept in its tag, fills it from the item and wires two clicks. The detail
 * area opens SpecialDetilsActivity with the task id, and the avatar calls isServiceprovider with
 * the publisher id. isServiceprovider fetches that member's profile through IURL. When errcode is
 * "200", it opens either a person page or ServiceProviderActivity, depending on the user type.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.DensityUtils;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.activity.task.SpecialDetilsActivity;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.entity.SpecialListData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialAdapter extends BaseListAdapter<SpecialListData> {

    public SpecialAdapter(Context context, List<SpecialListData> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.investment_week_frag_lv_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SpecialListData mSpecialItem = getItem(position);
        // The padding value from DensityUtils.dip2px for 5 is applied equally to all four sides of
        // the row's outer layout.
        int padwith = DensityUtils.dip2px(mContext, 5);
        viewHolder.specialLayout.setPadding(padwith,padwith,padwith,padwith);
        ImageLoaderUtils.display(mContext, viewHolder.memberAvatar, mSpecialItem.getMember_avatar());
        viewHolder.memberNickname.setText(mSpecialItem.getMember_nickname());
        viewHolder.taskServiceFeeAmount.setText(mSpecialItem.getTask_service_fee_amount());
        // The title gets a fixed label prefix in front of the task's own title.
        viewHolder.taskTitle.setText("任务标题：" + mSpecialItem.getTask_title());
        viewHolder.taskBiderCount.setText(mSpecialItem.getTask_bider_count());
        viewHolder.taskTerm.setText(mSpecialItem.getTask_term());
        // Constant.timeshortConvert formats the task time and writes it into taskTime itself,
        // rather than returning text for setText.
        Constant.timeshortConvert(mSpecialItem.getTask_time(), viewHolder.taskTime);
        viewHolder.taskBidTerm.setText(mSpecialItem.getTask_expire_days());
        viewHolder.taskDetailAddress.setText(mSpecialItem.getTask_detail_address());
        viewHolder.memberCityName.setText(mSpecialItem.getMember_areainfo());
        viewHolder.tcName.setText(mSpecialItem.getTcname());
        // Listeners are set again on every bind, so a recycled row's click goes to the position
        // just bound. The handler reads getItem(position) at click time, so it uses the list as it
        // stands then.
        viewHolder.investmentDetil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String taskId = getItem(position).getTask_id();
                Intent intent = new Intent(mContext, SpecialDetilsActivity.class);
                intent.putExtra("taskid", taskId);
                mContext.startActivity(intent);
            }
        });
        // The avatar looks up the task's publisher, not the task, before a profile screen is
        // chosen.
        viewHolder.memberAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            String member_id=getItem(position).getPublisher_id();
            isServiceprovider(member_id);
            }
        });


        return convertView;
    }

    /**
     * Holds a row's child views, filled once per inflated row by ButterKnife.inject. detil and
     * special1 are bound but not touched in getView.
     */
    static class ViewHolder {
        @InjectView(R.id.spe_member_avatar)
        RoundedImageView memberAvatar;
        @InjectView(R.id.spe_member_nickname)
        TextView memberNickname;
        @InjectView(R.id.spe_member_city_name)
        TextView memberCityName;
        @InjectView(R.id.spe_task_time)
        TextView taskTime;
        @InjectView(R.id.spe_tc_name)
        TextView tcName;
        @InjectView(R.id.detil)
        LinearLayout detil;
        @InjectView(R.id.spe_task_service_fee_amount)
        TextView taskServiceFeeAmount;
        @InjectView(R.id.spe_task_title)
        TextView taskTitle;
        @InjectView(R.id.spe_task_detail_address)
        TextView taskDetailAddress;
        @InjectView(R.id.spe_task_term)
        TextView taskTerm;
        @InjectView(R.id.special1)
        LinearLayout special1;
        @InjectView(R.id.spe_task_bider_count)
        TextView taskBiderCount;
        @InjectView(R.id.spe_task_bid_term)
        TextView taskBidTerm;
        @InjectView(R.id.investment_detil)
        LinearLayout investmentDetil;
        @InjectView(R.id.special_layout_pading)
        LinearLayout specialLayout;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Sends the profile request through IURL.GetData, and navigation happens only inside the
     * callback. Nothing opens if the response is null or has another errcode. Nothing opens either
     * if errcode or data can't be read: the JSONException is printed and dropped.
     */
    private void isServiceprovider(String member_id) {

        MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("isServiceprovider=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // errcode is compared through toString, so both a numeric 200 and the
                        // string "200" pass.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            Gson mgson=new Gson();
                            PersdetailsData mPersdetails= mgson.fromJson(jsonObject.getString("data"),PersdetailsData.class);
                           // User type 0 opens the person detail page with the whole parsed
                           // profile; any other value opens ServiceProviderActivity with the
                           // profile's store id.
                           if(mPersdetails.getUser_type()==0){//个人
                            ActivityUtils.startPersonDetilActivity(mContext,mPersdetails);
                           }else {
                            ActivityUtils.startActivityForData(mContext, ServiceProviderActivity.class, mPersdetails.getStore_id());
                           }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The URL is built from the member id by IURL.Serviceprovider, and the callback is wrapped
        // in a MyCallback with mContext and a true flag.
        String url1 = IURL.getInstance().Serviceprovider(member_id);
        IURL.getInstance().GetData(mContext, url1, new MyCallback(
                mContext, YouliaoDetailCommentCallBack, true));

    }
}
