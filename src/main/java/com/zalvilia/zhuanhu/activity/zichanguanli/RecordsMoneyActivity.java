/*
 * Shows a paged list of money records. onCreate binds the views, tints the status bar, wires the
 * back button and the pull gestures, then fetches page 1. Each fetch builds a URL from the stored
 * auth_token and curpage and passes a callback to IURL.GetData. On a refresh the callback replaces
 * refreshArray and builds a new adapter; on a load-more it appends to the existing array. The
 * gesture listener and the response callback share isRefreshLoad and curpage, and the listener
 * sets both before each request.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.ScoreRecordAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordsMoneyActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private ScoreRecordAdapter mAdapter;
    /**
     * True means the next response replaces the list and false means it appends. The gesture
     * listener sets it before each request, and the callback reads it.
     */
    private boolean isRefreshLoad = true;
    public JSONArray refreshArray = new JSONArray();
    /**
     * Page number sent in the URL. It starts at 1, pull-up raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int curpage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);
        // Must run after setContentView so the injected fields exist before the title, listeners
        // and first fetch use them.
        ButterKnife.inject(this);
        tvTitle.setText("充值记录");
        setActionBar();
        RegisterControlsEvent();
        // The first load passes true as isloading to MyCallback, while the pull gestures pass
        // false.
        getarticlelist(true);
    }

    private void getarticlelist(boolean isloading) {


        MyCallback.Myback YouliaoCallBack = new MyCallback.Myback() {

            @Override
            public void execute(JSONObject jsonObject) {
                // Ends the header or footer animation before anything else, so it stops whatever
                // the response is, null included.
                mSpringView.onFinishFreshAndLoad();

                L.i("money=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (isRefreshLoad == true) {
                                refreshArray = data.getJSONArray("list");
                                mAdapter = new ScoreRecordAdapter(RecordsMoneyActivity.this, refreshArray);
                                listview.setAdapter(mAdapter);
                            } else {
                                // On load-more the page's items go onto refreshArray, the array
                                // the current adapter was built on, so notifying that adapter
                                // shows them.
                                JSONArray mloadArray = data.getJSONArray("list");
                                for (int i = 0; i < mloadArray.length(); i++) {
                                    refreshArray.put(mloadArray.getJSONObject(i));
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            String merrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(RecordsMoneyActivity.this, merrmsg);
                            // A failed load-more undoes the page step. For example, pull-up moves
                            // curpage from 2 to 3, the error puts it back to 2, and the next
                            // pull-up asks for page 3 again.
                            if (!isRefreshLoad) {
                                curpage = curpage - 1;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A response that cannot be parsed rolls the page back the same way as an
                        // error code.
                        if (!isRefreshLoad) {
                            curpage = curpage - 1;
                        }
                    }
                } else if (!isRefreshLoad) {
                    curpage = curpage - 1;
                }

            }
        };


        // Uses an empty token when none is stored.
        String auth_token = SPUtils.get(RecordsMoneyActivity.this, "auth_token", "").toString();
        String url = IURL.getInstance().MoneyRecord(auth_token, curpage);
        L.i("money=" + url);
        IURL.getInstance().GetData(RecordsMoneyActivity.this, url, new MyCallback(this, YouliaoCallBack, isloading));
    }


    //设置沉浸式状态栏
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(RecordsMoneyActivity.this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    private void RegisterControlsEvent() {
        ivBack.setOnClickListener(this);

        mSpringView.setType(SpringView.Type.FOLLOW);//设置刷新手势，跟随Follow、移动Overlap、上拉Pull。
        mSpringView.setListener(mOnFreshListener);//实现刷新、加载事件
        mSpringView.setHeader(new DefaultHeader(RecordsMoneyActivity.this));//设置头
        mSpringView.setFooter(new DefaultFooter(RecordsMoneyActivity.this));//设置脚
    }

    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            // A refresh always restarts at page 1, so the new list begins with the first page.
            curpage = 1;
            getarticlelist(false);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            // The page number is raised before the request, and the callback lowers it again if
            // the load fails.
            curpage = curpage + 1;
            getarticlelist(false);
        }
    };

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                // The back arrow closes the activity.
                finish();
                break;
            default:
                break;
        }
    }
}
