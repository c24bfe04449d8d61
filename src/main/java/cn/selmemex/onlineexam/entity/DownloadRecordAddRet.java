/*
 * Result subclass carrying one DownloadInfoBean, read and written through plain accessors.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 增加下载记录
 * 
 */
public class DownloadRecordAddRet extends Result implements Serializable
{
	private DownloadInfoBean downloadinfo;
	public DownloadInfoBean getDownloadinfo()
	{
		return downloadinfo;
	}
	public void setDownloadinfo(DownloadInfoBean downloadinfo)
	{
		this.downloadinfo = downloadinfo;
	}
	
}
