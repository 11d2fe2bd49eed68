/*
 * Shows a store's goods in a grid, loaded page by page for the storeid in the arguments.
 * onCreateView loads a page, and setpage, called from outside with a SpringView, loads a later
 * one. getStorelist's callback either builds a new HotSaleAdapter over the returned goods_list or
 * appends items to refreshArray, depending on isRefreshLoad. Tapping a cell opens ServiceActivity
 * for that item's goods_id.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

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
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceActivity;
import com.zalvilia.zhuanhu.adapter.HotSaleAdapter;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家服务fragment
 */
public class ServiceProjectFragment extends Fragment {

    @InjectView(R.id.pd_gv)
    MyGridView mGridView;
    public HotSaleAdapter mAdapter;
    private View rootview;
    private String storeid;
    private int curpage = 1;
    /**
     * Only setpage changes this, to false, so every load after the first setpage appends instead
     * of replacing.
     */
    private boolean isRefreshLoad = true;
    private JSONArray refreshArray = new JSONArray();
    JSONArray listArray;
    private SpringView mSpringView;
    private AdapterView.OnItemClickListener mOnItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // An item without goods_id throws JSONException, which is swallowed, so the tap does
            // nothing.
            JSONObject mLiseitem = mAdapter.getItem(position);
            try {
                String mGoodsid = mLiseitem.getString("goods_id");
                ActivityUtils.startActivityForData(getActivity(), ServiceActivity.class, mGoodsid);
            } catch (JSONException e) {
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeid = getArguments().getString("storeid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootview is kept across view recreations, and each onCreateView fetches the current page
        // again.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.frament_service_project, container, false);
        }
        ButterKnife.inject(this, rootview);
        getStorelist(true);
        mGridView.setFocusable(false);
        mGridView.setOnItemClickListener(mOnItemClick);
        // A reused rootview may still have its old parent; it is detached because a view can
        // belong to only one parent.
        ViewGroup mParent = (ViewGroup) rootview.getParent();
        if (mParent != null) {
            mParent.removeView(rootview);
        }
        return rootview;
    }

    public void setpage(int curpage, SpringView mSpringView) {
        this.mSpringView = mSpringView;
        this.curpage = curpage;
        isRefreshLoad = false;
        getStorelist(false);
    }

    private void getStorelist(boolean isshowdialog) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Stops the SpringView's indicator on every response, including failed ones;
                // mSpringView stays null until setpage is called.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                L.i("getStorelist" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            int page = data.getInt("page_total");
                            if (isRefreshLoad) {
                                // Refresh branch replaces refreshArray with the new goods_list and
                                // builds a new adapter over it.
                                refreshArray = data.getJSONArray("goods_list");
                                mAdapter = new HotSaleAdapter(getActivity(), refreshArray);
                                mGridView.setAdapter(mAdapter);
                            } else if (mAdapter != null && page >= curpage){
                                JSONArray mloadArray = data.getJSONArray("goods_list");
                                for (int i = 0; i < mloadArray.length(); i++) {
                                    refreshArray.put(mloadArray.getJSONObject(i));
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else if(page<curpage){
                                T.showShort(getActivity(),"没有更多数据了");
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Requests page curpage for storeid; isshowdialog is true from onCreateView and false from
        // setpage.
        String url = IURL.getInstance().storelisturl(storeid, curpage, 8);
        IURL.getInstance().GetData(getContext(), url, new MyCallback(getContext(), ProductCallBack, isshowdialog));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);


    }
}
