/*
 * Describes one service listing: goods id, name, price, category, payment mode, descriptions,
 * store contact data, images and evaluations. getIs_batch turns a 0 or 1 code into display text
 * and stores it. getGoods_imgs flattens the image objects into the shared imagelist of image
 * strings.
 */
package com.zalvilia.zhuanhu.entity;

import java.util.ArrayList;
import java.util.List;

public class ServicedetailsData {

	private String goods_id;
	private String goods_name;
	private String goods_price;//金额
	private String gc_id;
	private String gc_name;
	private String is_batch;//是否分批付款
	private String serve_intro; //服务说明介绍
	private String store_name;
	private String store_address;//地址
	private String goods_detail; //简介
	private String store_mobile;
	private String store_id;
	private List<Goodsimgs> goods_imgs;
	/**
	 * Public, shared buffer that getGoods_imgs clears and refills on each call. Every call returns
	 * this same list, so a list obtained earlier changes with the next call.
	 */
	public List<String> imagelist=new ArrayList<String>();
	private List<AllCommentData.Evaluatelist> evaluate_list;

	private String member_id;
	public String getMember_id( ) {
		return member_id;
	}

	public String getStore_mobile() {
		return store_mobile;
	}

	public String getStore_id() {
		return store_id;
	}
	public String getGoods_detail() {
		return goods_detail;
	}
	public String getServe_intro() {
		return serve_intro;
	}

	public String getStore_name() {
		return store_name;
	}

	public String getStore_address() {
		return store_address;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_price() {
		return goods_price;
	}

	/**
	 * The first call overwrites the field: "0" becomes the one-time payment text and "1" the batch
	 * payment text. Later calls find that text, which matches neither code, and return it
	 * unchanged, so repeated calls agree. Any other code passes through as is.
	 */
	public String getIs_batch() {
		if(is_batch.equals("0")) {
			is_batch="完成后一次性付款";
		}else if(is_batch.equals("1")){
			is_batch="分批付款";
		}
		return is_batch;
	}

	public String getGc_id() {
		return gc_id;
	}

	public String getGc_name() {
		return gc_name;
	}

	/**
	 * Two Goodsimgs entries yield a list of their two goods_image strings in the same order;
	 * is_default does not appear in the result.
	 */
	public List<String> getGoods_imgs() {
		imagelist.clear();
		if ( goods_imgs.size()!=0) {
			for (int i = 0; i < goods_imgs.size(); i++) {
				imagelist.add(goods_imgs.get(i).getGoods_image( ));

			}
		}
		return imagelist;
	}

	public List<AllCommentData.Evaluatelist> getEvaluate_list() {
		return evaluate_list;
	}

	//保存图片的地址
	public class  Goodsimgs{
		  private String goods_image;
		public String getIs_default() {
			return is_default;
		}

		private String is_default;
		public String getGoods_image() {
			return goods_image;
		}
	}

}
