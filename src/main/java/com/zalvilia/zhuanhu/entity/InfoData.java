/*
 * Read-only profile record made of an int seller flag, three credit scores, two text fields and a
 * list of image strings. Each getter returns its field unchanged.
 */
package com.zalvilia.zhuanhu.entity;

import java.util.List;

public class InfoData {
	private int is_seller;
	public int getIs_seller()
	{
		return is_seller;
	}
	/**
	 * Credit scores are strings here, whereas AllCommentData.Evaluatelist stores per-review
	 * credits as floats.
	 */
	private String store_qualitycredit;//质量分
	public String getStore_qualitycredit()
	{
		return store_qualitycredit;
	}
	
	private String store_servicecredit;//服务分
	
	public String getStore_servicecredit()
	{
		return store_servicecredit;
	}
	
	private String store_efficiencycredit;//效率分
	
	public String getStore_efficiencycredit()
	{
		return store_efficiencycredit;
	}
	
	private String store_detail;//个人介绍
	
	public String getStore_detail()
	{
		return store_detail;
	}
	
	private List<String> authentication_imgs;//个人图片
	
	public List<String> getAuthentication_imgs()
	{
		return authentication_imgs;
	}
	
	private String store_superiority;//个人优势
	
	public String getStore_superiority()
	{
		return store_superiority;
	}
	
	
}
