/*
 * Mutable bean for a payment, with a getter and setter for most fields. It holds the order id and
 * total amount, how that amount divides into a predeposit part and a third-party part, the
 * available predeposit, and an integer payment type.
 */
package com.zalvilia.zhuanhu.entity;

import java.io.Serializable;

public class TuoguanPayData implements Serializable {
    /**
     * The amounts are boxed Double, so an unset one is null and unboxing it to double throws
     * NullPointerException. Check for null before doing arithmetic.
     */
    private Double available_predeposit;
    private String order_id;
    private String order_sn;
    private Double order_amount;
    private Double predeposit_amount;
    private Double third_amount;
    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int payment_type;

    public Double getAvailable_predeposit() {
        return available_predeposit;
    }

    public void setAvailable_predeposit(Double available_predeposit) {
        this.available_predeposit = available_predeposit;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public Double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(Double order_amount) {
        this.order_amount = order_amount;
    }

    public Double getPredeposit_amount() {
        return predeposit_amount;
    }

    public void setPredeposit_amount(Double predeposit_amount) {
        this.predeposit_amount = predeposit_amount;
    }

    public Double getThird_amount() {
        return third_amount;
    }

    public void setThird_amount(Double third_amount) {
        this.third_amount = third_amount;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }
}
