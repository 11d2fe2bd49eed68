/*
 * Shows a paged list of tasks in the "complete" state, fetched from the server with the stored
 * auth token. onCreateView binds the views, wires the refresh and load-more listener, and asks for
 * page 1. Each request goes through getarticlelist. Its callback either replaces the adapter's
 * data on a refresh or appends to it on a load-more. The listener sets isRefreshLoad and curpage
 * before each request, and the callback reads them when the response arrives.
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
import com.zalvilia.zhuanhu.activity.MyCompetitiveActivity;
import com.zalvilia.zhuanhu.adapter.CompetiveCompleteAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompleteFragment extends Fragment {
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    public MyCompetitiveActivity mActivity;
    private CompetiveCompleteAdapter mAdapter;
    @InjectView(R.id.majorshare_gv)
    ListView mGridView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private View view;
    /**
     * Backing array for the adapter. A refresh swaps in the server's list, and a load-more appends
     * to this same array.
     */
    private JSONArray refreshArray = new JSONArray();
    /**
     * True for a page-1 reload and false for a load-more. The response callback reads it to choose
     * between replacing and appending.
     */
    private boolean isRefreshLoad = true;
    /**
     * Last page requested. A load-more raises it before the request, so a failed response has to
     * step it back.
     */
    private int curpage = 1;
    private int perpage = 8;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the host is MyCompetitiveActivity; with any other host this cast throws.
        mActivity = (MyCompetitiveActivity) getActivity();
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        // The views must be bound before RegisterControlsEvent, which uses mSpringView.
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true, 1);
        return view;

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
            isRefreshLoad = false;
            // Advances before the request. For example, 1 becomes 2 and page 2 is fetched; if that
            // response fails, the field drops back to 1.
            curpage += 1;
            getarticlelist(false, curpage);

        }
    };

    /**
     * The parameter curpage shadows the field, so the callback reaches the field through
     * CompleteFragment.this.
     */
    private void getarticlelist(boolean showdiallog, int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("444433" + jsonObject);
                // ButterKnife.reset in onDestroyView nulls the views, so a response that arrives
                // after the view is gone is dropped here.
                if (mSpringView == null) {
                    return;
                }
                // Ends the header or footer animation for every response that reaches this point,
                // whether it succeeded or failed.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    if (!isRefreshLoad) CompleteFragment.this.curpage--;
                } else {
                    try {
                        // Comparing the text of errcode accepts it whether it is a JSON number or
                        // a JSON string.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            // A refresh builds a new adapter over the new list rather than
                            // updating the old one.
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("task_list");
                                mAdapter = new CompetiveCompleteAdapter(getActivity(), refreshArray);
                                mGridView.setAdapter(mAdapter);
                            } else {
                                // Appends only while page_now is below page_total. For example, 2
                                // of 3 appends, while 3 of 3 shows the toast and appends nothing.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("task_list");
                                    L.i("data2=" + data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        //循环把数据添加到一开始定义的JsonArray中
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            // A server error shows its errmsg and undoes the page step of a
                            // load-more.
                            mHasLoadedOnce = false;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                            if (!isRefreshLoad) CompleteFragment.this.curpage--;
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) CompleteFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }
            }
        };
        // The token comes from shared preferences under auth_token, and the page passed is this
        // call's parameter, not the field.
        String url1 = IURL.getInstance().Competitive("complete", SPUtils.get(getContext(), "auth_token", "").toString(), curpage);
        L.i("ple=" + url1);
        // The showdiallog flag goes to MyCallback: first loads and visibility changes pass true,
        // while the swipe gestures pass false.
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

  @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing, since hidden is not checked, and each time it reloads
        // page 1.
        isRefreshLoad = true;
        curpage = 1;
        getarticlelist(true,1);
    }
}
