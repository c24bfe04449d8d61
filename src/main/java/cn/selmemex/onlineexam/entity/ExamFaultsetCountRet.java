/*
 * Result subclass adding one int count, which reads 0 until setFaultsetcount is called.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 获取有错题的试卷个数
 * 
 */
public class ExamFaultsetCountRet extends Result implements Serializable
{
	private int faultsetcount;

	public int getFaultsetcount()
	{
		return faultsetcount;
	}

	public void setFaultsetcount(int faultsetcount)
	{
		this.faultsetcount = faultsetcount;
	}
}
