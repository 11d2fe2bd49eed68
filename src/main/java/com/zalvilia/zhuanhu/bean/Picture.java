package com.zalvilia.zhuanhu.bean;

import java.io.Serializable;

/**
 * One category item as the server sends it: goods classes (gc_id, gc_name), task classes (tc_id
 * with title or tc_name) and article classes (class_id, class_name).
 */
public class Picture implements Serializable {

    private int gc_id;
    private String gc_name;
    private String tc_id;
    private String tc_name;
    private String title;
    private String class_id;
    private String class_name;

    public Picture() {
    }

    public Picture(String title, String tc_id) {
        this.title = title;
        this.tc_id = tc_id;
    }

    public int getGc_id() {
        return gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public String getTc_id() {
        return tc_id;
    }

    /**
     * The title; task_class_list items carry only tc_name, which then serves as the title.
     */
    public String getTitle() {
        return title != null ? title : tc_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
