/*
 * Wraps one task detail record (Tracingdetail) and a list of image strings. Most getters return
 * their fields unchanged, but three rewrite them. The area info getter replaces null with "" and
 * stores it. The confirm type getter looks its number up in Contants.TASK_CONFIRM_TYPE. The sex
 * getter maps the code to 男 or 女.
 */
package com.zalvilia.zhuanhu.entity;

import com.zalvilia.zhuanhu.Contants;

import java.util.List;

public class FindDetailData {
	private Tracingdetail tracing_detail;
	
	public List<String> getTask_images()
	{
		return task_images;
	}
	
	public Tracingdetail getTracing_detail()
	{
		return tracing_detail;
	}
	private List<String>  task_images;
	public class Tracingdetail
	{
		private String task_id;//任务的编号
		private String task_state;//任务的状态
		private String task_fullname;//姓名
		private String task_sex;//性别
		private String age;
		
		private String task_birthdate;//出生日期
		private String task_bid_term;//找回期限
		private String task_bider_count;//参与人数
		/**
		 * Stored as an int and used only as an array index by getTask_confirm_type, whereas
		 * FindlistData keeps the same key as a String and returns it raw.
		 */
		private int task_confirm_type;
		
		private String task_contact;//联系方式
		private String task_details;//任务描述
		private String task_disappearance_age;//失踪时年龄
		private String tc_name;//任务分类名称
		
		private String task_disappearance_date;//失踪日期
		private String task_disappearance_location;//失踪地点
		private String task_expire_days;
		private String task_hight;//身高
		
		private String task_post_time;//发布时间
		private String task_service_fee_amount;//传递费用
		private String task_term;
		private String publisher_id;
		
		private String member_nickname;//发布任务会员的昵称
		private String member_avatar;//发布任务会员的头像
		private String task_birthplace;
		/**
		 * Null is replaced in the field itself, so from the first call on, both the field and
		 * later calls hold "".
		 */
		public String getMember_areainfo() {
			if(member_areainfo==null)
				member_areainfo="";
			return member_areainfo;
		}
		private String member_areainfo;//地区名称
		public String getAge() {
			return age;
		}
		public String getTask_birthdate() {
			return task_birthdate;
		}
		public String getTask_bid_term() {
			return task_bid_term;
		}
		public String getPublisher_id() {
			return publisher_id;
		}
		public String getMember_nickname() {
			return member_nickname;
		}
		public String getMember_avatar() {
			return member_avatar;
		}
		public String getTask_birthplace() {
			return task_birthplace;
		}
		public String getTask_contact() {
			return task_contact;
		}
		public String getTask_details() {
			return task_details;
		}
		public String getTask_disappearance_age() {
			return task_disappearance_age;
		}
		public String getTask_bider_count() {
			return task_bider_count;
		}
		/**
		 * The index works out as follows: 0 and 1 both read element 0, 2 reads element 1 and 3
		 * reads element 2. A negative value, or one past the array length, throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public String getTask_confirm_type() {
			// non-zero types are 1-based
			if(task_confirm_type!=0)
				return Contants.TASK_CONFIRM_TYPE[task_confirm_type-1];
			return Contants.TASK_CONFIRM_TYPE[task_confirm_type];
		}
		public String getTask_disappearance_date() {
			return task_disappearance_date;
		}
		public String getTask_disappearance_location() {
			return task_disappearance_location;
		}
		public String getTask_expire_days() {
			return task_expire_days;
		}
		public String getTask_fullname() {
			return task_fullname;
		}
		public String getTask_hight() {
			return task_hight;
		}
		public String getTask_id() {
			return task_id;
		}
		public String getTask_post_time() {
			return task_post_time;
		}
		public String getTask_service_fee_amount() {
			return task_service_fee_amount;
		}
		/**
		 * Only the exact string "1" yields 男. Every other value, including "" or "0", yields 女,
		 * and a null task_sex throws NullPointerException.
		 */
		public String getTask_sex() {
			if(task_sex.equals("1"))
				return "男";
			else
				return "女";
		}
		public String getTask_state() {
			return task_state;
		}
		public String getTask_term() {
			return task_term;
		}
		public String getTc_name() {
			return tc_name;
		}
	}
}
