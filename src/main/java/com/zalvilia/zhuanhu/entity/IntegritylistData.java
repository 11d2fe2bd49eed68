/*
 * Response wrapper carrying errcode, errmsg and a list of Integrity items, each with id, name,
 * detail and image strings. Every getter returns its field unchanged.
 */
package com.zalvilia.zhuanhu.entity;

import java.io.Serializable;
import java.util.List;

public class IntegritylistData implements Serializable{
	private String errmsg;
	public String getErrmsg()
	{
		return errmsg;
	}
	private List<Integrity> data;
	public List<Integrity> getData()
	{
		return data;
	}
	
	private String errcode;
	public String getErrcode()
	{
		return errcode;
	}
	/**
	 * This is a non-static inner class, so serializing an Integrity also serializes the enclosing
	 * list object.
	 */
	public class Integrity implements Serializable{
		private String integrity_id;
		private String integrity_detail;
		private String integrity_image;
		private String integrity_name;
		
		public String getIntegrity_name()
		{
			return integrity_name;
		}
		
		public String getIntegrity_id()
		{
			return integrity_id;
		}
		public String getIntegrity_detail()
		{
			return integrity_detail;
		}
		public String getIntegrity_image()
		{
			return integrity_image;
		}
		
	}
}
