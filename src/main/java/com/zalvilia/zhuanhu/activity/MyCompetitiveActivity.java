/*
 * Shows four fragments, one per radio button (zhongjiao, tuoguang, jiesuan, wancheng), in one
 * frag_content container switched by a segmented radio group. Checking a button makes the listener
 * call showFragments with 1 to 4, which hides every known fragment and shows or adds the chosen
 * one in a single transaction. Each fragment is created on first use under a fixed tag. onCreate
 * looks those tags up before opening the first stage, so fragments kept after recreation are
 * reused.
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
import com.zalvilia.zhuanhu.fragment.CompleteFragment;
import com.zalvilia.zhuanhu.fragment.WaitMoneyFragment;
import com.zalvilia.zhuanhu.fragment.WaitTuoGuanFragment;
import com.zalvilia.zhuanhu.fragment.WaitZhongBiaoFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MyCompetitiveActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.zhongjiao)
    RadioButton zhongjiao;
    @InjectView(R.id.tuoguang)
    RadioButton tuoguang;
    @InjectView(R.id.jiesuan)
    RadioButton jiesuan;
    @InjectView(R.id.wancheng)
    RadioButton wancheng;
    @InjectView(R.id.service_segmented)
    SegmentedGroup serviceSegmented;
    @InjectView(R.id.frag_content)
    FrameLayout fragContent;

    private FragmentManager mFragmentManager;
    private WaitZhongBiaoFragment mWaitZhongBiaoFragment;
    private WaitTuoGuanFragment mWaitTuoGuanFragment;
    private WaitMoneyFragment mWaitMoneyFragment;
    private CompleteFragment mCompleteFragment;

    /**
     * Maps the checked radio id to a stage number; an id outside the four leaves the shown
     * fragment unchanged.
     */
    RadioGroup.OnCheckedChangeListener mCheckedChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.zhongjiao:
                    showFragments(1);

                    break;
                case R.id.tuoguang:
                    showFragments(2);
                    break;
                case R.id.jiesuan:
                    showFragments(3);
                    break;
                case R.id.wancheng:
                    showFragments(4);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycompetitive);
        ButterKnife.inject(this);
        setActionBar();
        tvTitle.setText("我参与的接单");
        // Registering here means tab changes are driven only by the group, not by onClick.
        serviceSegmented.setOnCheckedChangeListener(mCheckedChange);
        // mFragmentManager must be assigned before any showFragments call, including calls from
        // the listener.
        mFragmentManager = getSupportFragmentManager();
        // These lookups run on every start. With no saved state no fragment carries these tags, so
        // the fields stay null and showFragments creates them.
        mWaitZhongBiaoFragment = (WaitZhongBiaoFragment) mFragmentManager.findFragmentByTag("zhongbiao");
        mWaitTuoGuanFragment = (WaitTuoGuanFragment) mFragmentManager.findFragmentByTag("tuoguan");
        mWaitMoneyFragment = (WaitMoneyFragment) mFragmentManager.findFragmentByTag("money");
        mCompleteFragment = (CompleteFragment) mFragmentManager.findFragmentByTag("complete");
        // Stage 1 is shown first, without checking any radio button here.
        showFragments(1);

    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);

        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Only the back icon is bound to this method, and it finishes the activity.
     */
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
               finish();
                break;
            default:
                break;
        }


    }

    /**
     * Null fields are fragments not yet created and have nothing to hide; the caller commits the
     * transaction.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mWaitZhongBiaoFragment != null) {
            ft.hide(mWaitZhongBiaoFragment);
        }
        if (mWaitTuoGuanFragment != null) {
            ft.hide(mWaitTuoGuanFragment);
        }
        if (mWaitMoneyFragment != null) {
            ft.hide(mWaitMoneyFragment);
        }
        if (mCompleteFragment != null) {
            ft.hide(mCompleteFragment);
        }

    }


    /**
     * num 1 to 4 selects zhongbiao, tuoguan, money or complete, and any other value leaves all of
     * them hidden. For example, checking jiesuan the first time creates a WaitMoneyFragment tagged
     * money. Returning to jiesuan later only shows that existing instance.
     */
    private void showFragments(int num) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        hideFragments(mTransaction);
        switch (num) {
            case 1:
                if (mWaitZhongBiaoFragment != null) {
                    mTransaction.show(mWaitZhongBiaoFragment);
                } else {
                    mWaitZhongBiaoFragment = new WaitZhongBiaoFragment();
                    // The tags must match those looked up in onCreate.
                    mTransaction.add(R.id.frag_content, mWaitZhongBiaoFragment, "zhongbiao");
                }
                break;
            case 2:
                if (mWaitTuoGuanFragment != null) {
                    mTransaction.show(mWaitTuoGuanFragment);
                } else {
                    mWaitTuoGuanFragment = new WaitTuoGuanFragment();
                    mTransaction.add(R.id.frag_content, mWaitTuoGuanFragment, "tuoguan");
                }
                break;
            case 3:
                if (mWaitMoneyFragment != null) {
                    mTransaction.show(mWaitMoneyFragment);
                } else {
                    mWaitMoneyFragment = new WaitMoneyFragment();
                    mTransaction.add(R.id.frag_content, mWaitMoneyFragment, "money");
                }

                break;
            case 4:
                if (mCompleteFragment != null) {
                    mTransaction.show(mCompleteFragment);
                } else {
                    mCompleteFragment = new CompleteFragment();
                    mTransaction.add(R.id.frag_content, mCompleteFragment, "complete");

                }

                break;

            default:
                break;
        }
        // The hides and the show or add take effect together when the committed transaction runs.
        mTransaction.commit();
    }
}
