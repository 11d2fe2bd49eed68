/*
 * Shows either an income-record or an expense-record fragment inside `frag_content`, switched by
 * two tab texts. `onCreate` first recovers fragments already held by the `FragmentManager` under
 * their tags, then shows the income tab. Tab clicks arrive at `onClick` through the generated
 * injector. `showFragments` hides both fragments, then shows the chosen one or creates and adds it
 * on first use, and restyles nothing itself. `onClick` updates the two tab backgrounds and text
 * colours alongside each switch.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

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
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.fragment.IncomeRecordFragment;
import com.zalvilia.zhuanhu.fragment.OutRecordFragment;

/**
 * 收支明细Activity
 */
public class InterestActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.tv_incomeRecorded)
    TextView tvIncomeRecorded;
    @InjectView(R.id.tv_outRecord)
    TextView tvOutRecord;
    @InjectView(R.id.my_order_tab)
    LinearLayout myOrderTab;
    @InjectView(R.id.frag_content)
    FrameLayout fragContent;
    /**
     * Both fragment fields stay null until their tab is first shown or a tagged fragment is found
     * in `onCreate`.
     */
    private FragmentManager mFragmentManager;
    private IncomeRecordFragment mIncomeRecordFragment;
    private OutRecordFragment mOutRecordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingxi);
        ButterKnife.inject(this);

        tvTitle.setText("收支明细界面");

        mFragmentManager = getSupportFragmentManager();
        // Looking fragments up by the same tags used in `showFragments` reuses any fragment the
        // manager restored with the activity, so a second copy is not added to `frag_content`.
        mIncomeRecordFragment = (IncomeRecordFragment) mFragmentManager.findFragmentByTag("income_record");
        mOutRecordFragment = (OutRecordFragment) mFragmentManager.findFragmentByTag("out_record");
        // Only the fragment is chosen here; the initial tab colours come from the layout, not from
        // the styling code in `onClick`.
        showFragments(1);//初始显示收益记录

        //设置沉浸式状态栏
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

    }

    /**
     * Left empty because clicks on this screen are delivered to `onClick` by the injector's
     * listeners.
     */
    @Override
    protected void processClick(View view) {

    }

    @OnClick({R.id.iv_back, R.id.tv_incomeRecorded, R.id.tv_outRecord})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //点击显示收益记录
            case R.id.tv_incomeRecorded:
                // The fragment switch and the restyling go together: the selected tab gets the
                // filled drawable and white text, and the other gets the outline drawable and
                // black text.
                showFragments(1);
                tvIncomeRecorded.setBackgroundResource(R.drawable.rect_left);
                tvIncomeRecorded.setTextColor(Color.WHITE);
                tvOutRecord.setBackgroundResource(R.drawable.rect_right_no);
                tvOutRecord.setTextColor(Color.BLACK);
                break;
            //点击显示支出记录
            case R.id.tv_outRecord:
                showFragments(2);
                tvIncomeRecorded.setBackgroundResource(R.drawable.rect_left_no);
                tvIncomeRecorded.setTextColor(Color.BLACK);
                tvOutRecord.setBackgroundResource(R.drawable.rect_right);
                tvOutRecord.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * Null checks are needed because each fragment exists only after its tab has been shown once
     * or it was restored by tag.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mIncomeRecordFragment != null) {
            ft.hide(mIncomeRecordFragment);
        }
        if (mOutRecordFragment != null) {
            ft.hide(mOutRecordFragment);
        }
    }

    /**
     * Example: the first call with 2 hides the income fragment, creates the expense fragment and
     * adds it with tag "out_record"; a later call with 2 only shows it again. Any other number
     * hides both and leaves the area empty.
     */
    private void showFragments(int num) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        hideFragments(mTransaction);
        switch (num) {
            //收益明细界面
            case 1:
                if (null != mIncomeRecordFragment) {
                    mTransaction.show(mIncomeRecordFragment);
                } else {
                    mIncomeRecordFragment = new IncomeRecordFragment();
                    mTransaction.add(R.id.frag_content, mIncomeRecordFragment, "income_record");
                }
                break;
            //支出明细界面
            case 2:
                if (null != mOutRecordFragment) {
                    mTransaction.show(mOutRecordFragment);
                } else {
                    mOutRecordFragment = new OutRecordFragment();
                    mTransaction.add(R.id.frag_content, mOutRecordFragment, "out_record");
                }
                break;

            default:
                break;
        }

        // `commit` schedules the transaction instead of running it immediately, so the hide and
        // show or add steps take effect together.
        mTransaction.commit();

    }
}
