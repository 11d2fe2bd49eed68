/*
 * Shows the pending_trust task list for the hosting MyCompetitiveActivity, with pull-down refresh
 * and pull-up load-more through a SpringView. getarticlelist asks IURL for one page and parses
 * task_list with Gson into NeedTableEntity rows. A refresh builds a new MyPublishTaskAdapter, and
 * a load-more adds rows to the existing one. curpage and isRefreshLoad are shared between the pull
 * listener, the EventBus handler, onHiddenChanged and the response callback, and the callback
 * reads them only when the response arrives.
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
import com.zalvilia.zhuanhu.entity.NeedTableEntity;
import com.zalvilia.zhuanhu.newdemand.demanddetail.adapter.MyPublishTaskAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitTuoGuanFragment extends Fragment {
    public MyCompetitiveActivity activity;
    private View view;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private MyPublishTaskAdapter mAdapter;

    /**
     * Set from task_list on each refresh. The listed rows come from the Gson-parsed list instead.
     */
    private JSONArray refreshArray = new JSONArray();
    /**
     * Decides whether the next response replaces or extends the list.
     */
    private boolean isRefreshLoad = true;
    private int curpage = 1;
    private int perpage = 8;

    @InjectView(R.id.majorshare_gv)
    ListView mGridView;

    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private String task;
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MyCompetitiveActivity) getActivity();
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true, 1);
        // onDestroy is the only place that unregisters, and the view can be recreated before then.
        // The guard keeps EventBus from being asked to register this instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe
    public void onEvent(String msg) {
        if ("托管保证金成功".equals(msg)) {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(true, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);   // 取消eventBus的注册
    }

    /**
     * The parameter named curpage hides the field, so the callback updates the field through
     * WaitTuoGuanFragment.this.curpage.
     */
    private void getarticlelist(boolean showdiallog, final int curpage) {

        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {

                // After onDestroyView the injected views are null. A late response then returns
                // here and changes nothing.
                if (mSpringView == null) {
                    return;
                }
                // Placed ahead of every branch so the refresh or load animation ends whatever the
                // outcome.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    if (!isRefreshLoad) WaitTuoGuanFragment.this.curpage--;
                } else {
                    try {
                        // The errcode value is stringified before comparing, so 200 as a number or
                        // as text both count. A missing key throws into the catch.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            Gson mgson = new Gson();
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("task_list");
                                // This local String shadows the refreshArray field, so fromJson
                                // receives the raw task_list text while the field keeps the
                                // JSONArray.
                                String refreshArray = data.getString("task_list");
                                List<NeedTableEntity> mrefreshlist = mgson.fromJson(refreshArray,
                                        new TypeToken<List<NeedTableEntity>>() {
                                        }.getType());
                                mAdapter = new MyPublishTaskAdapter(getActivity(), mrefreshlist);
                                // Each new adapter gets the type string canYu_pending_trust before
                                // it is attached.
                                mAdapter.setype("canYu_pending_trust");
                                mGridView.setAdapter(mAdapter);


                            } else {
                                // Without an adapter from an earlier refresh, a load-more response
                                // is dropped and no toast appears.
                                if (mAdapter != null) {
                                    // Appends only while page_now < page_total. With page_total 2,
                                    // a response with page_now 2 adds nothing and shows the toast.
                                    if (now < total) {
                                        String mloadArray = data.getString("task_list");
                                        List<NeedTableEntity> mload = mgson.fromJson(mloadArray,
                                                new TypeToken<List<NeedTableEntity>>() {
                                                }.getType());
                                        mAdapter.addALL(mload);
                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        } else {
                            mHasLoadedOnce = false;
                            String errmsg = jsonObject.get("errmsg").toString();
                            // The server's errmsg is shown. If errmsg is missing, the
                            // JSONException path steps curpage back instead.
                            T.showShort(getActivity(), errmsg);
                            if (!isRefreshLoad) WaitTuoGuanFragment.this.curpage--;
                        }

                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) WaitTuoGuanFragment.this.curpage--;

                        e.printStackTrace();
                    }
                }
            }
        };

        String url1 = IURL.getInstance().Competitive("pending_trust", SPUtils.get(getContext(), "auth_token", "").toString(), curpage);
        L.i("uri123:" + url1);
        // MyCallback receives showdiallog. Loads from onCreateView, events and onHiddenChanged
        // pass true, while pull gestures pass false.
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
            curpage++;
            getarticlelist(false, curpage);

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }

    @Override
    public void onHiddenChanged (boolean hidden) {
        super.onHiddenChanged (hidden);
        // There is no check on hidden, so hiding and showing both reload page 1.
        isRefreshLoad = true;
        curpage = 1;
        getarticlelist(true, 1);
    }
}
