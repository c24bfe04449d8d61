/*
 * Carries the common Result fields plus a StuQuestionInfoEfficientBean payload in data.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class StuQuestionInfoEfficientRet extends Result implements Serializable{
	private static final long serialVersionUID = 1L;
	private StuQuestionInfoEfficientBean data;
	
	/**
	 * Copies code, sub-code, message and message detail from the given Result and leaves data null
	 * until setData is called. A null argument throws NullPointerException.
	 */
	public StuQuestionInfoEfficientRet(Result abstarctResult){
		setCode(abstarctResult.getCode());
		setSubCode(abstarctResult.getSubCode());
		setMsg(abstarctResult.getMsg());
		setMsgDetail(abstarctResult.getMsgDetail());
	}
	
	public StuQuestionInfoEfficientBean getData() {
		return data;
	}

	public void setData(StuQuestionInfoEfficientBean data) {
		this.data = data;
	}
	
}
