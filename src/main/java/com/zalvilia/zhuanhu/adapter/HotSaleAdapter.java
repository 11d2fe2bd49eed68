/*
 * Shows a JSONArray of goods as grid items, one JSONObject per position. getView recycles item
 * views through the ViewHolder stored in their tag, clears the item's texts and image, then fills
 * them from the goods_image, store_name, goods_price, goods_name and goods_salenum keys. setdata
 * swaps the whole array and redraws the grid. setisnewEnter controls whether chenglayout is hidden
 * on each item bound afterwards.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotSaleAdapter extends BaseAdapter {
    Context mContext;
    private JSONArray mData;
    private boolean isnewenter = false;
    private LayoutInflater inflater;

    public HotSaleAdapter(Context context, JSONArray jsonArray) {
        mContext = context;
        mData = jsonArray;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Takes effect only for items bound after the call; nothing in this method redraws the grid.
     */
    public void setisnewEnter(boolean isnewEnter) {
        isnewenter = isnewEnter;
    }

    /**
     * Replaces the array reference rather than appending to it; notifyDataSetChanged then makes
     * the grid call getCount and getView again.
     */
    public void setdata(JSONArray array) {
        mData = array;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the adapter can be created before any data is set.
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int i) {
        // Returns null when i is outside the array or the entry is not an object; the
        // JSONException is only printed.
        JSONObject mJsonObject = null;
        try {
            mJsonObject = mData.getJSONObject(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent ignores the layout params set on the item's root view
            // in XML.
            convertView = inflater.inflate(R.layout.hotsale_gv_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This only hides chenglayout; when the flag is false, the visibility is left as the
        // recycled view had it.
        if (isnewenter) {
            viewHolder.chenglayout.setVisibility(View.GONE);
        }
        ImageLoaderUtils.setImageViewWith(mContext, viewHolder.rxIvIcon, 18, 2);
        // Every text and the image are cleared first, so a recycled item whose JSON lacks a key
        // shows blanks rather than the previous item's values.
        viewHolder.rxTvTitle.setText("");
        viewHolder.rxTvPic.setText("");
        viewHolder.rxTvDesc.setText("");
        viewHolder.salesVolume.setText("");
        viewHolder.rxIvIcon.setImageDrawable(null);
        // Fields are filled in order, so a missing key leaves the fields after it blank in this row.
        // "goods_salenum" is read last, so if it is missing the title, price, name and image are
        // still set.
        try {
            JSONObject mitem = mData.getJSONObject(position);
            String img = mitem.getString("goods_image");
            viewHolder.rxTvTitle.setText(mitem.getString("store_name"));
            // The price is shown behind a ￥ sign; for example, a goods_price of "12.50" displays
            // as "￥12.50".
            viewHolder.rxTvPic.setText("￥" + mitem.getString("goods_price"));
            viewHolder.rxTvDesc.setText(mitem.getString("goods_name"));
            ImageLoaderUtils.display(mContext, viewHolder.rxIvIcon, img);
            viewHolder.salesVolume.setText(mitem.getString("goods_salenum"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.rx_tv_title)
        TextView rxTvTitle;
        @InjectView(R.id.rx_iv_icon)
        ImageView rxIvIcon;
        @InjectView(R.id.rx_tv_pic)
        TextView rxTvPic;
        @InjectView(R.id.linearLayout)
        LinearLayout linearLayout;
        @InjectView(R.id.sales_volume)
        TextView salesVolume;
        @InjectView(R.id.rx_tv_desc)
        TextView rxTvDesc;
        @InjectView(R.id.service_details)
        LinearLayout serviceDetails;
        @InjectView(R.id.chengjiaolayout)
        LinearLayout chenglayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
