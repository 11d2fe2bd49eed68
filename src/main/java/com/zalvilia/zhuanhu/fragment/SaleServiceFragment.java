/*
 * Lists the order_goods_list entries the server returns for the fixed status argument "2".
 * Pull-to-refresh replaces the list and pull-to-load-more appends the next page. Every reload path
 * (onCreateView, the SpringView listener, two EventBus messages and onHiddenChanged) sets
 * isRefreshLoad and curpage and then calls getarticlelist. Its asynchronous callback reads those
 * fields to choose between replacing and appending, and to roll back a failed page step.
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
import com.zalvilia.zhuanhu.adapter.SaleServiceJieSuanAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleServiceFragment extends Fragment {

    private View view;
    public MySaleService_Activity mActivity;
    private JSONArray refreshArray = new JSONArray();
    /**
     * Decides how the next response is applied: true replaces the rows and the adapter, false
     * appends. Every path except onLoadmore sets it to true.
     */
    private boolean isRefreshLoad = true;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    /**
     * The field page counter, separate from getarticlelist's parameter of the same name. It starts
     * at 1, reloads reset it to 1, and load-more or rollback move it.
     */
    private int curpage = 1;
    private int perpage = 8;
    private SaleServiceJieSuanAdapter mAdapter;
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MySaleService_Activity) getActivity();
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        // Injection must come before RegisterControlsEvent, which dereferences mSpringView and
        // would fail on a null field.
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true, 1);
        // The instance stays registered across view recreation until onDestroy, so registration is
        // skipped instead of repeated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe
    public void onEvent(String msg) {
        // Both recognised messages trigger the same full reload from page 1 with the flag set to
        // true. Any other string is ignored.
        if ("结算成功".equals(msg)) {
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true, 1);
        } else if ("刷新数据".equals(msg)) {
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
            getarticlelist(false, curpage);
        }

        @Override
        public void onLoadmore() {
            // A load-more keeps the existing rows and requests the page after curpage.
            isRefreshLoad = false;
            curpage = curpage + 1;
            getarticlelist(false, curpage);
        }
    };

    //分页获取列表
    private void getarticlelist(final boolean showdiallog, final int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("D3" + jsonObject);
                // Guards against a response that lands after onDestroyView, when ButterKnife.reset
                // has nulled the injected views.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // A null response to a load-more puts curpage back where it was before the
                    // pull, e.g. 4 back to 3, so the page can be tried again.
                    if (!isRefreshLoad) SaleServiceFragment.this.curpage--;
                } else {
                    try {
                        // Success is decided by the string form of errcode, so both a numeric 200
                        // and the text "200" pass.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("order_goods_list");
                                mAdapter = new SaleServiceJieSuanAdapter(getActivity(), refreshArray);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // Example: with page_total 2, a load-more of page 2 gets page_now
                                // 2. Its rows are not added, the toast is shown, and curpage stays
                                // 2.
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
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                            if (!isRefreshLoad) SaleServiceFragment.this.curpage--;
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) SaleServiceFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }
            }
        };

        // Each request carries the stored auth_token, the fixed argument "2" and the requested
        // page number.
        final String url1 = IURL.getInstance().SellingService(SPUtils.get(getContext(), "auth_token", "").toString(), "2", curpage);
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
        // Clears the injected views so the callback's null check can tell that the view is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on each visibility change in either direction, so every hide or show fetches page
        // 1 again.
        isRefreshLoad = true; curpage = 1;
        getarticlelist(true, 1);
    }
}
