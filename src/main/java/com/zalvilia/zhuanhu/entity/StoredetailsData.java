/*
 * Profile of a store: id, number id, name, avatar, address, income and sales text, image and case
 * lists, and good, normal and bad percentages kept as strings, plus a nested InfoData object.
 * Values are read through getters, which hand back the stored objects themselves.
 */
package com.zalvilia.zhuanhu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoredetailsData implements Serializable {

    private String  store_id;
    private String number_id;
    private String store_name;
    private String store_avatar;
    private String store_address;
    private String store_income;
    private String store_sales;
    private List<String> store_imgs;
    /**
     * Declared as ArrayList rather than List, so getStore_casus gives callers the concrete type,
     * while store_imgs is exposed as a List.
     */
    private ArrayList<String> store_casus;
    private String good_percent;

    public String getBad_percent() {
        return bad_percent;
    }

    public String getGood_percent() {
        return good_percent;
    }

    public InfoData getInfo() {
        return info;
    }

    public String getNormal_percent() {
        return normal_percent;
    }

    public String getNumber_id() {
        return number_id;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public ArrayList<String> getStore_casus() {
        return store_casus;
    }



    public String getStore_id() {
        return store_id;
    }

    public List<String> getStore_imgs() {
        return store_imgs;
    }

    public String getStore_income() {
        return store_income;
    }

    public String getStore_name() {
        return store_name;
    }



    public String getStore_sales() {
        return store_sales;
    }

    /**
     * The bad and normal percentages and info are declared below the getters that read them; their
     * position does not affect access.
     */
    private String bad_percent;

    private String normal_percent;
    private InfoData info;
}
