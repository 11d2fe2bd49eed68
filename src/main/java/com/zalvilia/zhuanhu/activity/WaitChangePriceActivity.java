/*
 * Lists order goods whose price can be changed, loaded page by page from the server with the
 * stored auth token. A pull-down refresh replaces the list and a pull-up load appends the next
 * page; the isRefreshLoad flag and curpage counter are set before each request and read by the
 * response callback. Tapping a row's change-price text opens a dialog that posts the new price. On
 * success it broadcasts an EventBus event and reloads page 1.
 */
package com.zalvilia.zhuanhu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitChangePriceActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    /**
     * Decides how the next response is used: true replaces the list and adapter, false appends to
     * refreshArray.
     */
    private boolean isRefreshLoad=true;
    /**
     * Holds every row on screen; the adapter keeps this same array object, so rows put into it
     * appear after notifyDataSetChanged.
     */
    public JSONArray refreshArray = new JSONArray();
    /**
     * Last page asked for. A failed load-more steps it back, e.g. at page 2 a load-more asks for
     * 3, an error returns it to 2, and the next pull asks for 3 again.
     */
    private int curpage = 1;
    /**
     * Maps list position to og_id (map) and to goods_pay_price (map1); getView fills both as rows
     * are drawn, and the dialog looks up the tapped position in them.
     */
    HashMap<Integer,String> map = new HashMap<Integer,String>();
    HashMap<Integer,String> map1 = new HashMap<Integer,String>();
    @InjectView(R.id.iv_back) ImageView ivBack;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    private ChangePriceAdapter mAdapter;

    private MyDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waitchangeprice);
        // Must follow setContentView, because the views are looked up in the layout it inflates.
        ButterKnife.inject(this);
        tvTitle.setText("修改价格");
        setActionBar();
        RegisterControlsEvent();
        // The first load passes true to show the loading dialog; the pull gestures below pass
        // false.
        getarticlelist(true, 1);
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }
    private void RegisterControlsEvent() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
    }
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            // Refresh always restarts from page 1, and the callback then builds a new adapter over
            // the returned array.
            curpage=1;
            getarticlelist(false, curpage);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            // The counter moves before the request; the callback moves it back if the request
            // fails.
            curpage++;
            getarticlelist(false, curpage);
        }
    };
    /**
     * The curpage parameter hides the field: the URL uses the parameter, while the rollbacks in
     * the callback change the field through WaitChangePriceActivity.this.
     */
    private void getarticlelist(final boolean showdiallog,int curpage) {
        MyCallback.Myback YouliaoCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Stops the header or footer animation before the response is checked, so it ends
                // even on error or null.
                mSpringView.onFinishFreshAndLoad();
                L.i("Youist"+jsonObject);
                if (jsonObject!=null){
                    try {
                        String data =  jsonObject.get("errcode").toString();
                        // The error code is compared as text, so a numeric 200 also matches once
                        // toString turns it into "200".
                        if(data.equals("200")) {
                            JSONObject data1 = jsonObject.getJSONObject("data");
                            Integer page_total=data1.getInt("page_total");
                            Integer page_now=data1.getInt("page_now");
                            if (isRefreshLoad) {
                                refreshArray = data1.getJSONArray("order_goods_list");
                                mAdapter = new ChangePriceAdapter(WaitChangePriceActivity.this, refreshArray);
                                listview.setAdapter(mAdapter);
                            }else {
                                // Rows are appended only while page_now is below page_total.
                                // Otherwise the "no more data" toast shows and curpage keeps its
                                // advanced value.
                                if(page_now<page_total) {
                                    JSONArray mloadArray = data1.getJSONArray("order_goods_list");
                                    L.i("data2=" + data1);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    // The adapter can still be null here if no refresh has
                                    // succeeded yet, so one is built over the appended array.
                                    if (mAdapter == null) {
                                        mAdapter = new ChangePriceAdapter(WaitChangePriceActivity.this, refreshArray);
                                        listview.setAdapter(mAdapter);
                                    } else {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }else {
                                    Toast.makeText(WaitChangePriceActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            String merrmsg=jsonObject.get("errmsg").toString();
                            T.showShort(WaitChangePriceActivity.this,merrmsg);
                            // A server error during load-more undoes the counter step made in
                            // onLoadmore.
                            if (!isRefreshLoad) WaitChangePriceActivity.this.curpage--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed response, such as a missing data or page_total key, rolls
                        // the counter back the same way.
                        if (!isRefreshLoad) WaitChangePriceActivity.this.curpage--;
                    }

                } else if (!isRefreshLoad) {
                    // A null response rolls back load-more too; on refresh there is nothing to
                    // undo.
                    WaitChangePriceActivity.this.curpage--;
                }
            }
        };
        // The token comes from shared preferences and falls back to an empty string when none is
        // stored.
        String token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().ChangePrice(token, curpage);
        L.i("chaurl="+url);
        IURL.getInstance().GetData(WaitChangePriceActivity.this, url, new MyCallback(WaitChangePriceActivity.this, YouliaoCallBack, showdiallog));
    }

    @Override
    protected void processClick(View view) {

    }


    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public class ViewHolder {
        private TextView tv_changePrice;
    }

    /**
     * Shows the rows of a JSONArray it shares with the activity, so getCount reads the live length
     * after each append.
     */
    public class ChangePriceAdapter extends BaseAdapter{
        Context mContext;
        private JSONArray mData;
        ViewGroup.LayoutParams para;

        public ChangePriceAdapter(Context context, JSONArray array) {
            mData = array;
            this.mContext = context;

        }

        @Override
        public int getCount() {
            return mData.length();
        }

        @Override
        public JSONObject getItem(int i) {
            // Returns null when the element at i is missing or is not an object, because the
            // JSONException is caught.
            JSONObject jsonObject = null;
            try {
                jsonObject = mData.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            JSONObject jsonObject = null;
            // Reuses a recycled row and its holder when one is given, and inflates a new row only
            // the first time.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.changeprice_item, null);
                viewHolder=new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            try {
                jsonObject = mData.getJSONObject(position);
                String  og_id=jsonObject.getString("og_id");
                String goods_pay_price=jsonObject.getString("goods_pay_price");
                // Records this row's id and price by position so the dialog opened from the row
                // can send them.
                map.put(position,og_id);
                map1.put(position,goods_pay_price);
                L.d("Me111",""+ jsonObject);
                viewHolder.tvName.setText(jsonObject.getString("store_name"));
                viewHolder.tvTime.setText(Constant.timeLongConvert1(jsonObject.getString("add_time")));
                viewHolder.tvContent.setText(jsonObject.getString("goods_name"));
                viewHolder.tvDiscountPrice.setText(jsonObject.getString("goods_pay_price"));
                final String img = jsonObject.getString("goods_image");
                ImageLoaderUtils.display(mContext, viewHolder.ivAvatar, img);
                // The listener is set again on each bind, so a reused row captures its current
                // position, not the one it first showed.
                viewHolder.tvChangePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showEnterPwdDialog(position,map,map1);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return convertView;
        }
        class ViewHolder {
            @InjectView(R.id.tv_name)
            TextView tvName;
            @InjectView(R.id.tv_time)
            TextView tvTime;
            @InjectView(R.id.iv_avatar)
            ImageView ivAvatar;
            @InjectView(R.id.tv_content)
            TextView tvContent;
            @InjectView(R.id.tv_discountPrice)
            TextView tvDiscountPrice;
            @InjectView(R.id.tv_changePrice)
            TextView tvChangePrice;
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
    /**
     * Reads the id and old price for the tapped position from the maps, then shows a dialog 90% of
     * the display width, e.g. 1080 px gives 972. Cancel dismisses it, and confirm posts og_id with
     * the typed price.
     */
    protected void  showEnterPwdDialog(int position,HashMap<Integer,String> map,HashMap<Integer,String> map1){
        View view = View.inflate(this, R.layout.dialog_enter_pwd, null);
        final String og_id = map.get(position);
        // The old price s is read here but not used below.
        final String s = map1.get(position);
        dialog = new MyDialog(this, 0, 0, view, R.style.dialog);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(lp);

        final EditText et_price = (EditText) view.findViewById(R.id.et_price);
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = et_price.getText().toString().trim();
                // Blank or whitespace-only input is only logged; the dialog stays open and nothing
                // is sent.
                if (TextUtils.isEmpty(value)) {
                    L.d("输入的内容不能为空");
                } else {
                    String auth_token = SPUtils.get(WaitChangePriceActivity.this, "auth_token", "").toString();
                    String url = IURL.getInstance().Change(auth_token);
                    L.i("url2="+url);
                    HashMap<String, String> paramets2 = new HashMap<String, String>();
                    paramets2.put("og_id",og_id);
                    paramets2.put("goods_pay_price", value);
                    // The reply goes to ChangeCallBack, and true shows the loading dialog during
                    // the post.
                    IURL.getInstance().POSTData(WaitChangePriceActivity.this, url, paramets2, new MyCallback(WaitChangePriceActivity.this, ChangeCallBack, true));
                }
            }
        });
        dialog.show();
    }
    /**
     * On "200" it shows the 30-minute validity toast, posts the EventBus event, resets paging and
     * reloads page 1, then dismisses the dialog. Another code shows errmsg and dismisses. A
     * JSONException or null reply leaves the dialog open.
     */
    MyCallback.Myback ChangeCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                L.i("ChangeCallBack" + jsonObject);
                try {
                    String data = jsonObject.get("errcode").toString();
                    // errmsg is read before the code is checked, so a reply without that key
                    // throws even on success and skips the branch below.
                    String errmsg = jsonObject.get("errmsg").toString();
                    if (data.equals("200")) {
                        Toast.makeText(WaitChangePriceActivity.this, "修改成功，此订单价格有效时间为30分钟", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post("修改价格");
                        isRefreshLoad = true;
                        curpage = 1;
                        // Resetting the flag and counter first makes the callback replace the list
                        // instead of appending to it.
                        getarticlelist(true, 1);
                        dialog.dismiss();
                    } else {
                        T.showShort(WaitChangePriceActivity.this, errmsg);
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
