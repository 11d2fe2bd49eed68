/*
 * Shows a list of bought services awaiting evaluation, one row per JSON object in the array, and
 * runs a rating dialog for each row. getView fills each row from its object and records the row's
 * order and goods ids in position-keyed maps. It wires a row click to open the service detail
 * screen and a button click to open the dialog. The dialog collects an overall score, three star
 * ratings and a text comment into map2; tijiao checks them in a fixed order and posts the map, and
 * CallBack1 handles the reply. The Context passed in must be a MyBuyingService_Activity.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.RatingBarView;
import com.zalvilia.zhuanhu.activity.MyBuyingService_Activity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.view.MyGridView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBuyingServiceEvaluationAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context mContext;
    private JSONArray refreshArray2 = new JSONArray();
    /**
     * map1 and map3 hold each bound row's order_id and goods_id keyed by list position; the click
     * listeners read them only when clicked, so they get the values from that position's most
     * recent bind.
     */
    HashMap<Integer, String> map1 = new HashMap<Integer, String>();
    HashMap<Integer, String> map3 = new HashMap<Integer, String>();
    /**
     * map2 is both the form state of the open dialog and the body of the evaluation POST, holding
     * score and the three credit ratings, plus order_id, goods_id and comment once the checks
     * pass.
     */
    HashMap<String, String> map2 = new HashMap<String, String>();
    private JSONArray mData;
    private RadioGroup rgGroup;
    private MyDialog dialog;
    private EditText information;
    private String info;
    private Button bt_pinjia;

    public MyBuyingServiceEvaluationAdapter(Context context, JSONArray data) {
        this.mContext = context;
        this.mData = data;
        inflater = LayoutInflater.from(mContext);
        // The cast throws ClassCastException unless the context is a MyBuyingService_Activity,
        // which getActivity then returns for toasts, dialogs and screen launches.
        activity = (MyBuyingService_Activity) context;
    }

    public MyBuyingService_Activity activity;

    /**
     * Returns the activity field whatever argument is passed.
     */
    public MyBuyingService_Activity getActivity(Context mContext) {
        return activity;
    }

    @Override
    public int getCount() {

        // A null array counts as empty, so the list shows no rows.
        if (mData != null) {
            return mData.length();
        } else {
            return 0;
        }
    }

    @Override
    public JSONObject getItem(int i) {
        JSONObject item = null;

        try {
            // getJSONObject throws for an index out of range or a non-object entry; the exception
            // is printed and null is returned.
            item = mData.getJSONObject(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return item;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder ;
        // Rows are recycled: a view is inflated and tagged with a new holder only the first time,
        // and later calls reuse the holder from the tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.fragment_buyingservicepingjia_item, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }



        try {
            // A missing key throws JSONException, which skips the remaining setText calls and the
            // button listener for this row, while the row click below is still set.
            JSONObject jo = mData.getJSONObject(position);

            String order_id = jo.getString("order_id");
            map1.put(position,order_id);
            String goods_id = jo.getString("goods_id");
            map3.put(position, goods_id);

            viewHolder.tvNickname.setText(jo.getString("store_name"));
            viewHolder.tvContent.setText(jo.getString("goods_name"));
            viewHolder.tvOrdernum.setText(jo.getString("order_sn"));
            viewHolder.tvDiscountPrice.setText(jo.getString("goods_price"));
            viewHolder.tvPayPrice.setText(jo.getString("goods_pay_price"));
            // The listener looks the ids up by position at click time; for example a click on row
            // 2's button opens the dialog with map1 and map3 entry 2.
            viewHolder.btPinjia.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                   String order_id = map1.get(position);

                    String  goods_id = map3.get(position);

                    showEnterPwdDialog(order_id,goods_id);

                }

            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //点击服务详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the row's goods id with the tag "buy" to ServiceActivity through
                // ActivityUtils.
                final String mGoodsid =  map3.get(position);
                ActivityUtils.startActivityForData1(getActivity(mContext), ServiceActivity.class, mGoodsid, "buy");
            }
        });

        return convertView;
    }

    /**
     * Handles the POST reply: errcode 200 shows a success toast, posts a string event on the
     * default EventBus and closes the dialog, while any other code shows errmsg and leaves the
     * dialog open for another try. A null result is ignored.
     */
    MyCallback.Myback CallBack1 = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject result) {
            L.i("tuoguan" + result);
            if (result != null) {
                try {
                    int retcode = result.getInt("errcode");
                    if (retcode == 200) {
                        T.showShort(getActivity(mContext), "评价成功");
                        EventBus.getDefault().post("评价成功1");
                        // dialog holds the most recently opened dialog, which is the one whose
                        // form was submitted.
                        dialog.dismiss();
                    } else {
                        final String msg = result.getString("errmsg");
                        T.showShort(getActivity(mContext), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    protected void showEnterPwdDialog(final String order_id,final String goods_id) {

        map2.clear();
        info = null;
        View view = View.inflate(getActivity(activity), R.layout.dialog_pinjia, null);
        rgGroup = (RadioGroup) view.findViewById(R.id.rg_group);
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is read back from the group, so picking rb_button2 after
                // rb_button1 replaces score "3" with "2".
                int id = rgGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_button1:
                        // map2 lives as long as the adapter and is cleared each time a dialog
                        // opens, so values from an earlier dialog do not carry over.
                        map2.remove("score");
                        map2.put("score", "3");
                        break;
                    case R.id.rb_button2:
                        map2.remove("score");
                        map2.put("score", "2");
                        break;
                    case R.id.rb_button3:
                        map2.remove("score");
                        map2.put("score", "1");
                        break;
                }
            }
        });
        // The dialog is kept in a field so that both the reply callback and the cancel button can
        // dismiss it.
        dialog = new MyDialog(getActivity(activity), 0, 0, view, R.style.dialog);

        EditText et_price = (EditText) view.findViewById(R.id.et_price);

        RatingBarView starView = (RatingBarView) view.findViewById(R.id.starView);
        starView.setmClickable(true);
        starView.setBindObject(1);
        // Each star bar writes its score as a string under its own key; a bar left untouched adds
        // no key, which tijiao reports as missing.
        starView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                                map2.put("store_qualitycredit", RatingScore + "");
            }
        });
        RatingBarView starView1 = (RatingBarView) view.findViewById(R.id.starView1);
        starView1.setmClickable(true);
        starView1.setBindObject(1);
        starView1.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                map2.put("store_efficiencycredit", RatingScore + "");
            }
        });
        RatingBarView starView2 = (RatingBarView) view.findViewById(R.id.starView2);
        starView2.setmClickable(true);
        starView2.setBindObject(1);
        starView2.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                map2.put("store_servicecredit", RatingScore + "");
            }
        });

        information = (EditText) view.findViewById(R.id.et_information);
        information.addTextChangedListener(new TextWatcher() {//edittext的内容变化时
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s)   //对edittext的内容赋值
            {
                // The text is trimmed, so input made only of spaces counts as empty in tijiao.
                // info is a field; it is reset when a dialog opens and then keeps its last value.
                info = information.getText().toString().trim();//获取edittext里内容，并将两边空格去掉

            }
        });

        final Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        final Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        // Cancel only closes the dialog; nothing is sent.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Passes the info field as it stands after the last text change, so an untouched
                // comment box gives null and fails the last check.
                tijiao(info,order_id,goods_id);


            }
        });
        dialog.show();
    }

    /**
     * Checks the form in order (overall score, quality, efficiency, service, then comment) and
     * stops at the first missing one with a toast naming it. For example, a score and a quality
     * rating without an efficiency rating give the efficiency prompt, and nothing is sent. Only
     * when all five are present does it add the ids and comment to map2 and post it.
     */
    private void tijiao(String info,String order_id,String goods_id) {

        String score = map2.get("score");
        L.i("score=" + score);
        if (TextUtils.isEmpty(score)) {
            Toast.makeText(getActivity(activity), "请进行总体评价", Toast.LENGTH_SHORT).show();
        } else {
            String qua = map2.get("store_qualitycredit");
            L.i("qua=" + qua);

            if (TextUtils.isEmpty(qua)) {
                Toast.makeText(getActivity(activity), "请对服务质量进行评分", Toast.LENGTH_SHORT).show();
            } else {
                String eff = map2.get("store_efficiencycredit");
                L.i("eff=" + eff);
                if (TextUtils.isEmpty(eff)) {
                    Toast.makeText(getActivity(activity), "请对服务效率进行评分", Toast.LENGTH_SHORT).show();
                } else {
                    String ser = map2.get("store_servicecredit");
                    L.i("ser=" + ser);

                    if (TextUtils.isEmpty(ser)) {
                        Toast.makeText(getActivity(activity), "请对服务态度进行评分", Toast.LENGTH_SHORT).show();
                    } else {
                        L.i("info=" + info);

                        if (TextUtils.isEmpty(info)) {
                            Toast.makeText(getActivity(activity), "评价内容不能为空", Toast.LENGTH_SHORT).show();
                        } else {

                            // The stored auth token goes into the URL built by pinjiaUrl1.
                            String mtoken = SPUtils.get(getActivity(mContext), "auth_token", "").toString();
                            String url2 = IURL.getInstance().pinjiaUrl1(mtoken);
                            L.i("url2=" + url2);


                            // The ids and the comment go into the same map as the ratings, so the
                            // posted body holds all seven keys.
                            map2.put("order_id", order_id);
                            L.i("order=" + order_id);
                            map2.put("goods_id", goods_id);
                            L.i("goods=" + goods_id);
                            map2.put("comment", info);
                            // CallBack1 receives the reply through the MyCallback wrapper.
                            IURL.getInstance().POSTData(getActivity(mContext), url2, map2, new MyCallback(getActivity(mContext), CallBack1, true));
                        }

                    }
                }
            }
        }

    }

    /**
     * Holds one row's views; the constructor binds the annotated fields from the row view through
     * ButterKnife, and getView keeps the holder as the view's tag.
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
        @InjectView(R.id.log)
        MyGridView log;
        @InjectView(R.id.bt_pinjia)
        Button btPinjia;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
