/*
 * Server fields of a cart row can only be read, and the on-screen tick is the only value that can
 * be changed.
 */
package com.zalvilia.zhuanhu.entity;

/**
 * One cart row (cart_list). checked is the row's tick on screen, not server data.
 */
public class ShopCarData {

    private String cart_id;
    private String store_name;
    private String goods_name;
    private String goods_detail;
    private String goods_image;
    private float goods_price;
    private String add_time;
    /**
     * Marked transient, so serializers that honour the modifier skip it; it is false until
     * setchecked is called.
     */
    private transient boolean checked;

    public String getCart_id() {
        return cart_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public String getGoods_image() {
        return goods_image;
    }

    /**
     * Reads as 0 when the parsed data had no goods_price.
     */
    public float getGoods_price() {
        return goods_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public boolean ischecked() {
        return checked;
    }

    public void setchecked(boolean checked) {
        this.checked = checked;
    }
}
