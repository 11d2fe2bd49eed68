/*
 * Lists MessagelistData messages as rows of time, title and body, with a marker shown only while a
 * message's state is 0. Tapping a row opens SystemMessageDetilsActivity with the message id. If
 * the message was still at state 0, the tap also sets it to 1 and refreshes the list, so the
 * marker goes away. The context given to the constructor is used to inflate rows and, cast to
 * MessageCenterActivity, to start the detail screen.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.zalvilia.zhuanhu.activity.main.SystemMessageDetilsActivity;
import com.zalvilia.zhuanhu.entity.MessagelistData;

import java.util.HashMap;
import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {

    Context mContext;
    private List<MessagelistData> mData;
    private LayoutInflater inflater;
    HashMap<Integer, String> map1 = new HashMap<Integer, String>();
    private boolean issystem;
    public MessageCenterActivity activity;

    /**
     * context must be a MessageCenterActivity or the cast throws ClassCastException. array is kept
     * as given and backs getCount, getItem and getView.
     */
    public SystemMessageAdapter(Context context,
                                List<MessagelistData> array) {
        mContext = context;
        this.mData = array;
        inflater = LayoutInflater.from(this.mContext);
        activity = (MessageCenterActivity) context;

    }

    /**
     * Returns the activity stored by the constructor; the argument is not used.
     */
    public MessageCenterActivity getActivity(Context context) {
        return activity;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MessagelistData getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.system_message, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MessagelistData object = mData.get(position);
        // Both branches set visibility, so a recycled row never keeps the previous message's
        // marker. GONE also frees the marker's space.
        if (object.getMessage_state() == 0) {
            viewHolder.mMessageNum.setVisibility(View.VISIBLE);
            viewHolder.mMessageNum.setTextColor(Color.parseColor("#ffff4444"));
        } else {
            viewHolder.mMessageNum.setVisibility(View.GONE);
        }
        // message_time is formatted to text by Constant.timeLongConvert1.
        viewHolder.addTime.setText(Constant.timeLongConvert1(object.getMessage_time()));
        viewHolder.systemTitle.setText(object.getMessage_title());
        viewHolder.systemBody.setText(object.getMessage_body());
        viewHolder.systemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again from mData at click time for the bound position.
                MessagelistData object = mData.get(position);
                Intent intent = new Intent(mContext, SystemMessageDetilsActivity.class);
                intent.putExtra("message_id", object.getMessage_id());
                getActivity(mContext).startActivity(intent);
                // The state is changed on the shared MessagelistData, so it outlasts the row.
                // notifyDataSetChanged rebinds the rows, and getView then hides the marker.
                if (object.getMessage_state() == 0) {
                    object.setMessage_state(1);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.message_num)
        TextView mMessageNum;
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
