/*
 * One progress log entry: a message and its time, both kept as strings with plain getters and
 * setters.
 */
package com.zalvilia.zhuanhu.entity;

public class ProgressEntity {
    private String log_msg;
    private String log_time;

    public String getLog_msg() {
        return log_msg;
    }

    public void setLog_msg(String log_msg) {
        this.log_msg = log_msg;
    }


    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }
}
