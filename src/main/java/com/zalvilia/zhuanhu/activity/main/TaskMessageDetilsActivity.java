/*
 * Shows a paged list of messages for the message_id passed in the launching intent, fetched with
 * the saved auth token. A pull-down reloads page 1 and replaces the list. A pull-up asks for the
 * next page and appends it. refreshArray is the same object the adapter reads, so rows appended to
 * it appear after notifyDataSetChanged. When a response arrives, isRefreshLoad decides whether it
 * replaces or extends the list.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskMessageDetilsActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;

    private ChangePriceAdapter mAdapter;
    /**
     * True means the next response replaces the list. It starts true so that the first load from
     * onCreate builds the adapter.
     */
    private boolean isRefreshLoad = true;
    public JSONArray refreshArray = new JSONArray();
    private int curpage = 1;
    HashMap<Integer, String> map = new HashMap<>();
    HashMap<Integer, String> map1 = new HashMap<>();
    private MyDialog dialog;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waitchangeprice);
        ButterKnife.inject(this);
        tvTitle.setText("订单消息");
        // getType must run before getarticlelist, because the request URL is built from the id it
        // stores.
        getType();
        setActionBar();
        RegisterControlsEvent();
        getarticlelist(true, 1);
    }

    private void getType() {
        id = getIntent().getStringExtra("message_id");
        L.i("22333" + id);
    }


    private void setActionBar() {

        // create our manager instance after the content view is set
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        // set a custom tint color for all system bars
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
            // A refresh always restarts from page 1 and passes false for the dialog flag.
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(false, curpage);

        }

        @Override
        public void onLoadmore() {
            // A null adapter means no successful page has arrived yet, so load-more falls back to
            // a full page-1 load. Otherwise it asks for curpage + 1, e.g. page 3 after page 2 was
            // appended.
            isRefreshLoad = mAdapter == null;
            getarticlelist(false, isRefreshLoad ? 1 : curpage + 1);
        }
    };


    /**
     * The curpage parameter is the page being requested and hides the field of the same name; the
     * URL and the callback both use the parameter.
     */
    private void getarticlelist(boolean showdiallog, int curpage) {
        MyCallback.Myback YouliaoCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jobject) {

                // Stops the header or footer animation on every response, including a null one,
                // before anything else.
                mSpringView.onFinishFreshAndLoad();

                L.i("Youist" + jobject);
                if (jobject != null) {
                    try {
                        // errcode is compared as text, so a numeric 200 and the string "200" both
                        // pass. A missing errcode throws JSONException, which is only printed.
                        String errcode = jobject.get("errcode").toString();
                        if (errcode.equals("200")) {

                            JSONObject data = jobject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {
                                // A fresh load replaces refreshArray and builds a new adapter
                                // around that same array object.
                                refreshArray = data.getJSONArray("list");
                                mAdapter = new ChangePriceAdapter(TaskMessageDetilsActivity.this, refreshArray);
                                listview.setAdapter(mAdapter);
                            } else {
                                // Rows are appended only while page_now is below page_total. For
                                // example, page_now 2 with page_total 5 stores 2 in curpage and
                                // adds that page's list. Any other case only shows the toast and
                                // leaves curpage unchanged.
                                if (now < total) {
                                    TaskMessageDetilsActivity.this.curpage = curpage;
                                    JSONArray mloadArray = data.getJSONArray("list");
                                    L.i("data2=" + data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        // Putting into refreshArray also updates the adapter's
                                        // mData, because both refer to the same array.
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    mAdapter.notifyDataSetChanged();

                                } else {
                                    Toast.makeText(TaskMessageDetilsActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // Any other errcode shows the server's errmsg. A missing errmsg throws
                            // JSONException, which is only printed.
                            String merrmsg = jobject.get("errmsg").toString();
                            T.showShort(TaskMessageDetilsActivity.this, merrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        };
        String token = SPUtils.get(TaskMessageDetilsActivity.this, "auth_token", "").toString();
        // The URL combines the message id, the stored auth_token (an empty string when none is
        // saved) and the requested page.
        String url = IURL.getInstance().taskdetils1(id, token, curpage);
        // the token is masked before logging
        L.i("detilurl=" + (url == null || token.isEmpty() ? url : url.replace(token, "***")));
        IURL.getInstance().GetData(TaskMessageDetilsActivity.this, url, new MyCallback(TaskMessageDetilsActivity.this, YouliaoCallBack, showdiallog));
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * The view injector sets the back icon's listener and that listener calls this method; the
     * switch then closes the screen.
     */
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Adapts a JSONArray of message objects to list rows. It keeps the array reference it is
     * given, so later additions to that array show after notifyDataSetChanged.
     */
    public class ChangePriceAdapter extends BaseAdapter {
        Context mContext;
        ViewGroup.LayoutParams para;
        private JSONArray mData;

        public ChangePriceAdapter(Context context, JSONArray data) {
            mData = data;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mData.length();
        }

        @Override
        public JSONObject getItem(int position) {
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
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view already carries its ViewHolder as its tag, so the views are found
            // only once per inflated row.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.taskmessagedetil_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // If msg or send_time is missing, the JSONException is printed and a recycled row
            // keeps the texts from its previous item.
            try {
                JSONObject object = mData.getJSONObject(position);
                L.d("Me111", object + "");
                holder.tvName.setText(object.getString("msg"));
                holder.tvTime.setText(Constant.timeLongConvert1(object.getString("send_time")));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return view;
        }


        class ViewHolder {


            @InjectView(R.id.tv_time)
            TextView tvTime;
            @InjectView(R.id.tv_name)
            TextView tvName;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

        }

    }

}
