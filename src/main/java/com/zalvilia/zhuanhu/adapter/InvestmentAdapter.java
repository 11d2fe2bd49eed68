/*
 * Shows investment tasks as list rows and opens a detail screen or the publisher's profile when
 * parts of a row are tapped. getView reuses or inflates a row, keeps its view lookups in a
 * ViewHolder stored as the row's tag, then copies the InvestmentListData at that position into the
 * text views and loads the avatar image. Tapping the detail area starts InvestmentDetilsActivity
 * with the task id. Tapping the avatar calls isServiceprovider, which requests the publisher's
 * record by id and, when "errcode" is "200", picks a person screen or a service-provider screen by
 * user type.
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
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.entity.InvestmentListData;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getItem and mContext are not declared here; they are inherited from BaseListAdapter, which
 * receives the item list in the constructor.
 */
public class InvestmentAdapter extends BaseListAdapter<InvestmentListData> {
    public InvestmentAdapter(Context context, List<InvestmentListData> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated against
        // parent without attaching it, and its holder is stored as the tag. A recycled row reuses
        // its tag, which works because every row this adapter creates carries a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_investment_tasks, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each bound field is rewritten on every call, because a recycled row still shows the
        // values of the item it last displayed.
        final InvestmentListData mitem = getItem(position);
        viewHolder.taskExpireDays.setText(mitem.getTask_expire_days());
        ImageLoaderUtils.display(mContext, viewHolder.memberAvatar, mitem.getMember_avatar());
        viewHolder.memberNickname.setText(mitem.getMember_nickname());
        viewHolder.memberCityName.setText(mitem.getMember_areainfo());
        // task_time goes through Constant.timeLongConvert before display; the other text fields
        // are shown as the item stores them.
        viewHolder.taskTime.setText(Constant.timeLongConvert(mitem.getTask_time()));
        viewHolder.taskServiceFeeAmount.setText(mitem.getTask_service_fee_amount());
        viewHolder.investmentTypeInvestmentAmount.setText(mitem.getInvestment_type_investment_amount());
        viewHolder.investmentTypeYearReturnRate.setText(mitem.getInvestment_type_year_return_rate() );
        viewHolder.taskBiderCount.setText(mitem.getTask_bider_count());
        viewHolder.investmentTermName.setText(mitem.getInvestment_term_name());
        viewHolder.investmentTypeBailAmount.setText(mitem.getInvestment_type_bail_amount());

        // Listeners are replaced on every bind, so a recycled row's listener refers to the current
        // position rather than the one the row was first built for.
        viewHolder.investmentDetil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is fetched again at click time from the position captured by this bind,
                // and its task id is sent under the extra key "taskid".
                String mtaskId = getItem(position).getTask_id();
                Intent intent=new Intent(mContext,InvestmentDetilsActivity.class);
                intent.putExtra("taskid",mtaskId);
                mContext.startActivity(intent);
            }
        });

        viewHolder.memberAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the publisher id is passed; which screen opens is decided once the server
                // replies.
                isServiceprovider(getItem(position).getPublisher_id());
            }
        });

        return convertView;
    }


    /**
     * Holds the sixteen row views found once per inflated row, so rebinding a recycled row needs
     * no further view lookups.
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
        @InjectView(R.id.investment_term_name)
        TextView investmentTermName;
        @InjectView(R.id.detil)
        LinearLayout detil;
        @InjectView(R.id.task_service_fee_amount)
        TextView taskServiceFeeAmount;
        @InjectView(R.id.investment_type_investment_amount)
        TextView investmentTypeInvestmentAmount;
        @InjectView(R.id.txt_time)
        TextView txtTime;
        @InjectView(R.id.investment)
        LinearLayout investment;
        @InjectView(R.id.investment_type_year_return_rate)
        TextView investmentTypeYearReturnRate;
        @InjectView(R.id.investment_type_bail_amount)
        TextView investmentTypeBailAmount;
        @InjectView(R.id.investment1)
        LinearLayout investment1;
        @InjectView(R.id.task_bider_count)
        TextView taskBiderCount;
        @InjectView(R.id.task_expire_days)
        TextView taskExpireDays;
        @InjectView(R.id.investment_detil)
        LinearLayout investmentDetil;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    /**
     * The callback is built first and handed to IURL.GetData together with the URL from
     * IURL.Serviceprovider. Navigation happens only inside that callback, so nothing opens until a
     * reply arrives.
     */
    private void isServiceprovider(String member_id ){
        MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {

            @Override
            public void execute(JSONObject jsonObject) {
                L.i("isServiceprovider=" + jsonObject);
                // A null reply, or any errcode other than "200", ends without navigation. errcode
                // is compared as text, so a numeric 200 and the string "200" both match.
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            Gson mgson = new Gson();
                            // The "data" member is parsed with Gson into PersdetailsData. A
                            // JSONException from a missing member is caught below and only
                            // printed.
                            PersdetailsData mPersdetails = mgson.fromJson(jsonObject.getString("data"), PersdetailsData.class);
                            // User type 0 opens the person detail screen with the whole record.
                            // Any other value opens ServiceProviderActivity with only the store
                            // id.
                            if (mPersdetails.getUser_type() == 0) {
                                ActivityUtils.startPersonDetilActivity(mContext,mPersdetails);
                            } else {
                                ActivityUtils.startActivityForData(
                                        mContext,
                                        ServiceProviderActivity.class,
                                        mPersdetails.getStore_id());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url1 = IURL.getInstance().Serviceprovider(member_id);
        IURL.getInstance().GetData(mContext, url1, new MyCallback(mContext,
                YouliaoDetailCommentCallBack, true));
    }
}
