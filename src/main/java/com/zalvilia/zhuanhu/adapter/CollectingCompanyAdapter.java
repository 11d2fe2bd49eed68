/*
 * Shows a JSONArray of collected stores as list rows and lets the user open or remove each one.
 * getView binds the avatar and name from each object and records its store_id in map1 under the
 * row position, and both the row click and the delete click read that id back. A delete sends a
 * POST with fav_id and fav_type "store" to the URL built from the saved auth_token. CallBack1
 * reports the reply with a toast and, on success, posts a String event on the default EventBus.
 * setdata swaps in a new array and refreshes the list.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyCollectingActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectingCompanyAdapter extends BaseAdapter {
    Context mContext;
    private JSONArray mData;
    private LayoutInflater inflater;
    /**
     * Maps each position to its store_id. An entry is written each time a row is bound, so the
     * click handlers created for that position read the id the row last showed.
     */
    HashMap<Integer, String> map1 = new HashMap<>();
    public MyCollectingActivity activity;

    /**
     * Returns the activity cast in the constructor; the context argument is not used.
     */
    public MyCollectingActivity getActivity(Context context) {
        return activity;
    }

    public CollectingCompanyAdapter(Context context, JSONArray data) {
        mContext = context;
        mData = data;
        this.inflater = LayoutInflater.from(mContext);
        // The cast throws ClassCastException unless the context is a MyCollectingActivity, so this
        // adapter can only be built with that activity as its context.
        activity = (MyCollectingActivity) context;
    }

    public void setdata(JSONArray jsonData) {// 设置显示的数据
        mData = jsonData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array counts as empty.
        return mData != null ? mData.length() : 0;

    }

    @Override
    public JSONObject getItem(int position) {
        JSONObject object = null;
        try {
            // Returns null when the entry is missing or is not an object, after printing the
            // JSONException.
            object = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.collectingcompany_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any missing key throws JSONException, which is printed, and the rest of the row keeps
        // what the recycled view held.
        try {
            JSONObject mitem = mData.getJSONObject(position);
            String mGoodsid = mitem.getString("store_id");
            map1.put(position, mGoodsid);
            String img = mitem.getString("store_avatar");
            ImageLoaderUtils.display(mContext, holder.ivSure, img);
            holder.tvName.setText(mitem.getString("store_name"));
            L.i("Collecti111" + mitem.getString("store_name"));
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String auth_token = SPUtils.get(mContext, "auth_token", "").toString();
                    String url = IURL.getInstance().delete(auth_token);
                    String mGoodsid = map1.get(position);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("fav_id", mGoodsid);
                    map.put("fav_type", "store");
                    // The reply goes to CallBack1. This adapter removes nothing from mData itself,
                    // so the list changes only through a later setdata call.
                    IURL.getInstance().POSTData(getActivity(mContext), url, map, new MyCallback(getActivity(mContext), CallBack1, true));

                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mGoodsid = map1.get(position);
                    ActivityUtils.startActivityForData(getActivity(mContext), ServiceProviderActivity.class, mGoodsid);

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    MyCallback.Myback CallBack1 = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject result) {
            L.i("tuoguan" + result);
            // A null result does nothing. An errcode of 200 counts as success and posts the same
            // string as the toast to EventBus subscribers of String events, and any other code
            // shows the server's errmsg.
            if (result != null) {
                try {
                    if (result.getInt("errcode") == 200) {
                        T.showShort(getActivity(mContext), "删除成功");
                        EventBus.getDefault().post("删除成功");

                    } else {
                        String msg = result.getString("errmsg");
                        T.showShort(getActivity(mContext), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    static class ViewHolder {
        @InjectView(R.id.iv_sure)
        RoundedImageView ivSure;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_place)
        TextView tvPlace;
        @InjectView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
