/*
 * Shows a service's reviews as four lists in one FrameLayout, switched by a segmented radio group,
 * with each list held by its own AllCommentFragment. onCreate binds the views, attaches the
 * back-click and group listeners, and reads the store id, service id and center flag from the
 * Intent. It then calls initView, which reuses any fragments the FragmentManager already holds
 * under their tags and opens the first tab. A tab switch runs a single transaction that hides
 * every existing fragment and then shows the chosen one, or adds it the first time. Counts sent
 * back through OnsetAllCommenNum replace the labels of the last three radio buttons.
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
import com.zalvilia.zhuanhu.entity.AllCommentData1;
import com.zalvilia.zhuanhu.fragment.ServiceDetils.AllCommentFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements the fragment's listener interface, so OnsetAllCommenNum is the callback that receives
 * the count data.
 */
public class CommentActivity extends BaseActivity implements AllCommentFragment.OnsetAllCommenListener {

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
     * One fragment per tab. Each stays null until initView finds it by tag or showFragment first
     * creates it. Once set, this code only shows or hides it and never replaces it.
     */
    private AllCommentFragment mAllCommentFragment, mGoodfragment, mMiddlefragment, mBadfragment;
    /**
     * Copied into every fragment's arguments. onCreate overwrites these empty defaults with the
     * Intent extras before any fragment is created.
     */
    private String storeid = "", serveid = ""; 
    /**
     * Read from the "isCenter" extra, false when that extra is absent, and passed unchanged to all
     * four fragments.
     */
    private boolean iscenter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.inject(this);
        // The listeners are attached before initView, so when initView checks allCommen the change
        // already reaches mCheckedChange.
        setActionBar();
        RegisterControlsEvent();
        // These extras must be read before initView, because showFragment(1) copies them into the
        // first fragment's arguments.
        storeid = getIntent().getStringExtra("store_id");
        serveid = getIntent().getStringExtra("serve_id");
        iscenter=getIntent().getBooleanExtra("isCenter",false);
        initView();
    }


    private void initView() {
        tvTitle.setText("评价");
        mFragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager still holds fragments added earlier
        // under these tags. They are picked up here so they are not added a second time. On a
        // first start all four lookups return null.
        mAllCommentFragment = (AllCommentFragment) mFragmentManager.findFragmentByTag("all");
        mGoodfragment = (AllCommentFragment) mFragmentManager.findFragmentByTag("good");
        mMiddlefragment = (AllCommentFragment) mFragmentManager.findFragmentByTag("middle");
        mBadfragment = (AllCommentFragment) mFragmentManager.findFragmentByTag("bad");
        // Opens the first tab directly. Checking allCommen afterwards can also fire the group
        // listener, which calls showFragment(1) again; since the fragment now exists, that call
        // only hides and re-shows it.
        showFragment(1);
        allCommen.setChecked(true);
    }

    private void RegisterControlsEvent() {
        // The activity itself is passed as the click listener, and processClick handles the back
        // image.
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
     * Maps the checked radio id to a tab number for showFragment: all_commen 1, good_commen 2,
     * middle_commen 3, bad_commen 4. Any other id does nothing.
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
     * Builds one transaction that hides every fragment created so far, then either shows the
     * chosen one or creates it with store id, service id, center flag and a type string and adds
     * it to frag_content under its tag. Example: on a first start num 1 adds "all"; tab 2 then
     * hides "all" and adds "good"; tab 1 again hides both and shows "all". A num outside 1 to 4
     * commits a transaction that only hides.
     */
    private void showFragment(int num) {

        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();

        // Without this hide step, fragments from earlier tabs would stay visible, stacked in
        // frag_content. Hiding the chosen fragment here is harmless because show follows in the
        // same transaction.
        hideFragments(mTransaction);

        switch (num) {
            case 1:
                if (mAllCommentFragment != null) {
                    mTransaction.show(mAllCommentFragment);
                } else {
                    mAllCommentFragment = new AllCommentFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("store_id", storeid); 
                    mBundle.putString("serve_id",serveid);
                    mBundle.putBoolean("isCenter",iscenter);
                    // The first tab passes an empty type; tabs 2, 3 and 4 pass "5", "3" and "1".
                    mBundle.putString("type", "");
                    mAllCommentFragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mAllCommentFragment, "all");
                }
                break;
            case 2:
                if (mGoodfragment != null) {
                    mTransaction.show(mGoodfragment);
                } else {
                    mGoodfragment = new AllCommentFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("store_id", storeid);
                    mBundle.putString("serve_id",serveid);
                    mBundle.putString("type", "5");
                    mBundle.putBoolean("isCenter",iscenter);
                    mGoodfragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mGoodfragment, "good");
                }
                break;
            case 3:
                if (mMiddlefragment != null) {
                    mTransaction.show(mMiddlefragment);
                } else {
                    mMiddlefragment = new AllCommentFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("store_id", storeid);
                    mBundle.putString("serve_id",serveid);
                    mBundle.putString("type", "3");
                    mBundle.putBoolean("isCenter",iscenter);
                    mMiddlefragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mMiddlefragment, "middle");
                }
                break;
            case 4:
                if (mBadfragment != null) {
                    mTransaction.show(mBadfragment);
                } else {
                    mBadfragment = new AllCommentFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("type", "1");
                    mBundle.putString("serve_id",serveid);
                    mBundle.putString("store_id", storeid);
                    mBundle.putBoolean("isCenter",iscenter);
                    mBadfragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mBadfragment, "bad");
                }
                break;
        }
        // The hides, shows and adds take effect together once the transaction runs on the main
        // thread, not at the moment of this call.
        mTransaction.commit();

    }

    /**
     * Skips null entries for tabs that were never opened, so before any fragment exists this adds
     * nothing to the transaction.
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
    public void OnsetAllCommenNum(AllCommentData1 allCommentData1) {
        String strgood = goodCommen.getText().toString();
        String strnormal = middleCommen.getText().toString();
        String strbadnum = badCommen.getText().toString();

        if (!strgood.equals(allCommentData1.getGood()) && !allCommentData1.getGood().contains("null")) {
            L.i("all=" + allCommentData1.getGood());
            goodCommen.setText(allCommentData1.getGood());
        }

        if (!strnormal.equals(allCommentData1.getNormal()) && !allCommentData1.getNormal().contains("null")) {
            middleCommen.setText(allCommentData1.getNormal());
        }

        if (!strbadnum.equals(allCommentData1.getBad()) && !allCommentData1.getBad().contains("null")) {
            badCommen.setText(allCommentData1.getBad());
        }
    }
}
