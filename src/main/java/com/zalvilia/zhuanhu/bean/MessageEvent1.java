/*
 * Holds three image path lists for one event, each with a plain getter and setter. The setters
 * keep the list passed in rather than a copy, and a list never set reads as null.
 */
package com.zalvilia.zhuanhu.bean;

import java.util.ArrayList;

/**
 * EventBus event with the three image path lists of the company certification.
 */
public class MessageEvent1 {

    private ArrayList<String> list;
    private ArrayList<String> list1;
    private ArrayList<String> list2;

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public ArrayList<String> getList1() {
        return list1;
    }

    public void setList1(ArrayList<String> list1) {
        this.list1 = list1;
    }

    public ArrayList<String> getList2() {
        return list2;
    }

    public void setList2(ArrayList<String> list2) {
        this.list2 = list2;
    }
}
