/*
 * Holds one page of review data: three count strings that the getters wrap into labelled display
 * text, and a list of Evaluatelist entries. Entry getters return their fields unchanged, except
 * the add time, which is converted. Nothing in the class assigns the fields, so they are filled
 * from outside it.
 */
package com.zalvilia.zhuanhu.entity;

import com.zalvilia.zhuanhu.Common.Constant;

import java.util.List;

public class AllCommentData {
	private String good;
	/**
	 * Concatenation builds the label, so good "12" gives "好评(12个)", and a null count shows as
	 * "null" inside the brackets.
	 */
	public String getGood()
	{
		return "好评("+good+"个)";
	}
	private String normal;
	public String getNormal()
	{
		return "中评("+normal+"个)";
	}
	private String bad;
	public String getBad()
	{
		return "差评("+bad+"个)";
	}
	private List<Evaluatelist> evaluate_list;
	public List<Evaluatelist> getEvaluate_list() {
		return evaluate_list;
	}

	/**
	 * This is a non-static inner class, so each instance is tied to an enclosing AllCommentData.
	 */
	public class Evaluatelist{
		private String geval_orderno;//订单编号
		private String geval_frommembername;//评价人姓名
		private String geval_addtime;//评价时间
		private String geval_content;//评价内容
		private String geval_type;
		private float seval_efficiencycredit;//效率分
		private float seval_qualitycredit;//质量分
		private float seval_servicecredit;//服务分
		
		public String getGeval_orderno() {
			return geval_orderno;
		}
		public String getGeval_frommembername() {
			return geval_frommembername;
		}
		/**
		 * Runs the stored time through Constant.timeLongConvert on every call, so the raw value is
		 * never exposed.
		 */
		public String getGeval_addtime() {
			return Constant.timeLongConvert(geval_addtime);
		}
		public String getGeval_content() {
			return geval_content;
		}
		public float getSeval_efficiencycredit() {
			return seval_efficiencycredit;
		}
		public float getSeval_qualitycredit() {
			return seval_qualitycredit;
		}
		public float getSeval_servicecredit() {
			return seval_servicecredit;
		}
		public String getGeval_type()
		{
			return geval_type;
		}
	
	}
}
