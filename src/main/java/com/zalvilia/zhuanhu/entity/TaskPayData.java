/*
 * Read-only holder for a payment reply: one order with id, serial string and amount, plus an
 * available predeposit balance, all exposed through getters with no setters.
 */
package com.zalvilia.zhuanhu.entity;

import java.io.Serializable;

public class TaskPayData implements Serializable {
    /**
     * Because this inner class is non-static, each OrderData instance is tied to an enclosing
     * TaskPayData instance.
     */
    public class OrderData implements Serializable{
        private String order_id;
        private String order_sn;
        private double order_amount;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public double getOrder_amount() {
            return order_amount;
        }


    }

    private OrderData order;
    private double available_predeposit;

    public OrderData getOrder() {
        return order;
    }

    public double getAvailable_predeposit() {
        return available_predeposit;
    }
}
