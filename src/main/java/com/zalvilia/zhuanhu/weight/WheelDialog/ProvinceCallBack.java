package com.zalvilia.zhuanhu.weight.WheelDialog;

/**
 * Implemented by the Activity that shows a ProvincehDialog; receives the picked province and city.
 */
public interface ProvinceCallBack {
    void onWhellFinish(String province, String city);
}
