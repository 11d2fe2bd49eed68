/*
 * Renders each NeedCommentEntity of the list as one row showing nickname, avatar, message, time
 * and area, and makes the row clickable. getView reuses recycled rows through a ViewHolder kept in
 * the view's tag; ButterKnife fills the holder's fields from the row layout through the generated
 * injector. A click re-reads the entity at that row's position and passes its comment member id,
 * with the context, to Constant.isServiceprovider.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.adapter.BaseListAdapter;
import com.zalvilia.zhuanhu.entity.NeedCommentEntity;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.List;

/**
 * Description: 需求评论Adapter
 */
public class NeedDetailCommentAdapter extends BaseListAdapter<NeedCommentEntity> {
    public NeedDetailCommentAdapter(Context context, List<NeedCommentEntity> data) {
        super(context, data);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated without attaching it to parent, and its holder is stored as the
        // tag, so a recycled pass can skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.nd_comment_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NeedCommentEntity mItem = getItem(position);
        viewHolder.commTvName.setText(mItem.getMember_nickname());
        ImageLoaderUtils.displaysHead(mContext,viewHolder.memberAvatar,mItem.getMember_avatar());
        viewHolder.tvCommDetail.setText(mItem.getComment_message());
        // The time is not set here directly: Constant.timeshortConvert receives the raw comment
        // time together with the TextView and writes into it.
        Constant.timeshortConvert(mItem.getComment_time(), viewHolder.commTvTime);
        viewHolder.city.setText(mItem.getMember_areainfo());
        // A fresh listener is set on every bind and replaces the one left from the row's earlier
        // position, so a click follows the position currently shown.
        viewHolder.mlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NeedCommentEntity mItem = getItem(position);
                Constant.isServiceprovider(mItem.getComment_member_id(),mContext);
            }
        });
        return convertView;
    }
    static class ViewHolder {
        @InjectView(R.id.layout)
        LinearLayout mlayout;
        @InjectView(R.id.member_avatar)
        RoundedImageView memberAvatar;
        @InjectView(R.id.comm_tv_name)
        TextView commTvName;
        @InjectView(R.id.comm_tv_time)
        TextView commTvTime;
        @InjectView(R.id.city)
        TextView city;
        @InjectView(R.id.tv_comm_detail)
        TextView tvCommDetail;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
