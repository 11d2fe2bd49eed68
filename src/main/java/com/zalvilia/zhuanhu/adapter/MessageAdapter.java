/*
 * Renders chat log rows, putting each message on the left or right depending on whether its sender
 * name matches a name given through receive. Every row layout holds both halves. getView first
 * makes all four toggled views visible, then hides the half and time view that do not apply.
 * receive must be called with a non-null name before any row is drawn, because getView calls
 * equals on that name.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.MessagelistData;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.List;

/**
 * 消息
 */
public class MessageAdapter extends BaseListAdapter<MessagelistData.Chatlog> {

    /**
     * 消息adapter
     *
     * @param context
     * @param List
     */
    public MessageAdapter(Context context, List<MessagelistData.Chatlog> List) {
        super(context, List);
    }

    /**
     * Name compared with each message's from_name; equal senders use the send views, others use
     * the receive views.
     */
    private String sTrreceive;

    public void receive(String strreceive) {
        this.sTrreceive = strreceive;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MessagelistData.Chatlog mitem = getItem(position);

        // Resetting to visible undoes whatever a recycled row hid last time; each branch below
        // then hides only what it does not use.
        viewHolder.sendLayout.setVisibility(View.VISIBLE);
        viewHolder.sendAddTime.setVisibility(View.VISIBLE);
        viewHolder.addTime.setVisibility(View.VISIBLE);
        viewHolder.receiveLayout.setVisibility(View.VISIBLE);

        // Example: after receive("userA"), a message from "userB" fills the left avatar, time and
        // text and hides sendLayout and sendAddTime. A message from "userA" fills the send views
        // and hides addTime and receiveLayout.
        if (!sTrreceive.equals(mitem.getFrom_name())) {  //左边,对方发的信息

            ImageLoaderUtils.display(mContext, viewHolder.memberAvatar, mitem.getMember_avatar());
            viewHolder.addTime.setText(mitem.getAdd_time());
            viewHolder.msg.setText(mitem.getMsg());

            viewHolder.sendLayout.setVisibility(View.GONE);
            viewHolder.sendAddTime.setVisibility(View.GONE);

        } else {
            viewHolder.addTime.setVisibility(View.GONE);

            ImageLoaderUtils.display(mContext, viewHolder.senMemberAvatar, mitem.getMember_avatar());
            viewHolder.sendAddTime.setText(mitem.getAdd_time());
            viewHolder.senMsg.setText(mitem.getMsg());
            viewHolder.receiveLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds one chat row's views. Both halves are bound in every row so getView can switch between
     * them.
     */
    static class ViewHolder {


        @InjectView(R.id.send_layout)
        LinearLayout sendLayout;
        @InjectView(R.id.send_add_time)
        TextView sendAddTime;

        @InjectView(R.id.member_avatar)
        RoundedImageView memberAvatar;
        @InjectView(R.id.msg)
        TextView msg;
        @InjectView(R.id.receive_layout)
        LinearLayout receiveLayout;

        @InjectView(R.id.sen_member_avatar)
        RoundedImageView senMemberAvatar;
        @InjectView(R.id.sen_msg)
        TextView senMsg;


        @InjectView(R.id.add_time)
        TextView addTime;
       

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
