/*
 * Shows one tab's paged task list in a ListView wrapped in a SpringView that supports
 * pull-to-refresh and load-more. newInstance puts the tab key into the arguments, onCreate reads
 * it into position, and Product sends it with curpage on every list request. The first load goes
 * through lazyLoad; later loads come from the SpringView listener. Product's callback replaces the
 * list on a refresh, appends to it on a load-more, and keeps mHasLoadedOnce and curpage in step
 * with success or failure. A row click opens a detail screen, and that screen's result patches the
 * clicked row's counts.
 */
package com.zalvilia.zhuanhu.newdemand.demandhall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.adapter.NeedTableAdapter;
import com.zalvilia.zhuanhu.entity.NeedTableEntity;
import com.zalvilia.zhuanhu.fragment.BaseFragment;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NeedTableFragment extends BaseFragment {
    /**
     * ARG_POSITION is the argument key that newInstance writes and onCreate reads back.
     */
    private static final String ARG_POSITION = "position",ISCITY_ENTER = "iscityEnter",LOCATION_CITY = "locationcity";
    private String position;
    @InjectView(R.id.listview)
    ListView mGridView;
    private NeedTableAdapter mAdapter;
    /**
     * Holds the rows shown. A refresh replaces it with the parsed page and hands it to a new
     * adapter, and a load-more appends to it.
     */
    public List<NeedTableEntity> mrefreshlist = new ArrayList<>();
    // controls
    @InjectView(R.id.SpringView)
    SpringView mSpringView;
    /**
     * Page number sent with the next request, starting at 1. A refresh resets it to 1, and a
     * load-more adds 1 before asking.
     */
    private int curpage = 1;

    /**
     * Root view kept across onCreateView calls, so the layout is inflated once per fragment
     * instance.
     */
    private View mFragmentView;
    private int Position;
    private boolean isPrepared;
    /**
     * True after a successful response and false after a failed one; while it is true, lazyLoad
     * sends no request.
     */
    private boolean mHasLoadedOnce;
    public static NeedTableFragment newInstance(String position   ) {
        NeedTableFragment f = new NeedTableFragment();
        Bundle b = new Bundle();
        b.putString(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getString(ARG_POSITION);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.investment_week_frag_layout, container, false);
        }
        // Injection runs on every onCreateView, even though the view itself is reused, because
        // onDestroyView resets the fields.
        ButterKnife.inject(this, mFragmentView);
        RegisterControlsEvent();
        setRefreshload();
        isPrepared = true;
        lazyLoad();
        // A reused root may still be attached to its old container. Android allows only one parent
        // per view, so the root is removed from that container before it is returned.
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        if (parent != null) {
            parent.removeView(mFragmentView);
        }
        return mFragmentView;
    }

    /**
     * Tells the response callback whether the pending request was a refresh (replace) or a
     * load-more (append). It starts true, so the first lazy load replaces the list.
     */
    private boolean isRefreshLoad = true;

    /**
     * 下拉刷新
     */
    private void setRefreshload() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                isRefreshLoad = true;
                curpage = 1;
                Product(false);
            }
            @Override
            public void onLoadmore() {
                isRefreshLoad = false;
                // Incremented before the request: from page 2 it asks for page 3, and a failed
                // response steps it back to 2.
                curpage++;
                Product(false);
            }
        });
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
    }

    private void RegisterControlsEvent() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Position = position;
                NeedTableEntity  mNeedTableEntity = mAdapter.getItem(position);
                NeedTableEntity.TaskDetail  mitem = mNeedTableEntity.getTask_detail();
                // Tasks of type investment open InvestmentDetilsActivity with the task id and
                // expect no result. Every other type opens the screen from
                // ActivityUtils.startNeedDetail with request code 20, which onActivityResult
                // checks.
                if(mNeedTableEntity.getTask_type().equals("investment")){
                    Intent intent =  new  Intent(getActivity(), InvestmentDetilsActivity.class);
                    intent.putExtra("taskid",mitem.getTask_id());
                    startActivity(intent);
                }else{
                    startActivityForResult(ActivityUtils.startNeedDetail(getActivity(),mitem.getTask_id()),20);
                }
            }
        });
    }
    /**
     * 获取产品列表
     */
    private void Product(boolean isshowDialog) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback( ) {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("NeedTableFragment+Product" + jsonObject);
                // The spring animations end before any branch runs, so the header or footer stops
                // on success and failure alike. The null check covers a response that arrives
                // after onDestroyView has reset the field.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // A null response, an error code or a parse failure clears mHasLoadedOnce, so the
                // next lazyLoad retries, and steps a load-more's curpage back, so the next
                // load-more asks for the same page again.
                if (jsonObject == null) {
                    mHasLoadedOnce = false;
                    if (!isRefreshLoad) {
                        curpage--;
                    }
                } else {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            // page_total decides a load-more. With curpage 3, a page_total of 3
                            // appends the rows, while a page_total of 2 shows the no-more-data
                            // toast and leaves curpage at 3. A refresh ignores page_total.
                            int page = data.getInt("page_total");
                            if (isRefreshLoad) {
                                String strData = data.getString("task_list");
                                Gson mgson = new Gson();
                                mrefreshlist = mgson.fromJson(strData, new TypeToken<List<NeedTableEntity>>(){}.getType());
                                mAdapter = new NeedTableAdapter(getActivity(), mrefreshlist);
                                if (mGridView != null) {
                                    mGridView.setAdapter(mAdapter);
                                }
                            } else {
                                // Appending needs an adapter from an earlier refresh; with no
                                // adapter and page_total at or above curpage, nothing happens.
                                if(mAdapter != null &&  page >= curpage){
                                    String strData = data.getString("task_list");
                                    Gson mgson = new Gson();
                                    List<NeedTableEntity>   mloadlist = mgson.fromJson(strData, new TypeToken<List<NeedTableEntity>>(){}.getType());
                                    // New rows go onto mrefreshlist, the list handed to the
                                    // adapter at the last refresh, and notifyDataSetChanged
                                    // redraws them.
                                    mrefreshlist.addAll(mloadlist);
                                    mAdapter.notifyDataSetChanged();
                                }else if(page < curpage){
                                    T.showShort(getActivity(), "没有更多数据了");
                                }
                            }
                        } else {
                            mHasLoadedOnce = false;
                            if (!isRefreshLoad) {
                                curpage--;
                            }
                            String errmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), errmsg);
                        }
                    } catch (JSONException e) {
                        mHasLoadedOnce = false;
                        if (!isRefreshLoad) {
                            curpage--;
                        }
                        e.printStackTrace();
                    }
                }

            }
        };
        String url  = IURL.getInstance().needTabelUrl(position,curpage,6);
        IURL.getInstance().GetData(getContext(), url ,new MyCallback(getContext(), ProductCallBack, isshowDialog));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    protected void lazyLoad() {
        // Sends nothing until the views are injected and the fragment is visible, and nothing once
        // a load has succeeded.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        Product(true);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                if(mAdapter == null){
                    return;
                }
                int conmentNum = data.getIntExtra("commentCount", 0);
                int likeNum = data.getIntExtra("like_count", 0);

                // 得到上次保存的评论数
               NeedTableEntity.TaskDetail  mitem = mAdapter.getItem(Position).getTask_detail();
                // mitem comes from the row at Position, the index of the last click, so the counts
                // go to the row that opened the detail screen.
                int strbider = mitem.getTask_bider_count();
                int strconment = mitem.getTask_comment_count();
                // like_count is compared with, and stored into, task_bider_count. The list redraws
                // only if either count changed; for example, 4 saved comments against 5 returned
                // updates the row and redraws it.
                if (conmentNum != strconment
                        || likeNum != strbider) {
                    mitem.setTask_comment_count(conmentNum);
                    mitem.setTask_bider_count(likeNum);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
    }
}
