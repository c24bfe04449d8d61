/*
 * Result subclass carrying a list of DownloadInfoBean records paired with a PaginationinfoBean.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取下载记录
 * 
 */
public class DownloadrecordListRet extends Result implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * The list and the pagination info are set independently, so nothing here keeps them
	 * consistent or guards against null.
	 */
	private List<DownloadInfoBean> downloadinfolist;
	private PaginationinfoBean paginationinfo;
	public PaginationinfoBean getPaginationinfo()
	{
		return paginationinfo;
	}

	public void setPaginationinfo(PaginationinfoBean paginationinfo)
	{
		this.paginationinfo = paginationinfo;
	}
	public List<DownloadInfoBean> getDownloadinfolist()
	{
		return downloadinfolist;
	}
	public void setDownloadinfolist(List<DownloadInfoBean> downloadinfolist)
	{
		this.downloadinfolist = downloadinfolist;
	}

}
