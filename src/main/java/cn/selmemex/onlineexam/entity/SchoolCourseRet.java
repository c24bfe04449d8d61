/*
 * Result subtype whose payload is a list of SchoolCourseBean in data, null until it is set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 学校课程
 */
public class SchoolCourseRet extends Result implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private List<SchoolCourseBean> data;

	public List<SchoolCourseBean> getData() {
		return data;
	}

	public void setData(List<SchoolCourseBean> data) {
		this.data = data;
	}


}
