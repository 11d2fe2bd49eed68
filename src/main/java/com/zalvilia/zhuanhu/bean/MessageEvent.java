package com.zalvilia.zhuanhu.bean;

import java.util.ArrayList;

/**
 * EventBus event carrying a chosen city, an age range or image path lists, depending on the sender.
 */
public class MessageEvent {

    private String city;
    private int minyear;
    private int maxyear;
    private ArrayList<String> list;
    private ArrayList<String> list1;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getMinyear() {
        return minyear;
    }

    public int getMaxyear() {
        return maxyear;
    }

    /**
     * Sets the age range, lower bound first.
     */
    public void setYearRange(int minyear, int maxyear) {
        this.minyear = minyear;
        this.maxyear = maxyear;
    }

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
}
