/*
 * Carries the common Result fields plus one UnifiedMissionBean in data, built through the implicit
 * no-argument constructor.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class UnifiedMissionRet extends Result implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private UnifiedMissionBean data;
	
	
	public UnifiedMissionBean getData() {
		return data;
	}


	public void setData(UnifiedMissionBean data) {
		this.data = data;
	}
	
}
