/*
 * Shows the user's published tasks in the "pending_settlement" state, paged from the server as a
 * raw JSONArray. onCreateView binds the views, wires the refresh and load-more listener, loads
 * page 1 and subscribes to EventBus. Unlike the page handling in the other task lists, load-more
 * asks for curpage + 1 and stores the new page only after it loads, so failures leave curpage
 * unchanged. The callback replaces the adapter on a refresh or appends to the same array on a
 * load-more.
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
import com.zalvilia.zhuanhu.adapter.publishTaskDaiJieSuanAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaiJieSuanFragment extends Fragment {
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    private publishTaskDaiJieSuanAdapter mAdapter;
    @InjectView(R.id.majorshare_gv)
    ListView mListView;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private View view;
    /**
     * Backing array for the adapter. A refresh replaces it, and a load-more appends to it in place
     * so notifyDataSetChanged sees the new rows.
     */
    private JSONArray refreshArray = new JSONArray();
    private boolean isRefreshLoad = true;
    /**
     * Last page that loaded. A refresh sets it to 1, and a successful load-more sets it to the
     * page it fetched.
     */
    private int curpage = 1;
    private int perpage = 8;
    private String task;
    private View rootview;
    private int position;
   public  MyPublishTask_Activity activity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the host is MyPublishTask_Activity; with any other host this cast throws.
        activity = (MyPublishTask_Activity) getActivity();
        View view = inflater.inflate(R.layout.frag_djb, null);
        // The views must be bound before RegisterControlsEvent, which uses mSpringView.
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        getarticlelist(true, 1);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return view;

    }


    /**
     * EventBus 监听
     *
     * @param msg
     */
    @Subscribe
    public void onEvent(String msg) {
        // Only the exact message "刷新数据" reloads from the first page, with the dialog.
        if ("刷新数据".equals(msg)) {
          isRefreshLoad = true;
          curpage = 1;
          getarticlelist(true,curpage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 将EventBus注销
    }

    /**
     * The page is final so the callback can store it in the field once it has loaded.
     */
    private void getarticlelist(boolean showdiallog, final int curpage) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {

            @Override
            public void execute(JSONObject jsonObject) {
                L.i("DaiD" + jsonObject);
                // ButterKnife.reset in onDestroyView nulls the views, so a response after that is
                // dropped.
                if (mSpringView == null) return;
                mSpringView.onFinishFreshAndLoad();
                // No page rollback is needed on failure, because the field is moved forward only
                // after a successful load.
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                } else {
                    try {
                        // Taking errcode's text accepts either a JSON number or a string that
                        // reads 200.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("task_list");
                                mAdapter = new publishTaskDaiJieSuanAdapter(getActivity(), refreshArray);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // For example, page_now 2 with page_total 3 appends the rows,
                                // while 3 of 3 shows the toast and appends nothing.
                                if (now < total) {
                                    JSONArray mloadArray = data.getJSONArray("task_list");
                                    L.i("data2=" + data);
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        //循环把数据添加到一开始定义的JsonArray中
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    // One refresh of the list after all the rows are added.
                                    mAdapter.notifyDataSetChanged();
                                    // Records the fetched page. For example, a request for page 2
                                    // moves the field from 1 to 2.
                                    DaiJieSuanFragment.this.curpage = curpage;

                                } else
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            mHasLoadedOnce = false;
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        e.printStackTrace();
                    }
                }
            }
        };
        // The token comes from shared preferences under auth_token, and the state string picks the
        // settlement list.
        String url1 = IURL.getInstance().PublishTask(SPUtils.get(getContext(), "auth_token", "").toString(), "pending_settlement", curpage);
        L.i("url121=" + url1);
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
            // Swipe gestures pass false for the dialog flag.
            getarticlelist(false, curpage);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            // Requests the next page; curpage advances once it loads. For example, 1 becomes 2.
            getarticlelist(false, curpage + 1);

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
        getarticlelist(true,1);
    }
}
