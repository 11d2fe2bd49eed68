package com.zalvilia.zhuanhu.bean;

import java.util.ArrayList;

/**
 * EventBus event with the image path list of a published service.
 */
public class MessageEvent3 {

    private ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }
}
