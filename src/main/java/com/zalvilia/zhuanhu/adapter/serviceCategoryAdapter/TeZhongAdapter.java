package com.zalvilia.zhuanhu.adapter.serviceCategoryAdapter;

import android.widget.BaseAdapter;

/**
 * Adapter type of ServicerCategoryActivity's unused adapter11 field; that screen fills its grids
 * with its own TouZiAdapter, so nothing here is called.
 */
public abstract class TeZhongAdapter extends BaseAdapter {
}
