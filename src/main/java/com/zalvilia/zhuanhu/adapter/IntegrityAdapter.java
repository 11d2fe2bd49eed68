/*
 * Binds each Integrity entry to a list row showing its badge image, name and detail. It reuses a
 * recycled row when the list view passes one back. The list is held by reference, not copied, so
 * caller edits show after notifyDataSetChanged.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.IntegritylistData;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;

import java.util.List;

/**
 * A store's integrity commitments as list rows: badge image, name and detail.
 */
public class IntegrityAdapter extends BaseAdapter {
    private Context mContext;
    private List<IntegritylistData.Integrity> mList;

    public IntegrityAdapter(Context context, List<IntegritylistData.Integrity> list) {
        mContext = context;
        // Must not be null, since getCount calls size on it directly.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IntegritylistData.Integrity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row the list's layout
            // params, while leaving it to the list to add the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.integrity_item, parent, false);
        }
        IntegritylistData.Integrity item = mList.get(position);
        // Image, name and detail are all set on every call, so a recycled row is rebound to this
        // position's entry.
        ImageLoaderUtils.display(mContext, (ImageView) convertView.findViewById(R.id.integrity_image),
                item.getIntegrity_image());
        ((TextView) convertView.findViewById(R.id.integrity_name)).setText(item.getIntegrity_name());
        ((TextView) convertView.findViewById(R.id.integrity_detail)).setText(item.getIntegrity_detail());
        return convertView;
    }
}
