/*
 * Serializable record of one download: record id, resource type, id, URL and size, two description
 * strings, a download name and a time, each with a getter and setter.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 下载信息
 * 
 */
public class DownloadInfoBean implements Serializable
{
	 /**
	  * Fixed at 1L, so serialized forms stay compatible across edits until this value is changed.
	  */
	 private static final long serialVersionUID = 1L;
	 /**
	  * Ids and size are primitive ints, so values that were never set read as 0 rather than null.
	  */
	 private int downloadrecordid;
	 private String resourcetype;
	 private int resourceid;
	 private String resourceurl;
	 /**
	  * Size is an int, so values above 2147483647 cannot be stored.
	  */
	 private int resourcesize;
	 private String resourcedesc1;
	 private String resourcedesc2;
	 private String downloadname;
	 /**
	  * The date and time are kept as a plain string; no parsing or format check is done here.
	  */
	 private String downloaddatetime;
	public int getDownloadrecordid()
	{
		return downloadrecordid;
	}
	public void setDownloadrecordid(int downloadrecordid)
	{
		this.downloadrecordid = downloadrecordid;
	}
	public String getResourcetype()
	{
		return resourcetype;
	}
	public void setResourcetype(String resourcetype)
	{
		this.resourcetype = resourcetype;
	}
	public int getResourceid()
	{
		return resourceid;
	}
	public void setResourceid(int resourceid)
	{
		this.resourceid = resourceid;
	}
	public String getResourceurl()
	{
		return resourceurl;
	}
	public void setResourceurl(String resourceurl)
	{
		this.resourceurl = resourceurl;
	}
	public int getResourcesize()
	{
		return resourcesize;
	}
	public void setResourcesize(int resourcesize)
	{
		this.resourcesize = resourcesize;
	}
	public String getResourcedesc1()
	{
		return resourcedesc1;
	}
	public void setResourcedesc1(String resourcedesc1)
	{
		this.resourcedesc1 = resourcedesc1;
	}
	public String getResourcedesc2()
	{
		return resourcedesc2;
	}
	public void setResourcedesc2(String resourcedesc2)
	{
		this.resourcedesc2 = resourcedesc2;
	}
	public String getDownloadname()
	{
		return downloadname;
	}
	public void setDownloadname(String downloadname)
	{
		this.downloadname = downloadname;
	}
	public String getDownloaddatetime()
	{
		return downloaddatetime;
	}
	public void setDownloaddatetime(String downloaddatetime)
	{
		this.downloaddatetime = downloaddatetime;
	}
	 
}
