/*
 * Carries the common Result fields plus a list of TotalReviewBean in data, built through the
 * implicit no-argument constructor.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class TotalReviewRet extends Result implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<TotalReviewBean> data;
	public List<TotalReviewBean> getData() {
		return data;
	}

	public void setData(List<TotalReviewBean> data) {
		this.data = data;
	}
}
