/*
 * Fills the rows of a list of FindlistData tasks and handles taps on them. getView inflates or
 * reuses a row and binds its views through the ButterKnife-filled ViewHolder kept in the row's
 * tag. It then picks one of two layouts by the item's tc_id. A tap on the row opens
 * FindPeopledetilsActivity with the task id and tc_id. A tap on the avatar calls
 * isServiceprovider, which asks the server about the publisher and opens either a person page or a
 * service-provider page from the reply. mContext and getItem come from BaseListAdapter.
 */
package com.zalvilia.zhuanhu.adapter;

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

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.activity.task.FindPeopledetilsActivity;
import com.zalvilia.zhuanhu.entity.FindlistData;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindDisapperAdapter extends BaseListAdapter<FindlistData> {

    public FindDisapperAdapter(Context context, List<FindlistData> List) {
        super(context, List);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated against its parent but not attached, and its holder is stored as
        // the tag. A recycled row hands back that same holder, so the @InjectView lookups run only
        // once per row view.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.find_disapper_lv_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final FindlistData mfinditem = getItem(position);
        final int Tcid = mfinditem.getTc_id();
        // tc_id 7 takes the details form: contxtlayout and serveLayout are hidden, the details
        // block is shown, and taskDisappearanceLocation receives the task's full name. Every other
        // tc_id shows the fee and person fields instead. Both branches set all three visibilities
        // because a recycled row may have last been bound by the other branch.
        if (Tcid == 7) {
            viewHolder.contxtlayout.setVisibility(View.GONE);
            viewHolder.serveLayout.setVisibility(View.GONE);
            viewHolder.detailslayout.setVisibility(View.VISIBLE);
            viewHolder.txtnames.setText("标题:");
            viewHolder.txtdetails.setText(mfinditem.getTask_details());
            viewHolder.taskDisappearanceLocation.setText(mfinditem.getTask_fullname());

        } else {
            viewHolder.contxtlayout.setVisibility(View.VISIBLE);
            viewHolder.serveLayout.setVisibility(View.VISIBLE);
            viewHolder.detailslayout.setVisibility(View.GONE);
            viewHolder.taskServiceFeeAmount.setText(mfinditem.getTask_service_fee_amount());
            viewHolder.taskFullname.setText(mfinditem.getTask_fullname());
            viewHolder.taskSex.setText(mfinditem.getTask_sex());
            // Appending "" turns the age into a String, so the text overload of setText is the one
            // called, whatever type getAge returns.
            viewHolder.age.setText(mfinditem.getAge() + "");
            viewHolder.taskDisappearanceDate.setText(mfinditem.getTask_disappearance_date());
            viewHolder.taskDisappearanceLocation.setText(mfinditem.getTask_disappearance_location());
        }
        ImageLoaderUtils.display(mContext, viewHolder.memberAvatar, mfinditem.getMember_avatar());
        viewHolder.memberNickname.setText(mfinditem.getMember_nickname());
        viewHolder.memberCityName.setText(mfinditem.getMember_areainfo());
        viewHolder.taskBiderCount.setText(mfinditem.getTask_bider_count());
        viewHolder.taskExpireDays.setText("任务期限:" + mfinditem.getTask_expire_days());
        viewHolder.taskTime.setText(mfinditem.getTask_time());
        // A fresh PictureDetailAdapter is built on every bind. When the item has no images, the
        // adapter is set to null so that a recycled row does not keep the picture grid of the row
        // it showed before.
        if (mfinditem.getImages().size() != 0) {
            PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(mContext, mfinditem.getImages());
            mPictureAdapter.setimageviewpading(30, 3);
            viewHolder.myGridView.setAdapter(mPictureAdapter);
        } else {
            viewHolder.myGridView.setAdapter(null);
        }
        // Listeners are replaced on every bind, so a recycled row's clicks follow its new
        // position. The task id is read again at click time through getItem(position), while tc_id
        // is the value captured at bind time.
        viewHolder.findLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String taskId = getItem(position).getTask_id();
                Intent intent = new Intent(mContext, FindPeopledetilsActivity.class);
                intent.putExtra("taskid", taskId);
                intent.putExtra("tc_id", Tcid);
                mContext.startActivity(intent);
            }
        });

        viewHolder.memberAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindlistData mfinditem = getItem(position);
                isServiceprovider(mfinditem.getPublisher_id());
            }
        });
        return convertView;
    }

    /**
     * Asks the server about member_id and opens a page from the reply. The callback acts only when
     * the reply is non-null and its errcode, turned to text, is "200"; a numeric 200 and the
     * string "200" both pass. It then maps "data" with Gson to PersdetailsData and routes on
     * user_type: 0 opens the person detail screen with the whole object, and any other value opens
     * ServiceProviderActivity with the store id. Other codes do nothing, and a missing key is
     * caught as a JSONException and printed.
     */
    private void isServiceprovider(String member_id) {
        MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("isServiceprovider=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            Gson mgson = new Gson();
                            PersdetailsData mPersdetails = mgson.fromJson(jsonObject.getString("data"), PersdetailsData.class);
                            if (mPersdetails.getUser_type() == 0) {
                                ActivityUtils.startPersonDetilActivity(mContext, mPersdetails);
                            } else {
                                ActivityUtils.startActivityForData(mContext, ServiceProviderActivity.class, mPersdetails.getStore_id());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url1 = IURL.getInstance().Serviceprovider(member_id);
        IURL.getInstance().
                GetData(mContext, url1,
                        new MyCallback(mContext,
                                YouliaoDetailCommentCallBack,
                                true));
    }

    /**
     * Holds the views of one row. The constructor lets ButterKnife fill every annotated field from
     * the row view, so each id listed here must exist in find_disapper_lv_item_layout.
     */
    static class ViewHolder {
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
        @InjectView(R.id.task_fullname)
        TextView taskFullname;
        @InjectView(R.id.age)
        TextView age;
        @InjectView(R.id.task_sex)
        TextView taskSex;
        @InjectView(R.id.task_disappearance_date)
        TextView taskDisappearanceDate;
        @InjectView(R.id.task_disappearance_location)
        TextView taskDisappearanceLocation;
        @InjectView(R.id.myGridView)
        MyGridView myGridView;
        @InjectView(R.id.findpeopledetil)
        LinearLayout findpeopledetil;
        @InjectView(R.id.task_bider_count)
        TextView taskBiderCount;
        @InjectView(R.id.task_expire_days)
        TextView taskExpireDays;
        @InjectView(R.id.txtname)
        TextView txtnames;
        @InjectView(R.id.task_details)
        TextView txtdetails;
        @InjectView(R.id.task_details_layout)
        LinearLayout detailslayout;
        @InjectView(R.id.find_layout)
        LinearLayout findLayout;
        @InjectView(R.id.serve_money_layout)
        FrameLayout serveLayout;
        @InjectView(R.id.contxt_layout)
        LinearLayout contxtlayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
