/*
 * Category screen in red styling with tabbed task subcategories. onCreate binds the views, tints
 * the status bar red, recolors the title bar and tab strip, sets the title, and requests the
 * subcategories for the intent's "data" id. The callback keeps the task_class array in mTaskArray
 * and builds InvestmentViewpage over it. The flow matches FindPeopleActivity, with a different
 * adapter and no age filter.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.InvestmentViewpage;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.investment_vp)
    ViewPager mViewPager;
    @InjectView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    private int mSubcategory;
    /**
     * Null until a successful response arrives, and set only in getCategory's callback.
     */
    public JSONArray mTaskArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment);
        ButterKnife.inject(this);
        setActionBar();
        initview();
    }

    private void initview() {
        // The activity itself is the listener here, through the OnClickListener it inherits from
        // BaseActivity.
        ivBack.setOnClickListener(this);
        titleRoot.setBackgroundColor(getResources().getColor(R.color.button_red));
        pagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.button_red));
        pagerSlidingTabStrip.setSelectedTextColor(getResources().getColor(R.color.button_red));
        tvTitle.setText("私人理财");

        // A missing "data" extra gives 0, which skips the request and leaves the pager empty.
        int PId = getIntent().getIntExtra("data", 0);

        if (PId != 0) {
            getCategory(PId);
        }
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager. setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.button_red);
    }

    /**
     * 获取二级分类
     *
     */
    private void getCategory(final int Pid) {
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject data) {
                L.i("MainActivity+getCategory=" + data + "");
                if (data != null) {
                    try {
                        // A numeric 200 also passes, because toString() gives "200". Any other
                        // code leaves the pager unset.
                        if (data.get("errcode").toString().equals("200")) {
                            JSONObject data1 = data.getJSONObject("data");
                            // The array is stored before the length check, so an empty task_class
                            // still replaces mTaskArray even though no adapter is built.
                            mTaskArray = data1.getJSONArray("task_class");
                            if (mTaskArray.length() != 0) {
                                InvestmentViewpage investmentViewpage = new InvestmentViewpage(getSupportFragmentManager(), mTaskArray);
                                mViewPager.setAdapter(investmentViewpage);
                                mViewPager.setOffscreenPageLimit(1);
                                pagerSlidingTabStrip.setViewPager(mViewPager);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String ProductUrl = IURL.getInstance().getCategoryUrl("task", Pid);
        // Logs the request URL before the request is sent.
        L.i("tou="+ProductUrl);
        IURL.getInstance().GetData(this, ProductUrl, new MyCallback(this, ProductCallBack, true));

    }

    @Override
    protected void processClick(View v) {

    }
}
