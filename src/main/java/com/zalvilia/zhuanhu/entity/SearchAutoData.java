/*
 * Holds one history entry's text; content stays null until setContent is called.
 */
package com.zalvilia.zhuanhu.entity;

/**
 * One search history entry.
 */
public class SearchAutoData {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
