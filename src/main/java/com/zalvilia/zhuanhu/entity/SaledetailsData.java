/*
 * Read-only record of one sale: goods name, price, order number, buyer name, time added and goods
 * detail, all strings exposed only through getters.
 */
package com.zalvilia.zhuanhu.entity;

public class SaledetailsData {

	private String goods_name;
	private String goods_price;
	private String order_sn;
	private String buyer_name;
	private String add_time;
	private String goods_detail;

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getBuyer_name() {
		return buyer_name;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getGoods_detail() {
		return goods_detail;
	}
}
