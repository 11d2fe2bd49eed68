/*
 * Read-only view of one article with its publisher, category and store details, exposed through
 * getters only. The store name and store avatar getters fall back to the publisher name and member
 * avatar when the store values are null. That fallback is written back into the fields, so later
 * calls return it directly.
 */
package com.zalvilia.zhuanhu.entity;

import java.util.List;

public class YouliaoDetilData{

    private String article_id;
    private String article_title;
    private String article_content;
    private String article_content_nohtml;
    private String article_publish_time;
    private String article_comment_count;
    private int article_like_count;
    private String article_publisher_name;
    private String member_id;
    private String member_avatar;

    private String class_name;
    private String class_id;
    /**
     * The getter returns this same list reference, so changes a caller makes to it show up in this
     * object.
     */
    private List<String> article_image_all;
    private String store_name;

    private String store_id;
    private String store_avatar;
    private String store_address;
    /**
     * is_elite is a String here, unlike the int field of the same name in YouliaolistData.
     */
    private String is_elite;
    private String is_synchysis;
    private String category;

    public String getShare_url() {
        return share_url;
    }

    private String share_url;

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getArticle_content_nohtml() {
        return article_content_nohtml;
    }

    public String getArticle_content() {
        return article_content;
    }

    public String getArticle_publish_time() {
        return article_publish_time;
    }

    public String getArticle_comment_count() {
        return article_comment_count;
    }

    public int getArticle_like_count() {
        return article_like_count;
    }

    public String getArticle_publisher_name() {
        return article_publisher_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public List<String> getArticle_image_all() {
        return article_image_all;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        // Example: with store_name null and article_publisher_name "A", the first call returns "A"
        // and stores it, and later calls return "A" without checking again. If both values are
        // null, the result is null.
        if (store_name==null)
        {
            store_name=article_publisher_name;
        }

        return store_name;
    }


    public String getStore_avatar() {
        // Same fallback as getStore_name: a null store_avatar takes member_avatar and keeps it.
        if (store_avatar==null)
        {
            store_avatar=member_avatar;
        }
        return store_avatar;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getIs_elite() {
        return is_elite;
    }

    public String getIs_synchysis() {
        return is_synchysis;
    }

    public String getCategory() {
        return category;
    }
}
