/*
 * Shows the user's published tasks in the "pending_mark" state, paged from the server and parsed
 * with Gson into NeedTableEntity lists. onCreateView binds the views, wires the refresh and
 * load-more listener, loads page 1 and subscribes to EventBus. The listener, the event handler and
 * onHiddenChanged all set isRefreshLoad and curpage and then call getarticlelist. Its callback
 * replaces the adapter on a refresh or adds to it on a load-more, and steps curpage back when a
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
import com.zalvilia.zhuanhu.entity.NeedTableEntity;
import com.zalvilia.zhuanhu.newdemand.demanddetail.adapter.MyPublishTaskAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaiDingBiaoFragment extends Fragment {
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    private MyPublishTaskAdapter mAdapter;
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private View view;
    private JSONArray refreshArray = new JSONArray();
    /**
     * Read by the response callback when the response arrives, not captured when the request is
     * sent.
     */
    private boolean isRefreshLoad = true;
    /**
     * Last page requested. A load-more raises it before sending, and the failure branches lower it
     * again.
     */
    private int curpage = 1;
    private int perpage = 8;
    private String task;
    /**
     * Holds the entities from the most recent refresh. Each refresh replaces this list with a new
     * one built by Gson.
     */
    public List<NeedTableEntity> mrefreshlist = new ArrayList<NeedTableEntity>();
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true, 1);
        // onCreateView can run again for the same instance while onDestroy unregisters only once,
        // so the check avoids a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;

    }

    /**
     * EventBus 监听
     *
     * @param msg
     */
    @Subscribe
    public void onEvent(String msg) {
        // Only this exact message triggers a reload. It reloads page 1 with the progress
        // dialog.
        if ("待定标完成".equals(msg)) {
          isRefreshLoad = true;
          curpage = 1;
          getarticlelist(true,curpage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView, so events stop once the fragment itself is
        // destroyed.
        EventBus.getDefault().unregister(this);// 将EventBus注销
    }

    /**
     * The parameter shadows the curpage field, so the callback reaches the field through
     * DaiDingBiaoFragment.this.
     */
    private void getarticlelist(boolean showdiallog, int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {

            @Override
            public void execute(JSONObject jsonObject) {
                L.i("DaiDing333" + jsonObject);
                // ButterKnife.reset nulls the views in onDestroyView, so a late response ends
                // here.
                if (mSpringView == null) {
                    return;
                }
                // Stops the header or footer animation on any response that gets this far.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    if (!isRefreshLoad) DaiDingBiaoFragment.this.curpage--;
                } else {
                    try {
                        // Taking errcode's text accepts either a JSON number or a string that
                        // reads 200.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            Gson mgson = new Gson();
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {
                                // Reads task_list as raw JSON text so Gson can turn it into a
                                // typed list.
                                String refreshArray = data.getString("task_list");
                                mrefreshlist =mgson.fromJson(refreshArray, new TypeToken<List<NeedTableEntity>>(){}.getType());
                                mAdapter = new MyPublishTaskAdapter(getActivity(), mrefreshlist);
                                // Tells the adapter which task state it is showing.
                                mAdapter.setype("pending_mark");
                                mListView.setAdapter(mAdapter);
                            } else {
                                // If no refresh has built an adapter yet, a load-more response is
                                // ignored.
                                if (null != mAdapter) {
                                    // For example, page_now 2 with page_total 3 adds the entities,
                                    // while 3 of 3 shows the "no more data" toast instead.
                                    if (now < total) {
                                        String mloadArray = data.getString("task_list");
                                        List<NeedTableEntity> mload = mgson.fromJson(mloadArray,new TypeToken<List<NeedTableEntity>>(){}.getType());
                                        mAdapter.addALL(mload);
                                        mAdapter.notifyDataSetChanged();

                                    } else
                                        Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();

                                }
                            }
                        } else {
                            mHasLoadedOnce = false;
                            // Undoes the load-more page step, so the next load-more asks for the
                            // same page again.
                            if (!isRefreshLoad) DaiDingBiaoFragment.this.curpage--;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) DaiDingBiaoFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }
            }
        };
        // The task state string here matches the one given to the adapter.
        String url1 = IURL.getInstance().PublishTask(SPUtils.get(getContext(), "auth_token", "").toString(), "pending_mark", curpage);
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));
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
            // Advances before the request. For example, 1 becomes 2, and a failed response brings
            // it back to 1.
            curpage += 1;
            getarticlelist(false, curpage);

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
        // Runs on both hiding and showing, since hidden is not checked, and reloads page 1 with
        // the dialog flag set.
        isRefreshLoad = true;
        curpage = 1;
        getarticlelist(true, 1);
    }

}
