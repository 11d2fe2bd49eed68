/*
 * Pages over a JSON array of goods categories, giving each page a HeadFragment built from the
 * entry's gc_id and titled with its gc_name. Created fragments are cached in arrayList and found
 * again by id through getFrament. setiscityEnter has to be called before pages are created for its
 * flag and city to reach new fragments.
 */
package com.zalvilia.zhuanhu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvilia.zhuanhu.fragment.HeadFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情页Adapter
 */
public class ProductDetilsAdapter extends FragmentPagerAdapter {

    private JSONArray mGoodArray;
    private boolean iscityEnter;
    private String city;
    private ArrayList<HeadFragment> arrayList = new ArrayList<>();

    public ProductDetilsAdapter(FragmentManager fm, JSONArray mGoodArray) {
        super(fm);
        this.mGoodArray = mGoodArray;
    }

    /**
     * These values are read only when getItem creates a fragment; fragments already cached keep
     * what they were given.
     */
    public void setiscityEnter(boolean iscityEnter, String city) {
        this.iscityEnter = iscityEnter;
        this.city = city;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Stays null when the entry or its gc_name is missing, since the exception is swallowed.
        String name = null;

        try {
            JSONObject jsonObject = mGoodArray.getJSONObject(position);
             name = jsonObject.getString("gc_name");


        } catch (JSONException e) {
        }
        return name;
    }


    @Override
    public int getCount() {
        // No null check: mGoodArray must be non-null before the pager asks for its count.
        return mGoodArray.length();
    }

    public HeadFragment getFrament(int id) {
        HeadFragment fragment = null;
        // Linear search over the cache; returns null when no id matches, which getItem takes as
        // the cue to create and cache a fragment.
        for (int i = 0; i < arrayList.size(); i++) {
            HeadFragment headFragment = arrayList.get(i);
            int id1 = headFragment.getID();
            if (id1 == id) {
                fragment = headFragment;
                break;
            }

        }
        return fragment;
    }

    /**
     * Reuses the cached fragment with the same gc_id, so arrayList gains one entry per new id. On
     * a JSON error it returns an empty placeholder fragment.
     */
    @Override
    public Fragment getItem(int position) {
        HeadFragment fragment = null;
        try {
            JSONObject jsonObject = mGoodArray.getJSONObject(position);
            int id = jsonObject.getInt("gc_id");
            fragment = getFrament(id);
            if (null == fragment) {
                fragment = HeadFragment.newInstance(id, iscityEnter, city);
                arrayList.add(fragment);
            }
        } catch (JSONException e) {
            return new Fragment();
        }
        return fragment;
    }

}
