/*
 * Maps each string in the given list to one text row, with position as the item id. The list is
 * kept by reference, so edits to it show after notifyDataSetChanged. It must not be null, because
 * getCount calls size on it.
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
 * One text row per choice in a popup list, such as the search types.
 */
public class PopwindowAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public PopwindowAdapter(Context context, List<String> list) {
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
            // A row is inflated only when none is recycled; only its text is set below, so every
            // row keeps the simple_text_item look.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_text_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_text)).setText(mList.get(position));
        return convertView;
    }
}
