/*
 * Shows a tabbed hall of demand categories: a title bar with a back icon, a tab strip, and a
 * ViewPager with one page per category. onCreate sets the layout and injects the views, then
 * initModule runs UI setup, the back-icon listener, the category request and the status-bar tint,
 * in that order. The pager has no adapter until the category request answers. Its callback builds
 * the tab list, puts a fixed extra entry first, and hands the list to DemandHallAdapter along with
 * the support fragment manager. processClick finishes the activity when the back icon is clicked.
 */
package com.zalvilia.zhuanhu.newdemand.demandhall;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.bean.Picture;
import com.zalvilia.zhuanhu.newdemand.demandhall.adapter.DemandHallAdapter;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 需求大厅
 */
public class NeedHallActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @InjectView(R.id.CheckBox)
    CheckBox mCheckBox;
    public static List<String> mTabsList = new ArrayList<String>();
    public JSONArray mTabArray;
    @InjectView(R.id.vp_detils)
    ViewPager vpDetils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hemand_hall);
        ButterKnife.inject(this);
        initModule();
    }
    private void initModule() {
        initUI();
        registerListener();
        // getCategory only sends the request; the tabs appear when the callback runs, which can be
        // after setActionBar has already returned.
        getCategory();
        setActionBar();
    }
    private void initUI() {
        tvTitle.setText("需求大厅");
        mCheckBox.setVisibility(View.GONE);
    }
    /**
     * 设置 ActionBar Translucent 状态栏着色有效
     */
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }
    private void registerListener() {
        ivBack.setOnClickListener(this);
    }
    /**
     * 请求分类列表
     */
    private void getCategory() {
        MyCallback.Myback   demandCategory = new MyCallback.Myback( ) {
            @Override
            public void execute(JSONObject jsonObject) {
                try {
                    // errcode is compared as text and case is ignored, so both a number 200 and a
                    // string "200" match. A null response or any other code leaves the pager
                    // without an adapter.
                    if (jsonObject != null&& jsonObject.get("errcode").toString().equalsIgnoreCase("200")){
                        String mTabArray = jsonObject.getJSONObject("data").getString("class_list"); // list
                        // Only an empty string stops here. A JSON "[]" has length 2, so it passes
                        // and yields a pager holding just the prepended entry.
                        if(mTabArray.length() == 0){
                            return;
                        }
                        Gson mgon = new Gson();
                        List<Picture> mClasslist = mgon.fromJson(mTabArray, new TypeToken<List<Picture>>(){}.getType());
                        Picture mPicture =  new Picture("找投顾","1");
                        // Inserting at index 0 puts the fixed entry as the first tab, ahead of the
                        // server categories.
                        mClasslist.add(0,mPicture);
                        DemandHallAdapter mAdapter = new DemandHallAdapter(NeedHallActivity.this.getSupportFragmentManager(),mClasslist);
                        vpDetils.setAdapter(mAdapter);
                        vpDetils.setOffscreenPageLimit(1);
                        // The tab strip is bound only after the pager has its adapter.
                        pagerSlidingTabStrip.setViewPager(vpDetils);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        String url = IURL.getInstance().getcategoryUrl();
        // The third MyCallback argument, true, sits in the same place where NeedTableFragment
        // passes its isshowDialog flag.
        IURL.getInstance().GetData(NeedHallActivity.this,url,new MyCallback(NeedHallActivity.this,demandCategory,true));
    }


    @Override
    protected void processClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else {
        }
    }
}
