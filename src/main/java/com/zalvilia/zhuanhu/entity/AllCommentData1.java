/*
 * Offers the same getter names as AllCommentData (getGood, getNormal, getBad, getEvaluate_list)
 * but backs them with positive_count, moderate_count, negative_count and list. The count getters
 * wrap their values in labelled text, and the entry getters return their fields unchanged.
 */
package com.zalvilia.zhuanhu.entity;

import java.util.List;

public class AllCommentData1 {
	private String positive_count;
	/**
	 * For example, positive_count "3" gives "好评(3个)", and a null count gives "好评(null个)".
	 */
	public String getGood()
	{
		return "好评("+positive_count+"个)";
	}
	private String moderate_count;
	public String getNormal()
	{
		return "中评("+moderate_count+"个)";
	}
	private String negative_count;
	public String getBad()
	{
		return "差评("+negative_count+"个)";
	}
	private List<Evaluatelist> list;
	public List<Evaluatelist> getEvaluate_list() {
		return list;
	}

	public class Evaluatelist {
		private String member_nickname;
		public String getMember_nickname() {
			return member_nickname;
		}
		
		private String ev_addtime;//评价时间
		private String ev_content;//评价内容
		private float ev_qualitycredit;// 质量信用积分
		private float ev_efficiencycredit;// 效率信用积分
		private float ev_servicecredit;// 服务信用积分
		private String ev_score;// 评价总分
		
		
		/**
		 * Unlike AllCommentData, the add time is returned raw, not passed through
		 * Constant.timeLongConvert.
		 */
		public String getEv_addtime() {
			return ev_addtime;
		}
		public String getEv_content() {
			return ev_content;
		}
		public float getEv_qualitycredit() {
			return ev_qualitycredit;
		}
		public float getEv_efficiencycredit() {
			return ev_efficiencycredit;
		}
		public float getEv_servicecredit() {
			return ev_servicecredit;
		}
		public String getEv_score() {
			return ev_score;
		}
		
		
	
	}
}
