package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Shows image urls as a grid or a list, one image per cell. Without setimageviewpading each cell
 * keeps the size its layout gives it.
 */
public class PictureDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mImages;
    private int mDistance;
    private int mColumns;

    public PictureDetailAdapter(Context context, List<String> images) {
        mContext = context;
        mImages = images != null ? images : new ArrayList<String>();
    }

    /**
     * For a raw JSON array of urls, as the task lists send it.
     */
    public PictureDetailAdapter(Context context, JSONArray images) {
        this(context, new ArrayList<String>());
        for (int i = 0; i < images.length(); i++) {
            mImages.add(images.optString(i));
        }
    }

    /**
     * Sizes each cell to (screen width - distance dp) / columns, with a 4:3 height.
     */
    public void setimageviewpading(int distance, int columns) {
        mDistance = distance;
        mColumns = columns;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public String getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.picture_detail_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.picture_image);
        if (mColumns > 0) {
            ImageLoaderUtils.setImageViewWith(mContext, image, mDistance, mColumns);
        }
        ImageLoaderUtils.display(mContext, image, mImages.get(position));
        return convertView;
    }
}
