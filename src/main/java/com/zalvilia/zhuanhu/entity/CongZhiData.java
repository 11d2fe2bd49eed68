/*
 * Holds the remaining balance as a double and one OrderData whose amounts stay strings. Every
 * field is read through a getter, and none has a setter.
 */
package com.zalvilia.zhuanhu.entity;

import java.io.Serializable;

public class CongZhiData implements Serializable{
	private double available_predeposit;//剩余余额
	
	public double getAvailablepredeposit()
	{
		return available_predeposit;
	}
	
	private OrderData order;
	public OrderData getOrder()
	{
		return order;
	}
	
	/**
	 * This is a non-static inner class, so serializing an OrderData also writes its enclosing
	 * CongZhiData, and both must be Serializable for that to succeed.
	 */
	public class OrderData  implements Serializable{
		private String order_id;//订单编号
		public String getPredeposit_amount()
		{
			return predeposit_amount;
		}
		private String order_amount;//订单费用
		private int payment_type;//充值类型
		private String predeposit_amount;//钱包支付金额
		private String third_amount;//第三方支付的费用
		
		private String order_sn;//充值订单号
		
		public int getPayment_type()
		{
			return payment_type;
		}
		
		public String getOrder_id()
		{
			return order_id;
		}
		
		public String getThird_amount()
		{
			return third_amount;
		}
		
		public String getOrder_sn()
		{
			return order_sn;
		}
		
		public String getOrder_amount()
		{
			return order_amount;
		}
	}
}
