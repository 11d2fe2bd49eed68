/*
 * Backs a list with one row per JSON object of a published-goods array, filling store name, price,
 * detail, sales count and image from fixed keys. Each row's delete label posts the row's goods_id
 * to the delete2 endpoint with the auth token kept in preferences. The shared CallBack1 shows the
 * server's answer and, on errcode 200, posts a string event on EventBus. setdata swaps the whole
 * array and redraws. getView writes position-to-goods_id pairs into map1 and the click listener
 * reads them back at click time.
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

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人发布任务Adapter
 */
public class PersonPublishedTaskAdapter1 extends BaseAdapter {
    Context mContext;
    private LayoutInflater inflater;
    private int height = 0;
    private int width = 0;
    private Context mcontext;

    public PersonPublishedTaskAdapter1(Context context, JSONArray array) {
        mContext = context;

        // The array may be null; getCount then reports zero rows, so getView is not called.
        mData = array;

        inflater = LayoutInflater.from(mContext);

    }

    private JSONArray mData;

    ViewGroup.LayoutParams para;





    /**
     * Replaces the backing array outright; notifyDataSetChanged makes the list query getCount and
     * getView again for the new data.
     */
    public void setdata(JSONArray jsonArray) {
        mData = jsonArray;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int i) {
        // Returns null when the index is out of range or the element is not an object, because the
        // JSONException is caught and only logged.
        JSONObject ret = null;
        try {
            ret = mData.getJSONObject(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       final ViewHolder viewHolder;
        if (convertView == null) {
            // A new row inflates the layout once and keeps its holder as the view's tag, so
            // recycled rows reuse the looked-up views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.publishtask_item_layout1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, before any JSON is read, so the icon gets this setup even when
        // parsing fails below.
        ImageLoaderUtils.setImageViewWith(mContext, viewHolder.rxIvIcon, 18, 2);
        try {
            JSONObject jsonObject = mData.getJSONObject(position);
            // getString throws when a key is missing; control jumps to the catch, and the text
            // views not yet set keep whatever a recycled row showed.
            String goodsId = jsonObject.getString("goods_id");
            // The goods id is stored by position so the click listener, created below, looks it up
            // when clicked rather than when bound.
            map1.put(position,goodsId);
            viewHolder.rxTvTitle.setText(jsonObject.getString("store_name"));
            viewHolder.rxTvPic.setText(jsonObject.getString("goods_price"));
            viewHolder.rxTvDesc.setText(jsonObject.getString("goods_detail"));
            viewHolder.salesVolume.setText(jsonObject.getString("goods_salenum"));
            String url=jsonObject.getString("goods_image");
            ImageLoaderUtils.display(mContext, viewHolder.rxIvIcon,url);
            // Each bind replaces the previous listener; it captures this position, so a recycled
            // view deletes the item it now shows.
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The token is read from preferences at click time, so a later login or logout
                    // is picked up without rebinding.
                    String authToken = SPUtils.get(mContext, "auth_token", "").toString();
                    String url = IURL.getInstance().delete2(authToken);
                    String goods_id = map1.get(position);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("goods_id", goods_id);
                    IURL.getInstance().POSTData(mContext, url,map, new MyCallback(mContext, CallBack1, true));

                }
            });
        } catch (JSONException e) {
            // Clearing the listener keeps a row whose JSON failed from deleting the goods id of an
            // earlier binding of the recycled view.
            viewHolder.tvDelete.setOnClickListener(null);
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Keyed by list position; setdata does not clear it, and getView overwrites an entry each time
     * it rebinds that position.
     */
    HashMap<Integer,String> map1 = new HashMap<Integer,String>();
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject obj) {
            L.i("tuoguan" + obj);
            if (obj != null) {
                try {
                    // errcode 200 means success and triggers the EventBus post; any other code
                    // shows the server's errmsg. A missing key throws and is only logged, so
                    // nothing is shown.
                    if (obj.getInt("errcode") == 200) {
                        T.showShort(mContext, "删除成功");
                        EventBus.getDefault().post("删除服务");
                    } else {
                        String errmsg = obj.getString("errmsg");
                        T.showShort(mContext, errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    static class ViewHolder {
        @InjectView(R.id.rx_tv_title)
        TextView rxTvTitle;
        @InjectView(R.id.tv_location)
        TextView tvLocation;
        @InjectView(R.id.rx_iv_icon)
        ImageView rxIvIcon;
        @InjectView(R.id.rx_tv_pic)
        TextView rxTvPic;
        @InjectView(R.id.linearLayout)
        LinearLayout linearLayout;
        @InjectView(R.id.sales_volume)
        TextView salesVolume;
        @InjectView(R.id.tv_delete)
        TextView tvDelete;
        @InjectView(R.id.rx_tv_desc)
        TextView rxTvDesc;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
