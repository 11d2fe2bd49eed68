/*
 * Displays a paged list of order_goods_list entries fetched for the fixed status argument "1", in
 * a SpringView where pulling down reloads page 1 and pulling up appends the next page.
 * onCreateView binds the views, attaches the listener, starts the first request and registers for
 * EventBus strings, and three of these messages force a reload. getarticlelist sends the request.
 * Its callback uses the shared isRefreshLoad and curpage fields to swap in a new adapter or append
 * rows, or it reports the server's errmsg and steps curpage back after a failed load-more.
 */
package com.zalvilia.zhuanhu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MySaleService_Activity;
import com.zalvilia.zhuanhu.adapter.SaleServiceZhifuAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleZhifuFragment extends Fragment {

    private View view;
    public MySaleService_Activity mActivity;
    /**
     * Holds the rows on screen; a refresh replaces it and a load-more grows it in place.
     */
    private JSONArray refreshArray = new JSONArray();
    private boolean isRefreshLoad = true;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    /**
     * Starts at 1 and is reset to 1 by every reload. onLoadmore raises it, and the callback lowers
     * it when that load-more fails.
     */
    private int curpage = 1;
    private int perpage = 8;
    private SaleServiceZhifuAdapter mAdapter;
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MySaleService_Activity) getActivity();
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true, 1);
        // Guarded because register throws if the instance is already subscribed, which happens
        // when onCreateView runs again before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe
    public void onEvent(String msg) {
        // The three checks are separate ifs, but they test distinct strings, so one message
        // triggers at most one reload.
        if ("结算成功".equals(msg)) {
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true, 1);
        }
        if ("修改价格".equals(msg)) {
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true, 1);
        }
        if ("删除成功".equals(msg)) {
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //刷新界面
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            curpage = 1;
            // Gesture requests pass false for the dialog flag, unlike lifecycle and event reloads.
            getarticlelist(false, curpage);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            curpage = curpage + 1;
            getarticlelist(false, curpage);
        }
    };

    //分页获取列表
    private void getarticlelist(final boolean showdiallog, final int curpage) {
        // The callback reads isRefreshLoad and the curpage field when the response arrives, not
        // when the request is made.
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("D3" + jsonObject);
                // A response that arrives after onDestroyView finds mSpringView null and is
                // ignored.
                if (mSpringView == null) return;
                // Placed before the branching so the header or footer stops in every outcome,
                // including a null response.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    if (!isRefreshLoad) SaleZhifuFragment.this.curpage--;
                } else {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            // On refresh, the new array becomes the data and a fresh adapter is
                            // set on the ListView.
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("order_goods_list");
                                mAdapter = new SaleServiceZhifuAdapter(getActivity(), refreshArray);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // Rows are appended only while page_now < page_total; e.g. with 5
                                // pages, page 4 appends and page 5 shows the toast instead.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("order_goods_list");
                                    L.i("data2=" + data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            mHasLoadedOnce = false;
                            // A failed load-more undoes the increment from onLoadmore, e.g. 3 back
                            // to 2.
                            if (!isRefreshLoad) SaleZhifuFragment.this.curpage--;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) SaleZhifuFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }
            }
        };

        // Reads the stored auth_token (or the given default), adds the fixed "1" and the page, and
        // sends the request with the callback above.
        final String url1 = IURL.getInstance().SellingService(SPUtils.get(getContext(), "auth_token", "").toString(), "1", curpage);
        L.i("sell=" + url1);
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));
    }

    /**
     * 注册控件的事件
     */
    private void RegisterControlsEvent() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views; the callback's early return depends on this.
        ButterKnife.reset(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 on every visibility change, whether hidden is true or false.
        isRefreshLoad = true; curpage = 1;
        getarticlelist(true, 1);
    }
}
