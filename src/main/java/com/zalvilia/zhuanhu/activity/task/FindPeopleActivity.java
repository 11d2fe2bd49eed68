/*
 * Task list for one category, split into tabs, with an age-range filter. onCreate binds the views,
 * tints the status bar and, if the intent carries a non-zero "data" id, requests the
 * subcategories. The response fills the ViewPager through FindPeopleViewpage and attaches the tab
 * strip. Choosing an age range updates the label and posts a MessageEvent on the default EventBus
 * for any subscriber. Each creation also resets Constant.maxyear and Constant.minyear to 0.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Contants;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.FindPeopleViewpage;
import com.zalvilia.zhuanhu.bean.MessageEvent;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.weight.PagerSliding.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindPeopleActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView mBack;
    @InjectView(R.id.select_year)
    TextView mSelectyear;
    @InjectView(R.id.editText)
    TextView mEditText;
    @InjectView(R.id.investment_vp)
    ViewPager mViewPager;
    /**
     * msg is created on the first pick and then reused. Every later post sends the same instance
     * with a new range.
     */
    public MessageEvent msg;
    @InjectView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    /**
     * The order must match the cases in showSelectAgeDialog: index 0 maps to 0–6 and index 3 to
     * 51–1000.
     */
    String[] items = {"0~6", "7~14", "15~50", "50以上"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_people);
        ButterKnife.inject(this);
        setActionBar();
        initview();

        // The chained assignment sets minyear and then maxyear to 0. It runs after initview has
        // queued the request.
        Constant.maxyear = Constant.minyear = 0;
    }

    private void initview() {
        // A missing "data" extra gives 0. No request is made and the pager keeps no adapter.
        int Pid = getIntent().getIntExtra("data", 0);
        if (Pid != 0) {
            getCategory(Pid);
        }
    }

    /**
     * 获取二级分类
     *
     */
    private void getCategory(final int Pid) {
        // Null data is ignored and a non-200 errcode does nothing. An empty task_class leaves the
        // pager without an adapter. JSON errors are only printed, with no message to the user.
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject data) {
                L.i("FindPeopleActivity+getCategory=" + data );
                if (data != null) {
                    try {
                        if (data.get("errcode").toString().equals("200")) {
                            JSONObject data1 = data.getJSONObject("data");
                            JSONArray mTaskArray = data1.getJSONArray("task_class");
                            if (mTaskArray.length() != 0) {
                                FindPeopleViewpage findPeopleViewpage = new FindPeopleViewpage(getSupportFragmentManager(), mTaskArray);
                                mViewPager.setAdapter(findPeopleViewpage);
                                // A limit of 1 keeps one page on each side of the current page
                                // alive.
                                mViewPager.setOffscreenPageLimit(1);
                                // The tab strip is attached only after the adapter is set, so it
                                // reads the newly set pages.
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
        IURL.getInstance().GetData(this, ProductUrl, new MyCallback(this, ProductCallBack, true));

    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager. setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.select_year, R.id.editText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.select_year:
                showSelectAgeDialog(mSelectyear);
                break;
            case R.id.editText:
                // Search opens with the first entry of Contants.searchtype.
                ActivityUtils.startSearcActivity(this, Contants.searchtype[0]);
                break;
        }
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * 选择年龄的dialog
     */
    public void showSelectAgeDialog(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        // which is the tapped index into items. For example, tapping "15~50" (index 2) sets the
        // range 15..50, so an age of 50 falls in that item rather than in "50以上", which starts at
        // 51.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label is always written to mSelectyear, whatever view was passed in.
                mSelectyear.setText(items[which]);
                if (msg == null) {
                    msg = new MessageEvent();
                }
                switch (which) {
                    case 0:
                        msg.setYearRange(0, 6);
                        break;
                    case 1:
                        msg.setYearRange(7, 14);
                        break;
                    case 2:
                        msg.setYearRange(15, 50);
                        break;
                    case 3:
                        msg.setYearRange(51, 1000);
                        break;
                }
                // The event is posted after the range is set, so subscribers receive the updated
                // values.
                EventBus.getDefault().post(msg);
            }
        });
        builder.show();

    }
}
