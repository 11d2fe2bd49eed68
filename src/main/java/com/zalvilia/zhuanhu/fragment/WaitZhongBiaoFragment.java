/*
 * Presents the pending_win task list for the hosting MyCompetitiveActivity, paged from the server
 * into a ListView wrapped by a SpringView. Loads start from onCreateView, from the pull listener
 * and from onHiddenChanged, and each goes through getarticlelist and its callback. The callback
 * parses task_list with Gson into NeedTableEntity rows, then either builds a new
 * MyPublishTaskAdapter on refresh or adds to the current one on load-more. isRefreshLoad and
 * curpage carry the mode and page between a request and its response.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitZhongBiaoFragment extends Fragment {
    public MyCompetitiveActivity activity;
    private View view;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private MyPublishTaskAdapter mAdapter;

    private JSONArray refreshArray = new JSONArray();
    /**
     * True means the next response replaces the adapter. False means it appends, and failures then
     * undo the page step.
     */
    private boolean isRefreshLoad = true;
    /**
     * One-based page number most recently requested.
     */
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
        // Must precede RegisterControlsEvent and the first load, both of which use the injected
        // views.
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        // Requests page 1 with the dialog. The callback treats it according to the current
        // isRefreshLoad.
        getarticlelist(true, 1);

        return view;
    }

    /**
     * The page parameter shadows the field, hence the qualified WaitZhongBiaoFragment.this.curpage
     * in the callback.
     */
    private void getarticlelist(boolean showdiallog, final int curpage) {

        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {

                // ButterKnife.reset has nulled the views if the view was destroyed before the
                // response came back. Returning here skips all updates, including the page step.
                if (mSpringView == null) {
                    return;
                }
                // Stops the pull animation first, so success and every failure end it alike.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    // A null response counts as a failure, so a load-more's increment is taken
                    // back and the next pull asks for the same page.
                    if (!isRefreshLoad) WaitZhongBiaoFragment.this.curpage--;
                } else {
                    try {
                        // The comparison is on text, so errcode 200 passes whether the server
                        // sends a number or a string. Missing keys throw into the catch.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer total = data.getInt("page_total");
                            Integer now = data.getInt("page_now");
                            Gson mgson = new Gson();
                            if (isRefreshLoad) {

                                // The local String hides the refreshArray field. Gson parses this
                                // raw task_list text, and the field stays as it was.
                                String refreshArray = data.getString("task_list");

                                List<NeedTableEntity> mrefreshlist = mgson.fromJson(refreshArray,
                                        new TypeToken<List<NeedTableEntity>>() {
                                        }.getType());
                                mAdapter = new MyPublishTaskAdapter(getActivity(), mrefreshlist);
                                // Tags each new adapter with pending_win, the same string used for
                                // the request type.
                                mAdapter.setype("pending_win");
                                mGridView.setAdapter(mAdapter);

                            } else {
                                // Rows are dropped until a refresh has set mAdapter. Rows are
                                // appended only while page_now < page_total, so page 4 of 4 only
                                // shows the toast.
                                if (now < total) {
                                    String mloadArray = data.getString("task_list");
                                    List<NeedTableEntity> mload = mgson.fromJson(mloadArray,
                                            new TypeToken<List<NeedTableEntity>>() {
                                            }.getType());
                                    if (mAdapter != null) {
                                        mAdapter.addALL(mload);
                                        mAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            mHasLoadedOnce = false;
                            String errmsg = jsonObject.get("errmsg").toString();
                            // Displays the server's errmsg. If that key is missing, the catch
                            // below steps curpage back instead.
                            T.showShort(getActivity(), errmsg);
                            if (!isRefreshLoad) WaitZhongBiaoFragment.this.curpage--;
                        }

                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) WaitZhongBiaoFragment.this.curpage--;

                        e.printStackTrace();
                    }
                }
            }
        };

        // The URL combines the list type, the stored auth_token and the requested page.
        String url1 = IURL.getInstance().Competitive("pending_win", SPUtils.get(getContext(), "auth_token", "").toString(), curpage);
        L.i("com=" + url1);
        // showdiallog is forwarded to MyCallback. It is true for onCreateView and onHiddenChanged
        // loads and false for pull gestures.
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
        // Nulls both views, which lets the callback detect a response that arrives too late.
        ButterKnife.reset(this);

    }

    @Override
    public void onHiddenChanged (boolean hidden) {
        super.onHiddenChanged (hidden);
        // hidden is not checked, so the list reloads from page 1 on both hide and show.
        isRefreshLoad = true;
        curpage = 1;
        getarticlelist(true, 1);
    }
}
