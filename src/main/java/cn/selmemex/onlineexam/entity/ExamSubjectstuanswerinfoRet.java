/*
 * Result subclass with one AnswerandmarkinginfoBean payload, set and returned by reference through
 * plain accessors.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ExamSubjectstuanswerinfoRet extends Result implements Serializable {
	private AnswerandmarkinginfoBean answerandmarkinginfo;
	public AnswerandmarkinginfoBean getAnswerandmarkinginfo() {
		return answerandmarkinginfo;
	}

	public void setAnswerandmarkinginfo(AnswerandmarkinginfoBean answerandmarkinginfo) {
		this.answerandmarkinginfo = answerandmarkinginfo;
	}

}
