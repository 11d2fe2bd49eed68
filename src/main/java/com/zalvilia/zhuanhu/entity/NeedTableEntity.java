/*
 * Holds one task record as a serializable value object: task identity, state flags, fee and bail
 * amounts, terms, publisher and member display data, and two references to a nested TaskDetail.
 * The outer fields are read through getters, and only the collect count and the comment count have
 * setters. TaskDetail carries the detailed task and investment fields. Several of its getters
 * reshape stored values for display instead of returning them raw: the bail amount gains a label,
 * rates become offset whole-number percentages, images are capped at three, and area and category
 * text are blanked when no category name is present.
 */
package com.zalvilia.zhuanhu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NeedTableEntity implements Serializable {
    private String task_id;
    private String task_type;
    private String task_class_id;
    private String task_image;
    private String task_bider_id;
    private String task_bider_count;
    private String task_apply_state;
    /**
     * task_state is an int here, while the other state-like fields in this class, such as the
     * apply and verify states, stay strings.
     */
    private int task_state;
    private String task_verify_state;
    private String task_verify_reason;
    private String task_has_service_fee;
    private String task_has_bail;
    private String task_service_fee_amount;
    private String task_bail_amount;
    private String task_term;
    private String task_bid_term;
    private String task_time;
    private String publisher_id;
    private String publisher_name;
    /**
     * task_collect and task_comment_count are the only outer fields with setters, so they are the
     * ones callers can update in place after the object is filled.
     */
    private int task_collect;
    private String task_verify_admin;
    private String task_verify_time;
    private String task_is_free;
    private String pay_state;
    private String trust_state;
    private String member_nickname;
    private String member_avatar;
    private String member_areainfo;
    private String bid_time,post_time;
    private String version;
    private int task_comment_count;
    /**
     * Two TaskDetail references exist side by side: getTask_detail returns task_detail and
     * getDetail returns detail. Nothing here copies one into the other, so a caller must read
     * whichever one was filled.
     */
    private TaskDetail task_detail;
    private TaskDetail detail;
    private int bid_win;

    public int getBid_win() {
        return bid_win;
    }

    public TaskDetail getDetail() {
        return detail;
    }

    public String getMember_areainfo() {
        return member_areainfo;
    }
    public String getPost_time() {
        return post_time;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getBid_time() {
        return bid_time;
    }

    public String getTask_id() {
        return task_id;
    }


    public String getTask_type() {
        return task_type;
    }


    public String getTask_class_id() {
        return task_class_id;
    }

    public String getTask_image() {
        return task_image;
    }

    public String getTask_bider_id() {
        return task_bider_id;
    }


    public String getTask_bider_count() {
        return task_bider_count;
    }


    public String getTask_apply_state() {
        return task_apply_state;
    }


    public int getTask_state() {
        return task_state;
    }

    public String getTask_verify_state() {
        return task_verify_state;
    }

    public String getTask_verify_reason() {
        return task_verify_reason;
    }

    public String getTask_has_service_fee() {
        return task_has_service_fee;
    }

    public String getTask_has_bail() {
        return task_has_bail;
    }

    public String getTask_service_fee_amount() {
        return task_service_fee_amount;
    }

    public String getTask_bail_amount() {
        return task_bail_amount;
    }

    public String getTask_term() {
        return task_term;
    }

    public String getTask_bid_term() {
        return task_bid_term;
    }

    public String getTask_time() {
        return task_time;
    }

    public String getPublisher_id() {
        return publisher_id;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public int getTask_collect() {
        return task_collect;
    }

    public void setTask_collect(int task_collect) {
        this.task_collect = task_collect;
    }

    public String getTask_verify_admin() {
        return task_verify_admin;
    }

    public String getTask_verify_time() {
        return task_verify_time;
    }

    public String getTask_is_free() {
        return task_is_free;
    }

    public int getTask_comment_count() { return task_comment_count; }

    public void setTask_comment_count(int task_comment_count) {
        this.task_comment_count = task_comment_count;
    }

    public String getPay_state() {
        return pay_state;
    }

    public String getTrust_state() {
        return trust_state;
    }

    public String getVersion() {
        return version;
    }

    public TaskDetail getTask_detail() {
        return task_detail;
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to an enclosing NeedTableEntity.
     * Because both are Serializable, serializing a detail also writes out that enclosing entity.
     */
    public class TaskDetail implements Serializable{

        private String task_id;
        private int task_bider_count;
        private int task_state;
        private String task_service_fee_amount;
        private String task_bail_amount;
        private String task_term;
        private String task_bid_term;
        private String task_time;
        private String publisher_id;
        private String task_budget;
        private String task_area;
        private String task_detail;
        private String member_nickname;
        private String member_avatar;
        private String member_areainfo;
        private String task_expire_days;
        private String is_anonymous;
        private String tc_name;
        private List<String> images;
        /**
         * The detail keeps its own comment count and bidder count, each with a setter, separate
         * from the outer fields of the same name.
         */
        private int task_comment_count;
        //---------以下投资需求
        private float growth_rate_ge50_commis_rate;
        /**
         * Both rates are floats stored as fractions; their getters turn them into offset integer
         * percentages rather than returning them.
         */
        private float stop_rate;
        private String investment_type_name;
        private String investment_type_commission_amount;
        private String investment_type_bail_amount;
        private String investment_term_name;
        private String investment_term_day;
        private String investment_type_year_return_rate;
        private String investment_type_return_rate;
        private String investment_type_investment_amount;

        public String getTask_bail_amount() {
            return task_bail_amount;
        }

        public String getInvestment_type_name() {
            return investment_type_name;
        }

        public String getInvestment_type_commission_amount() {
            return investment_type_commission_amount;
        }

        /**
         * Wraps the amount in fixed label text and a currency unit for display. A null amount
         * shows as the text null inside that label, because of string concatenation.
         * getInvestment_type_bail_amounts gives the raw value.
         */
        public String getInvestment_type_bail_amount() {
            return "中标人保证金："+investment_type_bail_amount+"元";
        }

        /**
         * Raw bail amount without the label, for callers that need to compute with or compare the
         * value.
         */
        public String getInvestment_type_bail_amounts() {
            return investment_type_bail_amount;
        }

        public String getInvestment_term_name() {
            return investment_term_name;
        }

        public String getInvestment_term_day() {
            return investment_term_day;
        }

        /**
         * Scales the fraction by 100, subtracts 10, then truncates toward zero. For example, 0.5
         * gives 50 - 10 = 40, 0.125 gives 12.5 - 10 = 2.5, returned as 2, and 0.05 gives -5.
         */
        public int getGrowth_rate_ge50_commis_rate() {
            return (int)(growth_rate_ge50_commis_rate*100.0f-10.0f);
        }

        /**
         * Same conversion with an offset of 5: 0.2 gives 20 - 5 = 15, and 0.125 gives 12.5 - 5 =
         * 7.5, truncated to 7.
         */
        public int getStop_rate() {

            return (int)(stop_rate*100.0f-5.0f);
        }

        public String getInvestment_type_year_return_rate() {
            return investment_type_year_return_rate;
        }

        public String getInvestment_type_return_rate() {
            return investment_type_return_rate;
        }

        public String getInvestment_type_investment_amount() {
            return investment_type_investment_amount;
        }

        public String getTask_id() {
            return task_id;
        }

        public int getTask_bider_count() {
            return task_bider_count;
        }

        public int getTask_state() {
            return task_state;
        }

        public String getTask_service_fee_amount() {
            return task_service_fee_amount;
        }

        public String getTask_term() {
            return task_term;
        }

        public String getTask_bid_term() {
            return task_bid_term;
        }

        public String getTask_time() {
            return task_time;
        }

        public String getPublisher_id() {
            return publisher_id;
        }

        public String getTask_budget() {
            return task_budget;
        }

        public String getTask_area() {
            return task_area;
        }

        /**
         * True only for the exact string "1"; null, "0" or any other text, such as "true", gives
         * false.
         */
        public boolean getIs_anonymous() {
            return is_anonymous != null && is_anonymous.equals("1");
        }

        public String getTask_detail() {
            return task_detail;
        }

        /**
         * A list longer than three is cut to a new list holding its first three entries, so five
         * images yield three. Three or fewer return the stored list itself, so changes a caller
         * makes to that result also change this detail's images.
         */
        public List<String> getImages() {
            List<String> simages;
            if(images.size()>3){
                simages = new ArrayList<>();
                simages.add(images.get(0));
                simages.add(images.get(1));
                simages.add(images.get(2));
            }else{
                simages = images;
            }
            return simages;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_areainfo() {
            // The area is returned only when tc_name is non-null and not the literal text "null".
            // Otherwise the result is an empty string, even if member_areainfo itself is set.
            if(this.tc_name!=null && !this.tc_name.equals("null")) {
                return member_areainfo;
            }else{
                return "";
            }
        }

        public String getTc_name() {
            // Uses the same test as getMember_areainfo. A missing or literal "null" category
            // becomes an empty string, so the result is never null.
            String tcnames="";
            if(this.tc_name!=null && !this.tc_name.equals("null")) {
                tcnames=tc_name;
            }
            return tcnames;
        }

        public String getTask_expire_days() {
            return task_expire_days;
        }

        public int getTask_comment_count() {
            return task_comment_count;
        }

        public void setTask_comment_count(int task_comment_count) {
            this.task_comment_count = task_comment_count;
        }

        public void setTask_bider_count(int task_bider_count) {
            this.task_bider_count = task_bider_count;
        }
    }
}
