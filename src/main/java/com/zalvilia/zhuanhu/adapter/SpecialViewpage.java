/*
 * Supplies one SpecialFragment page per entry of a JSON array; each page is titled by the entry's
 * tc_name and keyed by its tc_id. getItem first looks in arrayList for a fragment already made
 * with that id and creates one only if none is found. As a result, this adapter makes at most one
 * fragment per tc_id.
 */
package com.zalvilia.zhuanhu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvilia.zhuanhu.fragment.investment.SpecialFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SpecialViewpage extends FragmentPagerAdapter {

    /**
     * Fragments made by getItem and searched by getFrament; entries are added but never removed.
     */
    private ArrayList<SpecialFragment> arrayList = new ArrayList<SpecialFragment>();
    private JSONArray mGoodArray;

    public SpecialViewpage(FragmentManager fm, JSONArray mGoodArray) {
        super(fm);
        this.mGoodArray = mGoodArray;
    }

    /**
     * Returns null when the entry or its tc_name can't be read.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String string = null;
        try {
            string = mGoodArray.getJSONObject(position).getString("tc_name");
        } catch (JSONException e) {
        }
        return string;

    }

    @Override
    public int getCount() {
        return mGoodArray.length();
    }

    /**
     * Linear search by fragment ID; returns null when none matches.
     */
    public SpecialFragment getFrament(int id) {
        SpecialFragment p;
        for (int i = 0; i < arrayList.size(); i++) {
            p = arrayList.get(i);
            if (p.getID() == id) {
                return p;
            }

        }
        return null;
    }

    /**
     * A missing or non-integer tc_id gives null instead of a fragment.
     */
    @Override
    public Fragment getItem(int position) {
        SpecialFragment mSpecialFragment = null;
        try {
            int id = mGoodArray.getJSONObject(position).getInt("tc_id");
            mSpecialFragment = getFrament(id);
            if (mSpecialFragment == null) {
                mSpecialFragment = SpecialFragment.newInstance(id);
                arrayList.add(mSpecialFragment);
            }

        } catch (JSONException e) {
            mSpecialFragment = null;
        }
        return mSpecialFragment;
    }

}
