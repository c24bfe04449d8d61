/*
 * Bundles grouped student answers, as a list of lists of StuQuestionInfoBean, with a position
 * index and two flags, all set and read through plain accessors.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class StuQuestionInfoEfficientBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean hasAssistMission; //是否含有协批任务包
	private boolean lockedSuccess; //加锁是否成功
	/**
	 * Either level may be null or empty, since the setter stores whatever reference it receives.
	 */
	private List<List<StuQuestionInfoBean>> stuAnswers; //学生答案list
	/**
	 * Not checked against the size of stuAnswers, and 0 by default, so code that uses it as a
	 * position must bounds-check it first.
	 */
	private int index;//当前位置
	public boolean isHasAssistMission() {
		return hasAssistMission;
	}
	public void setHasAssistMission(boolean hasAssistMission) {
		this.hasAssistMission = hasAssistMission;
	}
	public boolean isLockedSuccess() {
		return lockedSuccess;
	}
	public void setLockedSuccess(boolean lockedSuccess) {
		this.lockedSuccess = lockedSuccess;
	}
	public List<List<StuQuestionInfoBean>> getStuAnswers() {
		return stuAnswers;
	}
	public void setStuAnswers(List<List<StuQuestionInfoBean>> stuAnswers) {
		this.stuAnswers = stuAnswers;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
}
