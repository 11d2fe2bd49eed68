package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of T. Subclasses only build the row in getView. The list passed in is
 * kept by reference, so callers that append to it and call notifyDataSetChanged see the new rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;

    public BaseListAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list != null ? list : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getData() {
        return mList;
    }

    public void addALL(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void clearAll() {
        mList.clear();
    }

    public void removeEntity(T item) {
        mList.remove(item);
    }
}
