/*
 * Shows the user's collected stores as a paged list with pull-to-refresh and load-more.
 * onCreateView binds the views, wires the SpringView listener and fires the first request. Pull
 * gestures and the EventBus notice set curpage and isRefreshLoad, then call getarticlelist. Its
 * callback reads those same fields to decide whether to replace the list or append to it, and to
 * roll back the page number when a reply fails.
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
import com.zalvilia.zhuanhu.adapter.CollectingCompanyAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 收藏的店铺
 * Company
 */
public class CollectingCompanyFragment extends Fragment{
    private String task;
    private int position;
    @InjectView(R.id.majorshare_gv)
    ListView mGridView;
    private CollectingCompanyAdapter mAdapter;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private JSONArray refreshArray = new JSONArray();
    /**
     * True while the pending request is a page-one reload that replaces the list, false for a
     * load-more that appends. It is set before each request and read later by that request's
     * callback.
     */
    private boolean isRefreshLoad = true;
    /**
     * 1-based page to request. onLoadmore increments it before asking, and any failed load-more
     * reply decrements it again.
     */
    private int curpage = 1;
    private int perpage = 8;
    private boolean mHasLoadedOnce;

    private boolean isPrepared;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        // The first load is a page-one refresh with the dialog shown, because isRefreshLoad starts
        // true and curpage starts at 1.
        getarticlelist(true);
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe
    public void onEvent(String msg){
        // Only this exact string triggers a reload. It resets to page one and refreshes with the
        // dialog, so the list is rebuilt from the server.
        if("删除成功".equals(msg)){
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void RegisterControlsEvent() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));

    }
    /**
     * Pull-down resets to page one. Pull-up advances curpage before requesting, so it asks for the
     * following page. Neither shows the progress dialog.
     */
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(false);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            curpage++;
            getarticlelist(false);
        }
    };


    private void getarticlelist(final boolean showdiallog) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("Col3333"+jsonObject);
                // ButterKnife.reset in onDestroyView nulls mSpringView, so a reply that arrives
                // after the view is gone is dropped here.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // Undoes the increment from onLoadmore. Pull-up moves curpage from 2 to 3; a
                    // failed reply puts it back to 2, so the next pull-up asks for page 3 again.
                    if (!isRefreshLoad) curpage--;
                    return;
                }
                try {
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        mHasLoadedOnce = true;
                        JSONObject data = jsonObject.getJSONObject("data");
                        Integer total = data.getInt("page_total");
                        Integer now = data.getInt("page_now");

                        // A refresh replaces refreshArray with the new page and builds a new
                        // adapter on it, dropping any rows loaded earlier.
                        if (isRefreshLoad) {
                            refreshArray = data.getJSONArray("store_list");
                            mAdapter = new CollectingCompanyAdapter(getActivity(), refreshArray);
                            mGridView.setAdapter(mAdapter);
                        } else {
                            //load
                            if (now < total) {
                                // Only reached while page_now is below page_total. With page_total
                                // 3, a reply carrying page_now 3 goes to the else branch instead,
                                // shows the no-more toast and appends nothing, while curpage stays
                                // at 3.
                                JSONArray mloadArray = data.getJSONArray("store_list");
                                L.i("data2="+data);
                                for (int i = 0; i < mloadArray.length(); i++) {
                                    // Appends into the refreshArray object the adapter received on
                                    // the last refresh, then notifyDataSetChanged redraws the
                                    // list.
                                    refreshArray.put(mloadArray.getJSONObject(i));
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) curpage--;
                        String errmsg = jsonObject.get("errmsg").toString();
                        T.showShort(getActivity(), errmsg);
                    }
                } catch (JSONException e) {
                    mHasLoadedOnce = false;
                    if (!isRefreshLoad) curpage--;
                    e.printStackTrace();
                }
            }
        };
		String url1 = IURL.getInstance().Collect("store",curpage,perpage, SPUtils.get(getContext(),"auth_token","").toString());
        L.i("HA="+url1);
		IURL.getInstance().GetData(getContext(),url1,new MyCallback(getContext(), ProductCallBack,showdiallog));
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }



}
