/*
 * Result subtype whose payload is a list of StuQuestionBean in data, null until it is set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class StuQuesInfoRet extends Result implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<StuQuestionBean> data;

	public List<StuQuestionBean> getData() {
		return data;
	}

	public void setData(List<StuQuestionBean> data) {
		this.data = data;
	}

}
