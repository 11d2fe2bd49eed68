/*
 * Binds the seven views of ShopCarActivity's layout into its fields and clears them again. inject
 * looks up each id in the given source, casts the view to the field's type and assigns it
 * directly, so those fields cannot be private. reset sets the same seven fields back to null.
 */
package com.zalvilia.zhuanhu.shopcar;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

// Generated code from Butter Knife. Do not modify!
public class ShopCarActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ShopCarActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the text names the field in
        // that error, and a view of the wrong class fails at the cast below.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'");
        target.titleRoot = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (ListView) view;
        view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck'");
        target.btnCheck = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
        target.btnPay = (Button) view;
    }

    public static void reset(ShopCarActivity target) {
        // Drops every view reference so the target stops holding its views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.listview = null;
        target.btnCheck = null;
        target.tvMoney = null;
        target.btnPay = null;
    }
}
