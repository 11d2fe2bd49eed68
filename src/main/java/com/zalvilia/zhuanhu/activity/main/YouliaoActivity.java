/*
 * Presents article categories as swipeable tabs, with a search button and a floating button for
 * publishing. onCreate binds the views, tints the status bar and makes this activity the click
 * listener for the three buttons. It then builds the tabs from a category list cached as JSON
 * under the preference key Exploit. In processClick, search opens the search screen. The floating
 * button shows a confirmation dialog to a logged-in user and sends anyone else to login.
 * Confirming the dialog opens PublishYouliaoActivity.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Contants;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.YouliaoAdapter;
import com.zalvilia.zhuanhu.adapter.YouliaoViewpage;
import com.zalvilia.zhuanhu.bean.Picture;
import com.zalvilia.zhuanhu.entity.YouliaolistData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shamanland.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class YouliaoActivity extends BaseActivity {

    @InjectView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @InjectView(R.id.floating_button)
    FloatingActionButton floatingButton;
    @InjectView(R.id.investment_vp)
    ViewPager mViewPager;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.search_button)
    ImageButton searchButton;

    private boolean isRefreshLoad = true;
    private List<YouliaolistData> refreshArray = new ArrayList<YouliaolistData>();
    private String[] mclassid;
    private String[] mclassname = null;
    public static final String CLASS_ID = "mclassid";
    public static final String CLASS_NAME = "classname";
    public static final int AFTER_TEXT = 257;
    public long currentime;
    private YouliaoAdapter mAdapter;
    private int curpage = 1;
    private String CURRENT_TIME = "currentime";
    private int selectswitch;
    private boolean showhite;
    private List<Picture> mClasslist = new ArrayList<Picture>();
    private int Position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youliao);
        ButterKnife.inject(this);
        setActionBar();

        floatingButton.setColor(getResources().getColor(R.color.main_toolbar));
        RegisterControlsEvent();
        if(null==mclassname||Constant.isSaveCategory(this))
               getTypeData();
    }

    private void RegisterControlsEvent() {

        // Registers the activity as listener for all three buttons; processClick below switches on
        // these ids.
        floatingButton.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The pager and tabs are built only from onCreate; onResume does not rebuild them.
        Constant.getCategory(this);


    }

    /**
     * 从缓存读取分类，在最前加上“精选”后建立分页
     */
    private void getTypeData() {
        // When nothing is cached, the pager gets no adapter and no tabs are shown.
        String articleString = SPUtils.get(this, "Exploit", "").toString();
        L.i("article=" + articleString);
        if (!articleString.isEmpty()) {
            Gson mgon = new Gson();

            mClasslist = mgon.fromJson(articleString, new TypeToken<List<Picture>>() {
            }.getType());
            Picture mPicture = new Picture();
            mPicture.setClass_name("精选");
            mPicture.setClass_id("is_elite");
            // Inserting at index 0 shifts every cached category one tab to the right; e.g. three
            // cached categories give four tabs, with is_elite first.
            mClasslist.add(0, mPicture);
            mViewPager.setAdapter(new YouliaoViewpage(getSupportFragmentManager(), mClasslist));
            // Keeps one page on each side of the visible tab alive.
            mViewPager.setOffscreenPageLimit(1);

            pagerSlidingTabStrip.setViewPager(mViewPager);


        }
    }

    private void setActionBar() {

        // create our manager instance after the content view is set
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        // set a custom tint color for all system bars
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:

                // Passes the third entry of Contants.searchtype to the search screen.
                ActivityUtils.startSearcActivity(YouliaoActivity.this, Contants.searchtype[2]);

                break;
            case R.id.floating_button:

                // Publishing needs a login: a logged-in user sees the dialog, and anyone else is
                // sent to the login screen.
                if (Constant.isLogin(YouliaoActivity.this))
                    DialogUtils.showYouliaoDialog(YouliaoActivity.this, mSurelistener);
                else ActivityUtils.startLoginActivity(YouliaoActivity.this);

                break;


        }
    }


    DialogUtils.setOnSurelistener mSurelistener = new DialogUtils.setOnSurelistener() {
        @Override
        public void OnSurelistener() {

            Intent intent = new Intent(YouliaoActivity.this, PublishYouliaoActivity.class);

            // Request code 16 identifies this launch when a result comes back.
            startActivityForResult(intent, 16);


        }
    };


}
