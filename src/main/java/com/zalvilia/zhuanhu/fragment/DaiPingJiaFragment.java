/*
 * Shows tasks fetched from the PublishTask URL with status pending_comment in a pull-to-refresh
 * list. A pull-down, a tab switch and two EventBus string messages reload page 1 and replace the
 * list; a pull-up asks for the next page and appends it. Every load goes through getarticlelist,
 * whose callback reads the shared isRefreshLoad and curpage fields to choose between replacing and
 * appending, and to undo a failed page step. Views must be injected before RegisterControlsEvent
 * and the first load, and ButterKnife.reset in onDestroyView nulls them, which the callback checks
 * for.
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
import com.zalvilia.zhuanhu.activity.MyPublishTask_Activity;
import com.zalvilia.zhuanhu.adapter.publishTaskDaiPingJiaAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaiPingJiaFragment extends Fragment {
    private View view;
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    /**
     * Rows currently shown: a refresh replaces it with the response's task_list, and each
     * load-more appends to it.
     */
    private JSONArray refreshArray =new JSONArray();
    private publishTaskDaiPingJiaAdapter mAdapter;
    /**
     * True means the next response replaces the list; false means it is appended. The pull listener
     * and a tab switch set it; getarticlelist never changes it.
     */
    private boolean isRefreshLoad = true;
    /**
     * Page asked for by the latest pull: a refresh sets it to 1, each load-more adds one, and a
     * failed load-more takes one off again.
     */
    private int curpage = 1;
    private int perpage = 8;
    public MyPublishTask_Activity activity;

    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    private String task;
    private int position;
    private View rootview;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MyPublishTask_Activity) getActivity();
        View view = inflater.inflate(R.layout.frag_djb, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        // The first load shows the dialog, and because isRefreshLoad starts true its result
        // replaces the empty list.
        getarticlelist(true,1);
        EventBus.getDefault().register(this);
        return view;
    }
    @Subscribe
    public void onEvent(String msg){
        // Both messages reload page 1 with the dialog, and the result replaces the list.
        if("评价成功".equals(msg)){
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(true,curpage);
        } else if("刷新数据".equals(msg)){
            isRefreshLoad = true;
            curpage = 1;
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
     * changes the field through DaiPingJiaFragment.this.
     */
    private void getarticlelist(final boolean showdiallog, int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("DaiDing3333" + jsonObject);
                // The views are null after onDestroyView, so a response that arrives once the view
                // is gone is dropped.
                if (mSpringView == null) {
                    return;
                }
                // Ends the header or footer animation whatever the outcome.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // A failed load-more steps the page back: curpage 3 becomes 2, so the next
                    // pull-up asks for page 3 again. A failed refresh leaves it at 1.
                    if (!isRefreshLoad) DaiPingJiaFragment.this.curpage--;
                } else {
                    try {
                        // errcode is compared as text, so both 200 and "200" match. A missing
                        // errcode or data key throws JSONException and ends in the catch below.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {
                                // A refresh builds a new adapter over the fresh task_list, which
                                // drops every earlier page.
                                refreshArray = data.getJSONArray("task_list");
                                mAdapter = new publishTaskDaiPingJiaAdapter(getActivity(),refreshArray);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // Rows are appended only while page_now is below page_total. With
                                // page_now 3 of page_total 3, the no-more-data toast shows, the
                                // list stays as it is and curpage stays at 3.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("task_list");
                                    L.i("data2="+data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                            refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            mHasLoadedOnce = false;
                            if (!isRefreshLoad) DaiPingJiaFragment.this.curpage--;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(),errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) DaiPingJiaFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }
            }
        };
        // The token is read from SPUtils, with an empty string as the default.
        String url1 = IURL.getInstance().PublishTask(SPUtils.get(getContext(), "auth_token", "").toString(),"pending_comment", curpage);
        L.i("pin="+url1);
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
            // The page moves forward before the request, for example from 1 to 2, and the callback
            // undoes this if the request fails.
            curpage = curpage + 1;
            getarticlelist(false, curpage);
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mListView and mSpringView, which is the case the callback's mSpringView check
        // guards against.
        ButterKnife.reset(this);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show and reloads page 1 with the dialog, which replaces the list;
        // the next load-more asks for page 2.
        isRefreshLoad = true;
        curpage = 1;
        getarticlelist(true,1);
    }
}
