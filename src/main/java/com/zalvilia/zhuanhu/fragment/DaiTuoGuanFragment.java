/*
 * Lists tasks from the PublishTask URL with status pending_trust. Gson parses them into
 * NeedTableEntity objects, and MyPublishTaskAdapter shows them. A pull-down, a tab switch or one
 * EventBus string message reloads page 1 and replaces the adapter; a pull-up asks for the next
 * page and adds its entities to the existing adapter. The callback in getarticlelist shares
 * isRefreshLoad and curpage with the pull listener and the tab handler. It skips the response once
 * ButterKnife.reset has nulled either view.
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
import org.json.JSONException;
import org.json.JSONObject;

public class DaiTuoGuanFragment extends Fragment {
    private View view;
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private MyPublishTaskAdapter mAdapter;
    /**
     * True means the next response replaces the list; false means it is appended. The pull listener
     * and a tab switch set it.
     */
    private boolean isRefreshLoad = true;
    /**
     * Last page asked for by a pull. It resets to 1 on refresh and grows by one per load-more, so
     * two load-mores after a refresh request page 3.
     * A failed load-more steps it back, so the next load-more asks for the same page again.
     */
    private int curpage = 1;
    private int perpage = 8;

    public MyPublishTask_Activity activity;

    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    private View rootview;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MyPublishTask_Activity) getActivity();
        View view = inflater.inflate(R.layout.frag_djb, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        // The first load shows the dialog, and because isRefreshLoad starts true the adapter is
        // created here.
        getarticlelist(true, 1);
        // Paired with the unregister in onDestroy; the view can be created again before that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe
    public void onEvent(String msg) {
        // Only this message reloads the list. It reloads page 1 with the dialog, which replaces
        // the list.
        if ("待定标完成".equals(msg)) {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(true, curpage);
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
     * changes the field through DaiTuoGuanFragment.this.
     */
    private void getarticlelist(final boolean showdiallog, int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("Da3333"+jsonObject);
                // Either view may be null after onDestroyView, so a response that arrives late is
                // ignored.
                if (mSpringView == null || mListView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // Only a failed load-more undoes the page step; a failed refresh leaves
                    // curpage at 1.
                    if (!isRefreshLoad) DaiTuoGuanFragment.this.curpage--;
                } else {
                    try {
                        // errcode is compared as text, so both 200 and "200" match. A missing
                        // errcode, data or page key throws JSONException and ends in the catch
                        // below.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            Gson mgson = new Gson();
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {
                                String refreshArray = data.getString("task_list");
                                // task_list is read as JSON text and Gson maps it to a list; the
                                // anonymous TypeToken subclass carries the List<NeedTableEntity>
                                // type.
                                List<NeedTableEntity> mrefreshlist = mgson.fromJson(refreshArray,new TypeToken<List<NeedTableEntity>>() {}.getType());
                                mAdapter = new MyPublishTaskAdapter(getActivity(),mrefreshlist);
                                // Gives the adapter the same status string that the URL requests.
                                mAdapter.setype("pending_trust");
                                mListView.setAdapter(mAdapter);
                            } else {
                                // If there is no adapter yet, meaning no refresh has succeeded,
                                // the load-more page is dropped and curpage stays advanced.
                                if(mAdapter!=null){
                                    // Entities are added only while page_now is below page_total.
                                    // With page_now 2 of page_total 2, only the no-more-data toast
                                    // shows.
                                    if (now < total) {
                                        String mloadArray = data.getString("task_list");
                                        List<NeedTableEntity> mload = mgson.fromJson(mloadArray,new TypeToken<List<NeedTableEntity>>() {}.getType());
                                        // Passes the page's entities to addALL and then notifies
                                        // the list view so it redraws.
                                        mAdapter.addALL(mload);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            mHasLoadedOnce = false;
                            if (!isRefreshLoad) DaiTuoGuanFragment.this.curpage--;
                            String errmsg = jsonObject.get("errmsg").toString();
                            // Shows the server's errmsg and leaves the list as it was.
                            T.showShort(getActivity(),errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) DaiTuoGuanFragment.this.curpage--;
                        e.printStackTrace();
                    }
                }
            }
        };
        // The token is read from SPUtils with an empty-string default, and the status and page go
        // into the same URL.
        String url1 = IURL.getInstance().PublishTask(SPUtils.get(getContext(), "auth_token", "").toString(),"pending_trust", curpage);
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
            // The page moves forward before the request, for example from 2 to 3, and the callback
            // undoes this if the request fails.
            curpage = curpage + 1;
            getarticlelist(false, curpage);
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both views, which is the case the callback's null check guards against.
        ButterKnife.reset(this);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show and reloads page 1 with the dialog, which replaces the list;
        // the next load-more asks for page 2.
        isRefreshLoad = true;
        curpage = 1;
        getarticlelist(true, 1);
    }
}
