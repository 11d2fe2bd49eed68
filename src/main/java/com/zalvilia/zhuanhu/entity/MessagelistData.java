/*
 * Record for one message or conversation entry. message_state and unread_count are the only fields
 * with setters, so they are the only parts that can change after the object is filled in. A
 * separate inner Chatlog class holds chat-log fields, but no MessagelistData field refers to it.
 */
package com.zalvilia.zhuanhu.entity;

public class MessagelistData {

	private String message_body;
	public String getMessage_body()
	{
		return message_body;
	}
	
	private String message_title;
	public String getMessage_title()
	{
		return message_title;
	}
	
	/**
	 * message_time is a String while send_time below is a long, and no getter converts either one.
	 */
	private String message_time;
	public String getMessage_time()
	{
		return message_time;
	}
	
	private int message_state;
	public int getMessage_state()
	{
		return message_state;
	}
	
	/**
	 * Plain assignment with no range check, so any int is stored.
	 */
	public void setMessage_state(int message_state)
	{
		this.message_state = message_state;
	}

	private String deleted;
	public String getDeleted()
	{
		return deleted;
	}
	
	
	private String member_avatar;
	private String msg;
	public String getMsg()
	{
		return msg;
	}
	private String member_id;
	public String getMember_id()
	{
		return member_id;
	}
	
	private String message_id;
	public String getMessage_id()
	{
		return message_id;
	}
	
	private String receive_id;
	public String getReceive_id()
	{
		return receive_id;
	}
	
	private String member_nickname;
	
	public String getMember_nickname()
	{
		return member_nickname;
	}
	private String message_type;
	public String getMessage_type()
	{
		return message_type;
	}
	
	public String getMember_avatar()
	{
		return member_avatar;
	}
	
	private String order_sn;
	public String getOrder_sn()
	{
		return order_sn;
	}
	private String send_id;
	public String getSend_id()
	{
		return send_id;
	}
	
	private long send_time;
	public long getSend_time()
	{
		return send_time;
	}
	private int unread_count;
	public int getUnread_count()
	{
		return unread_count;
	}
	
	/**
	 * Stored as given, negative values included.
	 */
	public void setUnread_count(int unread_count)
	{
		this.unread_count = unread_count;
	}
	
	/**
	 * This is a non-static inner class, so each Chatlog needs an enclosing MessagelistData
	 * instance even though it reads none of that instance's fields.
	 */
	public class Chatlog {
		
		private String msg;//系统消息
		private String id;//最新一条的时间搓
		private String member_avatar;//会员头像
		private String from_id;//聊天用户的id
		private String add_time;//消息的时间
		private String from_name;
		public String getFrom_name()
		{
			return from_name;
		}
		public String getId()
		{
			return id;
		}
		
		public String getMember_avatar()
		{
			return member_avatar;
		}
		
		public String getAdd_time()
		{
			return add_time;
		}
		
		public String getMsg()
		{
			return msg;
		}
		
		public String getFrom_id()
		{
			return from_id;
		}
	}
}
