/*
 * Screen for the user's sold services, with three tab labels switching three fragments in one
 * FrameLayout. onCreate binds views, sets the title and tints the status bar. It then calls
 * initview, which reads back any fragments the FragmentManager still holds under fixed tags before
 * opening tab 1. A tab click calls showFragments with 1, 2 or 3, which hides every held fragment
 * and shows or lazily creates the chosen one. The same click then restyles the three labels so
 * only the chosen one looks selected. The three fragment fields are shared by initview,
 * hideFragments and showFragments, and null means not created yet.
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
import com.zalvilia.zhuanhu.fragment.SaleServiceCompleteFragment;
import com.zalvilia.zhuanhu.fragment.SaleServiceFragment;
import com.zalvilia.zhuanhu.fragment.SaleZhifuFragment;

public class MySaleService_Activity extends BaseActivity {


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
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    @InjectView(R.id.my_order_tab)
    LinearLayout myOrderTab;
    @InjectView(R.id.frag_content)
    FrameLayout fragContent;

    private FragmentManager mFragmentManager;
    private SaleServiceFragment mSaleServiceFragment;
    private SaleZhifuFragment mSaleZhifuFragment;
    private SaleServiceCompleteFragment mSaleServiceCompleteFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysaleservice);
        ButterKnife.inject(this);
        tvTitle.setText("我已售的服务");
        setActionBar();
        initview();
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Looks up the tags on every start, not only after recreation; on a fresh start all three come
     * back null and tab 1 gets created.
     */
    private void initview() {
        mFragmentManager = getSupportFragmentManager();
        // Tab 2 holds SaleServiceFragment under the tag tab_balance; these three strings must
        // match the ones showFragments adds with.
        mSaleZhifuFragment = (SaleZhifuFragment) mFragmentManager.findFragmentByTag("tab_zhifu");
        mSaleServiceFragment = (SaleServiceFragment) mFragmentManager.findFragmentByTag("tab_balance");
        mSaleServiceCompleteFragment = (SaleServiceCompleteFragment) mFragmentManager.findFragmentByTag("tab_complete");
        // Opening tab 1 here does not restyle the labels, so the first selected look comes from
        // the layout itself.
        showFragments(1);
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);// 通知栏所需颜色
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_zhifu, R.id.tv_complete, R.id.tv_balance})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zhifu:
                showFragments(1);
                tvZhifu.setBackgroundResource(R.drawable.rect_left);
                tvZhifu.setTextColor(Color.WHITE);
                tvBalance.setBackgroundResource(R.drawable.rect_no);
                tvBalance.setTextColor(getResources().getColor(R.color.main_toolbar));
                tvComplete.setBackgroundResource(R.drawable.rect_right_no);
                tvComplete.setTextColor(getResources().getColor(R.color.main_toolbar));
                break;
            case R.id.tv_balance:
                showFragments(2);
                tvZhifu.setBackgroundResource(R.drawable.rect_left_no);
                tvZhifu.setTextColor(getResources().getColor(R.color.main_toolbar));
                tvBalance.setBackgroundResource(R.drawable.rect_normal);
                tvBalance.setTextColor(Color.WHITE);
                tvComplete.setBackgroundResource(R.drawable.rect_right_no);
                tvComplete.setTextColor(getResources().getColor(R.color.main_toolbar));
                break;
            case R.id.tv_complete:
                showFragments(3);
                tvZhifu.setBackgroundResource(R.drawable.rect_left_no);
                tvZhifu.setTextColor(getResources().getColor(R.color.main_toolbar));
                tvBalance.setBackgroundResource(R.drawable.rect_no);
                tvBalance.setTextColor(getResources().getColor(R.color.main_toolbar));
                tvComplete.setBackgroundResource(R.drawable.rect_right);
                tvComplete.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * Only queues hides on ft for fragments already created; nothing happens until showFragments
     * commits.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mSaleZhifuFragment != null) {
            ft.hide(mSaleZhifuFragment);
        }
        if (mSaleServiceFragment != null) {
            ft.hide(mSaleServiceFragment);
        }
        if (mSaleServiceCompleteFragment != null) {
            ft.hide(mSaleServiceCompleteFragment);
        }
    }

    /**
     * Exactly one created fragment stays visible after commit, and a num other than 1 to 3 only
     * hides. Example: a first tap on tv_complete hides tab 1's fragment, creates
     * SaleServiceCompleteFragment and adds it with tag tab_complete.
     */
    private void showFragments(int num) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        hideFragments(mTransaction);
        switch (num) {
            case 1:
                if (mSaleZhifuFragment != null) {
                    mTransaction.show(mSaleZhifuFragment);
                } else {
                    mSaleZhifuFragment = new SaleZhifuFragment();
                    mTransaction.add(R.id.frag_content, mSaleZhifuFragment, "tab_zhifu");
                }
                break;
            case 2:
                if (mSaleServiceFragment != null) {
                    mTransaction.show(mSaleServiceFragment);
                } else {
                    mSaleServiceFragment = new SaleServiceFragment();
                    mTransaction.add(R.id.frag_content, mSaleServiceFragment, "tab_balance");
                }
                break;
            case 3:
                if (mSaleServiceCompleteFragment != null) {
                    mTransaction.show(mSaleServiceCompleteFragment);
                } else {
                    mSaleServiceCompleteFragment = new SaleServiceCompleteFragment();
                    mTransaction.add(R.id.frag_content, mSaleServiceCompleteFragment, "tab_complete");
                }
                break;
        }
        mTransaction.commit();
    }
}
