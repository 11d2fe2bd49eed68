/*
 * Shows a four-page guide when the isfirst preference is true or unset, and otherwise goes
 * straight on to SplashActivity. Only in the first case are the fragments built and the pager
 * adapter attached, which serves them from list. Each page gets its drawable through the IMG_WEL
 * argument, and only the last page also gets HAS_BTN. The fragments close this activity through
 * the finishActivity callback.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.SplashActivity;
import com.zalvilia.zhuanhu.fragment.WelcomeFragment;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity implements WelcomeFragment.WelcomeCallBack {

    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    public static final String IMG_WEL = "img_sourse";
    public static final String HAS_BTN = "has_btn";
    private ArrayList<WelcomeFragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars(R.color.white);
        setContentView(R.layout.activity_welcome);
        ButterKnife.inject(this);
        boolean isFirst = (boolean) SPUtils.get(this, "isfirst", true);
        if (isFirst) {
            initFragment();
            viewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        } else {
            // finish removes this screen from the back stack, so Back from SplashActivity does not
            // return here.
            startActivity(new Intent(WelcomeActivity.this, SplashActivity.class));
            finish();
        }
    }

    private void initFragment() {
        //初始化 welcome fragment
        WelcomeFragment wel1 = new WelcomeFragment();
        Bundle b1 = new Bundle();
        b1.putInt(IMG_WEL, R.drawable.guidance_one);
        wel1.setArguments(b1);

        WelcomeFragment wel2 = new WelcomeFragment();
        Bundle b2 = new Bundle();
        b2.putInt(IMG_WEL, R.drawable.guidance_two);
        wel2.setArguments(b2);

        WelcomeFragment wel3 = new WelcomeFragment();
        Bundle b3 = new Bundle();
        b3.putInt(IMG_WEL, R.drawable.guidance_three);
        wel3.setArguments(b3);

        WelcomeFragment wel4 = new WelcomeFragment();
        Bundle b4 = new Bundle();
        b4.putInt(IMG_WEL, R.drawable.guidance_four);
        b4.putBoolean(HAS_BTN, true);
        wel4.setArguments(b4);
        // list is created only on the first-launch path, which is also the only path that sets the
        // adapter, so getItem never sees it null.
        list = new ArrayList<>();
        list.add(wel1);
        list.add(wel2);
        list.add(wel3);
        list.add(wel4);
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * WelcomeFragment calls this through the WelcomeCallBack interface that this activity
     * implements.
     */
    @Override
    public void finishActivity() {
        finish();
    }


    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public WelcomeFragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
