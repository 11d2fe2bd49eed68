/*
 * Carries a member's profile for display (store id, member id, nickname, avatar and area text)
 * plus an integer user type, each read through a getter with no setters.
 */
package com.zalvilia.zhuanhu.entity;

import java.io.Serializable;

public class PersdetailsData implements Serializable {

    private String store_id;
    private String member_nickname;
    private String member_avatar;
    private String member_areainfo;
    private String member_id;
    private int user_type;

    public int getUser_type() {
        return user_type;
    }

    public String getMember_nickname() {
		return member_nickname;
	}

	public String getMember_avatar() {
		return member_avatar;
	}

	public String getMember_areainfo() {
		return member_areainfo;
	}

    public String getMember_id() {
        return member_id;
    }

    public String getStore_id() {
        return store_id;
    }
}
