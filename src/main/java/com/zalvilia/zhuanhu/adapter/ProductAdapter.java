/*
 * Turns each Picture into a grid cell showing a single name, recycling cells the grid passes back.
 * One adapter serves two kinds of data, told apart per item by which name field is set.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.bean.Picture;

import java.util.List;

/**
 * Grid of categories, one name per cell: gc_name for service categories, title for task classes.
 */
public class ProductAdapter extends BaseAdapter {
    private Context mContext;
    private List<Picture> mList;

    public ProductAdapter(Context context, List<Picture> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Picture as Object, so callers cast it back.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.servicecategory_item, parent, false);
        }
        Picture item = mList.get(position);
        // A non-null gc_name wins even when title is also set. With gc_name null and title "A",
        // the cell shows "A". With both null, the TextView shows empty text.
        String name = item.getGc_name() != null ? item.getGc_name() : item.getTitle();
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        return convertView;
    }
}
