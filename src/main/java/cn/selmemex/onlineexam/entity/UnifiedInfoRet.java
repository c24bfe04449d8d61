/*
 * Carries the common Result fields plus a list of UnifiedInfoBean in data, stored by reference and
 * null until set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class UnifiedInfoRet extends Result implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<UnifiedInfoBean> data;

	public List<UnifiedInfoBean> getData() {
		return data;
	}

	public void setData(List<UnifiedInfoBean> data) {
		this.data = data;
	}
}
