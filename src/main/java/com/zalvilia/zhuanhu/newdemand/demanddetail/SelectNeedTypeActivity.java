/*
 * Shows a grid of need categories to choose from before publishing. onCreate binds the views, sets
 * an empty adapter and the grid listener, and then requests the category list. Each successful
 * reply puts a local 找投顾 entry at index 0 ahead of the server's categories. Tapping index 0 starts
 * StockInvestmentActivity; any other cell opens the publish-need screen with that category's id
 * and name. A RESULT_OK with request code 16 is passed back to this screen's caller, and then this
 * screen closes.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.publishtask.StockInvestmentActivity;
import com.zalvilia.zhuanhu.entity.PublishNeedEntity;
import com.zalvilia.zhuanhu.newdemand.demanddetail.adapter.SelectTypeAdapter;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发布信息选择需求类别页面
 */
public class SelectNeedTypeActivity extends BaseActivity  {
    @InjectView(R.id.iv_back)ImageView ivBack;
    @InjectView(R.id.tv_title)TextView tvTitle;
    @InjectView(R.id.title_root)LinearLayout titleRoot;
    @InjectView(R.id.listview)GridView listview;

    private SelectTypeAdapter mSelectTypeAdapter;
    private SelectTypeAdapter mTypeAdapter;
    private List<PublishNeedEntity> typeData = new ArrayList<PublishNeedEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_select_need_type);
        ButterKnife.inject(this);
        initView();
        initListener();
        // The request is sent only after initView has created the adapter, which the reply fills.
        getNeedTypeData("");
    }

    @Override @OnClick({R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is always the locally added entry, because every reply inserts it there
                // before filling the adapter.
                if (position == 0) {//第一项为找投顾
                    ActivityUtils.startResultActivity(SelectNeedTypeActivity.this, StockInvestmentActivity.class);
                    return;
                } else {
                    // Server categories sit one place later than in the reply; for example, cell 3
                    // is the reply's item 2.
                    PublishNeedEntity mitem = mSelectTypeAdapter.getItem(position);
                    String tcid = mitem.getTc_id();
                    ActivityUtils.startPublisNeedActivity(SelectNeedTypeActivity.this,tcid,mitem.getTc_name());
                    return;
                }


            }
        });
    }

    private void initView() {
        tvTitle.setText("选择需求类别");
        mSelectTypeAdapter = new SelectTypeAdapter(this, typeData);
        mSelectTypeAdapter.setIsfirst(true);
        listview.setAdapter(mSelectTypeAdapter);

    }

    private void getNeedTypeData(String tcId) {
        MyCallback.Myback nDetailCommBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("getCommData=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String commentList = jsonObject.getJSONObject("data").getString("class_list");
                            Gson mgson = new Gson();
                            typeData = mgson.fromJson(commentList, new TypeToken<List<PublishNeedEntity>>() {
                            }.getType());

                            // This entry has only a name and no tc_id, which is why index 0 is
                            // handled separately and never passes an id.
                            PublishNeedEntity mPublishNeedEntity = new PublishNeedEntity();
                            mPublishNeedEntity.setTc_name("找投顾");
                            typeData.add(0, mPublishNeedEntity);//找投顾数据


                            // Clearing before adding keeps a repeated load from duplicating cells
                            // or adding a second 找投顾 entry.
                            mSelectTypeAdapter.clearAll();
                            mSelectTypeAdapter.addALL(typeData);
                            mSelectTypeAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        String url = IURL.getInstance().gettasklist(tcId);
        IURL.getInstance().GetData(SelectNeedTypeActivity.this, url, new MyCallback(this, nDetailCommBack, true));
    }


    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK closes this screen. It hands RESULT_OK to the caller
        // without any data. Other codes or a cancel leave the grid open.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
