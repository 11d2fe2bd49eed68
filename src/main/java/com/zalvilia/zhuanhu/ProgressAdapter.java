/*
 * Feeds ProgressEntity rows to a list view: getView inflates a log_item row or reuses a recycled
 * one, then writes the message and two renderings of log_time through Constant's formatters. The
 * list is held by reference, so callers change it and call notifyDataSetChanged.
 */
package com.zalvilia.zhuanhu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.entity.ProgressEntity;

import java.util.List;

/**
 * Rows of a task's progress log (task/task_log log_list): the message, then the day and time of
 * log_time, in the log_item layout.
 */
public class ProgressAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ProgressEntity> mData;

    public ProgressAdapter(Context context, List<ProgressEntity> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is never asked for one.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public ProgressEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still holds its old text; all three fields are set on every call to
        // overwrite it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.log_item, parent, false);
        }
        // log_time is seconds as text: numeric text becomes a date and an HH:mm time, other text
        // is shown unchanged, null as empty.
        ProgressEntity item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_one)).setText(item.getLog_msg());
        ((TextView) convertView.findViewById(R.id.tv_sureday)).setText(Constant.timeLongConvert(item.getLog_time()));
        ((TextView) convertView.findViewById(R.id.tv_suresecond)).setText(Constant.timeLongConvert2(item.getLog_time()));
        return convertView;
    }
}
