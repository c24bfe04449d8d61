/*
 * Carries the common Result fields plus one SwitchschoolBean in data.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class SwitchschoolRet extends Result implements Serializable {
	private static final long serialVersionUID = 1L;
	private SwitchschoolBean data;

	/**
	 * Copies the four status fields from the given Result and leaves data null. A null argument
	 * throws NullPointerException.
	 */
	public SwitchschoolRet(Result abstarctResult) {
		setCode(abstarctResult.getCode());
		setSubCode(abstarctResult.getSubCode());
		setMsg(abstarctResult.getMsg());
		setMsgDetail(abstarctResult.getMsgDetail());
	}

	public SwitchschoolBean getData() {
		return data;
	}

	public void setData(SwitchschoolBean data) {
		this.data = data;
	}
}
