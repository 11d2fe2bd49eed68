/*
 * Shows the user's collected tasks as a paged list with pull-to-refresh and load-more, using the
 * same flow as the store list but reading "task_list" from the reply. onCreateView binds views,
 * wires the SpringView listener, fires the first request and subscribes to EventBus. The gesture
 * handlers and the "删除成功" event set curpage and isRefreshLoad before calling getarticlelist, and
 * its callback uses those fields to replace or extend the list.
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
import com.zalvilia.zhuanhu.activity.MyCollectingActivity;
import com.zalvilia.zhuanhu.adapter.CollectingTaskAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 收藏的任务标
 * TASK
 */
public class CollectingTaskFragment extends Fragment {
    @InjectView(R.id.majorshare_gv)
    ListView mGridView;
    private CollectingTaskAdapter mAdapter;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    /**
     * Set in onCreateView by casting the host. The fragment must therefore be hosted by
     * MyCollectingActivity, or the cast throws ClassCastException.
     */
    public MyCollectingActivity activity;
    private JSONArray refreshArray = new JSONArray();
    private boolean isRefreshLoad = true;
    private int curpage = 1;
    private int perpage = 8;
    /**
     * Set true after a 200 reply and false on every failure path.
     */
    private boolean mHasLoadedOnce;

    private boolean isPrepared;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MyCollectingActivity)getActivity();
        final View view = inflater.inflate(R.layout.frag_weijingbiao, null);
        //把这个控件及里面的控件初始化
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        // The first request is page one with the dialog shown, since isRefreshLoad starts true and
        // curpage starts at 1.
        getarticlelist(true);
        // 注册事件
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe
    public void onEvent(String msg){
        // On this exact message, paging restarts at page one and the list reloads with the dialog
        // shown.
        if("删除成功".equals(msg)){
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
            getarticlelist(false);
        }

        @Override
        public void onLoadmore() {
            // Pull-up increments curpage before the request is built, so the URL carries the next
            // page. The failure branches below undo it.
            isRefreshLoad = false;
            curpage++;
            getarticlelist(false);
        }
    };

    private void getarticlelist(final boolean showdiallog) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {

            @Override
            public void execute(JSONObject jsonObject) {
                L.i("aini"+jsonObject);
                // After onDestroyView, ButterKnife.reset has nulled mSpringView, so a late reply
                // stops here before it touches any view.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // Rolls back a load-more page. curpage 3 returns to 2, so the next pull-up
                    // asks for page 3 again. A refresh stays at 1.
                    if (!isRefreshLoad) {
                        curpage--;
                    }
                    return;
                }
                try {
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        mHasLoadedOnce = true;
                        JSONObject data = jsonObject.getJSONObject("data");
                        Integer total = data.getInt("page_total");
                        Integer now = data.getInt("page_now");

                        if (isRefreshLoad) {
                            // A refresh takes the new "task_list" array as the whole list and
                            // binds a new adapter to it.
                            refreshArray = data.getJSONArray("task_list");
                            mAdapter = new CollectingTaskAdapter(getActivity(), refreshArray);
                            mGridView.setAdapter(mAdapter);
                        } else {
                            //load
                            if (now < total) {
                                // Only reached while page_now is below page_total. With page_total
                                // 2 and a reply carrying page_now 2, nothing is appended, the
                                // no-more toast shows and curpage stays at 2.
                                JSONArray mloadArray = data.getJSONArray("task_list");
                                L.i("data2="+data);
                                for (int i = 0; i < mloadArray.length(); i++) {
                                    // Copies each task object into refreshArray, the array the
                                    // current adapter was built on, before the adapter is
                                    // notified.
                                    refreshArray.put(mloadArray.getJSONObject(i));
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        mHasLoadedOnce = false;
                        // The server's errmsg is shown first, then a load-more page is rolled back
                        // as on a missing reply.
                        String errmsg = jsonObject.get("errmsg").toString();
                        T.showShort(getActivity(), errmsg);
                        if (!isRefreshLoad) {
                            curpage--;
                        }
                    }
                } catch (JSONException e) {
                    mHasLoadedOnce = false;
                    if (!isRefreshLoad) {
                        curpage--;
                    }
                    e.printStackTrace();
                }
            }
        };

		// The collection kind "task", curpage, perpage 8 and the auth_token saved through SPUtils
		// (default "") all go into the URL built by Collect.
		String url1 = IURL.getInstance().Collect("task",curpage,perpage,SPUtils.get(getContext(),"auth_token","").toString());
        IURL.getInstance().GetData(getContext(),url1,new MyCallback(getContext(), ProductCallBack,showdiallog));

    }






    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //清除这个fragment对应view中的控件绑定
        ButterKnife.reset(this);
    }


}
