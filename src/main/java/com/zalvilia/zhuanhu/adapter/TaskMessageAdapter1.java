/*
 * Lists system messages (MessagelistData) in a list widget owned by MessageCenterActivity. getView
 * reuses a recycled row's ViewHolder through the view tag, then fills in the send time, order
 * number, message text and an unread badge. It also attaches a click listener that opens
 * TaskMessageDetilsActivity for that message. The click clears the item's unread count in the
 * shared list and calls notifyDataSetChanged, so the badge is gone when the rows redraw. The
 * constructor casts the context to MessageCenterActivity, so the adapter works only with that
 * activity.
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
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.main.MessageCenterActivity;
import com.zalvilia.zhuanhu.activity.main.TaskMessageDetilsActivity;
import com.zalvilia.zhuanhu.entity.MessagelistData;

import java.util.HashMap;
import java.util.List;

/**
 * 系统消息adapter
 */
public class TaskMessageAdapter1 extends BaseAdapter {
    Context mContext;
    private LayoutInflater inflater;
    private List<MessagelistData> mData;
    /**
     * Holds the message id for each row position. An entry is overwritten each time that position
     * is drawn.
     */
    HashMap<Integer,String> map1 = new HashMap<>();

    public MessageCenterActivity activity;

    public TaskMessageAdapter1(Context mContext, List<MessagelistData> Data) {
        this.mContext = mContext;
        this.mData = Data;
        inflater = LayoutInflater.from(mContext);
        // Throws ClassCastException if the context is not a MessageCenterActivity.
        activity = (MessageCenterActivity) mContext;
    }

    /**
     * Ignores its argument and returns the activity cached by the constructor.
     */
    public MessageCenterActivity getActivity(Context mContext) {

        return activity;

    }

    @Override
    public int getCount() {
        // mData must not be null, because its size is read directly.
        return mData.size();
    }

    @Override
    public MessagelistData getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever the list changes order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder stored
        // in the tag is reused, which avoids repeating the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.system_message, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        //获取mData下标为position对应的数据

        final MessagelistData object = mData.get(position);
        final String message_id = object.getMessage_id();
        map1.put(position,message_id);
        // The send time is turned into a string before conversion, because timeLongConvert1 is
        // given text.
        holder.addTime.setText(Constant.timeLongConvert1("" + object.getSend_time()));
        holder.systemTitle.setText("订单号："+object.getOrder_sn());
        holder.systemBody.setText(object.getMsg());
        int num = object.getUnread_count();
        // Visibility is set on both branches because a recycled row keeps the previous item's
        // state. For example, a count of 3 shows "3", while 0 hides the badge with GONE so it
        // takes no space.
        if (num != 0) {
            holder.messageNum.setVisibility(View.VISIBLE);
            holder.messageNum.setText("" + num);
        } else {
            holder.messageNum.setVisibility(View.GONE);
        }
        holder.systemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time, using the position captured when the row
                // was drawn.
                MessagelistData object = mData.get(position);
                Intent intent = new Intent(mContext, TaskMessageDetilsActivity.class);
                intent.putExtra("message_id",object.getMessage_id());
                getActivity(mContext).startActivity(intent);
                // The list is redrawn only when there were unread messages to clear.
                if (object.getUnread_count() > 0) {
                    object.setUnread_count(0);
                    notifyDataSetChanged();
                }


            }
        });

        return convertView;
    }

    /**
     * Caches the row's five views so getView does not look them up again on every bind.
     */
    static class ViewHolder {
        @InjectView(R.id.message_num)
        TextView messageNum;
        @InjectView(R.id.add_time)
        TextView addTime;
        @InjectView(R.id.system_title)
        TextView systemTitle;
        @InjectView(R.id.system_body)
        TextView systemBody;
        @InjectView(R.id.system_layout)
        LinearLayout systemLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
