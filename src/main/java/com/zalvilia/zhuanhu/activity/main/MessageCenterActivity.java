/*
 * Hosts three message tabs in one container. A segmented radio group chooses private, task or
 * system messages, and showFragments hides every fragment that exists, then shows the chosen one
 * or creates and adds it under a fixed tag. initview first looks the fragments up by tag, so ones
 * the FragmentManager already holds are reused instead of added a second time, then opens the
 * private tab. onCreate runs injection, status-bar tinting, initview and listener registration in
 * that order. The back icon's clicks reach processClick, which finishes the activity.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.fragment.MessageCenter.PrivateMessageFragment;
import com.zalvilia.zhuanhu.fragment.MessageCenter.SystemMessageFragment;
import com.zalvilia.zhuanhu.fragment.MessageCenter.TashMessageFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

//消息中心
public class MessageCenterActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.tv_private_message)
    RadioButton tvPrivateMessage;
    @InjectView(R.id.service_segmented)
    SegmentedGroup mSegmentedGroup;

    /**
     * The three fragment fields are null until found by tag or created; showFragments and
     * hideFragments check each for null before using it.
     */
    private FragmentManager mFragmentManager;
    private PrivateMessageFragment mPrivateMessageFragment;
    private TashMessageFragment mTashMessageFragment;
    private SystemMessageFragment mSystemMessageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.inject(this);
        setActionBar();
        initview();
        RegisterControlsEvent();
    }


    @Override
    protected void processClick(View v) {
        // Finishes the activity whatever view is passed in. The back icon is the only view given
        // this listener here.
        finish();
    }

    private void initview() {
        tvTitle.setText("消息中心");

        mFragmentManager = getSupportFragmentManager();
        // These tags must match the ones passed to add in showFragments, or a recreated activity
        // would add duplicate fragments over the restored ones.
        mPrivateMessageFragment = (PrivateMessageFragment) mFragmentManager.findFragmentByTag("private");
        mTashMessageFragment = (TashMessageFragment) mFragmentManager.findFragmentByTag("task");
        mSystemMessageFragment = (SystemMessageFragment) mFragmentManager.findFragmentByTag("system");
        // Checking the radio button after showFragments does not show the tab twice, because
        // mCheckedChange is registered only later in RegisterControlsEvent.
        showFragments(1);
        tvPrivateMessage.setChecked(true);

    }

    private void setActionBar() {
        //设置状态栏颜色
        final SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        //设置状态栏颜色
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

    }


    /**
     * num 1 is private, 2 is task and 3 is system. Any other value only hides whatever exists and
     * commits.
     */
    private void showFragments(int num) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        // Hiding all first keeps exactly one fragment visible after switching. Without it, the
        // newly shown fragment would stack over the previous one in frag_content.
        hideFragments(mTransaction);
        Bundle mbandle = null;
        switch (num) {
            case 1:
                if (mPrivateMessageFragment != null) {
                    mTransaction.show(mPrivateMessageFragment);
                } else {
                    mPrivateMessageFragment = new PrivateMessageFragment();
                    // Only the private fragment receives arguments, a "type" of "Private"; the
                    // other two are created with none.
                    mbandle = new Bundle();
                    mbandle.putString("type", "Private");
                    mPrivateMessageFragment.setArguments(mbandle);

                    mTransaction.add(R.id.frag_content, mPrivateMessageFragment, "private");
                }
                break;
            case 2:
                if (mTashMessageFragment != null) {
                    mTransaction.show(mTashMessageFragment);
                } else {
                    mTashMessageFragment = new TashMessageFragment();
                    mTransaction.add(R.id.frag_content, mTashMessageFragment, "task");
                }
                break;
            case 3:
                if (mSystemMessageFragment != null) {
                    mTransaction.show(mSystemMessageFragment);
                } else {
                    mSystemMessageFragment = new SystemMessageFragment();
                    mTransaction.add(R.id.frag_content, mSystemMessageFragment, "system");
                }
                break;
        }
        // Hides, shows and adds all go into one committed transaction, so the switch happens as a
        // single step.
        mTransaction.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (mPrivateMessageFragment != null) {
            ft.hide(mPrivateMessageFragment);
        }
        if (mTashMessageFragment != null) {
            ft.hide(mTashMessageFragment);
        }
        if (mSystemMessageFragment != null) {
            ft.hide(mSystemMessageFragment);
        }
    }

    private void RegisterControlsEvent() {
        ivBack.setOnClickListener(this);
        mSegmentedGroup.setOnCheckedChangeListener(mCheckedChange);
    }

    //Fragment布局切换事件监听
    RadioGroup.OnCheckedChangeListener mCheckedChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // tv_system_message opens SystemMessageFragment and tv_merchant opens
            // TashMessageFragment. Other ids do nothing.
            switch (checkedId) {
                // The private tab maps to 1, the same value initview uses for the starting tab.
                case R.id.tv_private_message:
                    showFragments(1);
                    break;
                case R.id.tv_system_message:
                    showFragments(3);
                    break;
                case R.id.tv_merchant:
                    showFragments(2);
                    break;

                default:
                    break;
            }
        }
    };

}
