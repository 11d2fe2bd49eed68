/*
 * Article entry for a list: title, content, publish time, counts, publisher, category, image list
 * and an elite flag. Every field has a getter. Only the comment count and like count also have
 * setters, so they are the only two values that can be updated on an existing entry.
 */
package com.zalvilia.zhuanhu.entity;

import java.util.List;

public class YouliaolistData {

    private String article_id;
    private String article_title;
    private String article_content;
    private String article_publish_time;
    private String article_comment_count;
    /**
     * The like count is an int while the comment count above is a String, so the two setters take
     * different types.
     */
    private int article_like_count;
    private String article_publisher_name;
    private String member_id;
    private String member_avatar;

    private String class_name;
    private String class_id;
    /**
     * Its getter returns this list reference itself, not a copy.
     */
    private List<String> article_image_all;
    /**
     * An int here, 0 when unset, whereas YouliaoDetilData keeps is_elite as a String.
     */
    private int is_elite;

    public void setArticle_comment_count(String article_comment_count) {
        this.article_comment_count = article_comment_count;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_title() {
        return article_title;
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

    public void setArticle_like_count(int article_like_count) {
        this.article_like_count = article_like_count;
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

    public int getIs_elite() {
        return is_elite;
    }
}
