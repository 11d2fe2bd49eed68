/*
 * Binds SearchActivity's eight view fields to the views with the matching layout ids, and later
 * clears them. inject looks each view up through the ButterKnife finder, casts it to the field's
 * declared type and assigns it. reset sets the same eight fields back to null. SearchActivity
 * calls ButterKnife.inject right after setContentView, so inject must run after the layout exists
 * and before any of these fields is read.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.selectplace.ClearEditText;

/**
 * Injector for com.zalvilia.zhuanhu.activity.main.SearchActivity
 */
public class SearchActivity$$ViewInjector {

    /**
     * The quoted text passed to findRequiredView names the field that needs the view, for use when
     * the id is absent from the layout. A view of another type than the field fails at the cast.
     */
    public static void inject(final ButterKnife.Finder finder, final SearchActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.history_view, "field 'historyView'");
        target.historyView = view;
        target.mTxtpopupWindow = (TextView) finder.findRequiredView(source, R.id.popupWindow, "field 'mTxtpopupWindow'");
        view = finder.findRequiredView(source, R.id.auto_listview, "field 'mAutoListView'");
        target.mAutoListView = (GridView) view;
        view = finder.findRequiredView(source, R.id.delete, "field 'mtxtdelete'");
        target.mtxtdelete = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch'");
        target.txtSearch = (TextView) view;
        view = finder.findRequiredView(source, R.id.auto_edit, "field 'mAutoEdit'");
        target.mAutoEdit = (ClearEditText) view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (ListView) view;
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = (GridView) view;
    }

    /**
     * Mirrors inject field by field, so a field bound above needs a matching null here.
     */
    public static void reset(SearchActivity target) {
        target.historyView = null;
        target.mTxtpopupWindow = null;
        target.mAutoListView = null;
        target.mtxtdelete = null;
        target.txtSearch = null;
        target.mAutoEdit = null;
        target.listview = null;
        target.gridView = null;
    }
}
