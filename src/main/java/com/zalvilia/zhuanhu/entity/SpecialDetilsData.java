/*
 * Read-only detail of a special task: description, address, confirm type, terms, post and task
 * times, state, bidder count, fee, expiry, category name, and publisher and member display data.
 * Three getters reshape values: the area is never returned as null, and both terms gain a fixed
 * day-unit suffix.
 */
package com.zalvilia.zhuanhu.entity;

public class SpecialDetilsData {
    private String task_id;
    private String task_description;
    private String task_detail_address;
    private  String task_confirm_type;
    private String task_bid_term;
    private String task_term;
    private String task_post_time;
    private String task_state, task_bider_count;
    private String task_service_fee_amount;
     private  String task_expire_days;//过期时间
    private String member_nickname;
    private String member_avatar;
    private String member_areainfo;
    private String publisher_id;
    private String tc_name;
    private String task_time;

    public String getMember_areainfo() {
        // A null area is replaced by an empty string, and that replacement is stored, so this call
        // and later ones return "" rather than null.
        if(member_areainfo==null){
            member_areainfo="";
        }
        return member_areainfo;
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

    public String getTask_bid_term() {
        // Appends a fixed day-unit suffix, so "30" becomes 30 followed by that suffix. A null term
        // appears as the text null before the suffix, because of string concatenation.
        return task_bid_term+"天期";
    }

    public String getTask_bider_count() {
        return task_bider_count;
    }

    public String getTask_confirm_type() {
        return task_confirm_type;
    }

    public String getTask_description() {
        return task_description;
    }

    public String getTask_expire_days() {
        return task_expire_days;
    }

    public String getTask_detail_address() {
        return task_detail_address;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_post_time() {
        return task_post_time;
    }

    public String getTask_service_fee_amount() {
        return task_service_fee_amount;
    }

    public String getTask_state() {
        return task_state;
    }

    public String getTask_term() {
        // Same suffix rule as getTask_bid_term, applied to task_term.
        return task_term+"天期";
    }

    public String getTask_time() {
        return task_time;
    }

    public String getTask_title() {
        return task_title;
    }

    public String getTc_name() {
        return tc_name;
    }

    /**
     * Declared last, below its getter; Java resolves the field regardless of its position in the
     * source.
     */
    private String task_title;
}
