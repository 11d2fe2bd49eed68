/*
 * Renders a list of orders awaiting settlement from a JSONArray and chooses which of three row
 * buttons appear, with what label and action. getView reads is_batch, is_apply and batch_number,
 * then for applied orders reads order_bill and compares its ob_apply_id with the stored member_id
 * to tell the applicant from the other party. Buttons either start a settlement activity with
 * order_id or ob_id extras, POST ob_id through IURL, or open the confirmation dialog from
 * showEnterPwdDialog, which posts as well. The position-keyed maps are filled in getView and read
 * later by the click listeners. Server replies go to the three Myback callbacks, which show a
 * toast and post an EventBus event.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyBuyingService_Activity;
import com.zalvilia.zhuanhu.activity.SaleServiceJieSuanActivity;
import com.zalvilia.zhuanhu.activity.SaleServiceShouFuActivity;
import com.zalvilia.zhuanhu.activity.SaleServiceZhongJianActivity;
import com.zalvilia.zhuanhu.activity.SaleServiceendActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.view.MyGridView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitBalanceAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the dialog most recently built by showEnterPwdDialog. Its button listeners dismiss
     * whatever this field refers to when they run, and each call to showEnterPwdDialog replaces
     * it.
     */
    private MyDialog dialog;
    private String task_id;
    private LayoutInflater inflater;
    private JSONArray mData;
    private JSONArray refreshArray1 = new JSONArray();
    private JSONArray refreshArray2 = new JSONArray();
    // position -> order_id
    HashMap<Integer, String> map1 = new HashMap<Integer, String>();
    // position -> ob_id
    HashMap<Integer, String> map2 = new HashMap<Integer, String>();
    // position -> goods_id
    HashMap<Integer, String> map3 = new HashMap<Integer, String>();
    /**
     * Set in the constructor. It supplies the context for intents, SharedPreferences reads,
     * network posts and toasts, and the WindowManager used to size the dialog.
     */
    public MyBuyingService_Activity mActivity;
    /**
     * Returns mActivity whatever context is passed, so every call in this class reaches the same
     * activity.
     */
    public MyBuyingService_Activity getActivity(Context context) {
        return  mActivity;
    }

    /**
     * The context must be a MyBuyingService_Activity. Any other Context makes the cast throw
     * ClassCastException when the adapter is built.
     */
    public WaitBalanceAdapter(Context mContext, JSONArray jsonArray) {
        this.mContext = mContext;
        this.mData = jsonArray;
        inflater = LayoutInflater.from(mContext);
        mActivity = (MyBuyingService_Activity) mContext;
    }

    @Override
    public int getCount() {
        // A null array yields an empty list rather than a NullPointerException.
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        // Returns null when the index is out of range or the element is not a JSON object, because
        // getJSONObject throws JSONException and it is caught here.
        JSONObject itemObjt = null;
        try {
            itemObjt = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return itemObjt;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries its holder in its tag, so inflation and view lookup happen once
        // per row view, not once per bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_waitbalance_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JSONObject item = null;
        try {
            // Each getString here throws JSONException when its key is absent. The catch at the
            // end swallows it, so the row keeps whatever text and visibility were set before the
            // failing key.
            item = mData.getJSONObject(position);

            final String is_batch = item.getString("is_batch");
            final String is_apply = item.getString("is_apply");
            final String order_id = item.getString("order_id");
            L.i("order_id=" + order_id);
            final String goods_id = item.getString("goods_id");
            // Stored before the settlement branches so the row-click listener can find the goods
            // id even if a later key is missing.
            map3.put(position, goods_id);
            item.getString("order_sn");
            item.getString("goods_pay_price");
            // Listeners read order_id back from map1 when clicked, so they see the value most
            // recently stored for this position, which is the one this bind stored.
            map1.put(position, order_id);

            // All five text fields show raw server strings without formatting. tvNum shows
            // order_sn, not a count.
            holder.tvNickname.setText(item.getString("store_name"));
            holder.tvContent.setText(item.getString("goods_name"));
            holder.tvDiscountPrice.setText(item.getString("goods_price"));
            holder.tvPayPrice.setText(item.getString("goods_pay_price"));
            holder.tvNum.setText(item.getString("order_sn"));
            // is_batch=0 单次结算，否则按 batch_number 分批处理；is_apply 表示是否已有结算申请

            final String batch_number = item.getString("batch_number");
            // A recycled row may still show buttons from an earlier item, so all three are hidden
            // first and each branch below re-shows only what it needs. The click listeners from
            // the earlier item stay attached to the hidden buttons.
            holder.btChakan.setVisibility(View.GONE);
            holder.btComplain.setVisibility(View.GONE);
            holder.btJiesuan.setVisibility(View.GONE);
            // getString never returns null, so calling equals on is_batch cannot throw
            // NullPointerException. Any is_batch other than "0" goes to the batch_number checks
            // below.
            if (is_batch.equals("0")) {
                // If nothing has been applied for yet, only btJiesuan is shown, and it opens the
                // settlement form for this order.
                if("0".equals(is_apply)){
                    holder.btChakan.setVisibility(View.GONE);
                    holder.btComplain.setVisibility(View.GONE);
                    holder.btJiesuan.setVisibility(View.VISIBLE);
                    holder.btJiesuan.setText("申请结算");
                    holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                         @Override
                            public void onClick(View v) {
                                    // 打开结算申请页面
                                    String orderID = map1.get(position);
                                    // Passes order_id and an action string. This branch uses the
                                    // action "结算", while the ob_id branches below use "查看结算方案" or
                                    // "修改".
                                    Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                                    intent.putExtra("order_id", orderID);
                                    intent.putExtra("action", "结算");
                                    L.i("33=" + task_id);
                                    getActivity(mContext).startActivity(intent);
                            }
                    });
            } else if("1".equals(is_apply)){
                    // 判断是申请方还是接受方  展示不同的按钮
                    JSONObject order_bill = item.getJSONObject("order_bill");
                    // Every is_apply "1" branch requires order_bill with ob_id, ob_update_times,
                    // ob_operate_state and ob_apply_id. A missing one ends binding through the
                    // JSONException catch.
                    final String ob_id = order_bill.getString("ob_id");
                    final String ob_update_times = order_bill.getString("ob_update_times");
                    // ob_update_times must be a decimal integer string. A NumberFormatException is
                    // not a JSONException, so the catch below does not handle it.
                    final int update_times = Integer.parseInt(ob_update_times);
                    final String ob_operate_state = order_bill.getString("ob_operate_state");
                    // map2 lets the ob_id listeners and showEnterPwdDialog fetch this bill's id by
                    // row position.
                    map2.put(position, ob_id);
                    final String ob_apply_id = order_bill.getString("ob_apply_id");
                    // 判断申请方是否是我
                    if (SPUtils.get(getActivity(mActivity),"member_id","").toString().equals(ob_apply_id)) {
                            holder.btChakan.setVisibility(View.VISIBLE);
                            holder.btComplain.setVisibility(View.GONE);
                            holder.btJiesuan.setVisibility(View.GONE);
                            holder.btChakan.setText("查看结算方案");
                            L.i("lala=" + 333344455);
                            holder.btChakan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String ob_id = map2.get(position);
                                    Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                                    intent.putExtra("ob_id", ob_id);
                                    intent.putExtra("action", "查看结算方案");
                                    L.i("33=" + ob_id);
                                    getActivity(mContext).startActivity(intent);
                                }
                            });
                            // When ob_operate_state is "2", the applicant also gets a 修改 button
                            // next to the view button, and btComplain stays hidden. For example,
                            // ob_update_times "0" shows 查看结算方案 and 修改.
                            if ("2".equals(ob_operate_state)) {
                                holder.btChakan.setVisibility(View.VISIBLE);
                                holder.btComplain.setVisibility(View.VISIBLE);
                                holder.btJiesuan.setVisibility(View.VISIBLE);
                                L.i("lala=" + 3333444);
                                holder.btComplain.setVisibility(View.GONE);
                                holder.btJiesuan.setText("修改");
                                holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String ob_id = map2.get(position);
                                        Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                                        intent.putExtra("ob_id", ob_id);
                                        intent.putExtra("action", "修改");
                                        L.i("33=" + ob_id);
                                        getActivity(mContext).startActivity(intent);
                                    }
                                });
                                // An update count of 1 or more hides 修改 again. For example,
                                // ob_update_times "1" leaves only the view button, so the bill can
                                // be edited only while the count is 0.
                                if (update_times >= 1) {
                                holder.btJiesuan.setVisibility(View.GONE);
                            }
                            }
                    }else{
                            // 接受方：展示查看、不同意、同意
                            holder.btChakan.setVisibility(View.VISIBLE);
                            // The non-applicant gets three buttons: view the plan, disagree and
                            // agree.
                            holder.btComplain.setVisibility(View.VISIBLE);
                            holder.btJiesuan.setVisibility(View.VISIBLE);
                            holder.btChakan.setText("查看结算方案");
                            holder.btChakan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String ob_id = map2.get(position);
                                    Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                                    intent.putExtra("ob_id", ob_id);
                                    intent.putExtra("action", "查看结算方案");
                                    L.i("33=" + ob_id);
                                    getActivity(mContext).startActivity(intent);
                                }
                            });
                            holder.btComplain.setText("不同意");
                            holder.btComplain.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the raw ob_update_times so the dialog can pick its
                                    // wording. "0" and "1" have their own texts; any other value
                                    // keeps the layout's default text.
                                    showEnterPwdDialog("不同意",position,ob_update_times);
                                }
                            });
                            // 同意 posts immediately with no confirmation, unlike 不同意, which goes
                            // through the dialog.
                            holder.btJiesuan.setText("同意");
                            holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 调用同意接口
                                    String task = IURL.getInstance().
                                            tongyiUrl1(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                                    L.i("task1=" + task);
                                    HashMap<String, String> params = new HashMap<>();
                                    String ob_id = map2.get(position);
                                    params.put("ob_id", ob_id);
                                    L.i("ob_id=" + ob_id);
                                    // Posts ob_id to the agree endpoint. The URL carries the
                                    // stored auth_token, and the reply goes to CallBack1.
                                    IURL.getInstance().POSTData(getActivity(mContext), task, params, new MyCallback(getActivity(mContext), CallBack1, true));
                                }
                            });
                            // When ob_operate_state is "2", only the view button remains for the
                            // other party, overriding the three-button layout set just above.
                            if ("2".equals(ob_operate_state)){
                                holder.btChakan.setVisibility(View.VISIBLE);
                                holder.btComplain.setVisibility(View.GONE);
                                holder.btJiesuan.setVisibility(View.GONE);
                                // Replaces the view listener with one that opens the same screen
                                // with the same extras, so clicking behaves as before.
                                holder.btChakan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String ob_id = map2.get(position);
                                        Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                                        intent.putExtra("ob_id", ob_id);
                                        intent.putExtra("action", "查看结算方案");
                                        L.i("33=" + ob_id);
                                        getActivity(mContext).startActivity(intent);
                                    }
                                });
                            }
                    }
                }
                }else if("0".equals(batch_number)){
                // 申请首款
                holder.btChakan.setVisibility(View.GONE);
                // This branch runs only when is_batch is not "0" and batch_number is "0".
                // btJiesuan gets its text and listener but stays GONE, like the other two buttons.
                holder.btComplain.setVisibility(View.GONE);
                holder.btJiesuan.setVisibility(View.GONE);
                holder.btJiesuan.setText("申请首款");
                // Would open SaleServiceShouFuActivity with the order id and the action "结算".
                holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                           String orderID = map1.get(position);
                           L.i("hah="+orderID);
                           Intent intent = new Intent(mContext, SaleServiceShouFuActivity.class);
                           intent.putExtra("order_id",orderID);
                           intent.putExtra("action","结算");
                           L.i("33="+orderID);
                          getActivity(mContext).startActivity(intent);
                    }
                });
            }else if ("1".equals(batch_number) && "1".equals(is_apply)){
                // batch_number "1" with is_apply "1" reads the same order_bill fields as the
                // single-settlement case. Here the applicant can only re-submit and has no view
                // button.
                JSONObject order_bill = item.getJSONObject("order_bill");
                final String ob_id = order_bill.getString("ob_id");
                final String ob_update_times = order_bill.getString("ob_update_times");
                // The parsed count is discarded, so this only checks that ob_update_times is an
                // integer string. A non-numeric value throws NumberFormatException.
                Integer.parseInt(ob_update_times);
                final String ob_operate_state = order_bill.getString("ob_operate_state");
                map2.put(position, ob_id);
                final String ob_apply_id = order_bill.getString("ob_apply_id");
                // 判断申请方是否是我
                if (SPUtils.get(getActivity(mActivity),"member_id","").toString().equals(ob_apply_id)) {
                    holder.btChakan.setVisibility(View.GONE);
                    holder.btComplain.setVisibility(View.GONE);
                    holder.btJiesuan.setVisibility(View.GONE);
                    L.i("lala=" + 333344455);
                    // When ob_operate_state is "2", the applicant gets 再次申请首款, which posts the
                    // bill again.
                    if ("2".equals(ob_operate_state)) {
                        holder.btJiesuan.setVisibility(View.VISIBLE);
                        L.i("lala=" + 3333444);
                        holder.btJiesuan.setText("再次申请首款");
                        holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String task = IURL.getInstance().
                                        zaiciUrl1(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                                L.i("cha=" + task);
                                String ob_id = map2.get(position);
                                HashMap<String, String> params = new HashMap<>();
					            params.put("ob_id" , ob_id);
                                L.i("tas="+ob_id);
                                // Re-submission posts ob_id to zaiciUrl1, and its reply goes to
                                // CallBack2.
                                IURL.getInstance().POSTData(getActivity(mContext), task, params, new MyCallback(getActivity(mContext), CallBack2, true));
                            }
                        });
                    }
                }else{
                    // 接受方：展示申请平台退款、不同意、同意
                    holder.btChakan.setVisibility(View.VISIBLE);
                    // In batch stages, the other party's left button offers a platform refund
                    // instead of viewing the plan.
                    holder.btComplain.setVisibility(View.VISIBLE);
                    holder.btJiesuan.setVisibility(View.VISIBLE);
                    holder.btChakan.setText("申请平台退款");
                    holder.btChakan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The "-2" marker selects the refund wording in showEnterPwdDialog and
                            // sends the confirm button to the refund endpoint.
                            showEnterPwdDialog("退款",position,"-2");
                        }
                    });
                    holder.btComplain.setText("不同意");
                    holder.btComplain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showEnterPwdDialog("不同意",position,ob_update_times);
                        }
                    });
                    holder.btJiesuan.setText("同意");
                    holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 调用同意接口
                            String task = IURL.getInstance().
                                    tongyiUrl1(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                            L.i("task1=" + task);
                            HashMap<String, String> params = new HashMap<>();
                            String ob_id = map2.get(position);
                            params.put("ob_id", ob_id);
                            L.i("ob_id="+ob_id);
                            IURL.getInstance().POSTData(getActivity(mContext), task, params, new MyCallback(getActivity(mContext), CallBack1, true));
                        }
                    });
                    // When ob_operate_state is "2", only btChakan stays visible. Its listener is
                    // not replaced here, so it still opens the refund dialog bound above.
                    if ("2".equals(ob_operate_state)){
                        holder.btChakan.setVisibility(View.VISIBLE);
                        holder.btComplain.setVisibility(View.GONE);
                        holder.btJiesuan.setVisibility(View.GONE);
                    }
                }
            } else if ("1".equals(batch_number) && "0".equals(is_apply)){
                // batch_number "1" with is_apply "0" binds 申请中间款 to btJiesuan but leaves all three
                // buttons GONE. A batch_number of "1" with an is_apply other than "0" or "1"
                // matches no branch and also shows nothing.
                holder.btChakan.setVisibility(View.GONE);
                holder.btComplain.setVisibility(View.GONE);
                holder.btJiesuan.setVisibility(View.GONE);
                holder.btJiesuan.setText("申请中间款");
                holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String orderID = map1.get(position);
                        L.i("hah="+orderID);
                        // Would open SaleServiceZhongJianActivity with order_id and the action
                        // "结算".
                        Intent intent = new Intent(mContext, SaleServiceZhongJianActivity.class);
                        intent.putExtra("order_id",orderID);
                        intent.putExtra("action","结算");
                        L.i("33="+orderID);
                        getActivity(mContext).startActivity(intent);
                    }
                });
            } else if ("2".equals(batch_number) && "1".equals(is_apply)){
                // Same logic as the batch_number "1" / is_apply "1" branch; only the applicant's
                // re-submit label differs.
                JSONObject order_bill = item.getJSONObject("order_bill");
                final String ob_id = order_bill.getString("ob_id");
                final String ob_update_times = order_bill.getString("ob_update_times");
                Integer.parseInt(ob_update_times);
                final String ob_operate_state = order_bill.getString("ob_operate_state");
                map2.put(position, ob_id);
                final String ob_apply_id = order_bill.getString("ob_apply_id");
                // 判断申请方是否是我
                if (SPUtils.get(getActivity(mActivity),"member_id","").toString().equals(ob_apply_id)) {
                    holder.btChakan.setVisibility(View.GONE);
                    holder.btComplain.setVisibility(View.GONE);
                    holder.btJiesuan.setVisibility(View.GONE);
                    L.i("lala=" + 333344455);
                    // The applicant's 再次申请中间款 button appears only when ob_operate_state is "2",
                    // and it posts through zaiciUrl1 with CallBack2.
                    if ("2".equals(ob_operate_state)) {
                        holder.btJiesuan.setVisibility(View.VISIBLE);
                        L.i("lala=" + 3333444);
                        holder.btJiesuan.setText("再次申请中间款");
                        holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String task = IURL.getInstance().
                                        zaiciUrl1(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                                L.i("cha=" + task);
                                String ob_id = map2.get(position);
                                HashMap<String, String> params = new HashMap<>();
                                params.put("ob_id" , ob_id);
                                L.i("tas="+ob_id);
                                IURL.getInstance().POSTData(getActivity(mContext), task, params, new MyCallback(getActivity(mContext), CallBack2, true));
                            }
                        });
                    }
                }else{
                    // 接受方：展示申请平台退款、不同意、同意
                    holder.btChakan.setVisibility(View.VISIBLE);
                    // The other party sees refund, disagree and agree, all posting or confirming
                    // by this row's ob_id from map2.
                    holder.btComplain.setVisibility(View.VISIBLE);
                    holder.btJiesuan.setVisibility(View.VISIBLE);
                    holder.btChakan.setText("申请平台退款");
                    holder.btChakan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showEnterPwdDialog("退款",position,"-2");
                        }
                    });
                    holder.btComplain.setText("不同意");
                    holder.btComplain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showEnterPwdDialog("不同意",position,ob_update_times);
                        }
                    });
                    holder.btJiesuan.setText("同意");
                    holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 调用同意接口
                            String task = IURL.getInstance().
                                    tongyiUrl1(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                            L.i("task1=" + task);
                            HashMap<String, String> params = new HashMap<>();
                            String ob_id = map2.get(position);
                            params.put("ob_id", ob_id);
                            L.i("ob_id="+ob_id);
                            IURL.getInstance().POSTData(getActivity(mContext), task, params, new MyCallback(getActivity(mContext), CallBack1, true));
                        }
                    });
                    // Once ob_operate_state is "2", only the refund button stays visible.
                    if ("2".equals(ob_operate_state)){
                        holder.btChakan.setVisibility(View.VISIBLE);
                        holder.btComplain.setVisibility(View.GONE);
                        holder.btJiesuan.setVisibility(View.GONE);
                    }
                }
            }else if("2".equals(batch_number) && "0".equals(is_apply)){
                // batch_number "2" with is_apply "0" binds 申请尾款 to btJiesuan, but all three
                // buttons stay GONE.
                holder.btChakan.setVisibility(View.GONE);
                holder.btComplain.setVisibility(View.GONE);
                holder.btJiesuan.setVisibility(View.GONE);
                holder.btJiesuan.setText("申请尾款");
                holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String orderID = map1.get(position);
                        L.i("hah="+orderID);
                        // Would open SaleServiceendActivity with order_id and the action "结算".
                        Intent intent = new Intent(mContext, SaleServiceendActivity.class);
                        intent.putExtra("order_id",orderID);
                        intent.putExtra("action","结算");
                        L.i("33="+orderID);
                        getActivity(mContext).startActivity(intent);
                    }
                });
            }else if ("3".equals(batch_number) && "1".equals(is_apply)){
                // batch_number "3" with is_apply "1" repeats the single-settlement applied logic,
                // including the edit limit on update_times, but every intent targets
                // SaleServiceendActivity. batch_number "3" with is_apply "0" matches no branch, so
                // no button shows.
                JSONObject order_bill = item.getJSONObject("order_bill");
                final String ob_id = order_bill.getString("ob_id");
                final String ob_update_times = order_bill.getString("ob_update_times");
                final int update_times = Integer.parseInt(ob_update_times);
                final String ob_operate_state = order_bill.getString("ob_operate_state");
                map2.put(position, ob_id);
                final String ob_apply_id = order_bill.getString("ob_apply_id");
                // 判断申请方是否是我
                if (SPUtils.get(getActivity(mActivity),"member_id","").toString().equals(ob_apply_id)) {
                    holder.btChakan.setVisibility(View.VISIBLE);
                    holder.btComplain.setVisibility(View.GONE);
                    holder.btJiesuan.setVisibility(View.GONE);
                    holder.btChakan.setText("查看结算方案");
                    L.i("lala=" + 333344455);
                    holder.btChakan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String ob_id = map2.get(position);
                            // Opens the final-payment screen in view mode with ob_id instead of
                            // order_id.
                            Intent intent = new Intent(mContext, SaleServiceendActivity.class);
                            intent.putExtra("ob_id", ob_id);
                            intent.putExtra("action", "查看结算方案");
                            L.i("33=" + ob_id);
                            getActivity(mContext).startActivity(intent);
                        }
                    });
                    // When ob_operate_state is "2", the applicant can edit through 修改 until
                    // ob_update_times reaches 1.
                    if ("2".equals(ob_operate_state)) {
                        holder.btChakan.setVisibility(View.VISIBLE);
                        holder.btComplain.setVisibility(View.VISIBLE);
                        holder.btJiesuan.setVisibility(View.VISIBLE);
                        L.i("lala=" + 3333444);
                        holder.btComplain.setVisibility(View.GONE);
                        holder.btJiesuan.setText("修改");
                        holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ob_id = map2.get(position);
                                Intent intent = new Intent(mContext, SaleServiceendActivity.class);
                                intent.putExtra("ob_id", ob_id);
                                intent.putExtra("action", "修改");
                                L.i("33=" + ob_id);
                                getActivity(mContext).startActivity(intent);
                            }
                        });
                        // For example, ob_update_times "2" parses to 2, which is at least 1, so 修改
                        // is hidden and only the view button remains.
                        if (update_times >= 1) {
                            holder.btJiesuan.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // 接受方：展示查看、不同意、同意
                    holder.btChakan.setVisibility(View.VISIBLE);
                    // The other party sees view, disagree and agree. Disagree routes through the
                    // dialog with the raw update count.
                    holder.btComplain.setVisibility(View.VISIBLE);
                    holder.btJiesuan.setVisibility(View.VISIBLE);
                    holder.btChakan.setText("查看结算方案");
                    holder.btChakan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String ob_id = map2.get(position);
                            Intent intent = new Intent(mContext, SaleServiceendActivity.class);
                            intent.putExtra("ob_id", ob_id);
                            intent.putExtra("action", "查看结算方案");
                            L.i("33=" + ob_id);
                            getActivity(mContext).startActivity(intent);
                        }
                    });
                    holder.btComplain.setText("不同意");
                    holder.btComplain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showEnterPwdDialog("不同意",position,ob_update_times);
                        }
                    });
                    holder.btJiesuan.setText("同意");
                    holder.btJiesuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 调用同意接口
                            String task = IURL.getInstance().
                                    tongyiUrl1(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                            L.i("task1=" + task);
                            HashMap<String, String> params = new HashMap<>();
                            String ob_id = map2.get(position);
                            params.put("ob_id", ob_id);
                            L.i("ob_id="+ob_id);
                            IURL.getInstance().POSTData(getActivity(mContext), task, params, new MyCallback(getActivity(mContext), CallBack1, true));
                        }
                    });
                    // When ob_operate_state is "2", only the view button remains, and its listener
                    // is rebound to the same final-payment view screen.
                    if ("2".equals(ob_operate_state)){
                        holder.btChakan.setVisibility(View.VISIBLE);
                        holder.btComplain.setVisibility(View.GONE);
                        holder.btJiesuan.setVisibility(View.GONE);
                        holder.btChakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ob_id = map2.get(position);
                                Intent intent = new Intent(mContext, SaleServiceendActivity.class);
                                intent.putExtra("ob_id", ob_id);
                                intent.putExtra("action", "查看结算方案");
                                L.i("33=" + ob_id);
                                getActivity(mContext).startActivity(intent);
                            }
                        });
                    }
                }
            }
        } catch (JSONException e1) {
            // Malformed items only print a stack trace, so a bad row shows partial data instead of
            // stopping the list.
            e1.printStackTrace();
        }
        // Set outside the try block, so every row opens its service page even when parsing failed
        // partway through.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the item lacked goods_id, map3 has no entry for this position or keeps an
                // older value, and that null or stale id is passed on.
                String mGoodsid = map3.get(position);
                ActivityUtils.startActivityForData1(getActivity(mContext), ServiceActivity.class, mGoodsid, "buy");
            }
        });
        return convertView;
    }

    /**
     * Builds and shows a confirmation dialog whose wording depends on type and update_times. The
     * confirm button posts this row's ob_id from map2 to the disagree or refund endpoint, then
     * dismisses the dialog.
     */
    protected void showEnterPwdDialog(final String type, final int position,final String update_times) {
        View view2 = View.inflate(getActivity(mContext), R.layout.dialog_sure3, null);
        TextView title1 = (TextView) view2.findViewById(R.id.title1);
        // The dialog field is replaced before the listeners below are created, and they dismiss
        // through that field.
        dialog = new MyDialog(getActivity(mContext), 0, 0, view2, R.style.dialog);
        // 获取Activity的WindowManager
        WindowManager m = mActivity.getWindowManager();
        // Uses the activity's default display, so the dialog follows the current screen size.
        Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();// 获取对话框当前的参值
        // For example, a 1080-pixel-wide display gives a dialog width of (int)(1080 * 0.9) = 972
        // pixels. Only the width changes; the height stays as the dialog defines it.
        p.width = (int) (d.getWidth() * 0.9);// 宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(p);
        Button negativeButton = (Button) view2.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view2.findViewById(R.id.positiveButton);
        // The three texts cover "不同意" with "0", "不同意" with "1", and "退款" with "-2". Any other
        // pair, such as "不同意" with "2", shows the layout's default texts while the confirm button
        // still acts on type.
        if ("不同意".equals(type) && "0".equals(update_times)) {
            title1.setText("您确定不同意该结算方案吗?还是先与TA沟通一下再定。");
            negativeButton.setText("我再想想");
            positiveButton.setText("确定不同意");
        }else if("不同意".equals(type) && "1".equals(update_times)){
            title1.setText("选择该项结算得直接交由平台后台处理,还是先与TA沟通一下再做决定?");
            negativeButton.setText("我再想想");
            positiveButton.setText("一意孤行");
        }else if("退款".equals(type) && "-2".equals(update_times)){
            title1.setText("选择退款将直接结束服务,交由平台后台处理,还是先与商家沟通一下再定?");
            negativeButton.setText("我再想想");
            positiveButton.setText("确定退款");
        }
        // Cancelling only closes the dialog and sends nothing.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The action depends only on type, not on update_times.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("不同意".equals(type)) {
                    String ob_id = map2.get(position);
                    // 调用不同意接口
                    String task = IURL.getInstance().
                            butongyiUrl1(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                    L.i("task=" + task);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("ob_id", ob_id);
                    L.i("task_id23456==" + ob_id);
                    // The disagree reply goes to CallBack1, the same handler as agree, and the
                    // dialog closes without waiting for it.
                    IURL.getInstance().POSTData(getActivity(mContext), task, params, new MyCallback(getActivity(mContext), CallBack1, true));
                    dialog.dismiss();
                }else if("退款".equals(type)){
                    String ob_id = map2.get(position);
                    // 调用退款接口
                    String task = IURL.getInstance().
                            tuikuanUrl1(SPUtils.get(getActivity(mContext), "auth_token", "").toString());
                    L.i("task=" + task);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("ob_id", ob_id);
                    L.i("task_id==" + ob_id);
                    // The refund reply goes to CallBack3, and the dialog closes at once, as in the
                    // disagree case.
                    IURL.getInstance().POSTData(getActivity(mContext), task, params, new MyCallback(getActivity(mContext), CallBack3, true));
                    dialog.dismiss();
                }
            }
        } );
        dialog.show();
    }

    /**
     * The annotated fields are filled by the generated WaitBalanceAdapter$ViewHolder$$ViewInjector
     * when the constructor calls ButterKnife.inject.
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
        @InjectView(R.id.log)
        MyGridView log;
        @InjectView(R.id.bt_chakan)
        Button btChakan;
        @InjectView(R.id.bt_complain)
        Button btComplain;
        @InjectView(R.id.bt_jiesuan)
        Button btJiesuan;


        /**
         * Created once per inflated row and stored in the row's tag by getView.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Handles replies to agree and disagree posts: errcode 200 shows a success toast and posts the
     * string "同意" on the default EventBus, and any other code shows the server's errmsg.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject data) {
            L.i("tuoguan" + data);
            // A null reply is ignored without any toast. A reply lacking errcode, or a non-200
            // reply lacking errmsg, only prints a stack trace.
            if (data != null) {
                try {
                    int errcode = data.getInt("errcode");
                    if (errcode == 200) {
                        T.showShort(getActivity(mContext), "提交成功");
                        EventBus.getDefault().post("同意");

                    } else {
                        String errmsg = data.getString("errmsg");
                        T.showShort(getActivity(mContext), errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Handles re-submission replies the same way as CallBack1, except that the success toast uses
     * its own text.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject data) {
            L.i("tuoguan" + data);
            if (data != null) {
                try {
                    int errcode = data.getInt("errcode");
                    if (errcode == 200) {
                        T.showShort(getActivity(mContext), "再次提交成功");
                        EventBus.getDefault().post("同意");

                    } else {
                        String errmsg = data.getString("errmsg");
                        T.showShort(getActivity(mContext), errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Handles refund replies the same way as CallBack1, including posting "同意" on EventBus after a
     * 200 errcode.
     */
    MyCallback.Myback CallBack3 = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject data) {
            L.i("tuoguan" + data);
            if (data != null) {
                try {
                    int errcode = data.getInt("errcode");
                    if (errcode == 200) {
                        T.showShort(getActivity(mContext), "提交成功");
                        EventBus.getDefault().post("同意");

                    } else {
                        String errmsg = data.getString("errmsg");
                        T.showShort(getActivity(mContext), errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


}
