/*
 * Shows a paged list of published tasks in the complete state, loaded as JSON from the server.
 * Page 1 is requested on view creation, on pull-down, on each hide or show change and when the
 * matching event string arrives over EventBus; pull-up requests the next page. getarticlelist
 * sends each request, and its callback replaces the list or appends to it. The callback reads the
 * shared isRefreshLoad and curpage fields when the response arrives, so a trigger fired before
 * then decides how that response is used.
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
import com.zalvilia.zhuanhu.adapter.publishTaskYiWanChenAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布任务的已完成分页
 */
public class YiWanChenFragment extends Fragment {
    private View view;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    /**
     * Rows behind the adapter: replaced by task_list on a refresh and appended to on a load-more.
     */
    private JSONArray refreshArray = new JSONArray();
    /**
     * true replaces the list and false appends; the callback reads it when the response arrives,
     * not when the request is made.
     */
    private boolean isRefreshLoad = true;
    /**
     * Last requested page, counted from 1; stepped back when an append attempt fails.
     */
    private int curpage = 1;
    private int perpage = 8;
    private View rootview;
    private publishTaskYiWanChenAdapter mAdapter;

    private String task;
    private int position;
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;

    public YiWanChenFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_djb, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true,1);
        // 订阅评价成功事件
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe
    public void onEvent(String msg) {
        // Only the exact string "评价成功" reloads, starting again from page 1 in refresh mode.
        if ("评价成功".equals(msg)) {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(true,curpage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    private void getarticlelist(boolean showdiallog, int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("Dai666" + jsonObject);
                // Null after ButterKnife.reset in onDestroyView, so responses that arrive after
                // the view is gone are dropped.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // No response while appending takes the advanced page back, e.g. 4 becomes 3,
                    // so the next pull-up retries page 4.
                    if (!isRefreshLoad) YiWanChenFragment.this.curpage--;
                } else {
                    try {
                        // errcode is compared as text, so 200 counts as success whether it arrives
                        // as a number or a string.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {// 刷新
                                refreshArray = data.getJSONArray("task_list");
                                mAdapter = new publishTaskYiWanChenAdapter(getActivity(), refreshArray);
                                mListView.setAdapter(mAdapter);

                            } else {
                                // Rows are appended only while page_now is below page_total. With
                                // page_now 3 and page_total 3, no rows are added, a no-more-data
                                // toast shows and curpage stays 3.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("task_list");
                                    L.i("data2="+data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else { // 最后一页
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            mHasLoadedOnce = false;
                            if (!isRefreshLoad) YiWanChenFragment.this.curpage--;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        // A malformed response in append mode also takes the page back.
                        if (!isRefreshLoad) YiWanChenFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }
            }
        };
        // The state complete and the stored auth token select the list; the curpage parameter, not
        // the field, picks the page.
        String url1 = IURL.getInstance().PublishTask(
                SPUtils.get(getContext(), "auth_token", "").toString(),
                "complete", curpage);
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));
    }

    /**
     * Needs the bound mSpringView, so it runs after ButterKnife.inject; mOnFreshListener handles
     * both pull directions.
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
            // The page is advanced before the request and is stepped back if it fails.
            curpage++;
            getarticlelist(false,curpage);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here lets the next onCreateView register again without error.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both hiding and showing land here, and each reloads page 1 in replace mode.
        isRefreshLoad = true;
        curpage = 1;
        getarticlelist(true,1);
    }
}
