/*
 * Shows a store's shared articles in a list, fetched page by page for the storeid passed in the
 * arguments. onCreateView binds the view and loads a page. setpage is called from outside with a
 * SpringView; it loads a later page and appends it to the adapter. Every load goes through
 * getarticlelist, whose callback replaces or extends the adapter depending on isRefreshLoad.
 * Tapping an article opens YouliaodetilActivity with request code 257, and onActivityResult writes
 * changed like and comment counts back into the tapped item.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.main.YouliaodetilActivity;
import com.zalvilia.zhuanhu.adapter.YouliaoAdapter;
import com.zalvilia.zhuanhu.entity.YouliaolistData;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家分享fragment
 */
public class MajorShareFragment extends Fragment {

    @InjectView(R.id.ListView)
    MyListView ListView;
    private View rootview;
    private String storeid;
    private int curpage = 1;
    /**
     * Starts true and is only ever set to false, by setpage; after that, every response takes the
     * append branch, including one requested by a later onCreateView.
     */
    private boolean isRefreshLoad = true;
    private List<YouliaolistData> refreshArray = new ArrayList<>();
    private ArrayList<String> listData = new ArrayList<>();
    private YouliaoAdapter mAdapter;
    private SpringView mSpringView;
    /**
     * Index of the last tapped row, kept so onActivityResult can update the same adapter item.
     */
    private int Position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and carry "storeid", since every request is built from
        // it.
        storeid = getArguments().getString("storeid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.majorshare_layout, container, false);
        ButterKnife.inject(this, rootview);
        // An adapter kept from an earlier view is reattached at once, before the new request
        // returns.
        if (mAdapter != null) {
            ListView.setAdapter(mAdapter);
        }
        getarticlelist(true);
        ListView.setFocusable(false);
        ListView.setOnItemClickListener(mItemClickListener);
        ViewGroup mParent = (ViewGroup) rootview.getParent();
        if (mParent != null) {
            mParent.removeView(rootview);
        }
        return rootview;
    }

    public void setpage(int curpage, SpringView mSpringView) {
        this.curpage = curpage;
        this.mSpringView = mSpringView;
        // Switching to append mode before the request makes the callback add this page to the
        // existing adapter instead of replacing it.
        isRefreshLoad = false;
        getarticlelist(false);
    }

    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Position=position;
            String marticleid = mAdapter.getItem(position).getArticle_id();
            Intent intent = new Intent(getActivity(), YouliaodetilActivity.class);
            intent.putExtra("data", marticleid);
            startActivityForResult(intent,257);
        }
    };

    private void getarticlelist(boolean b) {
        MyCallback.Myback YouliaoCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("MajorShareFragment+getarticlelist" + jsonObject);
                // mSpringView is set only by setpage, so loads before that leave it untouched;
                // once set, its indicator is stopped on every response, even a null or error one.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Gson mGson = new Gson();
                            int page = data.getInt("page_total");
                            // Replace branch: a non-empty article_list becomes a new adapter. An
                            // empty one leaves mAdapter as it was (null on a first load), and that
                            // value is set on the list.
                            if (isRefreshLoad) {
                                String strArray = data.getString("article_list");
                                refreshArray = mGson.fromJson(strArray, new TypeToken<List<YouliaolistData>>() {
                                }.getType());
                                if (refreshArray.size() != 0) {
                                    mAdapter = new YouliaoAdapter(getActivity(), refreshArray);
                                }
                                if (ListView != null) {
                                    ListView.setAdapter(mAdapter);
                                }
                            } else if (mAdapter != null && page >= curpage) {
                                String strArray = data.getString("article_list");
                                List<YouliaolistData> mloadArray = mGson.fromJson(strArray, new TypeToken<List<YouliaolistData>>() {
                                }.getType());
                                mAdapter.addALL(mloadArray);
                                mAdapter.notifyDataSetChanged();
                            } else if (page < curpage) {
                                T.showShort(getActivity(), "没有更多数据了");
                            }
                        } else {
                            // Any errcode other than "200" shows the server's errmsg as a toast.
                            String merrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(getActivity(), merrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Builds the request for page curpage of this store; onCreateView passes true for b and
        // setpage passes false.
        String url = IURL.getInstance().storearticlelist(storeid, curpage, 8);
        IURL.getInstance().GetData(getActivity(), url, new MyCallback(getActivity(), YouliaoCallBack, b));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 257: // 返回数据
                if (resultCode == getActivity().RESULT_OK) {
                    // Acts only when the detail screen reports a change through the "isChang"
                    // extra.
                    boolean ischang = data.getBooleanExtra("isChang", false);
                    if(ischang){
                        String conmentNum = data.getStringExtra("commentCount");
                        String likeNum = data.getStringExtra("like_count");

                        YouliaolistData mitem =  mAdapter.getItem(Position);
                        // The like count is held as an int and the comment count as a String, so
                        // both are compared as strings. If the item's like count is 5 it gives
                        // "5"; a returned "6" differs, so 6 is parsed back and the list redrawn. A
                        // non-numeric like_count makes parseInt throw NumberFormatException.
                        String strlike=""+mitem.getArticle_like_count();
                        String strconment=mitem.getArticle_comment_count();
                        if (!conmentNum.equals(strconment) || !likeNum.equals(strlike)) {
                            mitem.setArticle_like_count(Integer.parseInt(likeNum));
                            mitem.setArticle_comment_count(conmentNum);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                }
                break;
        }
    }
}
