/*
 * Shows a paged list of orders fetched through IURL.BuyingService with the argument "2", in a
 * ListView wrapped by a pull-to-refresh SpringView. Page 1 is requested on view creation, on
 * pull-down, on either EventBus status string and on every hide/show change; pull-up requests the
 * next page. The reply callback in getarticlelist reads the isRefreshLoad flag to choose between
 * replacing the list with a new adapter and appending rows to refreshArray. curpage is advanced
 * before a load-more request and stepped back when that request fails.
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
import com.zalvilia.zhuanhu.adapter.WaitBalanceAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceFragment extends Fragment {
    private View view;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private WaitBalanceAdapter mAdapter;//adapter
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    /**
     * Backing rows for the adapter. A refresh reply replaces this array, and a load-more reply
     * appends to it in place, which is why notifyDataSetChanged is enough after appending.
     */
    private JSONArray refreshArray = new JSONArray();
    /**
     * The callback reads this flag when a reply arrives, since it is not carried with the request.
     * The flag therefore decides replace versus append for whichever reply comes next.
     */
    private boolean isRefreshLoad = true;
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    public MyBuyingService_Activity mActivity;
    /**
     * The page last requested. onLoadmore increments it before sending, and the failure paths
     * decrement it, so a failed page is requested again on the next pull-up.
     */
    private int curpage = 1;
    private int perpage = 8;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This cast throws ClassCastException if any other activity hosts the fragment.
        mActivity = (MyBuyingService_Activity) this.getActivity();
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true, 1);
        // The guard stops a repeated onCreateView on the same instance from registering twice.
        // Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe
    public void onEvent(String msg) {
        // Either status string reloads the list from page 1 as a refresh.
        if ("同意".equals(msg)) {
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true, 1);
        } else if ("结算成功".equals(msg)) {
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
     * The curpage parameter shadows the field, so the callback reaches the field as
     * BalanceFragment.this.curpage.
     */
    private void getarticlelist(boolean showdiallog, int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("Dai3" + jsonObject);
                // onDestroyView nulls the injected views, so a reply that arrives afterwards is
                // dropped here before it touches them.
                if (mSpringView == null) return;
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // A failed load-more undoes the increment from onLoadmore; for example,
                    // curpage 3 goes back to 2. A refresh leaves it at 1.
                    if (!isRefreshLoad) BalanceFragment.this.curpage--;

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
                                mAdapter = new WaitBalanceAdapter(getActivity(), refreshArray);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // Rows are appended only while page_now is below page_total. With
                                // page_total 3, page_now 2 adds the rows, while page_now 3 shows
                                // the no-more toast, adds nothing and leaves curpage at the
                                // requested page.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("order_goods_list");
                                    L.i("data2=" + data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    // Creates the adapter if no refresh reply has set one yet;
                                    // otherwise it only notifies.
                                    if (mAdapter == null) {
                                        mAdapter = new WaitBalanceAdapter(getActivity(), refreshArray);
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
                            // A server error code gets the same rollback as a null reply, and then
                            // the server's errmsg is shown.
                            if (!isRefreshLoad) BalanceFragment.this.curpage--;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        // A malformed reply, such as one with a missing key, is handled like a
                        // failed request.
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) BalanceFragment.this.curpage--;
                        e.printStackTrace();

                    }

                }
            }
        };
        String url1 = IURL.getInstance().BuyingService(SPUtils.get(getContext(), "auth_token", "").toString(), "2", curpage);
        L.i("urbuy=" + url1);
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));

    }

    private void RegisterControlsEvent() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
    }

    /**
     * Pull-down resets to page 1 and replaces the list; pull-up moves to the next page and
     * appends.
     */
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(false, curpage);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            curpage++;
            getarticlelist(false, curpage);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        butterknife.ButterKnife.reset(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, requesting page 1 to replace the list.
        isRefreshLoad = true; curpage = 1;
        getarticlelist(true, 1);
    }
}
