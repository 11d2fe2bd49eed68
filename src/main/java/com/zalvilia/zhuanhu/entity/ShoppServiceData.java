/*
 * Carries a payment context: the available pre-deposit balance as a double, and an inner OrderPay
 * with the order total, pay serial number and pay id.
 */
package com.zalvilia.zhuanhu.entity;

import java.io.Serializable;

public class ShoppServiceData implements Serializable {
	private double available_predeposit;
	private OrderPay order_pay;

	public double getAvailable_predeposit() {
		return available_predeposit;
	}

	public OrderPay getOrder_pay() {
		return order_pay;
	}

	public class OrderPay implements Serializable{
		private double order_total;
		private String pay_sn;
		private String pay_id;

		public double getOrder_total() {
			return order_total;
		}

		public String getPay_sn() {
			return pay_sn;
		}

		public String getPay_id() {
			return pay_id;
		}
	}



}
