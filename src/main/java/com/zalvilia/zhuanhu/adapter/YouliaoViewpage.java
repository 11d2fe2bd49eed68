/*
 * Supplies tabbed pages, one YouliaoFragment for each Picture category in the given list. The page
 * count and titles come from that list, and each page's fragment is created with the category's
 * class id.
 */
package com.zalvilia.zhuanhu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvilia.zhuanhu.bean.Picture;
import com.zalvilia.zhuanhu.fragment.YouliaoFragment;

import java.util.ArrayList;
import java.util.List;

public class YouliaoViewpage extends FragmentPagerAdapter {
    private List<Picture> mGoodArray;
    private ArrayList<YouliaoFragment> arrayList = new ArrayList<YouliaoFragment>();

    public YouliaoViewpage(FragmentManager fm, List<Picture> mGoodarry) {
        super(fm);
        mGoodArray = mGoodarry;
    }

    @Override
    public CharSequence getPageTitle(int position) {
       // Uses the category's class name as the tab title; the position must be within mGoodArray.
       return mGoodArray.get(position).getClass_name();

    }

    @Override
    public int getCount() {
        return mGoodArray.size();
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so each
     * call builds a new fragment for that category id.
     */
    @Override
    public Fragment getItem(int position) {
        String id=mGoodArray.get(position).getClass_id();
        YouliaoFragment mYouliaoFragment=YouliaoFragment.newInstance(id);
        return mYouliaoFragment;
    }

}
