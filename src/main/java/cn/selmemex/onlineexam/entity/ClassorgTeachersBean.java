/*
 * Serializable record of a teacher's ids and codes: a record id, a class organisation id, a
 * teacher user id, position, course and grade codes, school and term ids, and the teacher's name,
 * each with a plain getter and setter.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ClassorgTeachersBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every id here is a primitive int, so any id that was never set reads as 0 rather than null,
	 * and callers cannot tell it apart from a real 0.
	 */
	private int id;
	private int classorgId;
	private int tchUserId;
	/**
	 * Codes are kept as strings, and the setters store any value without a format check.
	 */
	private String classpositionCode;
	private String courseCode;
	private int schoolId;
	private String gradeCode;
	private int termId;
	private String tchName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getClassorgId() {
		return classorgId;
	}

	public void setClassorgId(int classorgId) {
		this.classorgId = classorgId;
	}

	public int getTchUserId() {
		return tchUserId;
	}

	public void setTchUserId(int tchUserId) {
		this.tchUserId = tchUserId;
	}

	public String getClasspositionCode() {
		return classpositionCode;
	}

	public void setClasspositionCode(String classpositionCode) {
		this.classpositionCode = classpositionCode;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public int getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public String getGradeCode() {
		return gradeCode;
	}

	public void setGradeCode(String gradeCode) {
		this.gradeCode = gradeCode;
	}

	public int getTermId() {
		return termId;
	}

	public void setTermId(int termId) {
		this.termId = termId;
	}

	public String getTchName() {
		return tchName;
	}

	public void setTchName(String tchName) {
		this.tchName = tchName;
	}
}
