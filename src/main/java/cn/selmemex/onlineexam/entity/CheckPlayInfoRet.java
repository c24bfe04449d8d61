/*
 * Extends Result with a single CheckinfoBean payload, set and read through plain accessors; no
 * constructor copies status fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class CheckPlayInfoRet extends Result implements Serializable {
	private static final long serialVersionUID = 1L;
	private CheckinfoBean checkinfo;

	public CheckinfoBean getCheckinfo() {
		return checkinfo;
	}

	public void setCheckinfo(CheckinfoBean checkinfo) {
		this.checkinfo = checkinfo;
	}

}
