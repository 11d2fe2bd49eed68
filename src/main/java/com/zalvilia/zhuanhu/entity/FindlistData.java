/*
 * Flat read-only record for one task in a list, sharing field names with
 * FindDetailData.Tracingdetail and adding confirm contact fields, images and member_id. Getters
 * return their fields unchanged except three. Area info substitutes "" for null and stores it. Sex
 * maps "1" to 男 and anything else to 女. The post time goes through Constant.timeLongConvert.
 */
package com.zalvilia.zhuanhu.entity;

import com.zalvilia.zhuanhu.Common.Constant;

import java.util.List;

public class FindlistData {
	private String task_id;//任务的编号
	private String publisher_id;
	private String tc_name;//任务分类名称
	private String task_fullname;//姓名
	private String task_sex;//性别
	private String age;
	
	private String task_birthdate;//出生日期
	private String task_expire_days;//距离任务剩余的时间
	private String task_bider_count;//参与人数
	private String task_birthplace;//籍贯
	
	private String task_confirm_contact;//联系
	private String task_confirm_address;//联系
	private String task_confirm_res_info;//联系资源
	/**
	 * A String here, returned raw by getTask_confirm_type, unlike the int in FindDetailData that
	 * is turned into a label.
	 */
	private String task_confirm_type;//联系类型
	
	
	private String task_contact;//联系方式
	private String task_details;//任务描述
	private String task_disappearance_date;//失踪时间	
	private int tc_id;//任务分类的编号
	
	private String task_disappearance_location;//失踪地点
	private String task_hight;//身高
	private String task_service_fee_amount;//传递费用
	private String task_time;//发布时间
	private String member_areainfo;
	/**
	 * Lazily rewrites a null field to "", so the first call changes the object's state.
	 */
	public String getMember_areainfo() {
		if(member_areainfo==null)
			member_areainfo="";
		return member_areainfo;
	}
	
	private String member_nickname;
	public String getTask_expire_days() {
		return task_expire_days;
	}
	public String getAge() {
		return age;
	}
	
	private String member_avatar;//发布任务的人头像
	public String getMember_avatar() {
		return member_avatar;
	}
	
	public String getMember_id() {
		return member_id;
	}
	public String getMember_nickname() {
		return member_nickname;
	}
	public String getPublisher_id() {
		return publisher_id;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this record.
	 */
	private List<String>  images;
	public List<String> getImages()
	{
		return images;
	}
	
	private String member_id;
	public String getTask_bider_count() {
		return task_bider_count;
	}
	public String getTask_birthplace() {
		return task_birthplace;
	}
	public String getTask_birthdate() {
		return task_birthdate;
	}
	public String getTask_confirm_contact() {
		return task_confirm_contact;
	}
	public String getTask_confirm_address() {
		return task_confirm_address;
	}
	public String getTask_confirm_res_info() {
		return task_confirm_res_info;
	}
	public String getTask_confirm_type() {
		return task_confirm_type;
	}
	public String getTask_contact() {
		return task_contact;
	}
	public String getTask_details() {
		return task_details;
	}
	public String getTask_disappearance_date() {
		return task_disappearance_date;
	}
	public String getTask_disappearance_location() {
		return task_disappearance_location;
	}
	public String getTask_hight() {
		return task_hight;
	}
	public String getTask_fullname() {
		return task_fullname;
	}
	public String getTask_id() {
		return task_id;
	}
	
	public String getTask_service_fee_amount() {
		return task_service_fee_amount;
	}
	public String getTask_sex() {
		
		// Because equals is called on the field, a null task_sex throws NullPointerException.
		if(task_sex.equals("1"))
			return "男";
		else
			return "女";
	}
	/**
	 * The stored time string is converted on every call, so callers never see the raw value.
	 */
	public String getTask_time() {
		return Constant.timeLongConvert(task_time);
	}
	public int getTc_id() {
		return tc_id;
	}
	public String getTc_name() {
		return tc_name;
	}

}
