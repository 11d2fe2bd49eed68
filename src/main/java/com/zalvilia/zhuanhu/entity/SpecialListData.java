/*
 * Holds one entry of a special task list: task identity, type, state and verify fields, fee and
 * bail flags and amounts, terms, expiry and times. It also carries publisher and member display
 * data, the category name, and title, description, address, acceptance and confirmation fields.
 * Values are read through getters. getMember_areainfo alone changes a value, replacing a null area
 * with an empty string.
 */
package com.zalvilia.zhuanhu.entity;

public class SpecialListData {
    private String task_id;
    private String task_type,task_state,task_verify_state,task_verify_reason;
    private String task_has_service_fee,task_has_bail;
    private String task_service_fee_amount;
    private String task_bail_amount,task_term;
    private String task_expire_days;//过期时间
    /**
     * task_bid_term is an int and task_time a long here. SpecialDetilsData keeps both terms as
     * strings and adds a day suffix; this class returns task_term and task_bid_term raw.
     */
    private  int task_bid_term;
    private long task_time;
    private String publisher_id,task_image;

    private String version;
    private String member_nickname;
    private String member_avatar;
    private String member_areainfo;
    private String  publisher_name,task_collect;
    private String  task_class_id ;
    private String  task_detail_address;
    private String task_bider_count;
    private String  task_description ;
    private String  task_confirm_type ;
    private String  task_acceptance_criteria ;
    private String task_title;
    private String task_confirm_contact; //电话
    private String task_confirm_address; //地址
    /**
     * The category name is held as tcname, not tc_name as in the other task classes, so its getter
     * is getTcname.
     */
    private String tcname;
    private String task_confirm_res_info;
    /**
     * Stores "" in place of a null area before returning it, so the field is never null after the
     * first call and callers can display it without a check.
     */
    public String getMember_areainfo() {
        if(member_areainfo==null){
            member_areainfo="";
        }
        return member_areainfo;
    }

    public String getTask_expire_days() {
        return task_expire_days;
    }

    public String getTcname() {
        return tcname;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getPublisher_id() {
        return publisher_id;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public String getTask_acceptance_criteria() {
        return task_acceptance_criteria;
    }

    public String getTask_bail_amount() {
        return task_bail_amount;
    }

    /**
     * Returns the raw day count with no suffix, so 7 stays 7, unlike
     * SpecialDetilsData.getTask_bid_term.
     */
    public int getTask_bid_term() {
        return task_bid_term;
    }

    public String getTask_bider_count() {
        return task_bider_count;
    }

    public String getTask_class_id() {
        return task_class_id;
    }

    public String getTask_collect() {
        return task_collect;
    }

    public String getTask_confirm_address() {
        return task_confirm_address;
    }

    public String getTask_confirm_contact() {
        return task_confirm_contact;
    }

    public String getTask_confirm_res_info() {
        return task_confirm_res_info;
    }

    public String getTask_confirm_type() {
        return task_confirm_type;
    }

    public String getTask_description() {
        return task_description;
    }

    public String getTask_detail_address() {
        return task_detail_address;
    }

    public String getTask_has_bail() {
        return task_has_bail;
    }

    public String getTask_has_service_fee() {
        return task_has_service_fee;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_image() {
        return task_image;
    }

    public String getTask_service_fee_amount() {
        return task_service_fee_amount;
    }

    public String getTask_state() {
        return task_state;
    }

    public String getTask_term() {
        return task_term;
    }

    /**
     * Returned as the stored long with no conversion or formatting.
     */
    public long getTask_time() {
        return task_time;
    }

    public String getTask_title() {
        return task_title;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTask_verify_reason() {
        return task_verify_reason;
    }

    public String getTask_verify_state() {
        return task_verify_state;
    }

    public String getVersion() {
        return version;
    }
}
