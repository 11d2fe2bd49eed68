/*
 * Presents review lists for a store or service in four tabs inside frag_content, switched by a
 * segmented radio group, with one AllCommentFragment1 per tab. onCreate binds views, attaches
 * listeners, reads store id, service id and center flag from the Intent, then initView reuses
 * fragments still registered under the "comment_" tags and opens tab 1. Each switch hides all
 * existing tabs in one transaction and shows the chosen one, creating it on first use. Count data
 * arriving through OnsetAllCommenNum replaces the labels of the three filtered tabs.
 */
package com.zalvilia.zhuanhu.activity.servicedetil;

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

import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.entity.AllCommentData;
import com.zalvilia.zhuanhu.fragment.ServiceDetils.AllCommentFragment1;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * OnsetAllCommenNum below is the listener method this interface requires; it is called with an
 * AllCommentData.
 */
public class CommentActivity1 extends BaseActivity implements AllCommentFragment1.OnsetAllCommenListener {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.all_commen)
    RadioButton allCommen;
    @InjectView(R.id.good_commen)
    RadioButton goodCommen;
    @InjectView(R.id.middle_commen)
    RadioButton middleCommen;
    @InjectView(R.id.bad_commen)
    RadioButton badCommen;
    @InjectView(R.id.service_segmented)
    SegmentedGroup serviceSegmented;
    @InjectView(R.id.frag_content)
    FrameLayout fragContent;
    private FragmentManager mFragmentManager;
    /**
     * Tab fragments, null until found by tag in initView or first built in showFragment. After
     * that they are only shown or hidden.
     */
    private AllCommentFragment1 mAllCommentFragment, mGoodfragment, mMiddlefragment, mBadfragment;
    /**
     * Read from the Intent in onCreate before any fragment exists, then copied into every
     * fragment's arguments.
     */
    private String storeid = "", serveid = ""; 
    /**
     * From the "isCenter" extra, false when that extra is absent, and forwarded to each fragment
     * as is.
     */
    private boolean iscenter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.inject(this);
        // Listeners go on before initView so that checking allCommen there already triggers
        // mCheckedChange.
        setActionBar();
        RegisterControlsEvent();
        // These must be set before initView, because showFragment(1) puts them into the first
        // fragment's bundle.
        storeid = getIntent().getStringExtra("store_id");
        serveid = getIntent().getStringExtra("serve_id");
        iscenter=getIntent().getBooleanExtra("isCenter",false);
        initView();
    }


    private void initView() {
        tvTitle.setText("评价");
        mFragmentManager = getSupportFragmentManager();
        // The FragmentManager keeps fragments across recreation, so finding them here stops
        // showFragment from adding duplicates under the same tags. On a fresh start each lookup
        // returns null.
        mAllCommentFragment = (AllCommentFragment1) mFragmentManager.findFragmentByTag("comment_all");
        mGoodfragment = (AllCommentFragment1) mFragmentManager.findFragmentByTag("comment_good");
        mMiddlefragment = (AllCommentFragment1) mFragmentManager.findFragmentByTag("comment_middle");
        mBadfragment = (AllCommentFragment1) mFragmentManager.findFragmentByTag("comment_bad");
        // Tab 1 is shown here. The later setChecked can reach the group listener and call
        // showFragment(1) again, which then only hides and re-shows the same fragment.
        showFragment(1);
        allCommen.setChecked(true);
    }

    private void RegisterControlsEvent() {
        // Clicks on the back image go to this activity as listener and are handled in
        // processClick.
        ivBack.setOnClickListener(this);
        serviceSegmented.setOnCheckedChangeListener(mCheckedChange);
    }

    private void setActionBar(){
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Translates the checked id into tab 1 to 4 for showFragment. An unknown id leaves the current
     * tab in place.
     */
    RadioGroup.OnCheckedChangeListener mCheckedChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.all_commen:
                    showFragment(1);
                    break;
                case R.id.good_commen:
                    showFragment(2);
                    break;
                case R.id.middle_commen:
                    showFragment(3);
                    break;
                case R.id.bad_commen:
                    showFragment(4);
                    break;
            }
        }
    };

    /**
     * Starts one transaction, hides every existing tab, then shows tab num or builds it with the
     * shared arguments plus a type string and adds it under a "comment_" tag. Example: first start
     * adds "comment_all"; tab 3 hides it and adds "comment_middle" with type "2"; tab 3 again
     * hides both and shows "comment_middle". Any num outside 1 to 4 only hides.
     */
    private void showFragment(int num) {

        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();

        // Hiding first keeps a single tab visible in frag_content. A fragment hidden here and then
        // shown in the same transaction ends up visible.
        hideFragments(mTransaction);

        switch (num) {
            case 1:
                if (mAllCommentFragment != null) {
                    mTransaction.show(mAllCommentFragment);
                } else {
                    mAllCommentFragment = new AllCommentFragment1();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("store_id", storeid); 
                    mBundle.putString("serve_id",serveid);
                    mBundle.putBoolean("isCenter",iscenter);
                    // Tab 1 sends an empty type; tabs 2, 3 and 4 send "3", "2" and "1".
                    mBundle.putString("type", "");
                    mAllCommentFragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mAllCommentFragment, "comment_all");
                }
                break;
            case 2:
                if (mGoodfragment != null) {
                    mTransaction.show(mGoodfragment);
                } else {
                    mGoodfragment = new AllCommentFragment1();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("store_id", storeid);
                    mBundle.putString("serve_id",serveid);
                    mBundle.putString("type", "3");
                    mBundle.putBoolean("isCenter",iscenter);
                    mGoodfragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mGoodfragment, "comment_good");
                }
                break;
            case 3:
                if (mMiddlefragment != null) {
                    mTransaction.show(mMiddlefragment);
                } else {
                    mMiddlefragment = new AllCommentFragment1();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("store_id", storeid);
                    mBundle.putString("serve_id",serveid);
                    mBundle.putString("type", "2");
                    mBundle.putBoolean("isCenter",iscenter);
                    mMiddlefragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mMiddlefragment, "comment_middle");
                }
                break;
            case 4:
                if (mBadfragment != null) {
                    mTransaction.show(mBadfragment);
                } else {
                    mBadfragment = new AllCommentFragment1();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("type", "1");
                    mBundle.putString("serve_id",serveid);
                    mBundle.putString("store_id", storeid);
                    mBundle.putBoolean("isCenter",iscenter);
                    mBadfragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mBadfragment, "comment_bad");
                }
                break;
        }
        // All queued hides, shows and adds apply together when the transaction runs on the main
        // thread, not during this call.
        mTransaction.commit();

    }

    /**
     * Only non-null tabs are hidden, so tabs never opened are skipped.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mAllCommentFragment != null) {
            ft.hide(mAllCommentFragment);
        }
        if (mGoodfragment != null) {
            ft.hide(mGoodfragment);
        }
        if (mMiddlefragment != null) {
            ft.hide(mMiddlefragment);
        }
        if (mBadfragment != null) {
            ft.hide(mBadfragment);
        }
    }

    @Override
    public void OnsetAllCommenNum(AllCommentData allCommentData) {
        String strgood = goodCommen.getText().toString();
        String strnormal = middleCommen.getText().toString();
        String strbadnum = badCommen.getText().toString();

        if (!strgood.equals(allCommentData.getGood()) && !allCommentData.getGood().contains("null")) {
            L.i("all=" + allCommentData.getGood());
            goodCommen.setText(allCommentData.getGood());
        }

        if (!strnormal.equals(allCommentData.getNormal()) && !allCommentData.getNormal().contains("null")) {
            middleCommen.setText(allCommentData.getNormal());
        }

        if (!strbadnum.equals(allCommentData.getBad()) && !allCommentData.getBad().contains("null")) {
            badCommen.setText(allCommentData.getBad());
        }
    }
}
