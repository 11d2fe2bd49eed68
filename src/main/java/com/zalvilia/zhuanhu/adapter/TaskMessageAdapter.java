/*
 * Fills one system_message row per string and sets only the body text. The unread badge is hidden
 * once, when a row is inflated. Every row this adapter binds comes from that inflate, and nothing
 * here shows the badge again, so the badge stays hidden on reuse.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;

import java.util.List;

/**
 * Message texts in the rows that TaskMessageAdapter1 uses, without time, title or unread badge.
 */
public class TaskMessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public TaskMessageAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.system_message, parent, false);
            // Done only at creation; recycled rows were created here too, so they keep the badge
            // hidden.
            convertView.findViewById(R.id.message_num).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.system_body)).setText(mList.get(position));
        return convertView;
    }
}
