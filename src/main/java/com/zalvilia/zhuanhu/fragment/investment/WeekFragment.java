/*
 * Shows a paged list of InvestmentListData items for one tab position, with pull-to-refresh and
 * load-more on a SpringView. lazyLoad requests the first page once the view is built and visible.
 * After that, the gesture listener resets or advances curpage and calls getInvestment. On refresh
 * the callback replaces mrefreshlist and builds a new InvestmentAdapter over it; on load-more it
 * appends to that same list and notifies the adapter. Non-200 replies show the server's errmsg,
 * and failed load-mores roll curpage back.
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
import com.zalvilia.zhuanhu.adapter.InvestmentAdapter;
import com.zalvilia.zhuanhu.entity.InvestmentListData;
import com.zalvilia.zhuanhu.fragment.BaseFragment;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekFragment extends BaseFragment {
    private boolean isPrepared;
    private static final String ARG_POSITION = "position";

    /**
     * Tab index from the arguments; it selects the data in the request URL and is returned by
     * getID.
     */
    private int  position;

    /**
     * Cached so a recreated view reuses the same inflated layout.
     */
    private View rootview;

    private InvestmentAdapter mAdapter;

    /**
     * Raw JSON text of the last refreshed page, held only between reading and parsing it.
     */
    private String refreshArray;

    /**
     * Set only on errcode "200", so lazyLoad retries the first load until one succeeds.
     */
    public boolean mHasLoadedOnce;

    /**
     * 1-based page to request; bumped before a load-more and undone if that load fails.
     */
    private int curpage=1;

    public boolean isRefreshLoad=true;

    /**
     * Replaced on each refresh; load-more appends into it, and it is the list the current adapter
     * was built with.
     */
    public List<InvestmentListData> mrefreshlist=new ArrayList<>();

    @InjectView(R.id.listview)
    ListView mListview;

    @InjectView(R.id.SpringView)
    SpringView mSpringView;//刷新

    public WeekFragment() {
    }

    /**
     * The position travels in the arguments Bundle so it survives recreation through the empty
     * constructor.
     */
    public static WeekFragment newInstance(int position) {
        WeekFragment f = new WeekFragment();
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
    public int getID(){
        return position;}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootview ==null){

            rootview =inflater .inflate(R.layout.investment_week_frag_layout, container, false);
        }
        // Rebinding is needed each time because onDestroyView nulls the bound views.
        ButterKnife.inject(this,rootview);
        setRefreshload();
        // Must precede lazyLoad, which does nothing while isPrepared is false.
        isPrepared=true;
        lazyLoad();
        // A reused rootview may still be attached to the old container and must be detached before
        // being returned.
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
               getInvestment(false);
            }

            @Override
            public void onLoadmore() {
                isRefreshLoad=false;
                curpage=curpage+1;
                getInvestment(false);
            }
        });
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
    }

    private void getInvestment( boolean isshowDialog){
        MyCallback.Myback InvestCallBack=new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Runs first so the header or footer stops whatever the reply turns out to be.
                if(mSpringView!=null){
                    mSpringView.onFinishFreshAndLoad();
                }
                L.i("WeekFragment+getInvestment="+jsonObject);
                if(jsonObject!=null){
                    try {
                        if(jsonObject.get("errcode").toString().equals("200")){
                            mHasLoadedOnce=true;
                            JSONObject data=jsonObject.getJSONObject("data");
                            int  page= data.getInt("page_total");
                            Gson mgson=new Gson();
                            if(isRefreshLoad){
                                refreshArray=data.getString("investment_list");
                                mrefreshlist=mgson.fromJson(refreshArray,new TypeToken<List<InvestmentListData>>(){}.getType());
                                // A new adapter is set even for an empty first page, so stale items
                                // are cleared.
                                mAdapter=new InvestmentAdapter(getActivity(),mrefreshlist);
                                // mListview is null after onDestroyView, so a late reply updates
                                // only the fields.
                                if(mListview!=null){
                                    mListview.setAdapter(mAdapter);
                                }
                            }else{
                                // With no adapter yet, a load-more reply is dropped; with
                                // page_total 3, a request for page 4 shows the no-more toast.
                                if(mAdapter!=null&& page>=curpage){
                                    String mloadArray= data.getString("investment_list");
                                    List<InvestmentListData>mloadlist=mgson.fromJson(mloadArray,new TypeToken<List<InvestmentListData>>(){}.getType());
                                    mrefreshlist.addAll(mloadlist);
                                    mAdapter.notifyDataSetChanged();
                                }else  if(page<curpage){
                                    T.showShort(getActivity(),"没有更多数据了");
                                }
                            }

                        }else {
                            // getString throws when errmsg is absent, which sends control to the
                            // catch below.
                            T.showShort(getActivity(),jsonObject.getString("errmsg"));
                            if(!isRefreshLoad){
                                curpage=curpage-1;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Rolling back lets the next load-more retry the same page.
                        if(!isRefreshLoad){
                            curpage=curpage-1;
                        }
                    }
                }else if(!isRefreshLoad){
                    curpage=curpage-1;
                }

            }
        };
        String url=IURL.getInstance().Investment(position,curpage,6);
        IURL.getInstance().GetData(getContext(),url, new MyCallback(getContext(),
                InvestCallBack, isshowDialog));
    }

  @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    protected void lazyLoad() {
        // Requests the first page with isshowDialog true only when the view exists, the inherited
        // isVisible flag is set and nothing has loaded yet.
        if(isPrepared && isVisible && !mHasLoadedOnce) {
            getInvestment(true);
        }
    }
}
