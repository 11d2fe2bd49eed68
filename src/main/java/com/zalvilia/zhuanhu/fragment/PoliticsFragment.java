/*
 * Declares a Fragment whose newInstance ignores its id and returns null.
 */
package com.zalvilia.zhuanhu.fragment;

import android.support.v4.app.Fragment;

public class PoliticsFragment extends Fragment {

    public static PoliticsFragment newInstance(int id) {
        return null;
    }

}
