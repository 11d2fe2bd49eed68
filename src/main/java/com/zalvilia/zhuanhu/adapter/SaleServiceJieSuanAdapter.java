/*
 * List adapter for after-sale service orders held in a JSONArray. getView binds one order per row
 * and picks which of three buttons to show, with their labels and click actions. The choice
 * depends on is_batch, batch_number, is_apply, the order_bill state and whether the logged-in
 * member submitted the bill. While binding, getView stores order_id, goods_id, ob_id and the bill
 * object per position in maps, and the click listeners read them back later. Button actions either
 * open a settlement activity with extras, or POST an ob_id and pass the JSON reply to CallBack1 or
 * CallBack2. Both callbacks post a refresh event on EventBus when the reply succeeds.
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
import android.widget.LinearLayout;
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
import com.zalvilia.zhuanhu.activity.MySaleService_Activity;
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

/**
 * Rows are not cached; every getView call rebuilds the row's texts, button visibility and
 * listeners from mData.
 */
public class SaleServiceJieSuanAdapter extends BaseAdapter {

    private Context mContext;
    private JSONArray mData;
    private LayoutInflater inflater;
    /**
     * Host activity, taken from the constructor's context by cast. It is used for starting
     * activities, reading SPUtils values, showing toasts and sizing dialogs.
     */
    public MySaleService_Activity mActivity;
    /**
     * Position to order_id, written in getView and read by the apply buttons that launch an
     * activity with an order_id extra.
     */
    HashMap<Integer, String> map1 = new HashMap<>();
    /**
     * Position to ob_id of the row's order_bill, written only when a bill branch runs. It is read
     * by the view, modify, agree, re-apply and dialog actions.
     */
    HashMap<Integer, String> map2 = new HashMap<>();
    private JSONArray refreshArray2 = new JSONArray();
    /**
     * Position to goods_id, read by the whole-row click listener to open the goods page.
     */
    HashMap<Integer, String> map3 = new HashMap<>();
    private JSONArray refreshArray1 = new JSONArray();
    /**
     * Position to the whole order_bill JSONObject, which the modify button posts on EventBus.
     */
    HashMap<Integer, JSONObject> map4 = new HashMap<>();
    /**
     * Holds the dialog built by the latest showEnterPwdDialog call; the dialog's buttons dismiss
     * the one stored here.
     */
    private MyDialog dialog;

    /**
     * Returns the activity cast in the constructor; the argument is not read, so any value gives
     * the same result.
     */
    public MySaleService_Activity getmActivity(Context mContext) {
        return this.mActivity;
    }

    /**
     * The context must be a MySaleService_Activity, otherwise the cast below throws
     * ClassCastException. The array is kept by reference, so changes made to it by the caller show
     * up on the next getCount or getView.
     */
    public SaleServiceJieSuanAdapter(Context mContext, JSONArray array) {
        this.mContext = mContext;
        this.mData = array;
        inflater = LayoutInflater.from(mContext);
        this.mActivity = (MySaleService_Activity) mContext;
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows instead of throwing.
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        JSONObject jsonObject = null;
        try {
            // Returns null instead of throwing when the position is out of range or the element is
            // not a JSONObject.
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
        ViewHolder viewHolder = null;
        // ListView recycling: a new row is inflated only when no old one is offered. A recycled
        // row keeps its earlier visibility, texts and listeners, which is why each branch below
        // sets the state of all three buttons.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.saleservice_item1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();
        try {
            // getString throws JSONException for any missing key. The catch at the end then skips
            // the rest of this row's binding, though the row click listener is still attached.
            JSONObject object = mData.getJSONObject(position);
            L.i("11" + object);
            // is_batch "0" selects the one-step settlement flow. Any other value falls through to
            // the staged flow keyed by batch_number.
            String is_batch = object.getString("is_batch");
            final String is_apply = object.getString("is_apply");
            final String order_id = object.getString("order_id");
            // Stored per position so a listener made now reads the order_id saved for its position
            // at click time.
            map1.put(position, order_id);
            final String goods_id = object.getString("goods_id");
            map3.put(position, goods_id);
            final String batch_number = object.getString("batch_number");
            viewHolder.tvContent1.setText(object.getString("goods_name"));
            viewHolder.tvNum1.setText(object.getString("order_sn"));
            viewHolder.tvDiscountPrice1.setText(object.getString("goods_price"));
            viewHolder.tvBuyer.setText(object.getString("buyer_name"));
            viewHolder.tvPayPrice.setText(object.getString("goods_pay_price"));
            viewHolder.tvPhone.setText(object.getString("buyer_mobile"));

            // One-step flow. is_apply "0" means no bill exists yet; "1" means an order_bill object
            // is present and its state decides the buttons.
            if (is_batch.equals("0")) {
                L.i ("233=" +is_apply);
                // With no bill, only the apply-for-settlement button is shown. It opens
                // SaleServiceJieSuanActivity with order_id and action "结算".
                if ("0".equals(is_apply)) {
                    viewHolder.btChakan.setVisibility(View.GONE);
                    viewHolder.btComplain1.setVisibility(View.GONE);
                    viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                    viewHolder.btJiesuan1.setText("申请结算");
                    viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String order_id = map1.get(position);
                            L.i("hah=" + order_id);
                            Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("action", "结算");
                            L.i("33=" + order_id);
                            getmActivity(mContext).startActivity(intent);
                        }
                    });
                } else if ("1".equals(is_apply)) {
                    // A bill has been filed. ob_operate_state, ob_update_times and ob_apply_id are
                    // all read from the nested order_bill object, and getJSONObject throws if it
                    // is missing.
                    JSONObject object1 = object.getJSONObject("order_bill");
                    String ob_id = object1.getString("ob_id");
                    String state = object1.getString("ob_operate_state");
                    final String update_times = object1.getString("ob_update_times");
                    // ob_update_times must parse as a decimal int here, as it later limits how
                    // often the applicant may modify.
                    int updateCount = Integer.parseInt(update_times);
                    map2.put(position, ob_id);
                    map4.put(position, object1);
                    String ob_apply_id = object1.getString("ob_apply_id");
                    L.i("ob_id=" + ob_id);
                    L.i("ob_ap=" + ob_apply_id);
                    // The stored member_id is compared with the bill's applicant id to tell the
                    // applicant's view from the other party's.
                    String user_id = SPUtils.get(getmActivity(mActivity), "member_id", "").toString();
                    // The applicant sees only "view settlement plan" unless the bill is in state
                    // "2".
                    if (user_id.equals(ob_apply_id)) {
                        viewHolder.btChakan.setVisibility(View.VISIBLE);
                        viewHolder.btComplain1.setVisibility(View.GONE);
                        viewHolder.btJiesuan1.setVisibility(View.GONE);
                        viewHolder.btChakan.setText("查看结算方案");
                        viewHolder.btChakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ob_id = map2.get(position);
                                Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                                intent.putExtra("ob_id", ob_id);
                                intent.putExtra("action", "查看结算方案");
                                L.i("33=" + ob_id);
                                getmActivity(mContext).startActivity(intent);
                            }
                        });
                        // In state "2" the applicant also gets a modify button. The visibility
                        // calls end with view shown, disagree hidden and modify shown.
                        if ("2".equals(state)) {
                            viewHolder.btChakan.setVisibility(View.VISIBLE);
                            viewHolder.btComplain1.setVisibility(View.VISIBLE);
                            viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                            viewHolder.btComplain1.setVisibility(View.GONE);
                            viewHolder.btJiesuan1.setText("修改");
                            viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String ob_id = map2.get(position);
                                    JSONObject objects = map4.get(position);
                                    Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                                    intent.putExtra("ob_id", ob_id);
                                    intent.putExtra("action", "修改");
                                    // The bill object goes through EventBus rather than the
                                    // intent. Only the ids and the action string are put in the
                                    // extras.
                                    EventBus.getDefault().post(objects);
                                    L.i("33=" + ob_id);
                                    getmActivity(mContext).startActivity(intent);
                                }
                            });
                            // Modify is allowed once. With ob_update_times "0" the button stays
                            // visible; with "1" or more it is hidden again, leaving only view.
                            if (updateCount >= 1) {
                                viewHolder.btJiesuan1.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // The other party sees view, disagree and agree. Disagree passes
                        // update_times so the dialog can choose its wording; for example "0" gives
                        // the first-refusal text and "1" the text about handing the case to the
                        // platform.
                        viewHolder.btChakan.setVisibility(View.VISIBLE);
                        viewHolder.btComplain1.setVisibility(View.VISIBLE);
                        viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                        viewHolder.btChakan.setText("查看结算方案");
                        viewHolder.btChakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ob_id = map2.get(position);
                                Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                                intent.putExtra("ob_id", ob_id);
                                intent.putExtra("action", "查看结算方案");
                                L.i("33=" + ob_id);
                                getmActivity(mContext).startActivity(intent);
                            }
                        });
                        viewHolder.btComplain1.setText("不同意");
                        viewHolder.btComplain1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showEnterPwdDialog("不同意", position,update_times);
                            }
                        });
                        viewHolder.btJiesuan1.setText("同意");
                        viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Agree sends no confirmation dialog; it POSTs the position's
                                // ob_id to the agree URL built with the stored auth_token and
                                // reports through CallBack1.
                                String ob_id = map2.get(position);
                                String author_token = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();
                                String url3 = IURL.getInstance().tongyiUrl1(author_token);
                                L.i("task=" + url3);
                                HashMap<String, String> Params_post = new HashMap<>();
                                Params_post.put("ob_id", ob_id);
                                IURL.getInstance().POSTData(getmActivity(mContext), url3, Params_post, new MyCallback(getmActivity(mContext), CallBack1, true));
                            }
                        });

                        // In state "2" the other party has nothing left to decide, so only view
                        // stays. Its listener is rebound with the same action as above.
                        if ("2".equals(state)) {
                            viewHolder.btChakan.setVisibility(View.VISIBLE);
                            viewHolder.btComplain1.setVisibility(View.GONE);
                            viewHolder.btJiesuan1.setVisibility(View.GONE);
                            viewHolder.btChakan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String ob_id = map2.get(position);
                                    Intent intent = new Intent(mContext, SaleServiceJieSuanActivity.class);
                                    intent.putExtra("ob_id", ob_id);
                                    intent.putExtra("action", "查看结算方案");
                                    L.i("33=" + ob_id);
                                    getmActivity(mContext).startActivity(intent);
                                }
                            });
                        }
                    }
                }

            } else if ("0".equals(batch_number)) {
                viewHolder.btChakan.setVisibility(View.GONE);
                viewHolder.btComplain1.setVisibility(View.GONE);
                viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                viewHolder.btJiesuan1.setText("申请首款");
                viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String order_id = map1.get(position);
                        L.i("hah=" + order_id);
                        Intent intent = new Intent(mContext, SaleServiceShouFuActivity.class);
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("action", "结算");
                        L.i("33=" + order_id);
                        getmActivity(mContext).startActivity(intent);
                    }
                });
            } else if ("1".equals(batch_number)) {
                if ("1".equals(is_apply)) {
                    JSONObject object1 = object.getJSONObject("order_bill");
                    String ob_id = object1.getString("ob_id");
                    String state = object1.getString("ob_operate_state");
                    final String update_times = object1.getString("ob_update_times");
                    // Parsed the same way as in the one-step branch but not read afterwards in
                    // this stage.
                    int updateCount = Integer.parseInt(update_times);
                    map2.put(position, ob_id);
                    map4.put(position, object1);
                    String ob_apply_id = object1.getString("ob_apply_id");
                    L.i("ob_id=" + ob_id);
                    L.i("ob_ap=" + ob_apply_id);
                    String user_id = SPUtils.get(getmActivity(mActivity), "member_id", "").toString();
                    // The applicant sees no buttons unless the bill is in state "2", where a
                    // re-apply button appears. In this stage it is labelled for the first payment.
                    if (user_id.equals(ob_apply_id)) {
                        viewHolder.btChakan.setVisibility(View.GONE);
                        viewHolder.btComplain1.setVisibility(View.GONE);
                        viewHolder.btJiesuan1.setVisibility(View.GONE);
                        if ("2".equals(state)) {
                            viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                            viewHolder.btJiesuan1.setText("再次申请首款");
                            viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String author_token = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();
                                    // Re-apply POSTs the ob_id to the re-apply URL and reports
                                    // through CallBack2, whose success toast differs from
                                    // CallBack1's.
                                    String url3 = IURL.getInstance().zaiciUrl1(author_token);
                                    L.i("cha=" + url3);
                                    String ob_id = map2.get(position);
                                    HashMap<String, String> Params_post = new HashMap<>();
                                    Params_post.put("ob_id", ob_id);
                                    L.i("tas=" + ob_id);
                                    IURL.getInstance().POSTData(getmActivity(mContext), url3, Params_post, new MyCallback(getmActivity(mContext), CallBack2, true));
                                }
                            });
                        }
                    } else {
                        // The other party sees platform refund, disagree and agree. Unlike the
                        // one-step flow there is no view-plan button here.
                        viewHolder.btChakan.setVisibility(View.VISIBLE);
                        viewHolder.btComplain1.setVisibility(View.VISIBLE);
                        viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                        viewHolder.btChakan.setText("申请平台退款");
                        viewHolder.btChakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Refund always passes "-2" as update_times, which is the value
                                // showEnterPwdDialog matches to choose its refund wording.
                                showEnterPwdDialog("退款", position, "-2");
                            }
                        });
                        viewHolder.btComplain1.setText("不同意");
                        viewHolder.btComplain1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showEnterPwdDialog("不同意", position,update_times);
                            }
                        });
                        viewHolder.btJiesuan1.setText("同意");
                        viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ob_id = map2.get(position);
                                String author_token = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();
                                String url3 = IURL.getInstance().tongyiUrl1(author_token);
                                L.i("task=" + url3);
                                HashMap<String, String> Params_post = new HashMap<>();
                                Params_post.put("ob_id", ob_id);
                                IURL.getInstance().POSTData(getmActivity(mContext), url3, Params_post, new MyCallback(getmActivity(mContext), CallBack1, true));
                            }
                        });

                        // In state "2" this sets view visible and hides the other two, but the
                        // view button keeps the platform-refund label and listener set above.
                        if ("2".equals(state)) {
                            viewHolder.btChakan.setVisibility(View.VISIBLE);
                            viewHolder.btComplain1.setVisibility(View.GONE);
                            viewHolder.btJiesuan1.setVisibility(View.GONE);
                        }
                    }
                } else if ("0".equals(is_apply)) {
                    viewHolder.btChakan.setVisibility(View.GONE);
                    viewHolder.btComplain1.setVisibility(View.GONE);
                    viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                    viewHolder.btJiesuan1.setText("申请中间款");
                    viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String order_id = map1.get(position);
                            L.i("hah=" + order_id);
                            Intent intent = new Intent(mContext, SaleServiceZhongJianActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("action", "结算");
                            L.i("33=" + order_id);
                            getmActivity(mContext).startActivity(intent);
                        }
                    });
                }

            } else if ("2".equals(batch_number)) {
                if ("1".equals(is_apply)) {
                    JSONObject object1 = object.getJSONObject("order_bill");
                    String ob_id = object1.getString("ob_id");
                    String state = object1.getString("ob_operate_state");
                    final String update_times = object1.getString("ob_update_times");
                    int updateCount = Integer.parseInt(update_times);
                    map2.put(position, ob_id);
                    map4.put(position, object1);
                    String ob_apply_id = object1.getString("ob_apply_id");
                    L.i("ob_id=" + ob_id);
                    L.i("ob_ap=" + ob_apply_id);
                    String user_id = SPUtils.get(getmActivity(mActivity), "member_id", "").toString();
                    if (user_id.equals(ob_apply_id)) {
                        viewHolder.btChakan.setVisibility(View.GONE);
                        viewHolder.btComplain1.setVisibility(View.GONE);
                        viewHolder.btJiesuan1.setVisibility(View.GONE);
                        if ("2".equals(state)) {
                            viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                            // Uses the same re-apply URL and CallBack2 as stage "1"; only the
                            // label differs.
                            viewHolder.btJiesuan1.setText("再次申请中间款");
                            viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String author_token = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();
                                    String url3 = IURL.getInstance().zaiciUrl1(author_token);
                                    L.i("cha=" + url3);
                                    String ob_id = map2.get(position);
                                    HashMap<String, String> Params_post = new HashMap<>();
                                    Params_post.put("ob_id", ob_id);
                                    L.i("tas=" + ob_id);
                                    IURL.getInstance().POSTData(getmActivity(mContext), url3, Params_post, new MyCallback(getmActivity(mContext), CallBack2, true));
                                }
                            });
                        }
                    } else {
                        viewHolder.btChakan.setVisibility(View.VISIBLE);
                        viewHolder.btComplain1.setVisibility(View.VISIBLE);
                        viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                        viewHolder.btChakan.setText("申请平台退款");
                        viewHolder.btChakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same refund confirmation as stage "1": type "退款" with
                                // update_times "-2".
                                showEnterPwdDialog("退款", position, "-2");
                            }
                        });
                        viewHolder.btComplain1.setText("不同意");
                        viewHolder.btComplain1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showEnterPwdDialog("不同意", position, update_times);
                            }
                        });
                        viewHolder.btJiesuan1.setText("同意");
                        viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ob_id = map2.get(position);
                                String author_token = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();
                                String url3 = IURL.getInstance().tongyiUrl1(author_token);
                                L.i("task=" + url3);
                                HashMap<String, String> Params_post = new HashMap<>();
                                Params_post.put("ob_id", ob_id);
                                IURL.getInstance().POSTData(getmActivity(mContext), url3, Params_post, new MyCallback(getmActivity(mContext), CallBack1, true));
                            }
                        });

                        // As in stage "1", state "2" leaves only the refund-labelled button
                        // visible.
                        if ("2".equals(state)) {
                            viewHolder.btChakan.setVisibility(View.VISIBLE);
                            viewHolder.btComplain1.setVisibility(View.GONE);
                            viewHolder.btJiesuan1.setVisibility(View.GONE);
                        }
                    }
                } else if ("0".equals(is_apply)) {
                    viewHolder.btChakan.setVisibility(View.GONE);
                    viewHolder.btComplain1.setVisibility(View.GONE);
                    viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                    // No bill yet at stage "2": the final-payment application opens
                    // SaleServiceendActivity with order_id and action "结算".
                    viewHolder.btJiesuan1.setText("申请尾款");
                    viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String order_id = map1.get(position);
                            L.i("hah=" + order_id);
                            Intent intent = new Intent(mContext, SaleServiceendActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("action", "结算");
                            L.i("33=" + order_id);
                            getmActivity(mContext).startActivity(intent);
                        }
                    });
                }
            } else if ("3".equals(batch_number)) {
                // Final stage. This mirrors the one-step flow but opens SaleServiceendActivity.
                // For is_apply "0" all three buttons are hidden.
                if ("1".equals(is_apply)) {
                    JSONObject object1 = object.getJSONObject("order_bill");
                    String ob_id = object1.getString("ob_id");
                    String state = object1.getString("ob_operate_state");
                    final String update_times = object1.getString("ob_update_times");
                    int updateCount = Integer.parseInt(update_times);
                    map2.put(position, ob_id);
                    map4.put(position, object1);
                    String ob_apply_id = object1.getString("ob_apply_id");
                    L.i("ob_id=" + ob_id);
                    L.i("ob_ap=" + ob_apply_id);
                    String user_id = SPUtils.get(getmActivity(mActivity), "member_id", "").toString();
                    if (user_id.equals(ob_apply_id)) {
                        viewHolder.btChakan.setVisibility(View.VISIBLE);
                        viewHolder.btComplain1.setVisibility(View.GONE);
                        viewHolder.btJiesuan1.setVisibility(View.GONE);
                        viewHolder.btChakan.setText("查看结算方案");
                        viewHolder.btChakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ob_id = map2.get(position);
                                Intent intent = new Intent(mContext, SaleServiceendActivity.class);
                                intent.putExtra("ob_id", ob_id);
                                intent.putExtra("action", "查看结算方案");
                                L.i("33=" + ob_id);
                                getmActivity(mContext).startActivity(intent);
                            }
                        });
                        if ("2".equals(state)) {
                            viewHolder.btChakan.setVisibility(View.VISIBLE);
                            viewHolder.btComplain1.setVisibility(View.VISIBLE);
                            viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                            viewHolder.btComplain1.setVisibility(View.GONE);
                            viewHolder.btJiesuan1.setText("修改");
                            // Like the one-step modify action, the bill object is posted on
                            // EventBus just before the activity starts.
                            viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String ob_id = map2.get(position);
                                    JSONObject objects = map4.get(position);
                                    Intent intent = new Intent(mContext, SaleServiceendActivity.class);
                                    intent.putExtra("ob_id", ob_id);
                                    intent.putExtra("action", "修改");
                                    EventBus.getDefault().post(objects);
                                    L.i("33=" + ob_id);
                                    getmActivity(mContext).startActivity(intent);
                                }
                            });
                            // Same one-modification limit: ob_update_times "0" keeps modify
                            // visible, and any higher count hides it.
                            if (updateCount >= 1) {
                                viewHolder.btJiesuan1.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        viewHolder.btChakan.setVisibility(View.VISIBLE);
                        viewHolder.btComplain1.setVisibility(View.VISIBLE);
                        viewHolder.btJiesuan1.setVisibility(View.VISIBLE);
                        viewHolder.btChakan.setText("查看结算方案");
                        viewHolder.btChakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ob_id = map2.get(position);
                                Intent intent = new Intent(mContext, SaleServiceendActivity.class);
                                intent.putExtra("ob_id", ob_id);
                                intent.putExtra("action", "查看结算方案");
                                L.i("33=" + ob_id);
                                getmActivity(mContext).startActivity(intent);
                            }
                        });
                        viewHolder.btComplain1.setText("不同意");
                        viewHolder.btComplain1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showEnterPwdDialog("不同意", position,update_times);
                            }
                        });
                        viewHolder.btJiesuan1.setText("同意");
                        viewHolder.btJiesuan1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ob_id = map2.get(position);
                                String author_token = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();
                                String url3 = IURL.getInstance().tongyiUrl1(author_token);
                                L.i("task=" + url3);
                                HashMap<String, String> Params_post = new HashMap<>();
                                Params_post.put("ob_id", ob_id);
                                IURL.getInstance().POSTData(getmActivity(mContext), url3, Params_post, new MyCallback(getmActivity(mContext), CallBack1, true));
                            }
                        });
                        // In state "2" the other party keeps only the view button, whose listener
                        // set above stays unchanged.
                        if ("2".equals(state)) {
                            viewHolder.btChakan.setVisibility(View.VISIBLE);
                            viewHolder.btComplain1.setVisibility(View.GONE);
                            viewHolder.btJiesuan1.setVisibility(View.GONE);
                        }
                    }
                } else if ("0".equals(is_apply)) {
                    viewHolder.btChakan.setVisibility(View.GONE);
                    viewHolder.btComplain1.setVisibility(View.GONE);
                    viewHolder.btJiesuan1.setVisibility(View.GONE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Clicking anywhere on the row opens the goods page. The goods_id comes from map3 for this
        // position, and "personal" is passed as the extra data.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mGoodsid = map3.get(position);
                ActivityUtils.startActivityForData1(mActivity, ServiceActivity.class, mGoodsid, "personal");
            }
        });

        return convertView;
    }

    /**
     * Shared reply handler for agree, disagree and refund requests. A null reply is ignored.
     * errcode 200 shows a success toast and posts the string "刷新数据" on EventBus so subscribers can
     * reload. Any other code shows the server's errmsg.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);
            if (jsonObject != null) {
                try {

                    // getInt throws if errcode is missing or not numeric, and then neither toast
                    // is shown.
                    if (jsonObject.getInt("errcode") == 200) {
                        T.showShort(getmActivity(mContext), "提交成功");
                        EventBus.getDefault().post("刷新数据");
                    } else {
                        String msg = jsonObject.getString("errmsg");
                        T.showShort(getmActivity(mContext), msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    };
    /**
     * Reply handler for re-apply requests. It acts like CallBack1 except for the success toast
     * text, and it also posts "刷新数据" on success.
     */
    MyCallback.Myback CallBack2 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            L.i("tuoguan" + jsonObject);
            if (jsonObject != null) {
                try {
                    if (jsonObject.getInt("errcode") == 200) {
                        T.showShort(getmActivity(mContext), "再次提交成功");
                        EventBus.getDefault().post("刷新数据");
                    } else {
                        String msg = jsonObject.getString("errmsg");
                        T.showShort(getmActivity(mContext), msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * Builds and shows a confirmation dialog before a disagree or refund request is sent. The type
     * string and update_times choose the wording; the positive button sends the matching POST for
     * the row's ob_id. The dialog is stored in the dialog field.
     */
    protected void showEnterPwdDialog(final String type, final int position, String update_times) {
        View view = View.inflate(getmActivity(mContext), R.layout.dialog_sure3, null);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        // The dialog wraps the inflated dialog_sure3 layout with the dialog style. The two zero
        // arguments are passed to MyDialog as given.
        dialog = new MyDialog(getmActivity(mContext), 0, 0, view, R.style.dialog);
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 90% of the default display width; for example, 1080 px gives int(972.0) = 972
        // px.
        lp.width = (int) (display.getWidth() * 0.9); //设置宽度
        dialog.getWindow().setAttributes(lp);
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        // Disagree with update_times "0" or "1" and refund with "-2" set the texts. For any other
        // pair, such as disagree with "2", the layout's own texts stay unchanged.
        if ("不同意".equals(type) && "0".equals(update_times)){
            title1.setText("您确定不同意该结算方案吗?还是先与TA沟通一下再定。");
            negativeButton.setText("我再想想");
            positiveButton.setText("确定不同意");
        }else if ("不同意".equals(type)&&"1".equals(update_times)){
            title1.setText("选择该项结算得直接交由平台后台处理,还是先与TA沟通一下再做决定?");
            negativeButton.setText("我再想想");
            positiveButton.setText("一意孤行");
        }else if ("退款".equals(type)&&"-2".equals(update_times)){
            title1.setText("选择退款将直接结束服务,交由平台后台处理,还是先与商家沟通一下再定?");
            negativeButton.setText("我再想想");
            positiveButton.setText("确定退款");
        }
        // The negative button only closes the dialog, and no request is sent.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree POSTs ob_id to the disagree URL and reports through CallBack1. The
                // dialog is dismissed right after the request is started, not when the reply
                // arrives.
                if ("不同意".equals(type)) {
                    String ob_id = map2.get(position);
                    String author_token1 = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();
                    String url4 = IURL.getInstance().butongyiUrl1(author_token1);
                    L.i("task=" + url4);
                    HashMap<String, String> Params_post1 = new HashMap<>();
                    Params_post1.put("ob_id", ob_id);
                    L.i("task_id23456==" + ob_id);
                    IURL.getInstance().POSTData(getmActivity(mContext), url4, Params_post1, new MyCallback(getmActivity(mContext), CallBack1, true));
                    dialog.dismiss();
                } else if ("退款".equals(type)) {
                    String ob_id = map2.get(position);
                    String author_token = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();
                    String url3 = IURL.getInstance().tuikuanUrl1(author_token);
                    L.i("task=" + url3);
                    HashMap<String, String> Params_post = new HashMap<>();
                    Params_post.put("ob_id", ob_id);
                    L.i("task_id==" + ob_id);
                    IURL.getInstance().POSTData(getmActivity(mContext), url3, Params_post, new MyCallback(getmActivity(mContext), CallBack1, true));
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Holds one row's views. Its fields are filled by the generated injector when
     * ButterKnife.inject runs in the constructor, and getView reuses the holder through the row's
     * tag.
     */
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
        @InjectView(R.id.log)
        MyGridView log;
        @InjectView(R.id.bt_chakan)
        Button btChakan;
        @InjectView(R.id.bt_complain1)
        Button btComplain1;
        @InjectView(R.id.bt_jiesuan1)
        Button btJiesuan1;
        @InjectView(R.id.ll_onetime)
        LinearLayout llOnetime;

        /**
         * Needs a row inflated from saleservice_item1, or any view holding every annotated id,
         * otherwise the injector's required lookups fail.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);

        }
    }
}
