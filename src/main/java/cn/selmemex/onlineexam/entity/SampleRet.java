/*
 * Result subtype whose payload is a single SampleBean in data, null until set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class SampleRet extends Result implements Serializable {
	private static final long serialVersionUID = 1L;
    private SampleBean data;

	public SampleBean getData() {
		return data;
	}

	public void setData(SampleBean data) {
		this.data = data;
	}

}
