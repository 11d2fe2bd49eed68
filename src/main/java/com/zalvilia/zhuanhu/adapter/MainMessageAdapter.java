/*
 * Renders message-list rows in one of two modes, chosen for the whole adapter by setSysEnter.
 * System mode shows only a formatted send time and the message text. Conversation mode shows the
 * member avatar, nickname, short time, last message and an unread badge. getView reuses recycled
 * rows through a ViewHolder kept in the view tag and reads each MessagelistData through the base
 * adapter's getItem. The mode flag is shared by all rows, so changing it affects only rows bound
 * afterwards.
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

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.MessagelistData;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.List;

public class MainMessageAdapter extends BaseListAdapter<MessagelistData> {

    /**
     * 消息adapter
     *
     * @param context
     * @param List
     */
    public MainMessageAdapter(Context context, List<MessagelistData> List) {
        super(context, List);
    }

    /**
     * Defaults to false, so the adapter renders conversation rows until setSysEnter(true) is
     * called.
     */
    private boolean issystem;

    public void setSysEnter(boolean issystem) {
        this.issystem = issystem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row layout params from the list
            // without adding it to the list here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_main_message, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MessagelistData mitem = getItem(position);

        // In system mode the conversation views are left untouched; hiding otherLayout and showing
        // systemLayout keeps any stale content out of sight.
        if (issystem) {
            viewHolder.otherLayout.setVisibility(View.GONE);
            viewHolder.systemLayout.setVisibility(View.VISIBLE);
            // The numeric send time is turned into a string by concatenation before
            // timeLongConvert1 formats it.
            String SystemTime = mitem.getSend_time() + "";
            viewHolder.addTime.setText(Constant.timeLongConvert1(SystemTime));
            viewHolder.systemBody.setText(mitem.getMsg());
        } else {
            ImageLoaderUtils.display(mContext, viewHolder.memberAvatar, mitem.getMember_avatar());

            viewHolder.memberNickname.setText(mitem.getMember_nickname());
            // timeshortConvert writes into the given TextView itself rather than returning text.
            Constant.timeshortConvert(mitem.getSend_time(), viewHolder.messageTime);
            viewHolder.messageBody.setText(mitem.getMsg());

            // The badge must be hidden explicitly for zero, because a recycled row may still show
            // another row's count. For example, a count of 3 shows "3", while 0 hides the badge.
            if (mitem.getUnread_count() != 0) {
                viewHolder.messageNum.setText(mitem.getUnread_count() + "");
                viewHolder.messageNum.setVisibility(View.VISIBLE);
            } else {
                viewHolder.messageNum.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds one row's views. The constructor binds all ten fields, and binding fails if the
     * inflated layout lacks any of their ids.
     */
    static class ViewHolder {


        @InjectView(R.id.message_num)
        TextView messageNum;
        @InjectView(R.id.member_avatar)
        RoundedImageView memberAvatar;
        @InjectView(R.id.member_nickname)
        TextView memberNickname;
        @InjectView(R.id.message_time)
        TextView messageTime;
        @InjectView(R.id.message_body)
        TextView messageBody;
        @InjectView(R.id.other_layout)
        LinearLayout otherLayout;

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
