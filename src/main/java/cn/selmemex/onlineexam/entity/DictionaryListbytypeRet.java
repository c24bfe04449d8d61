/*
 * Result subclass carrying a list of DictionaryListbytypeBean entries.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class DictionaryListbytypeRet extends Result implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<DictionaryListbytypeBean> data;

	/**
	 * Copies the four status fields from result; data stays null until setData is called, and a
	 * null result throws NullPointerException.
	 */
	public DictionaryListbytypeRet(Result result) {
		setCode(result.getCode());
		setSubCode(result.getSubCode());
		setMsg(result.getMsg());
		setMsgDetail(result.getMsgDetail());
	}

	public List<DictionaryListbytypeBean> getData() {
		return data;
	}

	public void setData(List<DictionaryListbytypeBean> data) {
		this.data = data;
	}

}
