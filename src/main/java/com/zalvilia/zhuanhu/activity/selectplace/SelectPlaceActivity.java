/*
 * Lists a fixed set of city names and returns the tapped one to the caller. The ArrayAdapter shows
 * CITIES in array order, so the tapped position indexes CITIES directly. A result is set only when
 * an item is tapped.
 */
package com.zalvilia.zhuanhu.activity.selectplace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;

/**
 * City picker started for a result: the tapped city goes back as RESULT_OK with extra "place".
 */
public class SelectPlaceActivity extends BaseActivity {

    /**
     * The list shows this array in order, so a row's position is its index here; reordering the
     * array changes both together and keeps them matched.
     */
    private static final String[] CITIES = {"北京市", "上海市", "广州市", "深圳市", "天津市", "重庆市",
            "长沙市", "武汉市", "南京市", "杭州市", "成都市", "西安市", "郑州市", "济南市", "青岛市",
            "合肥市", "福州市", "厦门市", "南昌市", "昆明市", "贵阳市", "南宁市", "海口市", "沈阳市",
            "大连市", "长春市", "哈尔滨市", "石家庄市", "太原市", "呼和浩特市", "兰州市", "西宁市",
            "银川市", "乌鲁木齐市", "拉萨市"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_select_place);
        ((TextView) findViewById(R.id.tv_title)).setText("选择城市");
        findViewById(R.id.iv_back).setOnClickListener(this);
        ListView lvCity = (ListView) findViewById(R.id.lv_city);
        lvCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from an adapter built over CITIES itself, so it is always a valid
                // index; for example, tapping the third row returns CITIES[2].
                setResult(RESULT_OK, new Intent().putExtra("place", CITIES[position]));
                // Finishing right after setResult delivers RESULT_OK and the chosen city to the
                // caller's onActivityResult.
                finish();
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }
}
