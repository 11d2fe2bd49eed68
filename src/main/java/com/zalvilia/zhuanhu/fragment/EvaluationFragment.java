/*
 * Shows a paged list of evaluation orders inside MyBuyingService_Activity, with pull-to-refresh
 * and load-more through a SpringView. Every load goes through getarticlelist, which builds the
 * BuyingService URL for one page. Its callback either replaces the rows (isRefreshLoad true) or
 * appends them to refreshArray (false). The triggers share isRefreshLoad and curpage and set them
 * before calling it: view creation, the refresh listener, an EventBus string event and hide/show
 * changes. The callback must cope with the view being gone, since responses can arrive after
 * onDestroyView.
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
import com.zalvilia.zhuanhu.adapter.MyBuyingServiceEvaluationAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationFragment extends Fragment {
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    private View view;
    private boolean mHasLoadedOnce;
    private MyBuyingServiceEvaluationAdapter mAdapter;
    /**
     * Rows currently in the list. A refresh replaces it with the response array; a load-more
     * appends into it and then notifies the adapter.
     */
    private JSONArray refreshArray = new JSONArray();
    private int position;
    private boolean isRefreshLoad = true;
    private boolean isPrepared;
    /**
     * Every refresh path (pull, string event, hide/show) puts this back to 1.
     */
    private int curpage = 1;
    private int perpage = 8;
    private String task;
    /**
     * Cast from getActivity in onCreateView, so the hosting activity must be a
     * MyBuyingService_Activity or the cast throws ClassCastException.
     */
    @Nullable
    public  MyBuyingService_Activity mActivity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MyBuyingService_Activity) getActivity();
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container.
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        // Must come after inject, because it configures mSpringView, which is null until
        // injection.
        RegisterControlsEvent();
        getarticlelist(true, 1);
        // onCreateView can run again for the same instance, while unregistering happens only in
        // onDestroy; the guard avoids a second register call, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @Subscribe
    public void onEvent(String msg) {
        // Only this exact string triggers a reload from page 1.
        if ("评价成功1".equals(msg)) {
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The curpage parameter shadows the field. It is the page to request, and the field takes its
     * value only after a successful load-more append.
     */
    private void getarticlelist(boolean showdiallog, final int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("Dai3" + jsonObject);
                // ButterKnife.reset in onDestroyView nulls mSpringView, so a response arriving
                // after the view is gone is dropped here before any view is touched.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                // A null response marks the load failed and leaves curpage unchanged, so the next
                // load-more asks for the same page again.
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                } else {
                    try {
                        // errcode is compared as text, so a numeric 200 and the string "200" both
                        // count as success; any other value shows errmsg in a short toast.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            // Refresh discards the old rows: the response array becomes
                            // refreshArray and a new adapter is built and set on the list.
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("order_goods_list");
                                mAdapter = new MyBuyingServiceEvaluationAdapter(getActivity(), refreshArray);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // Rows are appended only when page_now is below page_total. For
                                // example, with page_total 3, a page_now 2 response is appended
                                // and curpage becomes 2, while page_now 3 shows the no-more-data
                                // toast.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("order_goods_list");
                                    L.i("data2=" + data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    EvaluationFragment.this.curpage = curpage;
                                    // mAdapter is still null if no refresh has succeeded yet, so
                                    // the first append creates it.
                                    if (mAdapter == null) {
                                        mAdapter = new MyBuyingServiceEvaluationAdapter(getActivity(), refreshArray);
                                        mListView.setAdapter(mAdapter);
                                    } else {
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
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        e.printStackTrace();
                    }
                }
            }
        };
        // The URL is built from the saved auth_token (an empty string when none is stored), the
        // fixed "3" and the requested page.
        String url1 = IURL.getInstance().BuyingService(SPUtils.get(getContext(),"auth_token","").toString(),"3",curpage);
        L.i("uruy=" + url1);
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));
    }
    private void RegisterControlsEvent() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
    }

    /**
     * Load-more requests the page after curpage, and curpage is raised only when that page
     * arrives.
     */
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts at page 1 without the loading dialog.
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(false, curpage);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            getarticlelist(false, curpage + 1);
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views; the mSpringView check in the response callback relies on this.
        ButterKnife.reset(this);
    }

    //是否显示Fragment的方法。
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs both when the fragment is hidden and when it is shown, so each visibility change
        // reloads page 1 with the dialog.
        isRefreshLoad = true; curpage = 1;
        getarticlelist(true, 1);
    }
}
