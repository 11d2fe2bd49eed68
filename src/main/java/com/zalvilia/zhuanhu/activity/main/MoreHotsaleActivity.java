/*
 * Shows a paged grid of products for one shopp_type, with pull to refresh and load more. onCreate
 * reads the extras, sets up SpringView, requests the current page with the dialog flag on, then
 * attaches the item click. Refresh resets curpage to 1 and sets isRefreshLoad. Load more
 * increments curpage and clears the flag. gethomeproduct's callback either replaces refreshArray
 * with a new adapter or appends the new items to it. A failed load of a later page steps curpage
 * back so the next pull asks for it again. Tapping an item opens ServiceProviderActivity with that
 * item's store_id.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.Contants;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.adapter.HotSaleAdapter;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreHotsaleActivity extends BaseActivity {


    @InjectView(R.id.iv_back)
    ImageView mBack;
    @InjectView(R.id.tv_title)
    TextView mTitle;
    @InjectView(R.id.fill_service)
    ImageView mfillservice;
    @InjectView(R.id.gridView)
    GridView mGridView;
    @InjectView(R.id.springView)
    SpringView mSpringView;

    /**
     * Read from the "isnewenter" extra and passed to each new adapter through setisnewEnter.
     */
    private boolean isnewenter;
    private HotSaleAdapter mAdapter;
    private String shopptype;
    /**
     * One-based page number sent with the next request; onRefresh resets it and onLoadmore raises
     * it.
     */
    private int curpage = 1;
    /**
     * Read when the response arrives, not when the request is sent, to choose between replacing
     * the list and appending to it.
     */
    private boolean isRefreshLoad = true;
    /**
     * The adapter's backing array. Appending to it in place is how loaded pages appear without
     * building a new adapter.
     */
    private JSONArray refreshArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_hotsale);
        ButterKnife.inject(this);
        setActionBar();
        initView();
        setRefreshload();
        gethomeproduct(true);

        RegisterControlsEvent();
    }

    private void RegisterControlsEvent() {
        mGridView.setOnItemClickListener(mOnItemClick);
    }

    private void initView() {

        Intent mintent = getIntent();
        isnewenter = mintent.getBooleanExtra("isnewenter", false);
        shopptype = mintent.getStringExtra("shopp_type");
        String shopptitle = mintent.getStringExtra("shopp_title");
        mTitle.setText(shopptitle);
    }

    private void gethomeproduct(final boolean ishowdialog) {

        // Captures the page this request asked for. On failure curpage is rolled back only if it
        // still equals that page, so a refresh that reset it to 1 in the meantime is not undone.
        // Example: load more sets curpage to 3, the call fails, 3 == 3 > 1, so curpage becomes 2.
        final int requestPage = curpage;
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("gethomeproduct" + jsonObject);
                // Ends the header or footer animation first, whatever the outcome, so a failed
                // call does not leave the spinner running.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject != null) {
                    try {
                        // Comparing as text accepts errcode whether the server sends it as a
                        // number or a string.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            int page = data.getInt("page_total");
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("goods_list");
                                mAdapter = new HotSaleAdapter(MoreHotsaleActivity.this, refreshArray);
                                mAdapter.setisnewEnter(isnewenter);
                                mGridView.setAdapter(mAdapter);

                            } else {
                                // page_total bounds paging. For example, with page_total 3, pages
                                // 2 and 3 append, and a request for page 4 shows the no-more-data
                                // toast instead.
                                if (mAdapter != null && page >= curpage) {
                                    JSONArray mloadArray = data.getJSONArray("goods_list");
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        // Writing into refreshArray changes the adapter's own
                                        // data, which notifyDataSetChanged then redraws.
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else if (page < curpage) {
                                    T.showShort(MoreHotsaleActivity.this, "没有更多数据了");
                                }
                            }
                        } else {
                            // A failed first page never rolls back, because curpage cannot go
                            // below 1.
                            if (curpage == requestPage && requestPage > 1) {
                                curpage--;
                            }
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(MoreHotsaleActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (curpage == requestPage && requestPage > 1) {
                    curpage--;
                }
            }
        };

        String url = IURL.getInstance().productUrl(shopptype, curpage, 6);
        IURL.getInstance().GetData(this, url, new MyCallback(this, ProductCallBack, ishowdialog));

    }

    private void setRefreshload() {
        // Refresh and load more both request with the dialog flag off, leaving the feedback to
        // SpringView's own header and footer.
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                isRefreshLoad = true;
                curpage = 1;
                gethomeproduct(false);
            }

            @Override
            public void onLoadmore() {
                isRefreshLoad = false;
                curpage++;
                gethomeproduct(false);
            }
        });
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
    }


    private void setActionBar() {
        //设置状态栏颜色
        final SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        //设置状态栏颜色
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Clicks from both bound icons arrive here and are told apart by view id.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.fill_service})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.fill_service:
                // The search screen is opened with the second search type entry from Contants.
                ActivityUtils.startSearcActivity(MoreHotsaleActivity.this, Contants.searchtype[1]);
                break;
        }

    }


    AdapterView.OnItemClickListener mOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            try {

                // Looks up the store_id of the tapped item in the adapter's JSON data. If the
                // field is missing, the JSONException is swallowed and the tap does nothing.
                String mGoodsid = mAdapter.getItem(position).getString("store_id");
                ActivityUtils.startActivityForData(MoreHotsaleActivity.this, ServiceProviderActivity.class, mGoodsid);

            } catch (JSONException e) {
            }

        }
    };

}
