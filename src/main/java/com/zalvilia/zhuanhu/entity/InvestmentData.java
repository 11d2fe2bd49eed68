/*
 * Describes one investment term (name, day count and id) and the list of investment types offered
 * under it. Unlike the other entity classes, both levels have setters, so the objects can be built
 * or changed in code. Each InvestmentTypes also carries an ischecked flag that no other field
 * depends on.
 */
package com.zalvilia.zhuanhu.entity;

import java.util.List;

public class InvestmentData {
	private String term_name;//赚投期限名称
	private String term_day;//赚投期限天数
	private String term_id;//赚投期限编号
	
	public String getTerm_id() {
		return term_id;
	}
	/**
	 * Setters only assign, so nothing keeps term_id in step with the investment_term_id values in
	 * the types list.
	 */
	public void setTerm_id(String term_id) {
		this.term_id = term_id;
	}
	public List<InvestmentTypes> getTask_investment_types() {
		return task_investment_types;
	}
	/**
	 * Stores the given list itself, so later changes to the caller's list show up here. A null
	 * list is stored as is.
	 */
	public void setTask_investment_types(
			List<InvestmentTypes> task_investment_types) {
		this.task_investment_types = task_investment_types;
	}
	private List<InvestmentTypes> task_investment_types;//赚投任务的投资类型数组
	
	
	
	public String getTerm_day() {
		return term_day;
	}
	public void setTerm_day(String term_day) {
		this.term_day = term_day;
	}
	public String getTerm_name() {
		return term_name;
	}
	public void setTerm_name(String term_name) {
		this.term_name = term_name;
	}




	/**
	 * This is a non-static inner class, so creating one outside InvestmentData needs an enclosing
	 * instance, for example term.new InvestmentTypes().
	 */
	public class InvestmentTypes
	{
		private String investment_term_name;//赚投期限名称
		private String type_bail_amount;//任务投资的保证金
		private String type_commis_amount;//任务投资的佣金金额
		private String type_return_rate;//任务投资的佣金百分比
		private String type_year_return_rate;//任务投资的佣金上涨百分比
		private String type_name;//任务投资的类型名称
		private String type_investment_amount;//任务投资的投资金额
		private String investment_term_id;//赚投期限编号
		private String type_state;
		public String getInvestment_term_name() {
			return investment_term_name;
		}
		public void setInvestment_term_name(String investment_term_name) {
			this.investment_term_name = investment_term_name;
		}
		/**
		 * type_bail_amount and type_commis_amount have getters but no setters, so code can only
		 * read them.
		 */
		public String getType_bail_amount() {
			return type_bail_amount;
		}
		
		public String getType_commis_amount() {
			return type_commis_amount;
		}
		public String getType_return_rate() {
			return type_return_rate;
		}
		public void setType_return_rate(String type_return_rate) {
			this.type_return_rate = type_return_rate;
		}
		public String getType_year_return_rate() {
			return type_year_return_rate;
		}
		public void setType_year_return_rate(String type_year_return_rate) {
			this.type_year_return_rate = type_year_return_rate;
		}
		public String getType_name() {
			return type_name;
		}
	
		/**
		 * Starts false for every new instance and changes only through setIschecked. Its getter is
		 * named ischecked(), not the bean-style isIschecked().
		 */
		private boolean ischecked=false;
		public boolean ischecked()
		{
			return ischecked;
		}
		public void setIschecked(boolean ischecked)
		{
			this.ischecked = ischecked;
		}
		public void setType_name(String type_name) {
			this.type_name = type_name;
		}
		public String getType_investment_amount() {
			return type_investment_amount;
		}
		public void setType_investment_amount(String type_investment_amount) {
			this.type_investment_amount = type_investment_amount;
		}
		public String getInvestment_term_id() {
			return investment_term_id;
		}
		public void setInvestment_term_id(String investment_term_id) {
			this.investment_term_id = investment_term_id;
		}
		public String getType_state() {
			return type_state;
		}
		public void setType_state(String type_state) {
			this.type_state = type_state;
		}
		public String getType_id() {
			return type_id;
		}
		public void setType_id(String type_id) {
			this.type_id = type_id;
		}
		public String getType_time() {
			return type_time;
		}
		public void setType_time(String type_time) {
			this.type_time = type_time;
		}
		private String type_id;
		private String type_time;
		
		
	}
}
