/*
 * Shows a paged list of YouliaolistData for one class id, with pull-to-refresh and load-more
 * through a SpringView, and opens a detail screen when a row is tapped. onCreateView binds the
 * views, sets the click and refresh listeners and calls lazyLoad, which fetches page 1 once the
 * view is prepared and visible. The callback in getarticlelist replaces the list on refresh or
 * appends to refreshArray on load-more, and rolls curpage back when a load-more fails.
 * onActivityResult copies changed like and comment counts back into the tapped row, which it finds
 * again through the stored Position.
 */
package com.zalvilia.zhuanhu.fragment;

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
import com.zalvilia.zhuanhu.activity.main.YouliaodetilActivity;
import com.zalvilia.zhuanhu.adapter.YouliaoAdapter;
import com.zalvilia.zhuanhu.entity.InvestmentListData;
import com.zalvilia.zhuanhu.entity.YouliaolistData;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YouliaoFragment extends BaseFragment {
    private static final String ARG_POSITION = "position";
    /**
     * The string argument from newInstance, passed as the class id in every article-list request.
     */
    private String position;

    @InjectView(R.id.listview)
    ListView mListview;
    @InjectView(R.id.SpringView)
    SpringView mSpringView;
    private YouliaoAdapter mAdapter;
    private List<YouliaolistData> refreshArray;
    private View rootview;
    /**
     * One-based page number. Refresh sets it to 1, load-more increments it before requesting, and
     * each failure path in the callback steps it back for load-more.
     */
    private int curpage = 1;
    public boolean isRefreshLoad = true;

    public List<InvestmentListData> mrefreshlist = new ArrayList<>();

    public static YouliaoFragment newInstance(String position) {
        YouliaoFragment f = new YouliaoFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated only once; later calls reuse the same view tree and only rebind the fields to
        // it.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.investment_week_frag_layout, container, false);
        }
        butterknife.ButterKnife.inject(this, rootview);
        // The listener reads mAdapter, which exists only after a first refresh has succeeded.
        mListview.setOnItemClickListener(mItemClickListener);
        setRefreshload();
        isPrepared = true;
        lazyLoad();
        ViewGroup mParent = (ViewGroup) rootview.getParent();//不先找到父组件的话会抛异常
        if (mParent != null) {
            mParent.removeView(rootview);
        }
        return rootview;

    }


    private void setRefreshload() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                isRefreshLoad = true;
                curpage = 1;
                getarticlelist(position , false);
            }

            @Override
            public void onLoadmore() {
                isRefreshLoad = false;
                curpage++;
                getarticlelist(position , false);
            }
        });
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
    }


    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped index is kept so that onActivityResult can find the same row when the
            // detail screen returns under request code 257.
            Position = position;
            String marticleid = mAdapter.getItem(position).getArticle_id();
            Intent intent = new Intent(getActivity(), YouliaodetilActivity.class);
            intent.putExtra("data", marticleid);
            startActivityForResult(intent, 257);
        }
    };
    private boolean isPrepared;
    public boolean mHasLoadedOnce;

    /**
     * Requests page curpage for classid; showdiallog is passed to MyCallback and is true only on
     * the lazyLoad path.
     */
    private void getarticlelist(String classid, boolean showdiallog) {
        MyCallback.Myback YouliaoCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // A null SpringView means reset ran after onDestroyView, so the whole response is
                // dropped, including any curpage rollback.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                L.i("YouliaoActivity+getarticlelist" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // errcode 200 is success and sets mHasLoadedOnce, which stops later
                        // lazyLoad calls from fetching again.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mHasLoadedOnce = true;
                            JSONObject data=jsonObject.getJSONObject("data");

                            int page=data.getInt("page_total");
                            Gson mGson=new Gson();
                            // Refresh builds a new adapter over the freshly parsed list and,
                            // unlike load-more, does not compare against page_total.
                            if (isRefreshLoad) {
                               String strArray=data.getString("article_list");
                                refreshArray=mGson.fromJson(strArray,
                                        new TypeToken<List<YouliaolistData>>() {
                                        }.getType());
                                mAdapter = new YouliaoAdapter(getActivity(), refreshArray);
                                mListview.setAdapter(mAdapter);
                            } else {
                                // Appends only if an earlier refresh created an adapter and
                                // curpage is still within page_total; with page_total 2, a request
                                // for page 3 ends at the toast below.
                                if (mAdapter != null&&page>=curpage) {
                                    String mloadstr=data.getString("article_list");
                                    List<YouliaolistData> mloadArray=mGson.fromJson(mloadstr,
                                            new TypeToken<List<YouliaolistData>>() {
                                            }.getType());
                                    // New rows go onto refreshArray, the list the adapter was
                                    // created with, before the adapter is told to redraw.
                                    refreshArray.addAll(mloadArray);
                                    mAdapter.notifyDataSetChanged();
                                } else
                                    if (page<curpage){
                                    T.showShort(getActivity(), "没有更多数据了");
                                }
                            }


                        } else {
                            // For any other errcode, the server's errmsg is shown to the user, and
                            // a load-more rolls the page back so the same page is retried.
                            String merrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), merrmsg);
                            if (!isRefreshLoad) {
                                curpage--;
                            }
                        }
                    } catch (JSONException e) {
                        // A parsing failure also undoes a load-more increment.
                        e.printStackTrace();
                        if (!isRefreshLoad) {
                            curpage--;
                        }
                    }
                } else if (!isRefreshLoad) {
                    curpage--;
                }
            }
        };
        String url = IURL.getInstance().Youliao("", classid , "" ,"" ,curpage, 8);
        IURL.getInstance().GetData(getActivity(),url, new MyCallback(getActivity(), YouliaoCallBack,showdiallog));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        butterknife.ButterKnife.reset(this);
    }

    @Override
    protected void lazyLoad() {
        //如果没有加载过才加载
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            // This is the only call that passes true for the dialog flag; it runs only when
            // isPrepared and isVisible hold and nothing has loaded successfully yet.
            getarticlelist(position ,true);//获取文章列表

        }
    }

    /**
     * Index of the last tapped row, written by the click listener and read when the detail screen
     * returns.
     */
    private int Position;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a RESULT_OK answer to request code 257; a result whose isChang extra is
        // false or absent changes nothing.
        if (requestCode == 257 && resultCode == getActivity().RESULT_OK) {
            boolean ischang=data.getBooleanExtra("isChang",false);
            if (ischang){
                String conmentNum=data.getStringExtra("commentCount");
                String likeNum=data.getStringExtra("like_count");
                YouliaolistData mitem=mAdapter.getItem(Position);
                String strlike=mitem.getArticle_like_count()+"";
                String strconment=mitem.getArticle_comment_count();
                // Both counts are compared as strings, with the item's numeric like count
                // converted first. The row is updated and redrawn only when either count differs,
                // and likeNum must then parse as an int.
                if (!conmentNum.equals(strconment)||!likeNum.equals(strlike)){
                    mitem.setArticle_like_count(Integer.parseInt(likeNum));
                    mitem.setArticle_comment_count(conmentNum);

                    mAdapter.notifyDataSetChanged();

                }

            }
        }

    }
}
