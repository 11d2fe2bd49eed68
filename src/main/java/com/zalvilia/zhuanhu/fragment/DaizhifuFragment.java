/*
 * Loads order_goods_list pages from the BuyingService URL, called with the argument "1", into a
 * pull-to-refresh list backed by a JSONArray and WaitbuyzhifuAdapter. A pull-down, a tab switch or
 * one of three EventBus string messages reloads page 1 and replaces the rows; a pull-up asks for
 * the next page and appends to them. The pull listener, the event and tab handlers and the
 * getarticlelist callback share isRefreshLoad and curpage. The callback uses these fields to
 * choose between replacing and appending, and to undo a failed page step.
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
import com.zalvilia.zhuanhu.adapter.WaitbuyzhifuAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaizhifuFragment extends Fragment {
    private View view;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    /**
     * Rows currently shown: a refresh replaces it with the response's order_goods_list, and each
     * load-more appends to it.
     */
    private JSONArray refreshArray =new JSONArray();
    private WaitbuyzhifuAdapter mAdapter;
    /**
     * True makes the next response replace the rows and false makes it append; the pull listener,
     * the events and a tab switch set it.
     */
    private boolean isRefreshLoad = true;
    /**
     * Page asked for by the latest pull: a refresh sets it to 1, each load-more adds one, and a
     * failed load-more takes one off again.
     */
    private int curpage = 1;
    private int perpage = 8;

    public MyBuyingService_Activity mActivity;
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the host activity is a
        // MyBuyingService_Activity.
        mActivity = (MyBuyingService_Activity) getActivity();
        view= inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        // The first load shows the dialog, and because isRefreshLoad starts true its result
        // replaces the empty list.
        getarticlelist(true,1);
        // Guards against registering twice when the view is created again before onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }
    @Subscribe
    public void onEvent(String msg){
        // Each of the three messages reloads page 1 with the dialog, replacing the list.
        if("同意".equals(msg)){
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true,curpage);
        } else if("删除成功".equals(msg)){
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true,curpage);
        }else if("支付成功".equals(msg)){
            isRefreshLoad = true; curpage = 1;
            getarticlelist(true,curpage);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }
    /**
     * The curpage parameter hides the field and goes only into the URL; the callback reads and
     * changes the field through DaizhifuFragment.this.
     */
    private void getarticlelist(final boolean showdiallog, int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("Dai3"+jsonObject);
                // mSpringView is null after onDestroyView, so a response that arrives late is
                // dropped.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // A failed load-more steps the page back: curpage 4 becomes 3, so the next
                    // pull-up asks for page 4 again.
                    if (!isRefreshLoad) DaizhifuFragment.this.curpage--;
                } else {
                    try {
                        // errcode is compared as text, so both 200 and "200" match. A missing key
                        // throws JSONException and ends in the catch below.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {
                                // A refresh builds a new adapter over the fresh rows, which drops
                                // every earlier page.
                                refreshArray = data.getJSONArray("order_goods_list");
                                mAdapter = new WaitbuyzhifuAdapter(getActivity(),refreshArray);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // Rows are appended only while page_now is below page_total.
                                // Otherwise the toast shows and curpage stays advanced.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("order_goods_list");
                                    L.i("data2="+data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    // Covers a load-more that succeeds before any refresh has: the
                                    // adapter is then built over the rows gathered so far.
                                    if (mAdapter == null) {
                                        mAdapter = new WaitbuyzhifuAdapter(getActivity(),refreshArray);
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
                            if (!isRefreshLoad) DaizhifuFragment.this.curpage--;
                            // Shows the server's errmsg and leaves the rows as they were.
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(),errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) DaizhifuFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }
            }
        };
        // The token is read from SPUtils, with an empty string as the default.
        String url1 = IURL.getInstance().BuyingService(SPUtils.get(getContext(), "auth_token", "").toString(),"1", curpage);
        L.i("urbuy=" +url1);
        // showdiallog goes to MyCallback, so event and tab reloads pass true and pull gestures
        // pass false.
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));
    }

    /**
     * Uses the injected mSpringView, so onCreateView calls it after ButterKnife.inject.
     */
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
            isRefreshLoad = false;
            // The page moves forward before the request, and the callback undoes this if the
            // request fails.
            curpage = curpage + 1;
            getarticlelist(false, curpage);
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both views, which is the case the callback's mSpringView check guards against.
        ButterKnife.reset(this);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show and reloads page 1 with the dialog, replacing the list.
        isRefreshLoad = true; curpage = 1;
        getarticlelist(true,1);
    }
}
