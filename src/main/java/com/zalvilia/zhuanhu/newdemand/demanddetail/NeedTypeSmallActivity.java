/*
 * Lets the user pick a category and one of its subcategories, then returns both to the calling
 * screen. The left list is loaded for the id passed in under jump_parame. Its first row is marked
 * and its subcategories are fetched into the right list. Tapping a left row records its id and
 * name in selecttcid and selectname and reloads the right list for it. Tapping a right row returns
 * the recorded parent id and name plus the subcategory name with RESULT_OK. Every reply replaces
 * the typeData field, so after a subcategory load it holds the right list's rows.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.entity.PublishNeedEntity;
import com.zalvilia.zhuanhu.newdemand.demanddetail.adapter.SelectTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发布信息选择需求类别页面
 */
public class NeedTypeSmallActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.listview)
    ListView listview;

    @InjectView(R.id.listview_two)
    ListView listviewTwo;
    /**
     * mSelectTypeAdapter backs the left list for the whole life of the screen. mTypeAdapter is
     * rebuilt for the right list on every subcategory load.
     */
    private SelectTypeAdapter mSelectTypeAdapter;
    private SelectTypeAdapter mTypeAdapter;
    private List<PublishNeedEntity> typeData = new ArrayList<PublishNeedEntity>();
    private String tcid;

    /**
     * Both stay null until a left row is tapped; the right-list handler then falls back to the
     * first left row.
     */
    public String selectname;
    public String selecttcid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_select_need_type_small);
        ButterKnife.inject(this);
        initView();
        initListener();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
        }
    }

    private void initListener() {
        listviewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The right list only has rows after mTypeAdapter has been set by a subcategory
                // reply.
                String smallname = mTypeAdapter.getItem(position).getTc_name();
                Intent mIntent = new Intent();
                // If no left row was tapped, the first left row supplies the parent id and name.
                // That row is the one marked and whose subcategories were loaded first.
                if (selectname == null) {
                    PublishNeedEntity mitem = mSelectTypeAdapter.getItem(0);
                    selecttcid = mitem.getTc_id();
                    selectname = mitem.getTc_name();
                }
                // The parent id goes under jump_parame, the parent name under jump_parames, and
                // the subcategory name under jump_more_parames.
                mIntent.putExtra("jump_parame", selecttcid);
                mIntent.putExtra("jump_parames", selectname);
                mIntent.putExtra("jump_more_parames", smallname);
                setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local shadows the typeData field and is the left adapter's own list. The
                // loop clears the flag on every row except the tapped one.
                List<PublishNeedEntity> typeData = mSelectTypeAdapter.getData();
                for (int i = 0; i < typeData.size(); i++) {
                    if (position != i) {
                        typeData.get(i).setIsselect(false);
                    }

                }
                PublishNeedEntity mitem = mSelectTypeAdapter.getItem(position);
                // Tapping an already marked row unmarks it. Its id and name are still recorded and
                // its subcategories still reloaded. For example, tapping row 2 twice leaves no row
                // marked but selecttcid still holds row 2's id.
                if (mitem.isselect()) {
                    mitem.setIsselect(false);

                } else {
                    mitem.setIsselect(true);

                }
                mSelectTypeAdapter.notifyDataSetChanged();
                selecttcid = mitem.getTc_id();
                selectname = mitem.getTc_name();
                // false sends the reply to the right list.
                getNeedTypeData(selecttcid, false);
            }
        });
    }

    private void initView() {
        tcid = getIntent().getStringExtra("jump_parame");
        tvTitle.setText("选择需求类别");
        mSelectTypeAdapter = new SelectTypeAdapter(this, typeData);
        listview.setAdapter(mSelectTypeAdapter);
        // true makes the reply fill the left list and then chain the subcategory load for its
        // first row.
        getNeedTypeData(tcid, true);

    }

    /**
     * isfirst chooses where the reply goes. For example, the first call with id X fills the left
     * list, marks row 0, and calls again with row 0's tc_id and false to fill the right list.
     */
    private void getNeedTypeData(String tcId, final boolean isfirst) {
        MyCallback.Myback nDetailCommBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("getCommData=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String commentList = jsonObject.getJSONObject("data").getString("class_list");
                            Gson mgson = new Gson();
                            // This overwrites the typeData field, not only a local copy.
                            typeData = mgson.fromJson(commentList, new TypeToken<List<PublishNeedEntity>>() {
                            }.getType());
                            if (isfirst) {
                                // With an empty list nothing is marked, no second request is sent,
                                // and the right list stays empty.
                                if (typeData.size() != 0) {
                                    typeData.get(0).setIsselect(true);
                                }

                                mSelectTypeAdapter.addALL(typeData);
                                mSelectTypeAdapter.notifyDataSetChanged();
                                if (typeData.size() != 0) {
                                    getNeedTypeData(typeData.get(0).getTc_id(), false);
                                }
                            } else {
                                // A fresh adapter is set for every subcategory load, so the
                                // previous right-list rows are fully replaced.
                                mTypeAdapter = new SelectTypeAdapter(NeedTypeSmallActivity.this, typeData);
                                mTypeAdapter.setIsEntity(true);
                                listviewTwo.setAdapter(mTypeAdapter);
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        String url = IURL.getInstance().gettasklist(tcId);
        IURL.getInstance().GetData(NeedTypeSmallActivity.this, url, new MyCallback(this, nDetailCommBack, true));
    }


    @Override
    protected void processClick(View view) {

    }
}
