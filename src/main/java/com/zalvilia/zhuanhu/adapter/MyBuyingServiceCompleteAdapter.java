/*
 * Lists completed purchase orders held in a JSONArray and lets the user open the bought service or
 * delete an order. The adapter must be built with a MyBuyingService_Activity as context, since the
 * constructor casts it. getView fills each row from the JSON object at its position and records
 * that position's goods_id and order_id in two maps. The row click and the delete button read
 * these maps back. Deletion posts order_id with source "buyer" to a URL built from the stored auth
 * token. CallBack1 reports the result and, on errcode 200, posts a string event on the default
 * EventBus.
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
import com.zalvilia.zhuanhu.activity.MyBuyingService_Activity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBuyingServiceCompleteAdapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater inflater;
    private JSONArray mData;
    private JSONArray refreshArray2 = new JSONArray();
    /**
     * Position to order_id, written in getView and read by the delete button; a position's entry
     * is replaced each time that row is bound.
     */
    HashMap<Integer, String> map1 = new HashMap<>();
    /**
     * Position to goods_id, read by the row click to open the service detail screen.
     */
    HashMap<Integer, String> map3 = new HashMap<>();
    public MyBuyingService_Activity activity;

    /**
     * Ignores its argument and returns the activity cast in the constructor.
     */
    public MyBuyingService_Activity getActivity(Context context) {
        return activity;
    }

    public MyBuyingServiceCompleteAdapter(Context mContext, JSONArray mData) {
        this.mContext = mContext;
        this.mData = mData;
        inflater = LayoutInflater.from(mContext);
        // Throws ClassCastException for any other context type, so the adapter can only be created
        // from that activity.
        activity = ((MyBuyingService_Activity) mContext);
    }

    @Override
    public int getCount() {
        // A null array counts as an empty list.
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        JSONObject jsonObject = null;
        try {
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

        ViewHolder viewHolder;
        String order_id;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_buyingservicecomplete_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JSONObject jsonObject;
        // A missing key throws JSONException, caught below. The row then keeps whatever text and
        // listeners a recycled view already had for the fields not yet set.
        try {
            jsonObject = mData.getJSONObject(position);
            // goods_id and order_id are stored before the display fields are read, so both are
            // recorded even when a later key is missing.
            final String goods_id = jsonObject.getString("goods_id");
            map3.put(position, goods_id);

            order_id = jsonObject.getString("order_id");
            map1.put(position, order_id);
            viewHolder.tvNickname.setText(jsonObject.getString("store_name"));
            viewHolder.tvContent.setText(jsonObject.getString("goods_name"));
            viewHolder.tvOrdernum.setText(jsonObject.getString("order_sn"));
            viewHolder.tvDiscountPrice.setText(jsonObject.getString("goods_price"));
            viewHolder.tvPayPrice.setText(jsonObject.getString("goods_pay_price"));
            // Listeners are reattached on every bind so a recycled row acts for its current
            // position. They look ids up in the maps by position rather than keeping the values
            // read here.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ServiceActivity through ActivityUtils with the goods id and the marker
                    // "buy".
                    String mGoodsid = map3.get(position);
                    //跳转到明细界面
                    ActivityUtils.startActivityForData1(getActivity(mContext), ServiceActivity.class,
                            mGoodsid, "buy");
                }
            });
            viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String order_id;
                    order_id = map1.get(position);
                    //删除订单
                    String task = IURL.getInstance().deleteUrl1(SPUtils.get(getActivity(mContext),
                            "auth_token", "").toString());
                    L.i("task=" + task);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("order_id", order_id);
                    map.put("source", "buyer");
                    L.i("task_id23456==" + order_id);

                    // The response goes to CallBack1; this adapter does not remove the row or
                    // change mData itself.
                    IURL.getInstance().POSTData(getActivity(mContext),task, map, new MyCallback(getActivity(mContext), CallBack1, true));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Shared by every delete button. A null response is ignored. errcode 200 passes a success text
     * to T.showShort and posts the same string on the default EventBus. Any other code passes the
     * response's errmsg to T.showShort, and a response lacking errcode or errmsg is only logged
     * through printStackTrace.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject obj) {
            L.i("tuoguan" + obj);
            if (obj != null) {
                try {
                    int errcode = obj.getInt("errcode");
                    if (errcode == 200) {
                        T.showShort(getActivity(mContext), "删除成功");
                        EventBus.getDefault().post("删除成功");
                    } else {
                        String errmsg = obj.getString("errmsg");
                        T.showShort(getActivity(mContext), errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Holds one order row's views, bound by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_nickname)
        TextView tvNickname;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.tv_ordernum)
        TextView tvOrdernum;
        @InjectView(R.id.tv_discountPrice)
        TextView tvDiscountPrice;
        @InjectView(R.id.tv_payPrice)
        TextView tvPayPrice;
        @InjectView(R.id.bt_delete)
        Button btDelete;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
