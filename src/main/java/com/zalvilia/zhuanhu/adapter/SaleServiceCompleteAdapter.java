/*
 * Lists completed sale-service orders from a JSON array, filling goods name, order number, prices
 * and buyer details with optString, which yields empty text for missing keys. Each row's delete
 * button posts order_id with source seller to deleteUrl1 using the stored auth token. CallBack1
 * then shows the outcome and, on errcode 200, posts a string event on EventBus. Tapping the row
 * itself opens ServiceActivity with the row's goods_id. getView records order and goods ids by
 * position in map1 and map3, which the click listeners read later.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MySaleService_Activity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleServiceCompleteAdapter extends BaseAdapter {

    private Context mContext;

    private JSONArray mData;
    public MySaleService_Activity mActivity;

    private LayoutInflater inflater;

    public SaleServiceCompleteAdapter(Context context, JSONArray array) {
        mContext = context;
        mData = array;
        inflater = LayoutInflater.from(mContext);
        // The cast throws ClassCastException for any other context, so only a
        // MySaleService_Activity can create this adapter.
        mActivity = (MySaleService_Activity) context;


    }

    /**
     * Ignores its argument and returns the activity cached by the constructor.
     */
    public MySaleService_Activity getmActivity(Context context) {
        return mActivity;
    }

    @Override
    public int getCount() {
        return (null != mData) ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        JSONObject jsonObject = null;
        try {
            // Null comes back for an out-of-range index, because the JSONException is only logged.
            jsonObject = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // The holder is kept as the row's tag so recycled rows skip the view lookups.
            convertView = inflater.inflate(R.layout.fragment_saleservicecomplete_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            // With optString below, only this call can throw; the catch then leaves the recycled
            // row's texts and delete listener as they were.
            JSONObject jsonObject = mData.getJSONObject(position);
            viewHolder.tvContent1.setText(jsonObject.optString("goods_name"));
            viewHolder.tvNum1.setText(jsonObject.optString("order_sn"));
            viewHolder.tvDiscountPrice1.setText(jsonObject.optString("goods_pay_price"));
            viewHolder.tvBuyer.setText(jsonObject.optString("buyer_name"));
            viewHolder.tvPhone.setText(jsonObject.optString("buyer_mobile"));
            viewHolder.tvPayPrice.setText(jsonObject.optString("goods_pay_price"));
            String orderId = jsonObject.optString("order_id");
            // Both ids are stored by position so the listeners, which capture only position, fetch
            // them when clicked.
            map1.put(position, orderId);
            String goodisd = jsonObject.optString("goods_id");
            map3.put(position, goodisd);
            viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String order_id = map1.get(position);
                    // The token is read at click time; getmActivity just returns the cached
                    // activity.
                    String authToken = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();

                    String url = IURL.getInstance().deleteUrl1(authToken);
                    L.i("task=" + url);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("order_id", order_id);
                    param.put("source", "seller");

                    L.i("task_id23456==" + order_id);
                    IURL.getInstance().POSTData(getmActivity(mContext), url, param, new MyCallback(getmActivity(mContext), CallBack1, true));
                }
            });

        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Set outside the try, so the row stays clickable even when its JSON failed. If map3 holds
        // no entry for this position, mGoodsid is null.
        convertView.setOnClickListener(new View.OnClickListener() {

            private String mGoodsid;

            @Override
            public void onClick(View v) {

                mGoodsid = map3.get(position);

                // Starts ServiceActivity from the hosting activity, passing the goods id and the
                // fixed string personal.
                ActivityUtils.startActivityForData1(mActivity, ServiceActivity.class, mGoodsid, "personal");
            }

        });


        return convertView;
    }

    HashMap<Integer, String> map1 = new HashMap<Integer, String>();
    HashMap<Integer, String> map3 = new HashMap<Integer, String>();

    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject obj) {
            L.i("tuoguan" + obj);
            if (obj != null) {
                try {
                    // errcode 200 means success; the posted string differs from the one
                    // PersonPublishedTaskAdapter1 posts. Any other code shows the server's errmsg,
                    // and a missing key is only logged.
                    if (obj.getInt("errcode") == 200) {
                        T.showShort(getmActivity(mContext), "删除成功");
                        EventBus.getDefault().post("删除成功");
                    } else {
                        String errmsg = obj.getString("errmsg");
                        T.showShort(getmActivity(mContext), errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private JSONArray refreshArray2 = new JSONArray();



    static class ViewHolder {
        @InjectView(R.id.tv_content1)
        TextView tvContent1;
        @InjectView(R.id.tv_num1)
        TextView tvNum1;
        @InjectView(R.id.tv_discountPrice1)
        TextView tvDiscountPrice1;
        @InjectView(R.id.tv_buyer)
        TextView tvBuyer;
        @InjectView(R.id.tv_phone)
        TextView tvPhone;
        @InjectView(R.id.tv_payPrice)
        TextView tvPayPrice;
        @InjectView(R.id.bt_delete)
        Button btDelete;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
