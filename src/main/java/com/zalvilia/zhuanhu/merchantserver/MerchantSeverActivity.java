/*
 * Shows the merchant-service screen as a grid of service categories fetched from the server.
 * onCreate sets the layout, binds the views, and then calls initModel. initModel sends the
 * request, titles the bar, and wires the grid and back-arrow listeners. A successful reply builds
 * the adapter and puts it on the grid. Tapping a cell opens the product screen for that category's
 * id and name. The adapter field stays null until a successful reply arrives, and the grid has no
 * cells to tap before then.
 */
package com.zalvilia.zhuanhu.merchantserver;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.ProductAdapter;
import com.zalvilia.zhuanhu.bean.Picture;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 商家服务页面
public class MerchantSeverActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;

    @InjectView(R.id.tv_title)
    TextView barTvName;

    @InjectView(R.id.title_root)
    LinearLayout titleRoot;


    @InjectView(R.id.listview)
    GridView gv;

    //产品分类adapter
    private ProductAdapter productAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_need_type);
        // This must come after setContentView so the views exist to bind. It must come before
        // initModel, which uses gv, barTvName and ivBack.
        ButterKnife.inject(this);
        initModel();
    }

    @Override
    protected void processClick(View view) {
        // Only the iv_back id is acted on; any other view id falls through and nothing happens.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Turns on status bar tinting and colours the status bar with main_toolbar.
     */
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    private void initModel() {
        getserveType();
        barTvName.setText("商家服务");
        gv.setOnItemClickListener(mOnItemClick);
        registerListener();
        setActionBar();
    }

    private void getserveType() {

        // On errcode "200" this parses data.goods_class into Picture objects and replaces the
        // grid's adapter. A null reply or any other code leaves the grid unchanged.
        MyCallback.Myback MainCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        // The code is compared as text via toString, so a numeric 200 and a string
                        // "200" both match.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            // getString returns the goods_class value as JSON text, which Gson
                            // then parses back into a list of Picture objects.
                            String strData = jsonObject.getJSONObject("data").getString("goods_class");
                            Gson mgon = new Gson();
                            List<Picture> PictureData = mgon.fromJson(strData, new TypeToken<List<Picture>>() {
                            }.getType());
                            productAdapter = new ProductAdapter(MerchantSeverActivity.this, PictureData);
                            gv.setAdapter(productAdapter);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        String url = IURL.getInstance().getserveUrl();
        IURL.getInstance().GetData(MerchantSeverActivity.this, url, new MyCallback(this, MainCallBack, true));

    }


    /**
     * listview监听事件
     */
    private AdapterView.OnItemClickListener mOnItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent == gv) {
                // The Picture at the tapped position is read twice, once for gc_id and once for
                // gc_name, and both are passed to the product screen.
                int gcid = ((Picture) productAdapter.getItem(position)).getGc_id();
                ActivityUtils.startProductActivity(MerchantSeverActivity.this, gcid, ((Picture) productAdapter.getItem(position)).getGc_name());
            }
        }
    };


    private void registerListener() {
        // The activity itself becomes the back arrow's click listener; processClick is where this
        // class matches the iv_back id.
        ivBack.setOnClickListener(this);
    }
}
