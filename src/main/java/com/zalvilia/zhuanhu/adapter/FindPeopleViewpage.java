/*
 * Supplies one DisapperFragment page per entry of a JSON array whose objects carry tc_name, used
 * as the page title, and tc_id, used as the fragment's id. getItem reuses a fragment from its own
 * list when one with the same tc_id was made before, and otherwise creates a new one and keeps it.
 * As a result, positions that share a tc_id get the same instance.
 */
package com.zalvilia.zhuanhu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvilia.zhuanhu.fragment.Findmen.DisapperFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FindPeopleViewpage extends FragmentPagerAdapter {
    private JSONArray mGoodArray;

    private ArrayList<DisapperFragment> arrayList = new ArrayList<DisapperFragment>();

    public FindPeopleViewpage(FragmentManager fm, JSONArray mGoodArray) {
        super(fm);
        this.mGoodArray = mGoodArray;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when the entry or its tc_name key is missing, because the JSONException is
        // swallowed.
        String title = null;
        try {
            title = mGoodArray.getJSONObject(position).getString("tc_name");
        } catch (JSONException e) {
        }
        return title;
    }

    @Override
    public int getCount() {
        return mGoodArray.length();
    }

    /**
     * Does a linear search of the fragments made so far, matching on getID; returns null when none
     * has this id.
     */
    public DisapperFragment getFrament(int id) {
        for (int i = 0; i < arrayList.size(); i++) {
            DisapperFragment messagefragment = arrayList.get(i);
            if (messagefragment.getID() == id) {
                return messagefragment;
            }
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        DisapperFragment messagefragment = null;
        try {
            int id = mGoodArray.getJSONObject(position).getInt("tc_id");
            messagefragment = getFrament(id);
            if (messagefragment == null) {
                messagefragment = DisapperFragment.newInstance(id);
                arrayList.add(messagefragment);
            }
        } catch (JSONException e) {
            // A malformed entry yields null instead of a fragment.
            messagefragment = null;
        }
        return messagefragment;
    }
}
