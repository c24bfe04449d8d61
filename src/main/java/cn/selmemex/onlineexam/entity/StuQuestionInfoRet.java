/*
 * Carries the common Result fields plus a list of StuQuestionInfoBean in data.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class StuQuestionInfoRet extends Result implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private List<StuQuestionInfoBean> data;
	public List<StuQuestionInfoBean> getData() {
		return data;
	}
	public void setData(List<StuQuestionInfoBean> data) {
		this.data = data;
	}
	
	/**
	 * Copies code, sub-code, message and message detail from the given Result and leaves data null
	 * until set. A null argument throws NullPointerException.
	 */
	public StuQuestionInfoRet(Result abstarctResult){
		setCode(abstarctResult.getCode());
		setSubCode(abstarctResult.getSubCode());
		setMsg(abstarctResult.getMsg());
		setMsgDetail(abstarctResult.getMsgDetail());
	}
}
