/*
 * Represents one budget option or category choice offered when publishing a need. It holds budget
 * and category fields plus a selection flag that a list can toggle. Only the budget fields, the
 * category id and name, and the flag have accessors.
 */
package com.zalvilia.zhuanhu.entity;

public class PublishNeedEntity {
    private String budget_id;
    private String budget_name;
    private String add_time;
    private String budget_state;
    private String tc_id;
    private String tc_name;
    private String tc_alias;
    private String tc_image;
    private String tc_sort;
    private String tc_parent_id;
    private String tc_add_time;
    private String tc_description;
    private String tc_state;
    /**
     * Starts false on every new instance and changes only through setIsselect. It is local
     * selection state, not part of the budget or category data.
     */
    private boolean isselect=false;

    public void setTc_name(String tc_name) {
        this.tc_name = tc_name;
    }

    public void setTc_id(String tc_id) {
        this.tc_id = tc_id;
    }

    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getTc_id() {
        return tc_id;
    }

    public String getTc_name() {
        return tc_name;
    }

    public String getBudget_id() {
        return budget_id;
    }

    public void setBudget_id(String budget_id) {
        this.budget_id = budget_id;
    }

    public String getBudget_name() {
        return budget_name;
    }

    public void setBudget_name(String budget_name) {
        this.budget_name = budget_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBudget_state() {
        return budget_state;
    }

    public void setBudget_state(String budget_state) {
        this.budget_state = budget_state;
    }
}
