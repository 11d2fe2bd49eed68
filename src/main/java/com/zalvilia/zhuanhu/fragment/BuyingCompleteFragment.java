/*
 * Shows a paged list of orders fetched through IURL.BuyingService with the argument "4", in a
 * ListView wrapped by a pull-to-refresh SpringView. Page 1 is requested on view creation, on
 * pull-down, on the matching EventBus string and on every hide/show change; pull-up requests the
 * page after curpage. Unlike BalanceFragment, curpage moves forward only inside the reply callback
 * after a load-more reply succeeds, so failures need no rollback. The isRefreshLoad flag, read
 * when a reply arrives, picks between replacing the list and appending to refreshArray.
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
import com.zalvilia.zhuanhu.activity.MyBuyingService_Activity;
import com.zalvilia.zhuanhu.adapter.MyBuyingServiceCompleteAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyingCompleteFragment extends Fragment {
    private View view;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private MyBuyingServiceCompleteAdapter mAdapter;//adapter
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    private JSONArray refreshArray = new JSONArray();
    private boolean isRefreshLoad = true;
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    @Nullable
    public MyBuyingService_Activity mActivity;
    private int curpage = 1;
    private int perpage = 8;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This cast throws ClassCastException unless MyBuyingService_Activity hosts the fragment.
        mActivity = (MyBuyingService_Activity) this.getActivity();
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true, 1);
        // The guard stops a repeated onCreateView on the same instance from registering twice.
        // Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe
    public void onEvent(String msg) {
        // Only this exact string reloads the list from page 1 as a refresh.
        if ("删除成功".equals(msg)) {
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true, curpage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The callback captures this parameter, the page actually requested, rather than reading the
     * field.
     */
    private void getarticlelist(boolean showdiallog, int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("Dai33" + jsonObject);
                // onDestroyView nulls the injected views, so a reply that arrives afterwards stops
                // here.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                // A null reply only marks the load as failed. curpage needs no rollback because it
                // has not moved yet.
                if (jsonObject == null) {
                    mHasLoadedOnce = false;

                } else {
                    try {
                        // Comparing through toString accepts errcode sent either as the number 200
                        // or as the string "200".
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("order_goods_list");
                                mAdapter = new MyBuyingServiceCompleteAdapter(getActivity(), refreshArray);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // Rows are appended only while page_now is below page_total. With
                                // page_total 3, a reply with page_now 2 appends, and one with
                                // page_now 3 shows the toast and adds nothing.
                                if (now < total) {
                                    // Commits the requested page to the field; for example,
                                    // curpage 2 becomes 3 after page 3 is requested. On failure it
                                    // stays at 2, so the next pull-up asks for page 3 again.
                                    BuyingCompleteFragment.this.curpage = curpage;
                                    JSONArray mloadArray = data.getJSONArray("order_goods_list");
                                    L.i("data2=" + data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    // Relies on an earlier refresh reply having created mAdapter.
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }


                        } else {
                            mHasLoadedOnce = false;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        e.printStackTrace();

                    }

                }
            }
        };
        String url1 = IURL.getInstance().BuyingService(SPUtils.get(getContext(), "auth_token", "").toString(), "4", curpage);
        L.i("url1buy=" + url1);
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));

    }

    private void RegisterControlsEvent() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
    }

    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(false, curpage);
        }

        @Override
        public void onLoadmore() {
            // Set before the request, which the callback reads when the reply arrives; curpage
            // advances only when the reply succeeds.
            isRefreshLoad = false;
            getarticlelist(false, curpage + 1);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, which the reply callback checks before using them.
        butterknife.ButterKnife.reset(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires on both hide and show and asks for page 1 to replace the list.
        isRefreshLoad = true; curpage = 1;
        getarticlelist(true, 1);
    }
}
