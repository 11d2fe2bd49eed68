/*
 * Lets the user pick one investment type from a list fetched from the server, then opens
 * PublishRulesActivity with that type's ID. onCreate injects the views, tints the status bar and
 * title, sends the request and registers the clicks. The callback parses the response's "data"
 * array into mInvestlist and attaches an adapter. The next button runs checkInspect, which scans
 * every type's checked flag. A RESULT_OK coming back under request code 16 closes this screen with
 * RESULT_OK as well, as PublishTaskActivity does for the same code.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.StockInvestmentAdapter;
import com.zalvilia.zhuanhu.entity.InvestmentData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockInvestmentActivity  extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    private StockInvestmentAdapter mAdapter;
    @InjectView(R.id.btn_next)
    Button btnNext;
    @InjectView(R.id.activity_recyclerView)
    ListView mRecyclerView;
    /**
     * Extra key under which checkInspect passes the chosen type's ID to PublishRulesActivity.
     */
    public static final String TYPE_ID = "type_id";

    /**
     * Starts empty, so a tap on next before any data arrives loops zero times and shows the
     * prompt.
     */
    private List<InvestmentData> mInvestlist = new ArrayList<InvestmentData>();
    /**
     * Index in mInvestlist of the group that holds the last checked type, set by checkInspect.
     */
    private int selectpos;
    /**
     * Kept between clicks and never reset, which is why checkInspect checks ischecked again before
     * using it.
     */
    private InvestmentData.InvestmentTypes typeitem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_investment);
        ButterKnife.inject(this);
        setActionBar();
        initView();
        getInvestmentdata();
        RegisterControlsEvent();

    }

    private void RegisterControlsEvent() {
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);

    }

    private void getInvestmentdata() {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("StockInvestmentActivity+getInvestmentdata=" + jsonObject);
                // A null response skips all handling, leaving the list and adapter as they were.
                if (jsonObject!=null) {
                try {
                    // Compares as text, so errcode 200 given as a number or as the string "200"
                    // both count as success.
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        String jsondata = jsonObject.getString("data");
                        L.i("jsondata" + jsondata);
                        Gson mGson = new Gson();
                        mInvestlist = mGson.fromJson(jsondata, new TypeToken<List<InvestmentData>>() {
                        }.getType());
                        // An empty list leaves mAdapter unchanged, so on the first load the list
                        // is given a null adapter and shows nothing.
                        if (mInvestlist.size() != 0) {
                            mAdapter = new StockInvestmentAdapter(StockInvestmentActivity.this,mInvestlist);
                        }
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        String strerrmsg = jsonObject.get("errmsg").toString();
                        T.showShort(StockInvestmentActivity.this, strerrmsg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                }
            }
        };
        String url = IURL.getInstance().getinvestmentUrl();
        IURL.getInstance().GetData(this, url, new MyCallback(StockInvestmentActivity.this, CallBack, true));

    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.button_red);
    }
    private void initView() {
        tvTitle.setText("私人理财");
        titleRoot.setBackgroundColor(getResources().getColor(R.color.button_red));
    }
    /**
     * Redraws the list after the adapter's items change. mAdapter stays null until a non-empty
     * response arrives, so a call before then dereferences null.
     */
    public void setnotifyData() {

        mAdapter.notifyDataSetChanged();
    }

 
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                checkInspect();
                break;
            default:
                break;
        }

    }

    /**
     * Scans every type in every group, and the last checked one wins. For example, with types
     * checked at group 0 index 1 and at group 1 index 2, selectpos ends as 1 and typeitem is group
     * 1's third type.
     */
    private void checkInspect() {
        for (int i=0; i<mInvestlist.size();i++){
            List<InvestmentData.InvestmentTypes> mtypelist= mInvestlist.get(i).getTask_investment_types();
            for (int j = 0; j < mtypelist.size(); j++) {
                if (mtypelist.get(j).ischecked()) {
                    selectpos=i;
                    typeitem=mtypelist.get(j);
                }
            }
        }
        // A stale typeitem from an earlier click fails this test once it is unchecked, so the user
        // is prompted instead.
        if (typeitem!=null&&typeitem.ischecked()){
            Intent mIntent=new Intent(this,PublishRulesActivity.class);
            mIntent.putExtra(TYPE_ID,typeitem.getType_id());
            // Code 16 is the request code that onActivityResult below matches.
            startActivityForResult(mIntent, 16);
        }
        else
            T.showShort(this,"选择类别");
        
       
    }
    /**
     * 下级页面返回成功时，本页也返回成功并关闭
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 16 closes this screen and reports RESULT_OK upward; anything
        // else keeps it open for another choice.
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
