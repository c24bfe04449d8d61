package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Request body that tags one student question with error tags and reasons.
 */
public class StuQuestionTagBeanReq implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String answerFlag;
	private String stuQuestionId;
	/**
	 * Both lists are null unless set. They are stored and returned without copying, so later edits
	 * by the caller show up in the request.
	 */
	private List<Long> errorTagIds;
	private List<Long> reasonIds;
	/**
	 * @return the answerFlag
	 */
	public String getAnswerFlag() {
		return answerFlag;
	}
	/**
	 * @param answerFlag the answerFlag to set
	 */
	public void setAnswerFlag(String answerFlag) {
		this.answerFlag = answerFlag;
	}
	/**
	 * @return the stuQuestionId
	 */
	public String getStuQuestionId() {
		return stuQuestionId;
	}
	/**
	 * @param stuQuestionId the stuQuestionId to set
	 */
	public void setStuQuestionId(String stuQuestionId) {
		this.stuQuestionId = stuQuestionId;
	}
	/**
	 * @return the errorTagIds
	 */
	public List<Long> getErrorTagIds() {
		return errorTagIds;
	}
	/**
	 * @param errorTagIds the errorTagIds to set
	 */
	public void setErrorTagIds(List<Long> errorTagIds) {
		this.errorTagIds = errorTagIds;
	}
	/**
	 * @return the reasonIds
	 */
	public List<Long> getReasonIds() {
		return reasonIds;
	}
	/**
	 * @param reasonIds the reasonIds to set
	 */
	public void setReasonIds(List<Long> reasonIds) {
		this.reasonIds = reasonIds;
	}
	
}
