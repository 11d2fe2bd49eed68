/*
 * Builds, entirely in code, a province and city picker dialog from a fixed map of provinces to
 * their cities. onCreateDialog corrects the preselected names, fills a province list and a city
 * list side by side, and updates mProvince and mCity as rows are tapped. The confirm button passes
 * the pair to the host Activity if it implements ProvinceCallBack, and dismisses the dialog either
 * way. setAddress only has an effect if it is called before the dialog is created.
 */
package com.zalvilia.zhuanhu.weight.WheelDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Province and city picker: a province list beside the chosen province's cities. "确定" hands the
 * choice to the host Activity, which implements ProvinceCallBack.
 */
public class ProvincehDialog extends DialogFragment {
    /**
     * The LinkedHashMap keeps insertion order, so provinces are listed in the order they are put
     * below, and the first one is the fallback choice.
     */
    private static final Map<String, List<String>> PLACES = new LinkedHashMap<String, List<String>>();

    static {
        PLACES.put("北京市", Arrays.asList("东城区", "西城区", "朝阳区", "海淀区"));
        PLACES.put("上海市", Arrays.asList("黄浦区", "徐汇区", "浦东新区", "静安区"));
        PLACES.put("天津市", Arrays.asList("和平区", "河西区", "南开区"));
        PLACES.put("重庆市", Arrays.asList("渝中区", "江北区", "沙坪坝区"));
        PLACES.put("湖南省", Arrays.asList("长沙市", "株洲市", "湘潭市", "衡阳市", "岳阳市"));
        PLACES.put("湖北省", Arrays.asList("武汉市", "宜昌市", "襄阳市"));
        PLACES.put("广东省", Arrays.asList("广州市", "深圳市", "珠海市", "东莞市"));
        PLACES.put("江苏省", Arrays.asList("南京市", "苏州市", "无锡市"));
        PLACES.put("浙江省", Arrays.asList("杭州市", "宁波市", "温州市"));
        PLACES.put("四川省", Arrays.asList("成都市", "绵阳市", "宜宾市"));
        PLACES.put("河南省", Arrays.asList("郑州市", "洛阳市", "开封市"));
        PLACES.put("山东省", Arrays.asList("济南市", "青岛市", "烟台市"));
    }

    /**
     * The current pick. onCreateDialog replaces a null or unknown name before either value is
     * used.
     */
    private String mProvince;
    private String mCity;

    public static ProvincehDialog newInstance() {
        return new ProvincehDialog();
    }

    /**
     * The province and city selected when the dialog opens; unknown names fall back to the first.
     */
    public void setAddress(String province, String city) {
        mProvince = province;
        mCity = city;
    }

    public void show(FragmentManager manager) {
        show(manager, "ProvincehDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Copies the keys into an indexable list so that a list position maps back to a province
        // name.
        final List<String> provinces = Arrays.asList(PLACES.keySet().toArray(new String[0]));
        if (!PLACES.containsKey(mProvince)) {
            mProvince = provinces.get(0);
        }
        // This runs after the province fallback, so PLACES.get cannot return null here. A city
        // that does not belong to the chosen province, such as 武汉市 paired with 北京市, becomes that
        // province's first city.
        if (!PLACES.get(mProvince).contains(mCity)) {
            mCity = PLACES.get(mProvince).get(0);
        }

        final ListView provinceList = list();
        final ListView cityList = list();
        provinceList.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_single_choice, provinces));
        // indexOf cannot return -1 here because mProvince was corrected above.
        provinceList.setItemChecked(provinces.indexOf(mProvince), true);
        showCities(cityList);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mProvince = provinces.get(position);
                // Choosing a new province resets the city to that province's first city, so the
                // pair never mixes provinces.
                mCity = PLACES.get(mProvince).get(0);
                showCities(cityList);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current province's cities, because showCities rebuilt the
                // adapter on the last province change.
                mCity = PLACES.get(mProvince).get(position);
            }
        });

        Button ok = new Button(getActivity());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the host does not implement ProvinceCallBack, the choice is dropped, but the
                // dialog still closes.
                if (getActivity() instanceof ProvinceCallBack) {
                    ((ProvinceCallBack) getActivity()).onWhellFinish(mProvince, mCity);
                }
                dismiss();
            }
        });

        // Converts 240 dp to pixels. Both lists get this fixed height and weight 1, so they split
        // the width equally.
        int height = (int) (240 * getResources().getDisplayMetrics().density);
        LinearLayout lists = new LinearLayout(getActivity());
        lists.addView(provinceList, new LinearLayout.LayoutParams(0, height, 1f));
        lists.addView(cityList, new LinearLayout.LayoutParams(0, height, 1f));
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(lists);
        root.addView(ok);

        Dialog dialog = new Dialog(getActivity());
        dialog.setTitle("选择地区");
        dialog.setContentView(root);
        return dialog;
    }

    private ListView list() {
        ListView list = new ListView(getActivity());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return list;
    }

    /**
     * Rebuilds the city adapter for mProvince and checks mCity's row. Callers must first set mCity
     * to a city of that province so that indexOf finds it.
     */
    private void showCities(ListView cityList) {
        List<String> cities = PLACES.get(mProvince);
        cityList.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_single_choice, cities));
        cityList.setItemChecked(cities.indexOf(mCity), true);
    }
}
