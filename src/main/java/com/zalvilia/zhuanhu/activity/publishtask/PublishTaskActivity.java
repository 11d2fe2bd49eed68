/*
 * Shows the task-publishing screen: a grid of survey items read from cached JSON, plus four tiles
 * that open other screens. onCreate inflates the layout and injects the views before anything
 * touches a field, then wires the listeners and fills the grid. Every tile click and grid-item
 * click first checks login and opens the login screen when the user is logged out. When a result
 * for request code 16 comes back OK, the screen passes RESULT_OK to its own caller and closes,
 * which lets a finished flow unwind several screens at once.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.ProductAdapter;
import com.zalvilia.zhuanhu.bean.Picture;
import com.zalvilia.zhuanhu.newdemand.demanddetail.SelectNeedTypeActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PublishTaskActivity extends BaseActivity {
    @InjectView(R.id.myGridView)
    MyGridView myGridView;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;

    @InjectView(R.id.task_invesment)
    LinearLayout taskInvesment;
    @InjectView(R.id.task_find)
    LinearLayout taskFind;
    @InjectView(R.id.benefit_find)
    LinearLayout benefitFind;
    @InjectView(R.id.task_need)
    LinearLayout taskNeed;

    private ProductAdapter productAdapter;
    LinearLayout invitingOthers;//	邀请他人
    /**
     * Starts as an empty list, so the adapter always gets a list, even when the cache holds
     * nothing.
     */
    private List<Picture> mSurveylist = new ArrayList<Picture>();

    public static final String SURVEY_OBJ = "survey_obj";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_task);
        // Must come after setContentView, because it finds the views in the inflated layout. Must
        // also come before RegisterControlsEvent and addcatcytable, which dereference the injected
        // fields.
        ButterKnife.inject(this);
        setTiteActionBars();
        RegisterControlsEvent();
        Constant.getCategory(this);
        tvTitle.setText("发布任务");
        addcatcytable();

    }

    /**
     * Loads the cached "Survey" list from SPUtils as JSON. When nothing is stored, the empty
     * string skips parsing and mSurveylist stays an empty list. The grid shows the list.
     */
    private void addcatcytable() {
        String jsonSurvey = SPUtils.get(this, "Survey", "").toString();
        if (!jsonSurvey.isEmpty()) {
            Gson mgson = new Gson();
            mSurveylist = mgson.fromJson(jsonSurvey, new TypeToken<List<Picture>>() {
            }.getType());
        }
        // The grid click handler reads items back through productAdapter.getItem, so the adapter
        // and mSurveylist have to stay in step.
        productAdapter = new ProductAdapter(this, mSurveylist);
        myGridView.setAdapter(productAdapter);


    }

    /**
     * Clicks on the four tiles and the back arrow go to this activity as listener. processClick
     * below has a case for each tile ID; iv_back falls to its default branch.
     */
    private void RegisterControlsEvent() {
        benefitFind.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        taskInvesment.setOnClickListener(this);
        taskFind.setOnClickListener(this);
        taskNeed.setOnClickListener(this);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's items, so the item passed on is the Picture
                // shown in the tapped cell.
                if (Constant.isLogin(PublishTaskActivity.this)) {
                    ActivityUtils.startSurveyActivity(PublishTaskActivity.this, (Picture) productAdapter.getItem(position));
                } else {
                    ActivityUtils.startLoginActivity(PublishTaskActivity.this);
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {
        // The four tile cases follow the same pattern: a logged-in user starts the matching screen
        // through startResultActivity, and anyone else is sent to login. Any other ID does nothing
        // here.
        switch (v.getId()) {
//   股票理财
            case R.id.task_invesment:
                if (Constant.isLogin(this)) {
                    ActivityUtils.startResultActivity(this, StockInvestmentActivity.class);
                } else {
                    ActivityUtils.startLoginActivity(this);
                }
                break;
            case R.id.task_need:
                if (Constant.isLogin(this)) {
                    ActivityUtils.startResultActivity(this, SelectNeedTypeActivity.class);
                } else {
                    ActivityUtils.startLoginActivity(this);
                }
                break;
//   赚乎发现
            case R.id.task_find:
                if (Constant.isLogin(this)) {
                    ActivityUtils.startResultActivity(this, ZhuanhuFindActivity.class);
                } else {
                    ActivityUtils.startLoginActivity(this);
                }
                break;
            case R.id.benefit_find:
                if (Constant.isLogin(this)) {
                    ActivityUtils.startResultActivity(this, BenefitFindActivity.class);
                } else {
                    ActivityUtils.startLoginActivity(this);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 下级页面返回成功时，本页也返回成功并关闭
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK closes this screen. Any other code, or a cancelled
        // or failed result, leaves it open.
        switch (requestCode) {
            case 16:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            default:

                break;
        }

    }
}
