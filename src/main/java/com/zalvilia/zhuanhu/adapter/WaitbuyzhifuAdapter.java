/*
 * Shows the buyer's unpaid service orders, read from a JSONArray, inside MyBuyingService_Activity.
 * getView fills each row and attaches three actions. The delete button asks for confirmation in a
 * dialog, then posts the order id with source "buyer"; CallBack1 shows the result and broadcasts
 * success on EventBus. Tapping the row opens ServiceActivity for the goods. The pay button reads
 * the order again and calls getdata, which loads the account balance before opening the payment
 * screen. map1 and map3 carry ids from getView to the listeners, keyed by row position.
 */
package com.zalvilia.zhuanhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.zalvilia.zhuanhu.entity.ShoppServiceData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitbuyzhifuAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private JSONArray mData;
    /**
     * Overwritten by every getView call, so it holds the price of the row drawn last.
     */
    private String goodsPrice;
    private String task_id;
    private org.json.JSONArray refreshArray1 = new org.json.JSONArray();
    private org.json.JSONArray refreshArray2 = new org.json.JSONArray();
    /**
     * map1 maps position to order_id and map3 maps position to goods_id. Both are written in
     * getView and read by the click listeners.
     */
    HashMap<Integer, String> map1 = new HashMap<>();
    HashMap<Integer, String> map2 = new HashMap<>();
    HashMap<Integer, String> map3 = new HashMap<>();
    public MyBuyingService_Activity mActivity;

    /**
     * Handles the delete response. With errcode 200 it shows a toast and posts the string "删除成功"
     * on the default EventBus for any subscriber. Any other code shows the server's errmsg. A null
     * response is ignored, and JSON errors are only printed.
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

    public WaitbuyzhifuAdapter(Context mContext, JSONArray Data) {

        this.mContext = mContext;
        this.mData = Data;
        inflater = LayoutInflater.from(mContext);
        // Throws ClassCastException unless the context is a MyBuyingService_Activity.
        mActivity = (MyBuyingService_Activity) mContext;
    }

    public MyBuyingService_Activity getActivity(Context mContext) {

        return mActivity;

    }

    @Override
    public int getCount() {
        // Reports 0 rows when no array was given.
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {

        // Returns null when the position is out of range or the entry is not a JSON object,
        // because the JSONException is caught.
        JSONObject object = null;
        try {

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
            // Inflates with a null parent, so the layout_ attributes on the item's root view are
            // not applied.
            convertView = inflater.inflate(R.layout.fragment_saleservicezhifu_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Every getString below throws if its key is missing. Any such failure jumps to the catch
        // block, which blanks the row.
        try {
            final org.json.JSONObject object = mData.getJSONObject(position);
            String is_batch = object.getString("is_batch");

            String order_id = object.getString("order_id");
            String goods_id = object.getString("goods_id");

            map3.put(position, goods_id);

            String order_sn = object.getString("order_sn");
            String pay = object.getString("goods_pay_price");


            // Records the order id for this position, for the delete dialog to read later.
            map1.put(position, order_id);
            goodsPrice = object.getString("goods_price");


            holder.tvNickname.setText(object.getString("store_name"));//名字

            holder.tvContent.setText(object.getString("goods_name"));
            holder.tvDiscountPrice.setText(goodsPrice);
            holder.tvNum.setText(object.getString("order_sn"));

            holder.tvPayPrice.setText(object.getString("goods_pay_price"));


            // Delete runs in two steps. The dialog comes first, and the request is sent only from
            // the listener handed to the dialog.
            holder.btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击删除按钮
                    DialogUtils.showAlertDialog(mContext, "温馨提示", "您确定不需要该项服务吗?还是先与商家聊聊", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The order id comes from map1 at click time, so it is the id last
                            // drawn at this position.
                            String order_id = map1.get(position);
                            // The auth token is read from SPUtils with an empty default and built
                            // into the delete URL.
                            String deleteurl = IURL.getInstance().deleteUrl1(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                            L.i("task=" + deleteurl);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("order_id", order_id);
                            map.put("source", "buyer");
                            L.i("task_id23456==" + order_id);
                            IURL.getInstance().POSTData(getActivity(mContext), deleteurl, map, new MyCallback(getActivity(mContext), CallBack1, true));
                        }
                    });


                }
            });
            // A tap anywhere else on the row opens ServiceActivity with the goods id and the mode
            // "buy".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mGoodsid = map3.get(position);
                    ActivityUtils.startActivityForData1(getActivity(mContext), ServiceActivity.class, mGoodsid, "buy");
                }
            });

            holder.btZhifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //支付
                    try {
                        // The order is re-read from mData instead of the maps. getDouble also
                        // parses numeric strings, so a goods_price of "12.50" becomes 12.5.
                        final org.json.JSONObject object = mData.getJSONObject(position);
                        String ordersn = object.getString("order_sn");
                        String orderId = object.getString("order_id");
                        double money = object.getDouble("goods_price");


                        getdata(ordersn, orderId, money);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });
        } catch (JSONException e) {
            // Clears the texts and removes all three listeners, so a recycled row cannot show or
            // act on an earlier order.
            e.printStackTrace();
            holder.tvNickname.setText("");
            holder.tvContent.setText("");
            holder.tvDiscountPrice.setText("");
            holder.tvNum.setText("");
            holder.tvPayPrice.setText("");
            holder.btDelete.setOnClickListener(null);
            holder.btZhifu.setOnClickListener(null);
            convertView.setOnClickListener(null);
        }


        return convertView;
    }

    /**
     * Fetches the account info first, so the payment screen receives the available predeposit
     * balance.
     */
    private void getdata(final String order_sn, final String orderId, final double money) {
        // Proceeds only when errcode, turned into text, equals "200", so both 200 and "200" match.
        // It then reads data.available_predeposit and opens the payment screen titled "再次支付" with
        // the order and the balance. Any other code does nothing, and a missing key only prints
        // the exception.
        MyCallback.Myback InformationCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject obj) {
                try {

                    if (obj != null && obj.get("errcode").toString().equals("200")) {
                        double predeposit = 0.00;
                        JSONObject result = null;
                        result = obj.getJSONObject("data");
                        predeposit = result.getDouble("available_predeposit");


                        // Requires mContext to be an Activity.
                        ActivityUtils.startPaysActivity((Activity) mContext, "再次支付", orderId, order_sn, money, predeposit);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The account-info request is authorised by the stored auth token and answered through
        // InformationCallBack.
        String Informationurl = IURL.getInstance().InformationURL(SPUtils.get(mContext, "auth_token", "").toString());
        IURL.getInstance().GetData(mContext, Informationurl, new MyCallback(mContext, InformationCallBack, true));

    }

    /**
     * Posts the order id as pay_id to the payment URL. On errcode 200 it hands the data string to
     * Gson as a ShoppServiceData and opens the payment screen labelled "购物车". Otherwise it shows
     * errmsg.
     */
    private void zhifu(String order_id, String ordersn) {


        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject obj) {
                L.i("zhifu" + obj);
                if (obj != null) {
                    String Jsondata = "";
                    try {
                        int errcode = obj.getInt("errcode");
                        if (errcode == 200) {
                            // org.json's getString turns a nested object into its JSON text, which
                            // Gson then parses.
                            Jsondata = obj.getString("data");
                            Gson mGson = new Gson();
                            ShoppServiceData mShoppServiceData = mGson.fromJson(Jsondata, ShoppServiceData.class);
                            ActivityUtils.startPaysActivity(mActivity, "购物车", mShoppServiceData);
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
        String zhifuurl = IURL.getInstance().zhifuUrl(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pay_id", order_id);
        L.i("pay=" + order_id);
        IURL.getInstance().POSTData(getActivity(mContext), zhifuurl, map, new MyCallback(getActivity(mContext), CallBack, true));
    }

    /**
     * Holds the row's five text views and two buttons, which ButterKnife fills in the constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_nickname)
        TextView tvNickname;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_discountPrice)
        TextView tvDiscountPrice;
        @InjectView(R.id.tv_payPrice)
        TextView tvPayPrice;
        @InjectView(R.id.bt_delete)
        Button btDelete;
        @InjectView(R.id.bt_zhifu)
        Button btZhifu;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
