/*
 * Flat read-only record for one investment task in a list. Every field is a String, declared after
 * the getters. Each getter returns its field unchanged except getMember_areainfo, which replaces
 * null with "" and keeps that in the field.
 */
package com.zalvilia.zhuanhu.entity;

public class InvestmentListData {
	private String investment_term_day;//赚投期限天数
	/**
	 * Mutates state on the first null read, so a record that has been read once no longer holds
	 * null area info.
	 */
	public String getMember_areainfo() {
		if(member_areainfo==null)
			member_areainfo="";
		return member_areainfo;
	}
	private String member_areainfo;//任务发布人的所在地
	/**
	 * Returns the raw string, whereas InvestmentDetils holds this key as a float and converts it,
	 * so the two classes give different forms of the same key.
	 */
	public String getGrowth_rate_ge50_commis_rate() {
		return growth_rate_ge50_commis_rate;
	}


	private String growth_rate_ge50_commis_rate;//任务人增加的赚投佣金
	
	public String getInvestment_term_day() {
		return investment_term_day;
	}


	public String getInvestment_term_name() {
		return investment_term_name;
	}


	public String getInvestment_type_bail_amount() {
		return investment_type_bail_amount;
	}


	public String getInvestment_type_investment_amount() {
		return investment_type_investment_amount;
	}


	/**
	 * The field name uses "commission" where InvestmentData.InvestmentTypes uses "commis", and
	 * each class's getter follows its own field name.
	 */
	public String getInvestment_type_commission_amount() {
		return investment_type_commission_amount;
	}


	public String getInvestment_type_name() {
		return investment_type_name;
	}


	public String getInvestment_type_return_rate() {
		return investment_type_return_rate;
	}


	public String getInvestment_type_year_return_rate() {
		return investment_type_year_return_rate;
	}


	public String getMember_avatar() {
		return member_avatar;
	}


	public String getMember_nickname() {
		return member_nickname;
	}


	public String getPublisher_id() {
		return publisher_id;
	}


	/**
	 * Also the raw string here, not the scaled int that InvestmentDetils.getStop_rate computes.
	 */
	public String getStop_rate() {
		return stop_rate;
	}


	/**
	 * No 元 suffix is added, unlike InvestmentDetils.getTask_bail_amount.
	 */
	public String getTask_bail_amount() {
		return task_bail_amount;
	}


	public String getTask_bid_term() {
		return task_bid_term;
	}


	public String getTask_bider_count() {
		return task_bider_count;
	}


	public String getTask_expire_days() {
		return task_expire_days;
	}


	public String getTask_id() {
		return task_id;
	}


	public String getTask_service_fee_amount() {
		return task_service_fee_amount;
	}


	public String getTask_state() {
		return task_state;
	}


	public String getTask_term() {
		return task_term;
	}


	public String getTask_time() {
		return task_time;
	}


	private String investment_term_name;//赚投期限名称
	
	private String investment_type_bail_amount;//赚投任务投资赚投保证金金额
	private String investment_type_investment_amount;//赚投任务投资赚投投资金额
	
	private String investment_type_commission_amount;//赚投任务投资赚投佣金金额
	
	private String investment_type_name;//赚投任务投资类型
	
	private String investment_type_return_rate;//赚投任务投资赚投预达率
	
	private String investment_type_year_return_rate;//赚投任务投资赚投佣金
	
	private String member_avatar;//任务发布人的头像
	
	private String member_nickname;//发布任务人的昵称
	private String publisher_id;//发布任务会员的编号
	private String stop_rate;
	private String task_bail_amount;//赚投任务剩下需要凑的保证金
	private String task_bid_term;//赚投任务投资的原始期限
	private String task_bider_count;//赚投任务的参与人数
	
	private String task_expire_days;//赚投任务的剩余时间
	
	private String task_id;//赚投任务的编号
	
	private String task_service_fee_amount;//赚投任务的下单时所需要的费用
	
	private String task_state;//赚投任务的状态
	
	private String task_term;//赚投任务的期限
	private String task_time;//赚投任务的服务时长
}
