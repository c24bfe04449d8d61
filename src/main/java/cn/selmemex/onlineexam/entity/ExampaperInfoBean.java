/*
 * Serializable summary of one exam paper: question counts, total, objective and subjective scores,
 * upload counts, codes for grade, course and exam type, the paper id, and lists of schools,
 * question ids and class organisations. Every member is a plain field with a getter and setter; no
 * value is derived from another, so totals and counts are whatever the caller sets.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷信息
 * 
 */
public class ExampaperInfoBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * 题目总数
	 */
	private int questionCount;

	/**
	 * 测评类型 T01表示期中期末考试，Z01表示月考，Z02表示周考，其他值表示其他测评
	 */
	private String examType;

	private List<SchoolBean> schools;

	/**
	 * Held as a long, so ids beyond the int range fit.
	 */
	private long exampaperId;
	
	/**
	 * 总分
	 */
	private float totalScore;
	
	private String gradeCode;

	/**
	 * Counts are primitive ints that read 0 when unset, and nothing here keeps objectiveCount plus
	 * subjectiveCount equal to questionCount.
	 */
	private int objectiveCount;
	
	/**
	 * Scores are floats, so fractional marks fit, but sums may pick up rounding error, and no code
	 * here ties them to totalScore.
	 */
	private float objectiveScore;

	private int subjectiveCount;
	
	private float subjectiveScore;

	/**
	 * 已上传试卷图片数
	 */
	private int uploadedCount;

	/**
	 * Set and read as given; no relation to the upload counts is enforced here.
	 */
	private int missCount;

	/**
	 * 未上传试卷数，若资源地址为空，则未上传
	 */
	private int noUploadCount;

	private String courseCode;
	
	/**
	 * Question ids are held as strings, unlike the long exampaperId.
	 */
	private List<String> questionIdList;
	
	private List<ClassorgListBean> classorgList;

	public String getExamType() {
		return examType;
	}

	/**
	 * Any string is stored as is; values other than T01, Z01 and Z02 fall into the
	 * other-assessment case described on the field.
	 */
	public void setExamType(String examType) {
		this.examType = examType;
	}

	public List<SchoolBean> getSchools() {
		return schools;
	}

	public void setSchools(List<SchoolBean> schools) {
		this.schools = schools;
	}

	public long getExampaperId()
	{
		return exampaperId;
	}

	public void setExampaperId(long exampaperId)
	{
		this.exampaperId = exampaperId;
	}

	public String getGradeCode()
	{
		return gradeCode;
	}

	public void setGradeCode(String gradeCode)
	{
		this.gradeCode = gradeCode;
	}

	public String getCourseCode()
	{
		return courseCode;
	}

	public void setCourseCode(String courseCode)
	{
		this.courseCode = courseCode;
	}

	public int getQuestionCount()
	{
		return questionCount;
	}

	public void setQuestionCount(int questionCount)
	{
		this.questionCount = questionCount;
	}

	public float getTotalScore()
	{
		return totalScore;
	}

	public void setTotalScore(float totalScore)
	{
		this.totalScore = totalScore;
	}

	public int getObjectiveCount()
	{
		return objectiveCount;
	}

	public void setObjectiveCount(int objectiveCount)
	{
		this.objectiveCount = objectiveCount;
	}

	public float getObjectiveScore()
	{
		return objectiveScore;
	}

	public void setObjectiveScore(float objectiveScore)
	{
		this.objectiveScore = objectiveScore;
	}

	public int getSubjectiveCount()
	{
		return subjectiveCount;
	}

	public void setSubjectiveCount(int subjectiveCount)
	{
		this.subjectiveCount = subjectiveCount;
	}

	public float getSubjectiveScore()
	{
		return subjectiveScore;
	}

	public void setSubjectiveScore(float subjectiveScore)
	{
		this.subjectiveScore = subjectiveScore;
	}

	public int getUploadedCount()
	{
		return uploadedCount;
	}

	public void setUploadedCount(int uploadedCount)
	{
		this.uploadedCount = uploadedCount;
	}

	public int getMissCount()
	{
		return missCount;
	}

	public void setMissCount(int missCount)
	{
		this.missCount = missCount;
	}

	public int getNoUploadCount()
	{
		return noUploadCount;
	}

	public void setNoUploadCount(int noUploadCount)
	{
		this.noUploadCount = noUploadCount;
	}

	public List<String> getQuestionIdList()
	{
		return questionIdList;
	}

	public void setQuestionIdList(List<String> questionIdList)
	{
		this.questionIdList = questionIdList;
	}

	public List<ClassorgListBean> getClassorgList()
	{
		return classorgList;
	}

	public void setClassorgList(List<ClassorgListBean> classorgList)
	{
		this.classorgList = classorgList;
	}
}
