/*
 * Shows one grid of goods, selected by the position argument, with pull-to-refresh and load-more
 * through a SpringView. Loading is lazy. lazyLoad calls Product only when three things hold: the
 * view has been injected (isPrepared), the inherited isVisible flag is set, and no load has
 * succeeded yet (mHasLoadedOnce). Product builds either a city-filtered URL or a general one, and
 * its callback replaces or extends refreshArray according to isRefreshLoad. A MessageEvent from
 * EventBus updates the shared Constant.city, resets paging and clears mHasLoadedOnce so the next
 * lazy load fetches again. Tapping a cell opens ServiceProviderActivity for that store.
 */
package com.zalvilia.zhuanhu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.adapter.HotSaleAdapter;
import com.zalvilia.zhuanhu.bean.MessageEvent;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeadFragment extends BaseFragment {
    /**
     * Set only by a successful response and cleared on every failure path, on a missing grid and
     * on a city change; while true, lazyLoad does nothing.
     */
    private boolean mHasLoadedOnce;
    @InjectView(R.id.pd_gv)
    GridView mGridView;
    @InjectView(R.id.SpringView)
    SpringView mSpringView;
    /**
     * True for a refresh, which replaces the rows; false for a load-more, which appends and lowers
     * curpage again on failure.
     */
    private boolean isRefreshLoad = true;

    private HotSaleAdapter mAdapter;
    private static final String ISCITY_ENTER = "iscityEnter";
    private static final String LOCATION_CITY = "locationcity";
    /**
     * Backing rows for mAdapter. A refresh swaps in the response array; a load-more appends into
     * this same array before notifying.
     */
    private JSONArray refreshArray = new JSONArray();
    private static final String ARG_POSITION = "position";
    private int position;
    private boolean isPrepared;
    private boolean iscityEnter;
    /**
     * Kept across onDestroyView so onCreateView reuses the same view instead of inflating again.
     */
    private View mFragmentView;
    /**
     * Page of the latest request. Load-more raises it before sending, and the failure paths lower
     * it back.
     */
    private int curpage = 1;

    public static HeadFragment newInstance(int position,boolean iscityEnter, String city) {
        HeadFragment f = new HeadFragment();
        // Registration happens at construction, so city events arrive even before onCreate. It is
        // undone in onDestroy.
        f.register();
        // Arguments are kept when the system re-creates the fragment and are read back in
        // onCreate.
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putBoolean(ISCITY_ENTER, iscityEnter);
        b.putString(LOCATION_CITY, city);
        f.setArguments(b);
        return f;
    }

    @Subscribe()
    public void onEvent(MessageEvent msg) {
        // Constant.city is a static shared value, and Product reads it when building city-mode
        // URLs.
        Constant.city = msg.getCity();
        L.i("city=" + Constant.city+"iscityEnter="+iscityEnter);
        curpage = 1;
        // Clearing mHasLoadedOnce lets lazyLoad pass its last check, but the reload still runs
        // only if the view is prepared and the fragment is visible.
        mHasLoadedOnce = false;
        isRefreshLoad = true;
        lazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        // getArguments is expected to be non-null, which holds when the fragment is created
        // through newInstance.
        position = mBundle.getInt(ARG_POSITION);
        iscityEnter = mBundle.getBoolean(ISCITY_ENTER, false);
        L.i("city="+Constant.city);
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public int getID() {
        return position;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once and reused. Injection and listener setup still run on each
        // call, because onDestroyView nulled the injected fields.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.pd_gv_layout, container, false);
        }
        ButterKnife.inject(this, mFragmentView);
        RegisterControlsEvent();
        setRefreshload();
        isPrepared = true;
        lazyLoad();
        // A reused view may still be attached to its old parent, and Android will not add a view
        // that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        if (parent != null) {
            parent.removeView(mFragmentView);
        }
        return mFragmentView;
    }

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
                // The page is raised before the request and lowered again if it fails. For
                // example, curpage 2 becomes 3, and a null response brings it back to 2.
                curpage = curpage + 1;
                Product(false);
            }
        });
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
    }

    private void RegisterControlsEvent() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item's store_id is passed to ServiceProviderActivity. An item without
                // that key throws JSONException, which is ignored, so nothing opens.
                JSONObject mLiseitem = mAdapter.getItem(position);
                try {
                    String mGoodsid = mLiseitem.getString("store_id");
                    ActivityUtils.startActivityForData(getActivity(), ServiceProviderActivity.class, mGoodsid);
                } catch (JSONException e) {
                }
            }
        });
    }

    private void Product(boolean isshowDialog) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {

                // mSpringView may be null after onDestroyView, but the rest of the callback still
                // updates the paging state.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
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
                            // page_total is compared with the requested curpage. With page_total
                            // 3, curpage 3 is appended, while curpage 4 shows the no-more-data
                            // toast.
                            int page = data.getInt("page_total");
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("goods_list");
                                mAdapter = new HotSaleAdapter(getActivity(), refreshArray);
                                // If the grid is gone, the new adapter is kept but mHasLoadedOnce
                                // is cleared, so the next lazy load fetches again.
                                if (mGridView != null) {
                                    mGridView.setAdapter(mAdapter);
                                } else {
                                    mHasLoadedOnce = false;
                                }
                            } else if (mAdapter != null && page >= curpage) {
                                JSONArray mloadArray = data.getJSONArray("goods_list");
                                for (int i = 0; i < mloadArray.length(); i++) {
                                    refreshArray.put(mloadArray.getJSONObject(i));
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (page < curpage) {
                                T.showShort(getActivity(), "没有更多数据了");
                            }
                        } else {
                            mHasLoadedOnce = false;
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
            }
        };
        String url;
        // City mode filters by Constant.city. Both URLs pass position, the current curpage and the
        // same literal 6.
        if(iscityEnter){
            url=IURL.getInstance().getCityProduct(position, Constant.city,curpage,6);
        }else{
            url=IURL.getInstance().Product("",position,"",curpage,6);
        }
        IURL.getInstance().GetData(getContext(), url, new MyCallback(getContext(), ProductCallBack, isshowDialog));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Blocks lazyLoad until onCreateView injects the views again.
        isPrepared = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call made in newInstance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {
        L.i("!isPrepared=" + !isPrepared + "!isVisible=" + !isVisible + "mHasLoadedOnce=" + mHasLoadedOnce);
        // The load proceeds only when the view is prepared, the fragment is visible and nothing
        // has loaded yet; otherwise the call does nothing.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        Product(true);
    }
}
