/*
 * Shows a paged list of published tasks in the cancel state, fetched as JSON from the server.
 * onCreateView binds the views, wires the pull-to-refresh widget and requests page 1. Pull-down,
 * the refresh event from EventBus and every hide or show change also restart at page 1, while
 * pull-up asks for the next page. All requests go through getarticlelist, whose callback either
 * replaces the list or appends to it. The triggers and the callback share curpage and
 * isRefreshLoad, and the callback steps curpage back when a load-more gets no response, an error
 * code or the last page.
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
import com.zalvilia.zhuanhu.adapter.publishTaskWeiJingBiaoAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布任务中 cancel 状态的任务列表分页
 */
public class WeiJingBiaoFragment extends Fragment {
    private View view;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    /**
     * Rows shown by the adapter: a refresh replaces this with the server's task_list and builds a
     * new adapter, and a load-more appends each new row to it.
     */
    private JSONArray refreshArray = new JSONArray();
    /**
     * true means replace and false means append; every trigger sets it just before calling
     * getarticlelist.
     */
    private boolean isRefreshLoad = true;
    /**
     * Last requested page, counted from 1; only onLoadmore moves it forward.
     */
    private int curpage = 1;
    private int perpage = 8;
    private publishTaskWeiJingBiaoAdapter mAdapter;
    private boolean hidden = true;
    private String task;
    private int position;
    @InjectView(R.id.majorshare_gv)
    ListView mGridView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;

    public WeiJingBiaoFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_djb, null);
        // Must run before RegisterControlsEvent and the first request, since both use the bound
        // views.
        ButterKnife.inject(WeiJingBiaoFragment.this, view);
        RegisterControlsEvent();
        getarticlelist(true,1);
        // 订阅刷新数据事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe
    public void onEvent(String msg) {
        // Only this exact string reloads. It reloads page 1, and the result replaces the list.
        if ("刷新数据".equals(msg)) {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(true,1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * The curpage parameter shadows the field. The callback uses the isRefreshLoad value captured
     * when the request is made.
     */
    private void getarticlelist(final boolean showdiallog, int curpage) {
        final boolean refresh = isRefreshLoad;
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("Wei3344" + jsonObject);
                // mSpringView is null once ButterKnife.reset has run in onDestroyView, so a
                // response that arrives after the view is gone is ignored.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // No response in append mode takes back the page that onLoadmore advanced,
                    // e.g. 3 becomes 2, so the next pull-up asks for page 3 again.
                    if (!refresh) {
                        WeiJingBiaoFragment.this.curpage--;
                    }
                } else {
                    try {
                        // Success is errcode 200 compared as text, so it matches whether the
                        // server sends a number or a string.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (refresh) {// 刷新
                                refreshArray = data.getJSONArray("task_list");
                                mAdapter = new publishTaskWeiJingBiaoAdapter(getActivity(), refreshArray);
                                mGridView.setAdapter(mAdapter);
                            } else {
                                // Rows are appended only while page_now is below page_total. With
                                // page_now 3 and page_total 3, no rows are added, curpage goes
                                // from 3 back to 2 and a no-more-data toast shows.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("task_list");
                                    L.i("data2="+data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else { // 最后一页
                                    WeiJingBiaoFragment.this.curpage--;
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            mHasLoadedOnce = false;
                            if (!refresh) {
                                WeiJingBiaoFragment.this.curpage--;
                            }
                            // A server error does the same step-back, then shows the server's
                            // errmsg text.
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        // A malformed response leaves curpage unchanged.
                        mHasLoadedOnce = false;
                        e.printStackTrace();
                    }
                }
            }
        };
        String url1 = IURL.getInstance().PublishTask(SPUtils.get(getContext(), "auth_token", "").toString(),"cancel",curpage);
        // showdiallog goes to MyCallback; the first load, the event and hide or show changes pass
        // true, and pull gestures pass false.
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));
    }

    /**
     * Needs mSpringView already bound; makes mOnFreshListener the handler for both pull
     * directions.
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
            getarticlelist(false,curpage);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            // curpage is advanced before the request and stepped back on failure.
            curpage++;
            getarticlelist(false,curpage);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing, so each change reloads page 1 in replace mode.
        isRefreshLoad = true;
        curpage = 1;
        getarticlelist(true,1);
    }
}
