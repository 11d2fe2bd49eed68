/*
 * Lists the services the user has published in a two-column grid with pull-to-refresh and
 * load-more. onCreate requests page 1, computes item sizes from the screen width and registers for
 * EventBus messages. Refresh, load-more and a matching event all go through getarticlelist, whose
 * callback either replaces the list or appends to it depending on isRefreshLoad. curpage and
 * isRefreshLoad are shared between the listener and that callback, so curpage is set before each
 * request and walked back when a load-more does not add a page. Tapping an item opens
 * PublishServiecsActivity with the item's id, and the add button opens it with no extras.
 */
package com.zalvilia.zhuanhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.zalvilia.zhuanhu.activity.publishtask.PublishServiecsActivity;
import com.zalvilia.zhuanhu.adapter.PersonPublishedTaskAdapter1;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishedServiceActivity extends BaseActivity {

    /**
     * Public and static, so they keep the values from the latest onCreate and can be read by other
     * classes without an instance.
     */
    public static int width=0;
    public static int height=0;
    public static int imgwidth=0;
    public static double imgheight=0;
    /**
     * True means the next response replaces the list, and false means it is appended. Each trigger
     * sets it just before its request.
     */
    private boolean isRefreshLoad = true;
    /**
     * Backs the current adapter. It is only reassigned on a refresh, right before a new adapter is
     * built on it, so appending to it in place shows up in the grid.
     */
    public JSONArray refreshArray=new JSONArray();

    @InjectView(R.id.pd_gv)  MyGridView mGridView;
    @InjectView(R.id.iv_back)  ImageView ivBack;
    @InjectView(R.id.tv_title)  TextView tvTitle;
    @InjectView(R.id.publish_youliao)  ImageView publishYouliao;
    @InjectView(R.id.SpringView) SpringView mSpringView;

    /**
     * The page that the latest request asked for, starting at 1.
     */
    private int  curpage = 1;
    private PersonPublishedTaskAdapter1 mAdapter;

    GridView pd_gv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publishedservice);
        ButterKnife.inject(this);
        tvTitle.setText("发布的服务");
        setActionBar();

        RegisterControlsEvent();
        getarticlelist(true,curpage);

        //获取当前屏幕的像素，以便决定itemimage的大小
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;// 当前手机的像素
        height = displayMetrics.heightPixels;// 当前手机的像素
        L.i("height" + height);
        L.i("width" + width);

        // Example: a width of 1080 gives (1080 - 36) * 0.5 = 522 px, and imgheight below becomes
        // 522 * 0.75 = 391.5.
        imgwidth = (int) ((width - 36) * 0.5);// 一行显示2个图片
        imgheight = imgwidth*0.75;// 屏幕的高度在此处根本没有起作用。
        L.i("imgwidth"+imgwidth);
        L.i("imgheight"+imgheight);

        // Registered last and unregistered in onDestroy, so onEvent only runs while the activity
        // exists.
        EventBus.getDefault().register(this);

    }

    @Subscribe
    public void onEvent(String msg) {
        // Only this exact message reloads. It resets to page 1 and replaces the list.
        if("删除服务".equals(msg)){
            isRefreshLoad=true;
            curpage=1;
            getarticlelist(true,curpage);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setActionBar(){
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    private void RegisterControlsEvent(){
        // 下拉刷新,上拉加载
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
    }

    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            isRefreshLoad=true;
            curpage=1;
            getarticlelist(false,curpage);
        }
        @Override
        public void onLoadmore() {
            // curpage advances before the request. It is rolled back on an error response or
            // when the last-page check returns early.
            isRefreshLoad=false;
            curpage++;
            getarticlelist(false, curpage);
        }
    };

    private void getarticlelist(boolean showdiallog, final int curpage) {

        MyCallback.Myback PublishedServiceCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {

                // Stops the refresh or load-more animation first, whatever the response turns out
                // to be.
                mSpringView.onFinishFreshAndLoad();
                L.i("PublishedServiceActivity" + jsonObject);
                if (jsonObject != null) {
                    try {
                        String mstatus = jsonObject.get("errcode").toString();
                        if (mstatus.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now= data.getInt("page_now");

                            // On a refresh, both the array and the adapter are replaced, which
                            // drops any pages appended before.
                            if (isRefreshLoad) {
                                refreshArray=data.getJSONArray("goods_list");
                                mAdapter = new PersonPublishedTaskAdapter1(PublishedServiceActivity.this,refreshArray);
                                mGridView.setAdapter(mAdapter);
                            }else{
                                // Checked after the page was fetched. With page_total 3, a request
                                // for page 3 that reports page_now 3 puts curpage back to 2 and
                                // adds none of its items.
                                if(now.intValue()>=total.intValue()){
                                    PublishedServiceActivity.this.curpage--;
                                    Toast.makeText(PublishedServiceActivity.this,"没有更多数据了", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                JSONArray mloadArray = data.getJSONArray("goods_list");
                                L.i("data2=" + data);
                                // Items go into refreshArray itself, and the adapter is told to
                                // redraw after each one.
                                for (int i = 0; i < mloadArray.length(); i++) {
                                    refreshArray.put(mloadArray.getJSONObject(i));
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            // Set again on every successful response. The adapter's item at the
                            // tapped position supplies goods_id, and a JSONException there makes
                            // the tap do nothing.
                            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    JSONObject data_detail;
                                    String mGoodsid = null;
                                    try {
                                        data_detail = mAdapter.getItem(position);
                                         mGoodsid = data_detail.getString("goods_id");
                                        Intent intent2= new Intent(PublishedServiceActivity.this, PublishServiecsActivity.class);
                                        // These extras are what separate this launch from the add
                                        // button's, which opens the same activity with none.
                                        intent2.putExtra("changetype","change");
                                        intent2.putExtra("data",mGoodsid);
                                        startActivity(intent2);
                                    } catch (JSONException e) {
                                    }
                                }
                            });

                        } else {
                            // Inside the callback, curpage on its own is the final parameter, so
                            // the field is reached through PublishedServiceActivity.this. Only a
                            // load-more is rolled back.
                            if (!isRefreshLoad) PublishedServiceActivity.this.curpage--;
                            String merrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(PublishedServiceActivity.this, merrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (!isRefreshLoad) {
                    PublishedServiceActivity.this.curpage--;
                }
            }
        };
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().PublishedServiceURL(auth_token,curpage);
        L.i("ser="+ url);
        // The URL uses the parameter curpage, so the request asks for the page the caller chose.
        IURL.getInstance().GetData(this,url, new MyCallback(getBaseContext(), PublishedServiceCallBack, false));
    }

    @Override
    @OnClick({R.id.iv_back,R.id.publish_youliao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                this.finish();
                break;
            case R.id.publish_youliao:
                ActivityUtils.startActivity(this, PublishServiecsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Empty: this screen's clicks arrive through onClick, which the view injector wires.
     */
    @Override
    protected void processClick(View view) {
    }
}
