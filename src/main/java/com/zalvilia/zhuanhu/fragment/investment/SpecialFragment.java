/*
 * Shows a paged list of SpecialListData items fetched from a server, with pull-to-refresh and
 * load-more gestures on a SpringView. lazyLoad requests the first page once the view is built and
 * the fragment is visible. After that, the gesture listener resets or advances curpage and calls
 * getSpecial again. The response callback replaces mSpecialList on refresh or appends to it on
 * load-more, using isRefreshLoad to tell which. It rolls curpage back when a load-more does not
 * succeed.
 */
package com.zalvilia.zhuanhu.fragment.investment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.adapter.SpecialAdapter;
import com.zalvilia.zhuanhu.entity.SpecialListData;
import com.zalvilia.zhuanhu.fragment.BaseFragment;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialFragment extends BaseFragment {
    private boolean isPrepared;
    private static final String ARG_POSITION = "position";

    /**
     * Tab index read from the arguments in onCreate; it goes into the request URL and is returned
     * by getID.
     */
    private int  position;

    /**
     * Kept across onCreateView calls so the inflated layout is reused when the fragment's view is
     * recreated.
     */
    private View rootview;

    private SpecialAdapter mAdapter;

    private JSONArray refreshArray=new JSONArray();

    /**
     * Tells the callback whether the pending reply replaces the list (true) or is appended
     * (false); the gesture listener sets it before each request.
     */
    public boolean isRefreshLoad=true;

    /**
     * 1-based page to request; load-more bumps it before the request and the callback undoes the
     * bump on failure.
     */
    public int curpage=1;

    private List<SpecialListData> mSpecialList=new ArrayList<>();

    @InjectView(R.id.SpringView)
    SpringView mSpringView;//刷新


    @InjectView(R.id.listview)
    ListView mListview;


    /**
     * Set only on errcode "200", so lazyLoad keeps retrying the first load until one succeeds.
     */
    private boolean mHasLoadedOnce;

    public SpecialFragment() {

    }

    /**
     * The position goes into the arguments Bundle rather than a constructor, so it survives the
     * system recreating the fragment through the empty constructor.
     */
    public static SpecialFragment newInstance(int position) {
        SpecialFragment f = new SpecialFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
    }
    public int getID(){ return position;}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootview ==null){
            rootview =inflater .inflate(R.layout.investment_week_frag_layout, container, false);
        }
        // Views are bound on every onCreateView because onDestroyView clears the bound fields.
        ButterKnife.inject(this,rootview);
        setRefreshload();
        // isPrepared must be true before lazyLoad runs, or the first request is skipped.
        isPrepared=true;
        lazyLoad();
        // A reused rootview may still sit in the previous container; it is detached because a view
        // can have only one parent when the caller adds it again.
        ViewGroup mParent = (ViewGroup) rootview.getParent();
        if (mParent != null)
        {
            mParent.removeView(rootview);
        }
        return rootview;
    }


    private void setRefreshload(){
        mSpringView.setType(SpringView.Type.FOLLOW);//刷新
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                isRefreshLoad=true;
                curpage=1;
                getSpecial(false);
            }

            @Override
            public void onLoadmore() {
                isRefreshLoad=false;
                curpage=curpage+1;
                getSpecial(false);
            }
        });
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
    }

    private void getSpecial(boolean isshowdilog){
        MyCallback.Myback SpecialCallBack=new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("SpecialFragment"+jsonObject);
                if(mSpringView!=null){
                    mSpringView.onFinishFreshAndLoad();
                }
                boolean succeeded=false;
                // mSpringView is null once the view was destroyed, so a late reply is dropped and
                // counts as a failure.
                if(jsonObject!=null && mSpringView!=null){
                    try {
                        if(jsonObject.get("errcode").toString().equals("200")){
                            mHasLoadedOnce=true;
                            JSONObject data=jsonObject.getJSONObject("data");
                            int page=data.getInt("page_total");
                            if(isRefreshLoad){
                                String refreshArray= data.getString("special_list");//获取项目列表
                                Gson mGson=new Gson();
                                mSpecialList.clear();
                                mSpecialList.addAll(mGson.<List<SpecialListData>>fromJson(refreshArray,new TypeToken<List<SpecialListData>>(){}.getType()));
                                // The adapter is rebuilt only for a non-empty page; for an empty
                                // one the previous adapter, or null on the very first load, is set
                                // again.
                                if(mSpecialList.size()!=0){
                                    mAdapter=new SpecialAdapter(getActivity(),mSpecialList);
                                }
                                mListview.setAdapter(mAdapter);
                            }else {
                                // Appends only while page_total is at least curpage; with
                                // page_total 3, a load-more to page 4 shows the no-more toast
                                // instead.
                                if(mAdapter!=null && page>=curpage){
                                    Gson mGson=new Gson();
                                    String mstrload= data.getString("special_list");//获取项目列表
                                    List<SpecialListData> mloadArray=mGson.fromJson(mstrload,new TypeToken<List<SpecialListData>>(){}.getType());
                                    mSpecialList.addAll(mloadArray);
                                    mAdapter.notifyDataSetChanged();
                                }else if(page<curpage){
                                    T.showShort(getActivity(),"没有更多数据了");
                                }
                            }

                            // This also covers the no-more case, so curpage stays bumped then;
                            // only a null reply, a destroyed view, a non-200 errcode or a JSON
                            // error undo the load-more bump.
                            succeeded=true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(!succeeded && !isRefreshLoad){
                    curpage=curpage-1;
                }
            }
        };
        String url=IURL.getInstance().Special(position,curpage,6);
        IURL.getInstance().GetData(getContext(),url, new MyCallback(getContext(),
                SpecialCallBack, isshowdilog));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    protected void lazyLoad() {
        // Requests the first page with isshowdilog true only when the view exists, the inherited
        // isVisible flag is set and no load has succeeded yet.
        if(isPrepared && isVisible && !mHasLoadedOnce){
            getSpecial(true);
        }
    }
}
