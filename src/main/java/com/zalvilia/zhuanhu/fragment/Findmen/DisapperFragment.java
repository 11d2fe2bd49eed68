/*
 * Shows a paged list of FindlistData fetched for one task id, with pull-to-refresh and load-more
 * driven by a SpringView, and can filter entries by an age range held in Constant. onCreateView
 * binds the views, installs the refresh listener and calls lazyLoad, which fetches page 1 once the
 * view is prepared and visible. getFindpeople sends the request, and its callback either replaces
 * the list or appends to it, depending on isRefreshLoad and curpage. A MessageEvent from EventBus
 * updates the age range and forces a fresh load from page 1.
 */
package com.zalvilia.zhuanhu.fragment.Findmen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.adapter.FindDisapperAdapter;
import com.zalvilia.zhuanhu.bean.MessageEvent;
import com.zalvilia.zhuanhu.entity.FindlistData;
import com.zalvilia.zhuanhu.fragment.BaseFragment;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DisapperFragment extends BaseFragment {
    private static final String ARG_POSITION = "position";

    @InjectView(R.id.SpringView)
    SpringView mSpringView;
    @InjectView(R.id.listview)
    ListView mListview;
    private FindDisapperAdapter mAdapter;
    /**
     * Rows parsed from the latest refresh response, before age filtering. yearlist is what the
     * adapter shows, and when no age filter is active it becomes this same list object.
     */
    private List<FindlistData> refreshList = new ArrayList<>();
    private List<FindlistData> yearlist=new ArrayList<>();
    private View rootview;
    /**
     * One-based page number sent with each request. Refresh resets it to 1, load-more increments
     * it before requesting, and a failed load-more response steps it back.
     */
    private int curpage = 1;
    /**
     * True when the pending request should replace the list and false when it should append; the
     * callback reads it only when the response arrives.
     */
    public boolean isRefreshLoad = true;
    private int taskid;

    public static DisapperFragment newInstance(int position) {
        DisapperFragment mDisapperFragment = new DisapperFragment();
        Bundle b = new Bundle();
        // Subscribes before any lifecycle callback runs, so a MessageEvent can reach this instance
        // from creation on; onDestroy removes the subscription.
        mDisapperFragment.register();
        b.putInt(ARG_POSITION, position);
        mDisapperFragment.setArguments(b);
        return mDisapperFragment;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position argument stored by newInstance becomes the task id that goes into every
        // request URL.
        taskid = getArguments().getInt(ARG_POSITION);

    }

    public int getID() {
        return taskid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated once and kept, so a recreated view reuses the same widgets
        // instead of inflating a fresh layout.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.investment_week_frag_layout, container, false);
        }
        butterknife.ButterKnife.inject(this, rootview);

        setRefreshload();
        // Set before lazyLoad so its prepared check passes; lazyLoad still fetches only if
        // isVisible is also true.
        isPrepared = true;
        lazyLoad();
        ViewGroup mParent = (ViewGroup) rootview.getParent();//不先找到父组件的话会抛异常
        if (mParent != null) {
            mParent.removeView(rootview);
        }
        return rootview;

    }
    /**
     * Stores the new age bounds in Constant, then resets paging and clears mHasLoadedOnce so that
     * lazyLoad treats the next call as a first load and fetches page 1 with the new range.
     */
    @Subscribe
    public void onEvent(MessageEvent msg) {
        Constant.maxyear = msg.getMaxyear();
        Constant.minyear = msg.getMinyear();
        msg.getMinyear();
        L.i("minyear="+Constant.minyear+"maxyear"+Constant.maxyear);
        curpage=1;
        mHasLoadedOnce = false;
        isRefreshLoad=true;
        lazyLoad();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setRefreshload() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and asks for a replacement list, while load-more
                // below advances curpage first so that the request asks for the next page.
                isRefreshLoad = true;
                curpage = 1;
                getFindpeople(false);
            }

            @Override
            public void onLoadmore() {
                isRefreshLoad = false;
                curpage++;
                getFindpeople(false);
            }
        });
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
    }

    private boolean isPrepared;
    public boolean mHasLoadedOnce;

    /**
     * Builds the request from taskid and curpage and hands the response to the callback below;
     * isshowdialog is passed on to MyCallback and is true only on the lazyLoad path.
     */
    private void getFindpeople(boolean isshowdialog) {
        MyCallback.Myback FindPeopleCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // The spring animation is ended on every response, success or not; the null check
                // covers a response that arrives after reset has cleared the view fields.
                if (mSpringView!=null){
                    mSpringView.onFinishFreshAndLoad();
                }
                try {
                    // Only errcode 200 counts as success. Setting mHasLoadedOnce here makes later
                    // lazyLoad calls do nothing until onEvent clears the flag.
                    if (jsonObject != null && jsonObject.get("errcode").toString().equals("200")) {
                        mHasLoadedOnce = true;
                        JSONObject data=jsonObject.getJSONObject("data");
                        int page=data.getInt("page_total");
                        if (isRefreshLoad) {
                            String strtracing=data.getString("tracing_list");
                            Gson mgson=new Gson();
                            refreshList=mgson.fromJson(strtracing
                                    ,new TypeToken<List<FindlistData>>() {
                                    }.getType());
                                    yearlist.clear();
                                // A maxyear of 0 means no filter. Otherwise an entry is kept only
                                // when its age lies within minyear..maxyear inclusive; for
                                // example, with the range 1 to 3, "2岁" is kept and "5个月" is
                                // dropped.
                                if (Constant.maxyear!=0){
                                    for (int i = 0; i < refreshList.size(); i++) {
                                        // "3岁" is 3 years and "5个月" is 0 years (months / 12).
                                        // An entry whose age cannot be read is left out.
                                        String stage=refreshList.get(i).getAge();
                                        Integer age=parseAge(stage);
                                        if (age != null && age >= Constant.minyear && age <= Constant.maxyear) {

                                            yearlist.add(refreshList.get(i));
                                        }
                                    }
                                } else {
                                    // Without a filter, yearlist now refers to the same object as
                                    // refreshList, so later appends to yearlist also grow
                                    // refreshList.
                                    yearlist = refreshList;
                                }
                            // A new adapter is made only for a non-empty result. An empty result
                            // leaves mAdapter as it was, which is null on the first load, and that
                            // value is what gets set on the list view.
                            if (yearlist.size() != 0) {
                                mAdapter = new FindDisapperAdapter(getActivity(), yearlist);
                            }
                            if (mListview != null) {
                                mListview.setAdapter(mAdapter);
                            }

                        } else {
                            // Appends only when an earlier refresh has created an adapter and
                            // curpage is still within page_total; with page_total 3, a request for
                            // page 4 goes to the else branch.
                            if (mAdapter != null&&page>=curpage) {
                                String msrtload=data.getString("tracing_list");
                                Gson mgson=new Gson();
                                List<FindlistData> loadList=mgson.fromJson(msrtload,
                                        new TypeToken<List<FindlistData>>(){}.getType());
                                // Applies the same age filter as the refresh path to the new page
                                // before it is appended to yearlist.
                                if (Constant.maxyear!=0){
                                    for (int i = 0; i < loadList.size(); i++) {
                                        String stage=loadList.get(i).getAge();
                                        Integer age=parseAge(stage);
                                        if (age != null && age >= Constant.minyear && age <= Constant.maxyear) {
                                            yearlist.add(loadList.get(i));
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    yearlist.addAll(loadList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (page<curpage){
                                    T.showShort(getActivity(), "没有更多数据了");
                                }

                            }
                        }
                    } else if (!isRefreshLoad) {
                        // When a load-more response is missing or not errcode 200, this undoes the
                        // increment from onLoadmore so the next pull asks for the same page again.
                        curpage--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        String url = IURL.getInstance().Findpeople(taskid, curpage, 6);
        IURL.getInstance().GetData(getContext() , url, new MyCallback(getContext(),FindPeopleCallBack , isshowdialog));
    }

    /**
     * Reads an age label as whole years: both suffixes are removed, and the number is divided by
     * 12 when the month suffix was present, so "30个月" gives 2. Null input, or text that is not a
     * plain integer after removal, gives null, and the filters then leave that entry out.
     */
    private static Integer parseAge(String stage) {
        if (stage == null) {
            return null;
        }
        try {
            return Integer.parseInt(stage.replace("岁","").replace("个月",""))/(stage.contains("个月")?12:1);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields while rootview is kept for the next onCreateView; responses
        // that arrive later see null views.
        butterknife.ButterKnife.reset(this);
    }

    @Override
    protected void lazyLoad() {
        //如果没有加载过才加载
        if (isPrepared && isVisible && !mHasLoadedOnce) {
                getFindpeople(true);

            }
        }
}
