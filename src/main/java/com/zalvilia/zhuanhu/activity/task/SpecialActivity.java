/*
 * Shows a tabbed pager of task categories under the title 特种事务. onCreate sets the layout, binds
 * the views, tints the status bar and calls initview, which reads a subcategory id from the "data"
 * extra. A non-zero id triggers getCategory, whose callback builds the pager adapter from the
 * returned task_class array and then binds the tab strip to the pager. With an id of 0, or an
 * empty or failed reply, the pager gets no adapter.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.SpecialViewpage;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialActivity extends BaseActivity {

    //控件
    @InjectView(R.id.iv_back)
    ImageView mBack;
    @InjectView(R.id.tv_title)
    TextView mTitle;
    @InjectView(R.id.investment_vp)
    ViewPager mViewPager;
    @InjectView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;

    //定义变量
    RadioButton rb;
    ViewPager vp;
    RadioGroup rg;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment);
        ButterKnife.inject(this);
        setActionBar();
        initview();

    }

    //设置一些初始化
    private void initview() {
        mTitle.setText("特种事务");

        //点击返回
        mBack.setOnClickListener(this);

        //有分类时获取分类标题
        int subcategory = getIntent().getIntExtra("data", 0);
        if(subcategory!=0){
            getCategory(subcategory);
        }

    }

    //获取分类标题
    private void getCategory(int subcategory) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("SpecialActivity+getCategory=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // Only errcode 200, compared as text, builds the tabs; other codes are
                        // ignored, and a missing key throws JSONException, which is only printed.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            JSONArray mTaskArray = jsonObject.getJSONObject("data").getJSONArray("task_class");
                            if (mTaskArray.length() != 0) {
                                // The adapter is given the support fragment manager and the raw
                                // category array.
                                mViewPager.setAdapter(new SpecialViewpage(getSupportFragmentManager(), mTaskArray));
                                // Keeps one page on each side of the current one alive.
                                mViewPager.setOffscreenPageLimit(1);
                                // The strip is bound after setAdapter so it reads its tabs from a
                                // pager that already has pages.
                                pagerSlidingTabStrip.setViewPager(mViewPager);

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        //构建地址
        String url = IURL.getInstance().getCategoryUrl("task", subcategory);//构建url
        IURL.getInstance().GetData(this, url, new MyCallback(this, ProductCallBack, true));
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);//通知栏所需颜色
    }

    @Override
    protected void processClick(View view) {

    }

}
