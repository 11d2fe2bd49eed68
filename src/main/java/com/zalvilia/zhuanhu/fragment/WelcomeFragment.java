/*
 * Shows one full-screen image page with an optional button, set up from arguments: img_sourse
 * gives the image resource and has_btn says whether the button appears. Clicking the button stores
 * isfirst as false, starts SplashActivity and asks the host, through WelcomeCallBack, to finish.
 * The host activity must implement WelcomeCallBack, and the arguments must be set before onCreate
 * runs.
 */
package com.zalvilia.zhuanhu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.SplashActivity;

/**
 * 欢迎页 Fragment
 */
public class WelcomeFragment extends Fragment {


    @InjectView(R.id.iv_full_image)
    ImageView ivFullImage;
    @InjectView(R.id.btn_gomain)
    Button btnGomain;
    private View rootview;
    private WelcomeCallBack mWelcomeCallBack;
    private int resId;      //图像资源
    private boolean hasBtn;      //是否具有按钮

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host does not implement WelcomeCallBack.
        mWelcomeCallBack = (WelcomeCallBack) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // getArguments must not be null; a missing img_sourse reads as 0.
        resId = b.getInt("img_sourse");
        hasBtn = b.getBoolean("has_btn", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is reused when the view is recreated. It is removed from any previous
        // parent before being returned, because a view may have only one parent.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.fragment_welcome, container, false);
        }
        ButterKnife.inject(this, rootview);
        // The button is only ever made visible here; without has_btn it keeps the visibility the
        // layout gives it.
        if (hasBtn) {
            btnGomain.setVisibility(View.VISIBLE);
        }
        ivFullImage.setImageResource(resId);
        ViewGroup mParent = (ViewGroup) rootview.getParent();
        if (null != mParent) {
            mParent.removeView(rootview);
        }
        return rootview;
    }

    public interface WelcomeCallBack {
        void finishActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @OnClick(R.id.btn_gomain)
    public void onClick() {
        SPUtils.put(getActivity(),"isfirst",false);
        startActivity(new Intent(getActivity(), SplashActivity.class));
        mWelcomeCallBack.finishActivity();
    }
}
