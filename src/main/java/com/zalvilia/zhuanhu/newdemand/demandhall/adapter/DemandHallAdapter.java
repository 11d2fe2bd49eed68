package com.zalvilia.zhuanhu.newdemand.demandhall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvilia.zhuanhu.bean.Picture;
import com.zalvilia.zhuanhu.newdemand.demandhall.NeedTableFragment;

import java.util.List;

/**
 * One demand-hall page per task class: the tab shows the class title and the page lists the
 * tasks of its tc_id.
 */
public class DemandHallAdapter extends FragmentPagerAdapter {
    private List<Picture> mClasslist;

    public DemandHallAdapter(FragmentManager fm, List<Picture> classlist) {
        super(fm);
        mClasslist = classlist;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mClasslist.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return mClasslist.size();
    }

    @Override
    public Fragment getItem(int position) {
        return NeedTableFragment.newInstance(mClasslist.get(position).getTc_id());
    }
}
