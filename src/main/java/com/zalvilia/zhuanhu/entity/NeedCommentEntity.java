/*
 * Read-only record of one comment: member name, avatar, area, message, commenter id and a long
 * time value. The getters return their fields unchanged.
 */
package com.zalvilia.zhuanhu.entity;

public class NeedCommentEntity {
	/**
	 * Returns null when unset, unlike the entity classes that substitute "".
	 */
	public String getMember_areainfo() {
		return member_areainfo;
	}

	private String member_areainfo;

	private String member_nickname;
	private String member_avatar;
	private long comment_time;
	private String comment_message;
	private String comment_member_id;
	
	
	public String getComment_member_id() {
		return comment_member_id;
	}
	public String getMember_nickname() {
		return member_nickname;
	}
	public String getMember_avatar() {
		return member_avatar;
	}
	public long getComment_time() {
		return comment_time;
	}
	public String getComment_message() {
		return comment_message;
	}
	
}
