/*
 * Result subclass whose constructor copies the four status fields from another Result; the
 * ExampaperInfoBean payload is set separately and stays null until then.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 试卷信息（试卷规则查看）
 * 
 */
public class ExampaperInfoRet extends Result implements Serializable
{
	private static final long serialVersionUID = 1L;

	public ExampaperInfoRet(Result result)
	{
		setCode(result.getCode());
		setSubCode(result.getSubCode());
		setMsg(result.getMsg());
		setMsgDetail(result.getMsgDetail());
	}

	private ExampaperInfoBean data;

	public ExampaperInfoBean getData()
	{
		return data;
	}

	public void setData(ExampaperInfoBean data)
	{
		this.data = data;
	}
}
