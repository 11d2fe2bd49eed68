/*
 * Shows the services the user bought as four tabs, each a Fragment placed in the frag_content
 * container. onCreate binds the views, sets the title, tints the status bar and calls initview.
 * initview looks up by tag any fragments the FragmentManager already holds, then shows tab 1. Tab
 * clicks reach onClick, which calls showFragments with the tab number and restyles the four labels
 * so that only the chosen one has its selected drawable and white text. showFragments hides every
 * fragment it holds and then shows the chosen one, creating and adding it under its tag on first
 * use, all in a single transaction.
 */
package com.zalvilia.zhuanhu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.fragment.BalanceFragment;
import com.zalvilia.zhuanhu.fragment.BuyingCompleteFragment;
import com.zalvilia.zhuanhu.fragment.DaizhifuFragment;
import com.zalvilia.zhuanhu.fragment.EvaluationFragment;

/**
 * 我买到的服务
 */
public class MyBuyingService_Activity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.tv_zhifu)
    TextView tvZhifu;
    @InjectView(R.id.tv_balance)
    TextView tvBalance;
    @InjectView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    @InjectView(R.id.my_order_tab)
    LinearLayout myOrderTab;
    @InjectView(R.id.frag_content)
    FrameLayout fragContent;
    /**
     * Set in initview and used by every showFragments call, so initview must run before any tab
     * switch.
     */
    private FragmentManager mFragmentManager;
    /**
     * Each of the four fragment fields stays null until it is found by tag in initview or created
     * in showFragments. A non-null field means the fragment is already added, so it is shown
     * rather than added again.
     */
    private DaizhifuFragment mDaizhifuFragment;
    private BalanceFragment mBalanceFragment;
    private EvaluationFragment mEvaluationFragment;
    private BuyingCompleteFragment mBuyingCompleteFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybuyingservice);
        ButterKnife.inject(this);
        tvTitle.setText("我购买的服务");
        // Runs after ButterKnife.inject and before initview, so the status bar is tinted before
        // the first fragment transaction is committed.
        setActionBar();
        initview();
    }

    private void setActionBar() {
        //设置沉浸式的状态栏，需要两个属性：透明状态栏和设置背景色
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    private void initview() {
        mFragmentManager = getSupportFragmentManager();
        // Looking up by tag first picks up fragments the FragmentManager restored after the
        // Activity was recreated. showFragments then shows them instead of adding a second
        // fragment under the same tag.
        mDaizhifuFragment = (DaizhifuFragment) mFragmentManager.findFragmentByTag("daizhifu");
        mBalanceFragment = (BalanceFragment) mFragmentManager.findFragmentByTag("balance");
        mEvaluationFragment = (EvaluationFragment) mFragmentManager.findFragmentByTag("evaluation");
        mBuyingCompleteFragment = (BuyingCompleteFragment) mFragmentManager.findFragmentByTag("complete");
        //一开始没有点击时显示待支付的Fragment,点击后切换
        showFragments(1);
    }

    /**
     * Left empty: this Activity's clicks arrive through onClick, which the view injector sets on
     * the five clickable views.
     */
    @Override
    protected void processClick(View view) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_zhifu, R.id.tv_balance, R.id.tv_evaluation, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //点击待支付并且显示待支付Fragment
            case R.id.tv_zhifu:
                // Tab 1's selected styling is applied only here. initview shows tab 1 without
                // touching the labels, so the starting look comes from the layout.
                showFragments(1);
                tvZhifu.setBackgroundResource(R.drawable.rect_left);
                tvZhifu.setTextColor(Color.WHITE);

                tvBalance.setBackgroundResource(R.drawable.rect_no);
                tvBalance.setTextColor(getResources().getColor(R.color.main_toolbar));

                tvEvaluation.setBackgroundResource(R.drawable.rect_no);
                tvEvaluation.setTextColor(getResources().getColor(R.color.main_toolbar));

                tvComplete.setBackgroundResource(R.drawable.rect_right_no);
                tvComplete.setTextColor(getResources().getColor(R.color.main_toolbar));
                break;
            case R.id.tv_balance:
                showFragments(2);
                tvZhifu.setBackgroundResource(R.drawable.rect_left_no);
                tvZhifu.setTextColor(getResources().getColor(R.color.main_toolbar));

                tvBalance.setBackgroundResource(R.drawable.rect_normal);
                tvBalance.setTextColor(Color.WHITE);

                tvEvaluation.setBackgroundResource(R.drawable.rect_no);
                tvEvaluation.setTextColor(getResources().getColor(R.color.main_toolbar));

                tvComplete.setBackgroundResource(R.drawable.rect_right_no);
                tvComplete.setTextColor(getResources().getColor(R.color.main_toolbar));
                break;
            case R.id.tv_evaluation:
                showFragments(3);
                tvZhifu.setBackgroundResource(R.drawable.rect_left_no);
                tvZhifu.setTextColor(getResources().getColor(R.color.main_toolbar));

                tvBalance.setBackgroundResource(R.drawable.rect_no);
                tvBalance.setTextColor(getResources().getColor(R.color.main_toolbar));

                tvEvaluation.setBackgroundResource(R.drawable.rect_normal);
                tvEvaluation.setTextColor(Color.WHITE);

                tvComplete.setBackgroundResource(R.drawable.rect_right_no);
                tvComplete.setTextColor(getResources().getColor(R.color.main_toolbar));
                break;
            case R.id.tv_complete:
                showFragments(4);
                tvZhifu.setBackgroundResource(R.drawable.rect_left_no);
                tvZhifu.setTextColor(getResources().getColor(R.color.main_toolbar));

                tvBalance.setBackgroundResource(R.drawable.rect_no);
                tvBalance.setTextColor(getResources().getColor(R.color.main_toolbar));

                tvEvaluation.setBackgroundResource(R.drawable.rect_no);
                tvEvaluation.setTextColor(getResources().getColor(R.color.main_toolbar));

                tvComplete.setBackgroundResource(R.drawable.rect_right);
                tvComplete.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * num 1 to 4 selects the tab; any other value hides every fragment and commits with none
     * shown. For example, at start all fields are null, so tab 1 adds a new DaizhifuFragment.
     * Switching to tab 2 hides it and adds BalanceFragment. Going back to tab 1 hides
     * BalanceFragment and shows the existing DaizhifuFragment.
     */
    private void showFragments(int num) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        //把除了要显示的Fragment隐藏掉
        hideFragments(mTransaction);
        switch (num) {
            case 1:
                if (mDaizhifuFragment != null) {
                    mTransaction.show(mDaizhifuFragment);
                } else {
                    mDaizhifuFragment = new DaizhifuFragment();
                    mTransaction.add(R.id.frag_content, mDaizhifuFragment, "daizhifu");
                }
                break;
            case 2:
                if (mBalanceFragment != null) {
                    mTransaction.show(mBalanceFragment);
                } else {
                    mBalanceFragment = new BalanceFragment();
                    mTransaction.add(R.id.frag_content, mBalanceFragment, "balance");
                }
                break;
            case 3:
                if (mEvaluationFragment != null) {
                    mTransaction.show(mEvaluationFragment);
                } else {
                    mEvaluationFragment = new EvaluationFragment();
                    mTransaction.add(R.id.frag_content, mEvaluationFragment, "evaluation");
                }
                break;
            case 4:
                if (mBuyingCompleteFragment != null) {
                    mTransaction.show(mBuyingCompleteFragment);
                } else {
                    mBuyingCompleteFragment = new BuyingCompleteFragment();
                    mTransaction.add(R.id.frag_content, mBuyingCompleteFragment, "complete");
                }
                break;
        }
        // commit schedules the transaction, so the fragment becomes visible when the
        // FragmentManager runs it, not when this method returns.
        mTransaction.commit();
    }

    /**
     * Hides only fragments already held in fields; null fields are skipped because those fragments
     * have not been added.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mDaizhifuFragment != null) {
            ft.hide(mDaizhifuFragment);
        }
        if (mBalanceFragment != null) {
            ft.hide(mBalanceFragment);
        }
        if (mEvaluationFragment != null) {
            ft.hide(mEvaluationFragment);
        }
        if (mBuyingCompleteFragment != null) {
            ft.hide(mBuyingCompleteFragment);
        }
    }
}
