/*
 * Carries the common Result fields plus one UnifiedDetailBean in data, which stays null until
 * setData is called.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class UnifiedDetailRet extends Result implements Serializable{
	private static final long serialVersionUID = 1L;
	private UnifiedDetailBean data;
	
	
	public UnifiedDetailBean getData() {
		return data;
	}


	public void setData(UnifiedDetailBean data) {
		this.data = data;
	}
	
}
