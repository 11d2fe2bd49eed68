/*
 * Holds one task as returned in search results: task identity and state fields, fees, terms,
 * publisher and member display data, the category name, and an optional Specialdetail with the
 * fields of a special task. Fields are read through getters, and the class declares no setters.
 * The Specialdetail instance lives in the detail field and is exposed by getSpecialdetail.
 */
package com.zalvilia.zhuanhu.entity;

import java.util.List;

public class SearchTaskData {

    private String task_id;
    private String task_type;
    /**
     * Unlike NeedTableEntity, the class id is an int here and task_state is a string, so values
     * from the two classes can't be compared without conversion.
     */
    private int task_class_id;
    private String task_image;
    private String task_bider_count;
    private String task_apply_state;
    private String task_state;
    private String task_verify_state;
    private String task_verify_reason;
    private String task_has_service_fee;
    private String task_has_bail;
    private String task_service_fee_amount;
    private String task_bail_amount;
    private String task_term;
    private String task_bid_term;
    /**
     * task_time is a long here, while the matching field in NeedTableEntity is a string; nothing
     * in this class converts it.
     */
    private long task_time;
    private String publisher_id;
    private String publisher_name;
    /**
     * task_collect is a string here, but an int with a setter in NeedTableEntity.
     */
    private String task_collect;
    private String task_verify_admin;
    private String task_verify_time;
    private String task_is_free;
    private String version;
    private String member_avatar;
    private String member_nickname;
    private String member_province_name;
    private String member_areainfo;

    //分类名字
    private String tc_name;

    public String getTask_id() {
        return task_id;
    }


    public String getTask_type() {
        return task_type;
    }


    public int getTask_class_id() {
        return task_class_id;
    }

    public String getTask_image() {
        return task_image;
    }


    public String getTask_bider_count() {
        return task_bider_count;
    }


    public String getTask_apply_state() {
        return task_apply_state;
    }

    public String getTask_state() {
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

    public long getTask_time() {
        return task_time;
    }


    public String getPublisher_id() {
        return publisher_id;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public String getTask_collect() {
        return task_collect;
    }

    public String getVersion() {
        return version;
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

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_province_name() {
        return member_province_name;
    }

    public String getMember_areainfo() {
        return member_areainfo;
    }

    public String getTc_name() {
        return tc_name;
    }

    public  class Finddetail{

    }
    /**
     * Inner, non-static class, so each instance belongs to an enclosing SearchTaskData. It groups
     * the task text, a contact, an expiry, and person description fields such as full name, sex,
     * birthplace, height and age. It also holds disappearance date and location, images, and a set
     * of confirmation fields, each read only through a getter.
     */
    public class Specialdetail{
        private String task_title;
        private String task_detail_address;
        private String task_description;
        private String task_acceptance_criteria;
        private  String task_expire_days;

        private  String task_contact;

        /**
         * Declared above its field task_age, which Java allows because a field is resolved by the
         * class, not by its position in the source.
         */
        public String getTask_age() {
            return task_age;
        }

     private String task_age;
     private String task_birthdate;
        private String task_disappearance_date;
        /**
         * Unlike NeedTableEntity.TaskDetail.getImages, getTask_images returns this list as stored,
         * with no cap on its length and no copy.
         */
        private List<String> task_images;
        private String task_fullname;
    private String task_sex;
    private String task_birthplace;
    private String task_hight;

        private String task_disappearance_location;
        private String task_details;

        public String getTask_expire_days() {
            return task_expire_days;
        }

        public String getTask_birthdate() {
            return task_birthdate;
        }

        public String getTask_disappearance_date() {
            return task_disappearance_date;
        }

        public List<String> getTask_images() {
            return task_images;
        }

        public String getTask_fullname() {
            return task_fullname;
        }

        public String getTask_sex() {
            return task_sex;
        }

        public String getTask_birthplace() {
            return task_birthplace;
        }

        public String getTask_hight() {
            return task_hight;
        }

        public String getTask_contact() {
            return task_contact;
        }

        public String getTask_disappearance_location() {
            return task_disappearance_location;
        }

        public String getTask_details() {
            return task_details;
        }

        /**
         * The four confirmation fields (type, contact, address, result info) are declared below
         * the getters for the other fields; their own getters follow further down.
         */
        private  String task_confirm_type;
        private  String task_confirm_contact;
        private String task_confirm_address;
        private  String task_confirm_res_info;



        public String getTask_title() {
            return task_title;
        }

        public String getTask_detail_address() {
            return task_detail_address;
        }

        public String getTask_description() {
            return task_description;
        }

        public String getTask_acceptance_criteria() {
            return task_acceptance_criteria;
        }

        public String getTask_confirm_contact() {
            return task_confirm_contact;
        }

        public String getTask_confirm_address() {
            return task_confirm_address;
        }

        public String getTask_confirm_res_info() {
            return task_confirm_res_info;
        }

        public String getTask_confirm_type() {
            return task_confirm_type;
        }

    }
    /**
     * The accessor for this field is named getSpecialdetail, after the type rather than the field,
     * so searches for getDetail will not find it.
     */
    private  Specialdetail detail;

    public Specialdetail getSpecialdetail() {
        return detail;
    }

}
