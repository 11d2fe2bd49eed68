/*
 * Screen listing the user's published tasks in six tabs, switching between six fragments inside
 * one FrameLayout. onCreate binds views, tints the status bar, picks up any fragments the
 * FragmentManager kept across recreation, hooks the segmented radio group to mCheckedChange and
 * opens the first tab. Each radio id maps to a tab number. showFragments(num) hides every fragment
 * it holds and then shows or lazily creates the chosen one in a single transaction. The six
 * fragment fields are shared by onCreate, hideFragments and showFragments, and null means that tab
 * has not been created yet.
 */
package com.zalvilia.zhuanhu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.fragment.DaiDingBiaoFragment;
import com.zalvilia.zhuanhu.fragment.DaiJieSuanFragment;
import com.zalvilia.zhuanhu.fragment.DaiPingJiaFragment;
import com.zalvilia.zhuanhu.fragment.DaiTuoGuanFragment;
import com.zalvilia.zhuanhu.fragment.WeiJingBiaoFragment;
import com.zalvilia.zhuanhu.fragment.YiWanChenFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MyPublishTask_Activity extends BaseActivity {


    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;

    @InjectView(R.id.dingbiao)
    RadioButton dingbiao;
    @InjectView(R.id.tuoguang)
    RadioButton tuoguang;
    @InjectView(R.id.jiesuan)
    RadioButton jiesuan;
    @InjectView(R.id.pingjia)
    RadioButton pingjia;
    @InjectView(R.id.liubiao)
    RadioButton liubiao;
    @InjectView(R.id.wancheng)
    RadioButton wancheng;
    @InjectView(R.id.service_segmented)
    SegmentedGroup serviceSegmented;
    @InjectView(R.id.frag_content)
    FrameLayout fragContent;

    /**
     * Set in onCreate before the first call to showFragments, which relies on it being non-null.
     */
    private FragmentManager mFragmentManager;
    /**
     * Each of these stays null until its tab is first opened or a recreated instance finds it by
     * tag; hideFragments skips the null ones.
     */
    private DaiDingBiaoFragment mDaiDingBiaoFragment;
    private DaiTuoGuanFragment mDaiTuoGuanFragment;
    private DaiJieSuanFragment mDaiJieSuanFragment;
    private DaiPingJiaFragment mDaiPingJiaFragment;
    private WeiJingBiaoFragment mWeiJingBiaoFragment;
    private YiWanChenFragment mYiWanChenFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypublishtask);
        // Must follow setContentView, since the injector finds the annotated views inside the
        // layout just set; calling it earlier fails on the first required view.
        ButterKnife.inject(this);
        setActionBar();
        mFragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager re-attaches the fragments added before, under the
        // class-name tags used in showFragments; fetching them back here keeps showFragments from
        // adding a second instance over a surviving one.
        if (savedInstanceState != null) {
            mDaiDingBiaoFragment = (DaiDingBiaoFragment) mFragmentManager.findFragmentByTag(DaiDingBiaoFragment.class.getName());
            mDaiTuoGuanFragment = (DaiTuoGuanFragment) mFragmentManager.findFragmentByTag(DaiTuoGuanFragment.class.getName());
            mDaiJieSuanFragment = (DaiJieSuanFragment) mFragmentManager.findFragmentByTag(DaiJieSuanFragment.class.getName());
            mDaiPingJiaFragment = (DaiPingJiaFragment) mFragmentManager.findFragmentByTag(DaiPingJiaFragment.class.getName());
            mWeiJingBiaoFragment = (WeiJingBiaoFragment) mFragmentManager.findFragmentByTag(WeiJingBiaoFragment.class.getName());
            mYiWanChenFragment = (YiWanChenFragment) mFragmentManager.findFragmentByTag(YiWanChenFragment.class.getName());
        }
        // mCheckedChange is a field initializer, so it already exists when onCreate runs this
        // line.
        serviceSegmented.setOnCheckedChangeListener(mCheckedChange);
        tvTitle.setText("我发布的任务");
        // Opens tab 1 also after recreation, hiding whichever restored fragment had been visible.
        showFragments(1);
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);// 通知栏所需颜色
    }

    /**
     * Left empty; the back arrow's click reaches onClick through the injector's listener.
     */
    @Override
    protected void processClick(View v) {

    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Maps the six radio ids to tab numbers 1 to 6, so checking tuoguang calls showFragments(2);
     * any other id does nothing.
     */
    RadioGroup.OnCheckedChangeListener mCheckedChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.dingbiao:
                    showFragments(1);
                    break;
                case R.id.tuoguang:
                    showFragments(2);
                    break;
                case R.id.jiesuan:
                    showFragments(3);
                    break;
                case R.id.pingjia:
                    showFragments(4);
                    break;
                case R.id.liubiao:
                    showFragments(5);
                    break;
                case R.id.wancheng:
                    showFragments(6);
                    break;
            }
        }
    };

    /**
     * Queues a hide for each fragment already created; it only adds operations to ft, and nothing
     * takes effect until the caller commits.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mDaiDingBiaoFragment != null) {
            ft.hide(mDaiDingBiaoFragment);
        }
        if (mDaiTuoGuanFragment != null) {
            ft.hide(mDaiTuoGuanFragment);
        }
        if (mDaiJieSuanFragment != null) {
            ft.hide(mDaiJieSuanFragment);
        }
        if (mDaiPingJiaFragment != null) {
            ft.hide(mDaiPingJiaFragment);
        }
        if (mWeiJingBiaoFragment != null) {
            ft.hide(mWeiJingBiaoFragment);
        }
        if (mYiWanChenFragment != null) {
            ft.hide(mYiWanChenFragment);
        }
    }

    /**
     * Hides all, then shows or creates one, so exactly one created fragment is visible after
     * commit. Example: with tab 1 open, a first showFragments(2) hides DaiDingBiaoFragment, finds
     * mDaiTuoGuanFragment null, creates it and adds it to frag_content. A later showFragments(1)
     * hides both and shows the existing DaiDingBiaoFragment again. A num outside 1 to 6 commits a
     * transaction that only hides.
     */
    private void showFragments(int num) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        hideFragments(mTransaction);
        switch (num) {
            case 1:
                if (mDaiDingBiaoFragment != null) {
                    mTransaction.show(mDaiDingBiaoFragment);
                } else {
                    mDaiDingBiaoFragment = new DaiDingBiaoFragment();
                    // The class name is the tag that onCreate looks up after recreation; changing
                    // one side without the other loses the restored instance.
                    mTransaction.add(R.id.frag_content, mDaiDingBiaoFragment, DaiDingBiaoFragment.class.getName());
                }
                break;
            case 2:
                if (mDaiTuoGuanFragment != null) {
                    mTransaction.show(mDaiTuoGuanFragment);
                } else {
                    mDaiTuoGuanFragment = new DaiTuoGuanFragment();
                    mTransaction.add(R.id.frag_content, mDaiTuoGuanFragment, DaiTuoGuanFragment.class.getName());
                }
                break;
            case 3:
                if (mDaiJieSuanFragment != null) {
                    mTransaction.show(mDaiJieSuanFragment);
                } else {
                    mDaiJieSuanFragment = new DaiJieSuanFragment();
                    mTransaction.add(R.id.frag_content, mDaiJieSuanFragment, DaiJieSuanFragment.class.getName());
                }
                break;
            case 4:
                if (mDaiPingJiaFragment != null) {
                    mTransaction.show(mDaiPingJiaFragment);
                } else {
                    mDaiPingJiaFragment = new DaiPingJiaFragment();
                    mTransaction.add(R.id.frag_content, mDaiPingJiaFragment, DaiPingJiaFragment.class.getName());
                }
                break;
            case 5:
                if (mWeiJingBiaoFragment != null) {
                    mTransaction.show(mWeiJingBiaoFragment);
                } else {
                    mWeiJingBiaoFragment = new WeiJingBiaoFragment();
                    mTransaction.add(R.id.frag_content, mWeiJingBiaoFragment, WeiJingBiaoFragment.class.getName());
                }
                break;
            case 6:
                if (mYiWanChenFragment != null) {
                    mTransaction.show(mYiWanChenFragment);
                } else {
                    mYiWanChenFragment = new YiWanChenFragment();
                    mTransaction.add(R.id.frag_content, mYiWanChenFragment, YiWanChenFragment.class.getName());
                }
                break;
        }
        // commit schedules the transaction rather than running it at once, so the fragment is not
        // yet shown when this method returns.
        mTransaction.commit();
    }
}
