/*
 * Lets the user pick one bidder for a task and submit that choice. onCreate reads the task id,
 * sets up the pull-to-refresh container and loads the first page. getarticlelist fetches a page of
 * bids and either replaces or extends listArray, which GroupAdapter renders. getView records each
 * row's task, bid and member ids in map1 to map3 by position; the item click handler reads them to
 * track the chosen bid in List2 to List4, and onClick posts that choice. Tapping an avatar calls
 * xianqing, which fetches the member and opens a detail screen chosen by user type.
 */
package com.zalvilia.zhuanhu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SureSomeoneActivity extends BaseActivity {

    private static final String TAG = "SureSomeoneActivit";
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
    @InjectView(R.id.ll_commit)
    LinearLayout llCommit;
    @InjectView(R.id.bt_commit)
    Button btCommit;
    /**
     * Bid rows from the server: replaced on refresh, appended to on load-more, and read directly
     * by GroupAdapter.
     */
    private JSONArray listArray;
    /**
     * Decides, when a response arrives, between replacing the list (true) and appending to it
     * (false). It starts true, so the first load from onCreate replaces.
     */
    private boolean isRefreshLoad = true;
    /**
     * Page number sent with the list request. It is reset to 1 on refresh and incremented before
     * each load-more, e.g. 1, 2, 3, then back to 1 on a pull-down.
     */
    private int curpage = 1;
    private GroupAdapter mAdapter;
    private String id;
    private int index;
    private int temp = - 1;
    /**
     * List2, List3 and List4 are updated together by the item click handler and hold the clicked
     * row's view, task_id and bid_id. Commit reads index 0 of List3 and List4, and getView checks
     * List4 to redraw checkboxes.
     */
    private ArrayList<View> List2 = new ArrayList<>();
    private ArrayList<String> List3 = new ArrayList<>();
    private ArrayList<String> List4 = new ArrayList<>();
    private HashMap<String, String> map;
    /**
     * map1, map2 and map3 map a position to that row's task_id, bid_id and member_id and are
     * filled by getView. A position has entries only once its row has been drawn.
     */
    HashMap<Integer, String> map1 = new HashMap<Integer, String>();
    HashMap<Integer, String> map2 = new HashMap<Integer, String>();
    HashMap<Integer, String> map3 = new HashMap<Integer, String>();

    @Override
    protected void processClick(View v) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suresomeone);
        // The layout must already be set, because every bound view is looked up in it.
        ButterKnife.inject(this);
        setActionBar();
        tvTitle.setText("确定中标人");
        // Must run before the first request, since the list URL is built from id.
        getType();
        RegisterControlsEvent();

        // The first load passes true to MyCallback; refresh and load-more pass false.
        getarticlelist(true);
    }

    private void getType() {
        // getStringExtra yields null when the extra is absent, and that null then goes into the
        // list URL.
        id = getIntent().getStringExtra("task_id");
        L.i("22333" + id);
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);//通知栏所需颜色
    }

    private void RegisterControlsEvent() {
        /*只有设置了type为follow 才能同时滑动内容视图和头尾布局*/
        mSpringView.setType(SpringView.Type.FOLLOW);
        //设置监听器, 不设置不能触发刷新加载事件
        mSpringView.setListener(mOnFreshListener);
        /*可以继承DefaultHeader和DefaultFooter实现自己的头尾布局加到SpringView 中*/
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));

    }

    /**
     * Both handlers set isRefreshLoad before requesting, because the response callback reads it to
     * choose between replacing and appending.
     */
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            //下拉刷新事件的监听器调用
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(false);
        }

        @Override
        public void onLoadmore() {
            //上拉加载事件的监听器调用
            isRefreshLoad = false;
            // curpage is raised before the request, so the server is asked for the next page.
            curpage++;
            getarticlelist(false);
        }
    };

    /**
     * 从网络上加载数据
     */
    private void getarticlelist(final boolean diallog) {
        final MyCallback.Myback SureSomeoneCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Ends the refresh or load animation before any checks, so it stops even on an
                // error code or a null response.
                mSpringView.onFinishFreshAndLoad();
                L.i("Youliaolelist" + jsonObject);
                if (jsonObject != null) {
                    try {
                        String mdata = jsonObject.get("errcode").toString();
                        // errcode is compared as text, so a numeric 200 and a string "200" both
                        // pass.
                        if (mdata.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // On refresh a new adapter over the new array replaces the old one. On
                            // load-more the items are appended to the same listArray the adapter
                            // reads, and notifyDataSetChanged redraws the list.
                            if (isRefreshLoad) {
                                listArray = data.getJSONArray("task_bid_list");
                                mAdapter = new GroupAdapter(SureSomeoneActivity.this, listArray);
                                listview.setAdapter(mAdapter);
                            } else {
                                JSONArray mloadArray = data.getJSONArray("task_bid_list");
                                for (int i = 0; i < mloadArray.length(); i++) {
                                    listArray.put(mloadArray.getJSONObject(i));
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            // Set again on each successful response, replacing the previous
                            // listener.
                            listview.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    CheckBox box = (CheckBox) view.findViewById(R.id.item_cb);
                                    // The ids come from the maps that getView filled for this
                                    // position, not from the adapter item.
                                    String task_id = map1.get(position);

                                    L.i("task_id="+task_id);
                                    String bid_id = map2.get(position);
                                    L.i("bid_id="+bid_id);
                                    // If nothing is stored yet, the row is stored and checked. If
                                    // the clicked bid is already stored, it is cleared and
                                    // unchecked. Otherwise the stored row's checkbox is unchecked
                                    // and the lists are refilled with the clicked row alone. For
                                    // example, with row 2 chosen, clicking row 5 unchecks row 2's
                                    // box and stores row 5.
                                    if (List2.size() != 0) {
                                        if (List4.contains(bid_id)) {
                                            List2.clear();
                                            List3.remove(task_id);
                                            List4.remove(bid_id);
                                            L.i("view移除" + position);
                                            box.setChecked(false);
                                        } else {
                                            // This is the view recorded when the previous row was
                                            // chosen; its checkbox is cleared before the new row
                                            // is stored.
                                            View view1 = List2.get(0);
                                            CheckBox box1 = (CheckBox) view1.findViewById(R.id.item_cb);
                                                L.i("view删除" + view1);
                                                box1.setChecked(false);
                                                List2.clear();
                                                List3.clear();
                                                List4.clear();
                                        List2.add(view);
                                        List3.add(task_id);
                                        List4.add(bid_id);
                                        L.i("view添加" + position);
                                        box.setChecked(true);
                                        }
                                    } else {
                                        List2.add(view);
                                        List3.add(task_id);
                                        List4.add(bid_id);
                                        L.i("view添加" + position);

                                        L.i("task1="+List3.get(0));
                                        L.i("bid="+task_id);
                                        box.setChecked(true);
                                    }
                                }
                            });
                        } else {
                            // A non-200 response passes errmsg to T.showShort. A JSONException,
                            // such as a missing data or task_bid_list, leaves the list unchanged.
                            String merrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(SureSomeoneActivity.this, merrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // auth_token is read with an empty-string default, so a missing token is sent as empty.
        String url = IURL.getInstance().SureSomeoneUrl(id, SPUtils.get(this, "auth_token", "").toString(), curpage);
        L.i("uri=" + url);
        IURL.getInstance().GetData(this, url,
                new MyCallback(this, SureSomeoneCallBack, diallog));
    }

    public class GroupAdapter extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater = null;

        /**
         * The listArray argument isn't stored. getCount, getItem and getView read the activity's
         * field instead, which is how appended rows appear.
         */
        public GroupAdapter(Activity context, JSONArray listArray) {
            this.activity = context;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return listArray.length();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the entry at position is not a JSON object.
            JSONObject jsonObject = null;
            try {
                jsonObject = listArray.getJSONObject(position);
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
            // Rows are recycled. A new view gets a ViewHolder stored as its tag; a reused view
            // gets its holder back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.suresomeone_group_item_view,null );
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            try {
                JSONObject object = listArray.getJSONObject(position);
                L.i("object="+object);
                viewHolder.tvName.setText(object.getString("member_nickname"));
                viewHolder.tvLocation.setText(object.getString("member_areainfo"));
                viewHolder.tvQq.setText(object.getString("member_mobile"));
                String task_id = object.getString("task_id");
                String bid_id = object.getString("bid_id");
                // The checked state is set from List4 on every bind, so a recycled row shows its
                // own bid's state rather than the previous row's.
                viewHolder.itemCb.setChecked(List4.contains(bid_id));
                String member_id = object.getString("member_id");
                map1.put(position, task_id);
                map2.put(position, bid_id);
                map3.put(position, member_id);
                String img = object.getString("member_avatar");
                //点击查看详情
                ImageLoaderUtils.display(getApplication(), viewHolder.ivSure, img);
                viewHolder.ivSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // member_id is looked up in map3 at tap time.
                        String member_id = map3.get(position);
                        xianqing(member_id);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.bt_commit:
                String auth_token = SPUtils.get(this, "auth_token", "").toString();
                String url = IURL.getInstance().SureSomeone(auth_token);
                map = new HashMap<>();
                // With nothing chosen, a toast is shown and nothing is sent. Otherwise the first
                // entries of List3 and List4 are posted as task_id and bid_id.
                if (List3.size()==0||List3.equals("null")){
                    Toast.makeText(this, "请先确定竞标人", Toast.LENGTH_SHORT).show();
                    return;
                }
               String task_id = List3.get(0);
                String bid_id= List4.get(0);
                L.i("task2=" + task_id);
                L.i("bid=" + task_id);
                map.put("task_id", task_id);
                map.put("bid_id", bid_id);
                // The reply is handled by PublishYouliaoCallBack.
                IURL.getInstance().POSTData(this, url, map,
                        new MyCallback(this, PublishYouliaoCallBack, true));
                break;
        }
    }

    /**
     * 确定竞标人回调
     */
    MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            // Whether errcode is 200 or not, errmsg goes to T.showShort and the activity finishes;
            // only a 200 also posts a String event to the default EventBus. A null response or a
            // JSONException leaves the activity open.
            if (jsonObject != null) {
                L.i("PublishYouliaoCallBack" + jsonObject);
                try {
                    String mdata = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    if (mdata.equals("200")) {
                        T.showShort(SureSomeoneActivity.this, errmsg);
                        EventBus.getDefault().post("待定标完成");
                        finish();
                    } else {
                        T.showShort(SureSomeoneActivity.this, errmsg);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Fetches details for member_id and opens a detail screen. A user_type of 0 opens the person
     * detail screen with the parsed PersdetailsData, and any other value opens
     * ServiceProviderActivity with its store id. Non-200 responses do nothing.
     */
    private void xianqing(final String member_id) {
        final MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("xian=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        String mdata = jsonObject.get("errcode").toString();
                        if (mdata.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // getInt throws JSONException when user_type is missing or not
                            // numeric, so no screen opens.
                            int usetype=data.getInt("user_type");

                            Gson mgson=new Gson();
                            // The whole data object is parsed by Gson into PersdetailsData,
                            // separately from the user_type read above.
                            PersdetailsData mPersdetails=mgson.fromJson(data.toString(),PersdetailsData.class);
                            if (usetype==0){
                                ActivityUtils.startPersonDetilActivity(SureSomeoneActivity.this,mPersdetails);
                            }else {
                                ActivityUtils.startActivityForData(SureSomeoneActivity.this, ServiceProviderActivity.class, mPersdetails.getStore_id());

                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url1 = IURL.getInstance().Serviceprovider(member_id);
        L.i("url1=" + url1);
        IURL.getInstance().GetData(this, url1,
                new MyCallback(this, YouliaoDetailCommentCallBack, true));
    }

    /**
     * Static, so it holds no reference to the activity; its five fields are filled from a row view
     * by the holder's injector.
     */
    static
    class ViewHolder {
        @InjectView(R.id.iv_sure)
        ImageView ivSure;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_qq)
        TextView tvQq;
        @InjectView(R.id.tv_location)
        TextView tvLocation;
        @InjectView(R.id.item_cb)
        CheckBox itemCb;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
