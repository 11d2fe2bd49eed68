/*
 * Shows a category's goods as pages in a ViewPager with a sliding tab strip, plus a drop-down
 * popup that lists the same tab titles as tappable buttons. onCreate reads the subcategory and
 * title from the launching intent and binds the views. It then loads categories at once, or, for
 * subcategory 9, first starts location, asking for permissions on Android M and later when coarse
 * location is missing, and loads only when onLocatiSucceed fires. getCategory's callback fills the
 * adapter and both title lists; showWindow builds the popup lazily, and addtabtite rebuilds its
 * buttons when later loads arrive. Picking a city updates the shared Constant.city and posts a
 * MessageEvent on EventBus.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.DensityUtils;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.Contants;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.selectplace.SelectPlaceActivity;
import com.zalvilia.zhuanhu.adapter.ProductDetilsAdapter;
import com.zalvilia.zhuanhu.bean.MessageEvent;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.LocationUtils;
import com.zalvilia.zhuanhu.weight.FlowlayoutView.FlowLayout;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetilsActivity extends BaseActivity implements LocationUtils.OnLocatiListener {

    @InjectView(R.id.iv_back)
    ImageView productIvBack;
    @InjectView(R.id.bar_tv_name)
    TextView barTvName;
    @InjectView(R.id.bar_iv_search)
    ImageView barIvSearch;
    @InjectView(R.id.CheckBox)
    CheckBox mCheckBox;
    @InjectView(R.id.txtplace)
    TextView txtplace;
    @InjectView(R.id.vp_detils)
    ViewPager mViewPager;
    @InjectView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @InjectView(R.id.txtsearch)
    TextView txtsearch;

    /**
     * Created on the first showWindow call and reused afterwards; null until the menu is first
     * opened.
     */
    private PopupWindow popupWindow;
    private View view;
    /**
     * The popup's button container, null until the popup is inflated; getCategory uses this to
     * know whether buttons already exist and must be rebuilt.
     */
    private FlowLayout mFlowLayout;
    /**
     * Static, so every instance shares it. It is cleared and refilled on each successful category
     * load. The popup menu reads this instance's titles from mTabTitles instead.
     */
    public static List<String> mTabslist = new ArrayList<String>();
    private final List<String> mTabTitles = new ArrayList<String>();
    /**
     * Raw goods_class array from the latest successful load with at least one entry; the same
     * array is handed to the adapter that builds the pages.
     */
    public JSONArray mGoodArray;
    /**
     * Category id from the intent extra "data"; the value 9 shows the place label and text search
     * box, and makes loading wait for a location fix.
     */
    private int mSubcategory;
    /**
     * Used only as the permission request code that onRequestPermissionsResult matches.
     */
    private static final int ACCESS_COARSE_LOCATION = 16;
    public static final String IS_LOCATIONG = "isLocation";
    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private static final int SELECT_CITY = 2;
    /**
     * Created once and reused, so every city change posts the same event object with a new city.
     */
    private MessageEvent msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detils);
        // Must run before any view field is touched, since every later step in onCreate reads
        // bound views.
        ButterKnife.inject(this);
        Intent inte = getIntent();
        mSubcategory = inte.getExtras().getInt("data");
        String msttitle = inte.getExtras().getString("shopp_title");
        barTvName.setText(msttitle);
        setActionBar();
        initview();
        RegisterControlsEvent();
        // Subcategory 9 defers the load to onLocatiSucceed; every other value loads right away.
        if (mSubcategory != 9) {
            getCategory(mSubcategory);
        }
    }

    private void initview() {

        if (mSubcategory == 9) {
            txtsearch.setVisibility(View.VISIBLE);
            txtplace.setVisibility(View.VISIBLE);
            barIvSearch.setVisibility(View.GONE);
            // Runtime permission checks exist only from Android M; on earlier versions permissions
            // are granted at install, so location starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int locationPermission = ContextCompat.checkSelfPermission(ProductDetilsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                // Only coarse location is tested, but when it is missing all six permissions are
                // requested in one dialog.
                if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                    String[] permiessionakk = {Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(permiessionakk, ACCESS_COARSE_LOCATION);
                } else {
                    LocationUtils.getInstance().initLocation(ProductDetilsActivity.this, ProductDetilsActivity.this);
                }
            } else {
                LocationUtils.getInstance().initLocation(ProductDetilsActivity.this, ProductDetilsActivity.this);
            }
        } else {
            txtplace.setVisibility(View.GONE);
            barIvSearch.setVisibility(View.VISIBLE);
        }

    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACCESS_COARSE_LOCATION:
                // An empty result array, which Android delivers when the request is interrupted,
                // counts as denied; only the first entry, coarse location, decides whether
                // location starts.
                int localuSerCode = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
                if (localuSerCode == PackageManager.PERMISSION_GRANTED) {
                    LocationUtils.getInstance().initLocation(ProductDetilsActivity.this, ProductDetilsActivity.this);
                } else {
                    // Without location, onLocatiSucceed never fires, so a subcategory 9 screen
                    // gets no pages.
                    T.showShort(ProductDetilsActivity.this, "未打开定位权限，请在设置中打开");
                }
                break;
        }

    }

    private void getCategory(final int subcategory) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {

            @Override
            public void execute(JSONObject jsonObject) {
                L.i("MainActivity+getCategory=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // errcode is compared through toString, so both a numeric 200 and the
                        // string "200" pass.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            mGoodArray = jsonObject.getJSONObject("data").getJSONArray("goods_class");
                            // An empty array leaves the previous adapter and titles in place.
                            if (mGoodArray.length() != 0) {
                                ProductDetilsAdapter madapter = new ProductDetilsAdapter(getSupportFragmentManager(), mGoodArray);
                                if (mSubcategory == 9) {
                                    // Subcategory 9 pages are given the current Constant.city.
                                    madapter.setiscityEnter(true, Constant.city);
                                }
                                mViewPager.setAdapter(madapter);
                                // Keeps one page on each side of the current page alive.
                                mViewPager.setOffscreenPageLimit(1);
                                // The strip reads its tabs from the pager's adapter, so it is
                                // bound only after setAdapter.
                                pagerSlidingTabStrip.setViewPager(mViewPager);
                                // Both lists are cleared first, so a reload replaces the titles
                                // instead of appending; they are refilled in server order, for
                                // example three entries give titles 0 to 2 matching pages 0 to 2.
                                mTabslist.clear();
                                mTabTitles.clear();
                                for (int i = 0; i < mGoodArray.length(); i++) {
                                    mTabslist.add(mGoodArray.getJSONObject(i).getString("gc_name"));
                                    mTabTitles.add(mGoodArray.getJSONObject(i).getString("gc_name"));
                                }
                                // Only when the popup already exists are its old buttons removed
                                // and rebuilt from the new titles; otherwise showWindow builds
                                // them on first open.
                                if (mFlowLayout != null) {
                                    mFlowLayout.removeAllViews();
                                    addtabtite();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A missing key or wrong type stops processing here; steps that already
                        // ran, such as setting the adapter or clearing the lists, stay as they
                        // are.
                        e.printStackTrace();
                    }


                }
            }
        };
        String url = IURL.getInstance().getCategoryUrl("goods", subcategory);
        L.i("chaung=" + url);
        // The response arrives in execute above.
        IURL.getInstance().GetData(ProductDetilsActivity.this, url, new MyCallback(ProductDetilsActivity.this, ProductCallBack, true));

    }

    private void RegisterControlsEvent() {
        // The activity itself is the click listener for these views.
        productIvBack.setOnClickListener(this);
        barIvSearch.setOnClickListener(this);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moving to another page closes an open menu and unchecks the box so the box
                // matches the popup.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    // Unchecking fires the checkbox listener with false, which calls dismiss again
                    // on the already closed popup.
                    mCheckBox.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        txtplace.setOnClickListener(this);
        txtsearch.setOnClickListener(this);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                L.i("isChecked=" + isChecked);
                // The checkbox state drives the popup: checked opens it under the box, unchecked
                // closes it.
                if (isChecked) {
                    showWindow(buttonView);
                } else {
                    popupWindow.dismiss();
                }
            }
        });
    }


    /**
     * Builds the popup only on first show. Each later category load rebuilds its tab buttons from
     * mTabTitles.
     */
    private void showWindow(View parent) {
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.activity_product_detils_menu, null);
            mFlowLayout = (FlowLayout) view.findViewById(R.id.flowlayout);
            addtabtite();
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The background is reapplied on every show, including reuse of an existing popup.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwindom));
        // Drops the popup directly below the anchor view with no offset.
        popupWindow.showAsDropDown(parent, 0, 0);
    }

    /**
     * Appends one rounded button per title to mFlowLayout without clearing it, so callers on an
     * already filled layout must call removeAllViews first, as getCategory does.
     */
    private void addtabtite() {
        for (int i = 0; i < mTabTitles.size(); i++) {
            // Each button is 30dp tall, with 6dp side margins and 15dp side padding, converted to
            // pixels for the screen density.
            int ranHeight = DensityUtils.dip2px(this, 30);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ranHeight);
            lp.setMargins(DensityUtils.dip2px(this, 6), 0, DensityUtils.dip2px(this, 6), 0);
            final TextView tv = new TextView(this);
            tv.setPadding(DensityUtils.dip2px(this, 15), 0, DensityUtils.dip2px(this, 15), 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setText(mTabTitles.get(i));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page index is found by matching the button text against mTabTitles; with
                    // duplicate titles every match moves the pager, so the last wins, for example
                    // titles A, B, A and a tap on A ends on page 2.
                    String mstrtab = tv.getText().toString();
                    for (int j = 0; j < mTabTitles.size(); j++) {
                        if (mstrtab.equals(mTabTitles.get(j))) {
                            // false jumps to the page without the sliding animation.
                            mViewPager.setCurrentItem(j, false);
                            popupWindow.dismiss();
                        }
                    }
                }
            });
            tv.setLines(1);
            tv.setBackgroundResource(R.drawable.round_product_tab);
            mFlowLayout.addView(tv, lp);
        }
    }

    private void setActionBar() {
        // create our manager instance after the content view is set
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);  //通知栏背景
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.txtplace:
                Intent city = new Intent(this, SelectPlaceActivity.class);
                city.putExtra(IS_LOCATIONG, true);
                // The picked city comes back in onActivityResult under SELECT_CITY.
                ProductDetilsActivity.this.startActivityForResult(city, SELECT_CITY);
                break;
            case R.id.bar_iv_search:
                // The search icon and the text search box open the same search screen with the
                // same searchtype entry.
                ActivityUtils.startSearcActivity(ProductDetilsActivity.this, Contants.searchtype[1]);
                break;
            case R.id.txtsearch:
                ActivityUtils.startSearcActivity(ProductDetilsActivity.this, Contants.searchtype[1]);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match; a cancelled picker changes nothing.
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY) {
            String place = data.getStringExtra("place");
            // Constant.city is static and shared, so later subcategory 9 adapters and other
            // readers see the new city.
            Constant.city = place;
            txtplace.setText(place);
            if (msg == null) {
                msg = new MessageEvent();
            }
            // Subscribers get the name with every 市 removed, for example 杭州市 becomes 杭州, while the
            // label and Constant.city keep the full name.
            msg.setCity(place.replace("市", ""));
            EventBus.getDefault().post(msg);
        }
    }

    @Override
    public void onLocatiSucceed(String mcity) {
        // For subcategory 9 this is the only call that loads categories, and it runs again on each
        // later successful fix.
        getCategory(mSubcategory);
        Constant.city = mcity;
        txtplace.setText(mcity);
    }

    @Override
    public void onLocatiFailure(String mstrFailure) {

    }
}
