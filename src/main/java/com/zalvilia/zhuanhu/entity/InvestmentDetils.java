/*
 * Detail record for one investment task. Most getters return their fields unchanged. The location
 * getters swap null for "" and store it. getTask_bail_amount appends 元 to a non-empty amount. Two
 * float rates become ints by scaling by 100, subtracting a constant and truncating.
 */
package com.zalvilia.zhuanhu.entity;

public class InvestmentDetils {
	private String publisher_id;//发布任务会员的编号
	public String getPublisher_id() {
		return publisher_id;
	}

	private String task_expire_days;//任务剩余的天数
	private String task_bid_term;//找回期限
	/**
	 * Both location getters write "" into their field on the first null read.
	 */
	public String getMember_city_name() {
		if(member_city_name==null)
			member_city_name="";
		return member_city_name;
	}
	public String getMember_province_name() {
		if(member_province_name==null)
			member_province_name="";
		return member_province_name;
	}

	private String member_city_name;//发布任务的会员所在城市
	private String member_province_name;//发布任务的会员所在省
	private String task_bider_count;//参与人数
	public String getTask_expire_days() {
		return task_expire_days;
	}
	private String post_time;//发布时间

	public String getPost_time() {
		return post_time;
	}
	public String getTask_bid_term() {
		return task_bid_term;
	}
	public String getTask_bider_count() {
		return task_bider_count;
	}
	private String investment_type_return_rate;//赚投预达率
	private String investment_term_name;//赚投期限
	
	private String investment_type_investment_amount;//投资数量
	private String investment_type_year_return_rate;//佣金
	/**
	 * stop_rate and growth_rate_ge50_commis_rate are floats that their getters convert, while
	 * growth_rate_ge0_commis_rate beside them is a String returned raw.
	 */
	private float stop_rate;
	private String growth_rate_ge0_commis_rate;
	private float growth_rate_ge50_commis_rate;
	private String shares_suspension;
	
	
	public String getInvestment_type_year_return_rate() {
		return investment_type_year_return_rate;
	}
	public String getInvestment_type_return_rate() {
		return investment_type_return_rate;
	}
	public String getInvestment_term_name() {
		return investment_term_name;
	}
	private String member_nickname;//发布任务人的昵称
	public String getInvestment_type_investment_amount() {
		return investment_type_investment_amount;
	}
	/**
	 * Scales by 100 and subtracts 8, then the int cast truncates toward zero. So 0.5 gives 42, and
	 * 0.075 gives about 7.5 - 8 = -0.5, which truncates to 0.
	 */
	public int getStop_rate() {
		return (int)(stop_rate*100-8);
	}
	public String getGrowth_rate_ge0_commis_rate() {
		return growth_rate_ge0_commis_rate;
	}
	/**
	 * Same pattern with 10: 0.5 gives 40 and 0.6 gives 50.
	 */
	public int getGrowth_rate_ge50_commis_rate() {
		return (int) (growth_rate_ge50_commis_rate*100-10);
	}
	public String getShares_suspension() {
		return shares_suspension;
	}
	private String member_avatar;//发布任务人的头像
	public String getMember_nickname()
	{
		return member_nickname;
	}
	public String getMember_avatar() {
		return member_avatar;
	}
	public String getTask_service_fee_amount()
	{
		return task_service_fee_amount;
	}
	private String task_bail_amount;//保证金
	
	private String task_service_fee_amount;//需要的费用
	
	/**
	 * "200" returns "200元", "" is returned unchanged, and a null amount throws
	 * NullPointerException at isEmpty.
	 */
	public String getTask_bail_amount() {
		if (!task_bail_amount.isEmpty())
			return task_bail_amount + "元";
		return task_bail_amount;
	}
	
	private String task_time;//有效时间
	public String getTask_time() {
		return task_time;
	}
	public String getInvestment_type_name() {
		return investment_type_name;
	}
	private String investment_type_name;//赚投
	private String member_areainfo;
	public String getMember_areainfo() {
		if(member_areainfo==null)
			member_areainfo="";
		return member_areainfo;
	}
	
	
}
