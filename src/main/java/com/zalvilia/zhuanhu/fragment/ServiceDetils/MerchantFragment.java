/*
 * Shows a store's profile: credit ratings, description, strengths, certification images and an
 * integrity list. The integrity list comes from the "integrity" argument and is shown at once. The
 * other data is fetched by storeinfo and applied by setInfoData when the response arrives. The
 * inflated root view is kept across view recreations and rebound each time, and storeinfo is
 * requested again on every onCreateView.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.adapter.IntegrityAdapter;
import com.zalvilia.zhuanhu.adapter.PictureDetailAdapter;
import com.zalvilia.zhuanhu.entity.InfoData;
import com.zalvilia.zhuanhu.entity.IntegritylistData;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.view.MyListView;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家fragmnet
 */
public class MerchantFragment extends Fragment {

    @InjectView(R.id.store_qualitycredit)
    TextView storeQualitycredit;
    @InjectView(R.id.store_efficiencycredit)
    TextView storeEfficiencycredit;
    @InjectView(R.id.store_servicecredit)
    TextView storeServicecredit;
    @InjectView(R.id.store_detail)
    TextView storeDetail;
    @InjectView(R.id.gridView)
    MyGridView gridView;
    @InjectView(R.id.tv_domain)
    TextView tvDomain;
    @InjectView(R.id.store_superiority)
    TextView storeSuperiority;
    @InjectView(R.id.listview)
    MyListView listview;
    @InjectView(R.id.iselite_title)
    TextView iseliteTitle;
    private View rootview;
    private String storeid;
    /**
     * Read once from the arguments in onCreate; when null, the integrity list gets no adapter.
     */
    private IntegritylistData mintegrity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null; storeid feeds the storeinfo request.
        storeid = getArguments().getString("storeid");
        mintegrity = (IntegritylistData) getArguments().getSerializable("integrity");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootview survives onDestroyView, so a recreated view reuses the same inflated layout
        // instead of inflating again.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.merchant_layout, container, false);
        }
        ButterKnife.inject(this, rootview);
        storeinfo();
        // The adapter is built only when integrity data exists and is non-empty; otherwise
        // listview keeps no adapter.
        if (mintegrity != null && mintegrity.getData().size() != 0) {
            IntegrityAdapter madapter = new IntegrityAdapter(getActivity(), mintegrity.getData());
            listview.setAdapter(madapter);
        }
        gridView.setFocusable(false);
        listview.setFocusable(false);
        // A reused rootview may still be attached to its previous container, and Android allows
        // one parent per view, so it is detached before being returned.
        ViewGroup mParent = (ViewGroup) rootview.getParent();
        if (mParent != null) {
            mParent.removeView(rootview);
        }
        return rootview;
    }

    private void storeinfo() {
        MyCallback.Myback MainCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("ServiceProviderActivity+storedetails" + jsonObject);
                // storeQualitycredit is null after onDestroyView resets the bindings, so a
                // response that arrives after the view is gone is ignored. Responses with any
                // errcode other than "200" are dropped without a message.
                if (jsonObject != null && storeQualitycredit != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String strdata = jsonObject.getString("data");
                            Gson mgson = new Gson();
                            InfoData mStoredetails = mgson.fromJson(strdata, InfoData.class);
                            setInfoData(mStoredetails);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url = IURL.getInstance().storeinfourl(storeid);
        IURL.getInstance().GetData(getActivity(), url, new MyCallback(getActivity(), MainCallBack, true));
    }

    private void setInfoData(InfoData mStoredetails) {
        // An is_seller value of 1 sets the certification title and hides the image grid. Any other
        // value keeps the layout's title and shows the authentication images if there are any.
        if (mStoredetails.getIs_seller() == 1) {
            iseliteTitle.setText("服务商认证，（个人服务商，已通过身份证信息实名认证）");
            gridView.setVisibility(View.GONE);
        } else {
            if (mStoredetails.getAuthentication_imgs().size() != 0) {
                PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(getActivity(), mStoredetails.getAuthentication_imgs());
                mPictureAdapter.setimageviewpading(32, 3);
                gridView.setAdapter(mPictureAdapter);
            }
        }
        storeQualitycredit.setText(mStoredetails.getStore_qualitycredit());
        storeEfficiencycredit.setText(mStoredetails.getStore_efficiencycredit());
        storeServicecredit.setText(mStoredetails.getStore_servicecredit());
        storeDetail.setText(mStoredetails.getStore_detail());
        storeSuperiority.setText(mStoredetails.getStore_superiority());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
