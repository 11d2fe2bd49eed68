/*
 * Shows a paged income list in a ListView inside a pull-to-refresh SpringView. Creating the view
 * injects the widgets, wires the pull listeners and requests page 1. Pull-down resets the page to
 * 1 and replaces the list; pull-up increments the page and appends to it. Each request builds a
 * URL from the stored auth token and the page. Its callback reads the shared flag isRefreshLoad to
 * choose between replacing and appending, and rolls the page counter back when a load-more fails.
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
import com.zalvilia.zhuanhu.activity.zichanguanli.InterestActivity;
import com.zalvilia.zhuanhu.adapter.IncomeRecordAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeRecordFragment extends Fragment {
    private View view;
    @InjectView(R.id.majorshare_gv)
    ListView mGridView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private IncomeRecordAdapter mAdapter;
    /**
     * Rows handed to the adapter; refresh swaps in a new array and a new adapter, while load-more
     * puts new rows into this array and only notifies the adapter.
     */
    private JSONArray refreshArray = new JSONArray();
    /**
     * Set by the listener before each request and read in the callback: true replaces the list,
     * false appends and allows rolling back curpage.
     */
    private boolean isRefreshLoad = true;
    /**
     * Page last requested, starting at 1; load-more increments it before requesting, and a failed
     * load-more decrements it again.
     */
    private int curpage = 1;
    public InterestActivity activity;
    private int perpage = 8;
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the host activity is not an InterestActivity.
        activity=(InterestActivity) getActivity();
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this,view);
        RegisterControlsEvent();
        // The first load passes true for showdiallog, while both pull listeners pass false.
        getarticlelist(true,curpage);
        return view;
    }

    /**
     * The parameter shadows the field; every caller passes the field's value, and the callback
     * adjusts the field through IncomeRecordFragment.this.
     */
    private void getarticlelist(boolean showdiallog,int curpage) {
        // 请求回调
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("44"+jsonObject);
                // Ends the header or footer animation before any branch, so the spinner stops on
                // null, error and success alike.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    if (!isRefreshLoad) IncomeRecordFragment.this.curpage--;
                } else {
                    try {
                        // get(...).toString() makes a numeric 200 and the string "200" both count
                        // as success.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            L.i("Competitivedata" + data);
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("list");
                                mAdapter = new IncomeRecordAdapter(getActivity(), refreshArray);
                                mGridView.setAdapter(mAdapter);
                            } else {
                                // Appends only while page_now is below page_total: page_now 2 of 5
                                // appends, while page_now 5 of 5 shows the no-more-data toast and
                                // adds nothing.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("list");
                                    L.i("data2=" + data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    // If no load has set an adapter yet, one is created over the
                                    // appended array.
                                    if (mAdapter == null) {
                                        mAdapter = new IncomeRecordAdapter(getActivity(), refreshArray);
                                        mGridView.setAdapter(mAdapter);
                                    } else {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            mHasLoadedOnce = false;
                            // Same rollback as for a null response, so the next pull-up asks for
                            // the failed page again.
                            if (!isRefreshLoad) IncomeRecordFragment.this.curpage--;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) IncomeRecordFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }
            }
        };
        String auth_token = SPUtils.get(getContext(), "auth_token", "").toString();
        // The request page comes from the parameter.
        String url = IURL.getInstance().IncomeRecord(auth_token,"1",curpage);
        L.i("incom="+url);
        IURL.getInstance().GetData(getContext(), url, new MyCallback(getContext(), ProductCallBack, showdiallog));
    }
    private void RegisterControlsEvent() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        // Without this listener, pulls never reach getarticlelist.
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
    }
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            // Refresh always restarts from page 1.
            curpage=1;
            getarticlelist(false,curpage);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            // Incremented before the request; the callback undoes it if the load fails.
            curpage++;
            getarticlelist(false,curpage);
        }
    };
}
