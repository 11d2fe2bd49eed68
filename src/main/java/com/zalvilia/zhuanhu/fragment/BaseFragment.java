package com.zalvilia.zhuanhu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment that loads its data only once it is shown. isVisible follows the user-visible hint a
 * ViewPager gives its pages (a fragment outside a pager counts as visible); on becoming visible
 * lazyLoad() runs, and subclasses skip it until their views are ready.
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisible = getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
