/*
 * Shows a paged income-record list inside a pull-to-refresh SpringView hosted by InterestActivity.
 * onCreateView binds the views and sets the header, footer and listener, then requests page 1 with
 * a dialog. Pulling down reloads page 1 and replaces the adapter, while pulling up requests the
 * next page and appends it to refreshArray. The listener sets isRefreshLoad and curpage before
 * each request, and the response callback reads them. The callback steps curpage back when a
 * load-more fails.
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

public class OutRecordFragment extends Fragment {
    private View view;
    public InterestActivity activity;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    @InjectView(R.id.majorshare_gv)
    ListView mGridView;
    private IncomeRecordAdapter mAdapter;
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    /**
     * Backs the adapter. Load-more appends into this same array, so notifyDataSetChanged is enough
     * to show the new rows.
     */
    private JSONArray refreshArray = new JSONArray();
    private boolean isRefreshLoad = true;
    private int curpage = 1;
    private int perpage = 8;


    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {

            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(false, curpage);
        }

        @Override
        public void onLoadmore() {

            // Before any successful load there is no adapter to append to, so load-more falls back
            // to a page-1 refresh. Otherwise the page advances, for example from 2 to 3.
            isRefreshLoad = mAdapter == null;
            curpage = isRefreshLoad ? 1 : curpage + 1;
            getarticlelist(false,curpage);
        }


    };

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The cast means this fragment can only be hosted by an InterestActivity.
        activity= (InterestActivity) getActivity();
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true, curpage);
        return view;
    }

    /**
     * The curpage parameter shadows the field, which is why the callback uses
     * OutRecordFragment.this.curpage to roll back the field.
     */
    private void getarticlelist(final boolean showdiallog, int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("44" + jsonObject);

                // Ends the header or footer animation for every response, including null and error
                // responses.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // A null response undoes the load-more increment, so the same page is
                    // requested next time.
                    if (!isRefreshLoad) OutRecordFragment.this.curpage--;
                } else {
                    try {
                        // Calling toString makes the check match whether errcode arrives as a
                        // number or as a string.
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
                            } else if (now < total) {
                                JSONArray mloadArray = data.getJSONArray("list");
                                L.i("data2="+ data);
                                for (int i = 0; i < mloadArray.length(); i++) {
                                    refreshArray.put(mloadArray.getJSONObject(i));
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mHasLoadedOnce = false;
                            if (!isRefreshLoad) OutRecordFragment.this.curpage--;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) OutRecordFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }

            }
        };

        // The request uses the page passed in and the auth_token stored in SPUtils, which defaults
        // to an empty string.
        String url1=IURL.getInstance().IncomeRecord((SPUtils.get(getContext(),"auth_token","")).toString(),"0",curpage);
        L.i("out="+url1);
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack
                , showdiallog));
    }
    private void RegisterControlsEvent() {

        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        DefaultHeader dh = new DefaultHeader(getContext());

        DefaultFooter dfp = new DefaultFooter(getContext());

        mSpringView.setHeader(dh);
        mSpringView.setFooter(dfp);

    }
}
