/*
 * Holds one sub-item of a student's answer, as listed in StuQuestionInfoBean's itemInfoList: its
 * scores, correctness, answer text and image address, through plain getters and setters without
 * checks.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class StuQuestionInfoItemBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * correct and correctFlag are set independently, as in StuQuestionInfoBean.
	 */
	private boolean correct;
	private int correctFlag;
	private String questionItemId;
	/**
	 * The item's full score is a float, while the awarded score below is text, so comparing them
	 * needs a parse of score first. A null or non-numeric score must be handled there.
	 */
	private float questionScore;
	private String score;
	private String stuAnswer;
	private String stuAnswerImgUrl;
	/**
	 * The sub-item's own id is a long that reads 0 when unset, whereas questionItemId is kept as
	 * text.
	 */
	private long stuQuestionItemId;
	/**
	 * Set separately from score, so the two can differ, and it stays null unless assigned.
	 */
	private String curMarkScore;//当前要批改的分值，页面不要使用
	
	public boolean isCorrect() {
		return correct;
	}
	public void setCorrect(boolean correct) {
		this.correct = correct;
	}
	public int getCorrectFlag() {
		return correctFlag;
	}
	public void setCorrectFlag(int correctFlag) {
		this.correctFlag = correctFlag;
	}
	public String getQuestionItemId() {
		return questionItemId;
	}
	public void setQuestionItemId(String questionItemId) {
		this.questionItemId = questionItemId;
	}
	public float getQuestionScore() {
		return questionScore;
	}
	public void setQuestionScore(float questionScore) {
		this.questionScore = questionScore;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getStuAnswer() {
		return stuAnswer;
	}
	public void setStuAnswer(String stuAnswer) {
		this.stuAnswer = stuAnswer;
	}
	public String getStuAnswerImgUrl() {
		return stuAnswerImgUrl;
	}
	public void setStuAnswerImgUrl(String stuAnswerImgUrl) {
		this.stuAnswerImgUrl = stuAnswerImgUrl;
	}
	public long getStuQuestionItemId() {
		return stuQuestionItemId;
	}
	public void setStuQuestionItemId(long stuQuestionItemId) {
		this.stuQuestionItemId = stuQuestionItemId;
	}
	public String getCurMarkScore() {
		return curMarkScore;
	}
	public void setCurMarkScore(String curMarkScore) {
		this.curMarkScore = curMarkScore;
	}
}
