/*
 * Fills rows of a search-result list from SearchTaskData items, showing one of two blocks in the
 * same row layout depending on the task type. getView reuses rows through a ViewHolder kept as the
 * view's tag and fills either the tracing block or the special block. It also attaches click
 * handlers that open a detail activity with the task id. Tapping an avatar calls
 * isServiceprovider, which requests the publisher's profile through IURL. From the parsed user
 * type, it opens either a person detail screen or a service-provider screen. Items and mContext
 * come from BaseListAdapter, and getItem reads them by position.
 */
package com.zalvilia.zhuanhu.adapter.serviceCategoryAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.activity.task.FindPeopledetilsActivity;
import com.zalvilia.zhuanhu.activity.task.SpecialDetilsActivity;
import com.zalvilia.zhuanhu.adapter.BaseListAdapter;
import com.zalvilia.zhuanhu.adapter.PictureDetailAdapter;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.entity.SearchTaskData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SeachAdapter extends BaseListAdapter<SearchTaskData> {
    /**
     * The list and context go straight to BaseListAdapter, which holds them; this adapter keeps no
     * state of its own.
     */
    public SeachAdapter(Context context, List<SearchTaskData> List) {
        super(context, List);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.find_disapper_lv_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchTaskData mMainitem = getItem(position);//数据
        //判断类型
        if (mMainitem.getTask_type().equals("tracing")) {
            viewHolder.findpeLayout.setVisibility(View.VISIBLE);
            viewHolder.specialLayout.setVisibility(View.GONE);
            //判断寻人分类
            int Tcid = mMainitem.getTask_class_id();
            SearchTaskData.Specialdetail mfinditem = mMainitem.getSpecialdetail();
            // Class id 7 and all other ids toggle the same three containers in opposite
            // directions. A recycled row therefore never keeps the other case's layout. Only id 7
            // sets the "标题:" label and the details text.
            if (Tcid == 7) {//寻人启示
                viewHolder.contxtLayout.setVisibility(View.GONE);
                viewHolder.serveLayout.setVisibility(View.GONE);
                viewHolder.taskDetailsLayout.setVisibility(View.VISIBLE);
                viewHolder.txtname.setText("标题:");
                viewHolder.taskDetails.setText(mfinditem.getTask_details());
                viewHolder.taskDisappearanceLocation.setText(mfinditem.getTask_fullname());
            } else {
                viewHolder.contxtLayout.setVisibility(View.VISIBLE);
                viewHolder.serveLayout.setVisibility(View.VISIBLE);
                viewHolder.taskDetailsLayout.setVisibility(View.GONE);
                viewHolder.taskServiceFeeAmount.setText(mMainitem.getTask_service_fee_amount());
                viewHolder.taskFullname.setText(mfinditem.getTask_fullname());
                viewHolder.taskSex.setText(mfinditem.getTask_sex());
                viewHolder.age.setText(mfinditem.getTask_age());
                viewHolder.taskDisappearanceDate.setText(mfinditem.getTask_disappearance_date());
                viewHolder.taskDisappearanceLocation.setText(mfinditem.getTask_disappearance_location());
            }

            //头像
            ImageLoaderUtils.display(mContext, viewHolder.memberAvatar, mMainitem.getMember_avatar());
            viewHolder.memberNickname.setText(mMainitem.getMember_nickname());
            viewHolder.memberCityName.setText(mMainitem.getMember_areainfo());

            viewHolder.taskBiderCount.setText(mMainitem.getTask_bider_count());//应征人数
            viewHolder.taskExpireDays.setText("任务期限:" + mfinditem.getTask_expire_days());
            // The task time is turned into a String by concatenating it with an empty string
            // before timeLongConvert1 formats it.
            viewHolder.taskTime.setText(Constant.timeLongConvert1(mMainitem.getTask_time() + ""));

            // getTask_images must return a list, because calling size on a null list throws. For
            // an empty list, the grid adapter is set to null, which removes pictures left from a
            // recycled row.
            if (mfinditem.getTask_images().size() != 0) {
                PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(mContext, mfinditem.getTask_images());
                mPictureAdapter.setimageviewpading(30, 3);
                viewHolder.myGridView.setAdapter(mPictureAdapter);//显示图片
            } else {
                viewHolder.myGridView.setAdapter(null);
            }
            // Listeners are created on every bind and replace those of the row's earlier item.
            // Each one reads getItem(position) when clicked, using the position captured for this
            // bind.
            viewHolder.memberAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isServiceprovider(getItem(position).getPublisher_id());
                }
            });
            // The task id and class id go to FindPeopledetilsActivity as the extras "taskid" and
            // "tc_id". Class id 7 and the other ids open the same activity.
            viewHolder.findLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int Tcid = getItem(position).getTask_class_id();
                    String taskId = getItem(position).getTask_id();
                    Intent intent = new Intent(mContext, FindPeopledetilsActivity.class);
                    intent.putExtra("taskid", taskId);
                    intent.putExtra("tc_id", Tcid);
                    mContext.startActivity(intent);
                }
            });
        } else {//预投资
            // The special block reads its item-specific fields from getSpecialdetail, just as the
            // tracing block does. Views of the tracing block keep their old content but stay
            // hidden.
            SearchTaskData.Specialdetail mSpecialItem = mMainitem.getSpecialdetail();
            viewHolder.findpeLayout.setVisibility(View.GONE);
            viewHolder.specialLayout.setVisibility(View.VISIBLE);

            ImageLoaderUtils.display(mContext, viewHolder.speMemberAvatar, mMainitem.getMember_avatar());
            viewHolder.speMemberNickname.setText(mMainitem.getMember_nickname());
            viewHolder.speTaskServiceFeeAmount.setText(mMainitem.getTask_service_fee_amount());
            viewHolder.speTaskTitle.setText("任务标题：" + mSpecialItem.getTask_title());
            viewHolder.speTaskBiderCount.setText(mMainitem.getTask_bider_count());
            viewHolder.speTaskTerm.setText(mMainitem.getTask_term());
            // timeshortConvert writes the formatted time into the given TextView itself rather
            // than returning text to set.
            Constant.timeshortConvert(mMainitem.getTask_time(), viewHolder.speTaskTime);
            viewHolder.speTaskBidTerm.setText(mSpecialItem.getTask_expire_days());
            viewHolder.speTaskDetailAddress.setText(mSpecialItem.getTask_detail_address());
            viewHolder.speMemberCityName.setText(mMainitem.getMember_areainfo());
            viewHolder.speTcName.setText(mMainitem.getTc_name());
            // SpecialDetilsActivity receives only the "taskid" extra; no class id is passed on
            // this path.
            viewHolder.investmentDetil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String taskId = getItem(position).getTask_id();
                    Intent intent = new Intent(mContext, SpecialDetilsActivity.class);
                    intent.putExtra("taskid", taskId);
                    mContext.startActivity(intent);
                }
            });
            viewHolder.speMemberAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isServiceprovider(getItem(position).getPublisher_id());
                }
            });
        }
        return convertView;
    }

    /**
     * Every field is package-private because the injector assigns it directly from outside the
     * class. The holder is filled once, in the constructor, and reused for as long as its row view
     * is recycled.
     */
    static class ViewHolder {
        @InjectView(R.id.spe_member_avatar)
        RoundedImageView speMemberAvatar;
        @InjectView(R.id.spe_member_nickname)
        TextView speMemberNickname;
        @InjectView(R.id.spe_member_city_name)
        TextView speMemberCityName;
        @InjectView(R.id.spe_task_time)
        TextView speTaskTime;
        @InjectView(R.id.spe_tc_name)
        TextView speTcName;
        @InjectView(R.id.spe_task_service_fee_amount)
        TextView speTaskServiceFeeAmount;
        @InjectView(R.id.spe_task_title)
        TextView speTaskTitle;
        @InjectView(R.id.spe_task_detail_address)
        TextView speTaskDetailAddress;
        @InjectView(R.id.spe_task_term)
        TextView speTaskTerm;
        @InjectView(R.id.spe_task_bider_count)
        TextView speTaskBiderCount;
        @InjectView(R.id.spe_task_bid_term)
        TextView speTaskBidTerm;
        @InjectView(R.id.member_avatar)
        RoundedImageView memberAvatar;
        @InjectView(R.id.member_nickname)
        TextView memberNickname;
        @InjectView(R.id.member_city_name)
        TextView memberCityName;
        @InjectView(R.id.task_time)
        TextView taskTime;
        @InjectView(R.id.company)
        LinearLayout company;
        @InjectView(R.id.task_service_fee_amount)
        TextView taskServiceFeeAmount;
        /**
         * serveLayout and serveMoneyLayout carry the same id, so both hold one FrameLayout.
         * getView toggles visibility through serveLayout.
         */
        @InjectView(R.id.serve_money_layout)
        FrameLayout serveLayout;
        @InjectView(R.id.task_fullname)
        TextView taskFullname;
        @InjectView(R.id.age)
        TextView age;
        @InjectView(R.id.task_sex)
        TextView taskSex;
        @InjectView(R.id.task_disappearance_date)
        TextView taskDisappearanceDate;
        @InjectView(R.id.contxt_layout)
        LinearLayout contxtLayout;
        @InjectView(R.id.txtname)
        TextView txtname;
        @InjectView(R.id.task_disappearance_location)
        TextView taskDisappearanceLocation;
        @InjectView(R.id.task_details)
        TextView taskDetails;
        @InjectView(R.id.task_details_layout)
        LinearLayout taskDetailsLayout;
        @InjectView(R.id.detil)
        LinearLayout detil;
        @InjectView(R.id.task_bider_count)
        TextView taskBiderCount;
        @InjectView(R.id.task_expire_days)
        TextView taskExpireDays;
        @InjectView(R.id.serve_money_layout)
        FrameLayout serveMoneyLayout;
        @InjectView(R.id.myGridView)
        MyGridView myGridView;
        /**
         * Declared as a plain View because getView only shows or hides it.
         */
        @InjectView(R.id.special_layout)
        View specialLayout;
        @InjectView(R.id.special1)
        LinearLayout special1;
        @InjectView(R.id.investment_detil)
        LinearLayout investmentDetil;
        @InjectView(R.id.findpeopledetil)
        LinearLayout findpeopledetil;
        @InjectView(R.id.find_layout)
        LinearLayout findLayout;
        @InjectView(R.id.findpe_layout)
        LinearLayout findpeLayout;

        /**
         * Injection fails with an exception if find_disapper_lv_item_layout lacks any of the
         * annotated ids. No holder is created for such a layout.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * member_id is the publisher id of the clicked row. It is put into the URL built by
     * Serviceprovider, and GetData sends the request with the callback wrapped in MyCallback.
     * Navigation happens only inside the callback, so nothing happens on a tap if the response is
     * null, lacks errcode 200, or fails to parse.
     */
    private void isServiceprovider(String member_id) {
        MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("isServiceprovider=" + jsonObject);
                //判断是否是服务商
                if (jsonObject != null) {
                    try {
                        // errcode is compared through toString, so both a numeric 200 and the
                        // string "200" match. A missing errcode or data key throws JSONException,
                        // which is caught below.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            Gson mgson = new Gson();
                            // getString("data") yields the data value as text, and Gson maps that
                            // text onto PersdetailsData.
                            PersdetailsData mPersdetails = mgson.fromJson(jsonObject.getString("data"), PersdetailsData.class);
                            // Only user type 0 opens the person screen, which receives the whole
                            // parsed object. Any other value opens ServiceProviderActivity with
                            // the store id.
                            if (mPersdetails.getUser_type() == 0) {//0为个人
                                ActivityUtils.startPersonDetilActivity(mContext, mPersdetails);
                            } else {
                                ActivityUtils.startActivityForData(mContext, ServiceProviderActivity.class, mPersdetails.getStore_id());
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only printed; the user stays on the list.
                        e.printStackTrace();
                    }
                }
            }
        };
        String url1 = IURL.getInstance().Serviceprovider(member_id);
        IURL.getInstance().GetData(mContext, url1, new MyCallback(mContext, YouliaoDetailCommentCallBack, true));
    }
}
