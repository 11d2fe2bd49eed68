/*
 * Supplies one WeekFragment page per entry in a JSON array of terms. Each page is titled by the
 * entry's "term_name" and keyed by its integer "term_id". getItem first looks in arrayList for a
 * fragment already made for that term id, and calls WeekFragment.newInstance only when none
 * exists, so each id gets at most one fragment from this adapter. getCount is the array length, so
 * the array must not be null.
 */
package com.zalvilia.zhuanhu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvilia.zhuanhu.fragment.investment.WeekFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class InvestmentViewpage extends FragmentPagerAdapter {
    private JSONArray mGoodArray;
    private   ArrayList<WeekFragment> arrayList=new ArrayList<WeekFragment>();

    public InvestmentViewpage(FragmentManager fm,JSONArray mGoodArray) {
        super(fm);
        this.mGoodArray=mGoodArray;
    }

    @Override
    public CharSequence getPageTitle(int position){
        String term_name = null;
        try {
            // A missing entry or name leaves the title null instead of throwing.
            term_name = mGoodArray.getJSONObject(position).getString("term_name");
        } catch (JSONException e) {
        }
        return term_name;
    }
    @Override
    public int getCount() {
        return mGoodArray.length();
    }
    /**
     * Linear search by WeekFragment.getID() that returns null when nothing matches. For example,
     * with ids 3 and 7 cached, a request for 5 returns null and a request for 7 returns the cached
     * fragment.
     */
    public WeekFragment getFrament(int id){
        WeekFragment weekFragment=null;
           for (int i=0;i<arrayList.size();i++){
               weekFragment=arrayList.get(i);
               int  iID=weekFragment.getID();
               if(iID==id){
                    return   weekFragment;
               }
           }
        return  null;
    }
    @Override
    public Fragment getItem(int position) {
        WeekFragment fragment=null;
    	try {
            // If the entry lacks an integer term_id, the exception is caught and null is returned.
            int term_id = mGoodArray.getJSONObject(position).getInt("term_id");
             fragment=getFrament(term_id);
            if(fragment==null){
                fragment = WeekFragment.newInstance(term_id);
                arrayList.add(fragment);
            }
        	
		} catch (JSONException e) {
		}
        return  fragment;
    }
}
