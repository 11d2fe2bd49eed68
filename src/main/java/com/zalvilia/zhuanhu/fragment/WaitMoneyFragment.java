/*
 * Lists the server's pending_receive_payemt tasks for the hosting MyCompetitiveActivity in a
 * ListView inside a pull-to-refresh SpringView. Every load goes through getarticlelist, which
 * builds the URL for one page and passes a callback to IURL.GetData. That callback ends the
 * SpringView animation and then either replaces the rows (refresh) or appends them (load more).
 * The pull listener, the EventBus handler, onHiddenChanged and the callback share isRefreshLoad
 * and curpage, and the callback reads them when the response arrives.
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
import com.zalvilia.zhuanhu.adapter.CompetiveJieSuanAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitMoneyFragment extends Fragment {
    public MyCompetitiveActivity mActivity;

    private View view;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private CompetiveJieSuanAdapter mAdapter;
    private JSONArray refreshArray=new JSONArray();
    /**
     * True makes the next response replace the list. False makes it append, and a failed response
     * then steps curpage back.
     */
    private boolean isRefreshLoad=true;
    private int curpage=1;
    private int perpage=8;

    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    @InjectView(R.id.majorshare_gv)
    ListView mGridView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MyCompetitiveActivity) getActivity();
        view = inflater.inflate(R.layout.frag_weijingbiao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        // Starts at page 1 with showdiallog true. Whether the rows replace or append follows
        // isRefreshLoad, which this call does not reset.
        getarticlelist(true, 1);
        // onCreateView can run again on the same instance after onDestroyView, and unregistering
        // waits for onDestroy, so this check stops a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }
    @Subscribe
    public void onEvent(String msg) {
        if ("刷新数据".equals(msg)) {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(true, 1);
        }else if ("托管保证金成功".equals(msg)) {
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
    private void RegisterControlsEvent() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));

    }
    /**
     * Refresh resets curpage to 1 and replaces the list. Load-more increments curpage before the
     * request, and a failed load-more steps it back, so the same page is asked for again.
     */
    private SpringView.OnFreshListener mOnFreshListener=new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            curpage=1;
            getarticlelist(false, curpage);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            curpage++;
            getarticlelist(false, curpage);
        }
    };
    /**
     * The curpage parameter shadows the field, so the callback reaches the field as
     * WaitMoneyFragment.this.curpage.
     */
    private void getarticlelist(boolean showdiallog, final int curpage) {

        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("444433"+jsonObject);
                // A response can come back after onDestroyView has nulled the views. The early
                // return then skips the update and leaves curpage unchanged.
                if (mSpringView == null) {
                    return;
                }
                // Runs before any branch so the header or footer animation stops on success and on
                // every failure path.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    if (!isRefreshLoad) WaitMoneyFragment.this.curpage--;
                } else {
                    try {
                        // errcode is compared as text, so a number 200 and the string "200" both
                        // pass. A missing key throws JSONException into the catch below.
                        if (jsonObject.get("errcode").toString().equals("200")) {

                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total=data.getInt("page_total");
                            Integer now=data.getInt("page_now");
                            if(isRefreshLoad){
                                refreshArray = data.getJSONArray("task_list");

                                mAdapter = new CompetiveJieSuanAdapter(getActivity(),refreshArray);
                                mGridView.setAdapter(mAdapter);
                            }else {
                                // Rows are appended only while page_now < page_total. With
                                // page_total 3, a response reporting page_now 3 adds nothing and
                                // shows the no-more-data toast.
                                if(now<total) {
                                    JSONArray mloadArray = data.getJSONArray("task_list");
                                    L.i("data2=" + data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    mAdapter.notifyDataSetChanged();

                                }else {
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            mHasLoadedOnce = false;
                            String errmsg = jsonObject.get("errmsg").toString();
                            // A missing errmsg throws into the catch, which steps curpage back the
                            // same way.
                            T.showShort(getActivity(), errmsg);
                            if (!isRefreshLoad) WaitMoneyFragment.this.curpage--;
                        }

                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) WaitMoneyFragment.this.curpage--;

                        e.printStackTrace();
                    }
                }
            }
        };

        // Builds the URL from the list type, the stored auth_token and the requested page.
        String url1 = IURL.getInstance().Competitive("pending_receive_payemt", SPUtils.get(getContext(), "auth_token","").toString(), curpage);
        L.i("cu="+url1);
        // showdiallog goes to MyCallback. Initial, event and visibility loads pass true, and pull
        // gestures pass false.
        IURL.getInstance().GetData(getContext(), url1, new MyCallback(getContext(), ProductCallBack, showdiallog));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }
    @Override
    public void onHiddenChanged (boolean hidden) {
        super.onHiddenChanged (hidden);
        // Runs on every hidden change, whether the fragment is being hidden or shown, and each
        // time reloads page 1 with the dialog.
        isRefreshLoad = true;
        curpage = 1;
        getarticlelist(true, 1);
    }
}
