/*
 * Carries the common Result fields plus a list of TermInfoBean in data.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class TermInfoRet extends Result implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private List<TermInfoBean> data;
	
	/**
	 * Copies code, sub-code, message and message detail from the given Result and leaves data
	 * null. A null argument throws NullPointerException.
	 */
	public TermInfoRet(Result abstarctResult){
		setCode(abstarctResult.getCode());
		setSubCode(abstarctResult.getSubCode());
		setMsg(abstarctResult.getMsg());
		setMsgDetail(abstarctResult.getMsgDetail());
	}

	public List<TermInfoBean> getData() {
		return data;
	}

	public void setData(List<TermInfoBean> data) {
		this.data = data;
	}

}
