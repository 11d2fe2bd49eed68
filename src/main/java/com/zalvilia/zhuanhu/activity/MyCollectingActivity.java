/*
 * Shows saved items on three tabs (task, company and youliao) that share the frag_content
 * container. onCreate inflates the layout, recovers fragments left by an earlier instance and
 * opens the task tab. After that, onClick calls showFragments and restyles the three tab labels.
 * showFragments hides every fragment it knows and shows or adds the chosen one in a single
 * transaction, creating each fragment on first use under a fixed tag that onCreate uses for
 * recovery.
 */
package com.zalvilia.zhuanhu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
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
import com.zalvilia.zhuanhu.fragment.CollectingCompanyFragment;
import com.zalvilia.zhuanhu.fragment.CollectingTaskFragment;
import com.zalvilia.zhuanhu.fragment.CollectingYouLiaoFragment;

public class MyCollectingActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.tv_task)
    TextView tvTask;
    @InjectView(R.id.tv_company)
    TextView tvCompany;
    @InjectView(R.id.tv_youliao)
    TextView tvYouliao;
    @InjectView(R.id.my_order_tab)
    LinearLayout myOrderTab;
    @InjectView(R.id.frag_content)
    FrameLayout fragContent;

    private FragmentManager mFragmentManager;
    /**
     * Each stays null until its tab is first shown or it is found by tag after recreation;
     * hideFragments and showFragments both treat null as not added yet.
     */
    private CollectingTaskFragment mCollectingTaskFragment;
    private CollectingCompanyFragment mCollectingCompanyFragment;
    private CollectingYouLiaoFragment mCollectingYouLiaoFragment;
    /**
     * These are static, so they are shared by every instance and overwritten by each onCreate.
     */
    public static int width = 0;
    public static int height = 0;
    public static int imgwidth = 0;
    public static double imgheight = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollecting);
        // Injection must follow setContentView because the lookups search the content view;
        // tvTitle is used just below.
        ButterKnife.inject(this);
        setActionBar();
        tvTitle.setText("我的收藏");
        ButterKnife.inject(this);
        mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragments it held, so they are picked
        // up by tag here. Leaving the fields null would make showFragments add a second copy into
        // the same container.
        if (savedInstanceState != null) {
            mCollectingTaskFragment = (CollectingTaskFragment) mFragmentManager.findFragmentByTag("task");
            mCollectingCompanyFragment = (CollectingCompanyFragment) mFragmentManager.findFragmentByTag("company");
            mCollectingYouLiaoFragment = (CollectingYouLiaoFragment) mFragmentManager.findFragmentByTag("youliao");
        }
        // Tab 1 is task, so the screen opens on the task fragment.
        showFragments(1);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // For a screen 1080 pixels wide, imgwidth is 1080 - 18 = 1062 and imgheight is (1062 - 10)
        // * 0.75 = 789.0, three quarters of the narrowed width.
        imgwidth = width - 18;
        imgheight = (imgwidth - 10) * 0.75;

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
     * Each tab case switches the fragment first and then restyles all three labels. The selected
     * label gets rect_left, rect_normal or rect_right with white text, and the other two get the
     * matching _no drawable with the main_toolbar color. The outer tabs use left and right
     * drawables, so reordering the tabs means changing the drawables too.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_task, R.id.tv_company, R.id.tv_youliao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_task:
                showFragments(1);
                tvTask.setBackgroundResource(R.drawable.rect_left);
                tvTask.setTextColor(android.graphics.Color.WHITE);
                tvCompany.setBackgroundResource(R.drawable.rect_no);
                tvCompany.setTextColor(getResources().getColor(R.color.main_toolbar));
                tvYouliao.setBackgroundResource(R.drawable.rect_right_no);
                tvYouliao.setTextColor(getResources().getColor(R.color.main_toolbar));
                break;
            case R.id.tv_company:
                showFragments(2);
                tvTask.setBackgroundResource(R.drawable.rect_left_no);
                tvTask.setTextColor(getResources().getColor(R.color.main_toolbar));
                tvCompany.setBackgroundResource(R.drawable.rect_normal);
                tvCompany.setTextColor(android.graphics.Color.WHITE);
                tvYouliao.setBackgroundResource(R.drawable.rect_right_no);
                tvYouliao.setTextColor(getResources().getColor(R.color.main_toolbar));
                break;
            case R.id.tv_youliao:
                showFragments(3);
                tvTask.setBackgroundResource(R.drawable.rect_left_no);
                tvTask.setTextColor(getResources().getColor(R.color.main_toolbar));
                tvCompany.setBackgroundResource(R.drawable.rect_no);
                tvCompany.setTextColor(getResources().getColor(R.color.main_toolbar));
                tvYouliao.setBackgroundResource(R.drawable.rect_right);
                tvYouliao.setTextColor(android.graphics.Color.WHITE);
                break;
            default:
                break;
        }
    }

    /**
     * Fragments never created are skipped because there is nothing to hide; the caller owns and
     * commits the transaction.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mCollectingTaskFragment != null) {
            ft.hide(mCollectingTaskFragment);
        }
        if (mCollectingCompanyFragment != null) {
            ft.hide(mCollectingCompanyFragment);
        }
        if (mCollectingYouLiaoFragment != null) {
            ft.hide(mCollectingYouLiaoFragment);
        }

    }


    /**
     * num picks the tab: 1 task, 2 company, 3 youliao, and any other value leaves all of them
     * hidden. For example, a first click on company hides task and adds a new company fragment. A
     * later click on task hides both and shows the existing task fragment without recreating it.
     */
    private void showFragments(int num) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        hideFragments(mTransaction);
        switch (num) {
            case 1:
                if (mCollectingTaskFragment != null) {
                    mTransaction.show(mCollectingTaskFragment);
                } else {
                    mCollectingTaskFragment = new CollectingTaskFragment();
                    // The tag must match the one onCreate looks up, or a restored fragment would
                    // not be found.
                    mTransaction.add(R.id.frag_content, mCollectingTaskFragment, "task");
                }
                break;
            case 2:
                // new 公司
                if (mCollectingCompanyFragment != null) {
                    mTransaction.show(mCollectingCompanyFragment);
                } else {
                    mCollectingCompanyFragment = new CollectingCompanyFragment();
                    mTransaction.add(R.id.frag_content, mCollectingCompanyFragment, "company");
                }
                break;
            case 3:
                if (mCollectingYouLiaoFragment != null) {
                    mTransaction.show(mCollectingYouLiaoFragment);
                } else {
                    mCollectingYouLiaoFragment = new CollectingYouLiaoFragment();
                    mTransaction.add(R.id.frag_content, mCollectingYouLiaoFragment, "youliao");

                }

                break;


            default:
                break;
        }
        // commit schedules the transaction, so the hides and the show or add are applied together.
        mTransaction.commit();
    }
}
