/*
 * Mutable holder for marking preload state: load status and stage enums, the question and student
 * to preload, student info, a wait flag and a list of image paths, plus a second set of fields
 * typed with QuestionX, EfficientMissInfoRet, HomeMissInfoRet and MyMission. Status and stage
 * start at NONE through an instance initializer. The bean owns the path list: its setter copies
 * entries into that same list instead of replacing it, so a reference obtained from
 * getPreloadImagePaths stays live.
 */
package cn.selmemex.onlineexam.entity;

import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存预加载信息的实体
 *
 */
public class ExamMarkPreloadBean {
	/** 预加载状态 */
	private ExamMarkPreloadState loadStatus;
	/** 预加载步骤 */
	private ExamMarkPreloadStage loadStage;
	/** 下一道题 */
	private QuestionInfoBean curQuest;
	/** 下一个学生(用于获取学生答案图) */
	private QuestionMissionsBean preloadStu;
	/** 学生信息 */
	private StuQuestionInfoRet stuInfo;
	/** 是否等待加载 */
	private boolean waitingForLoad;
	/** 预加载图片地址列表 */
	private List<String> preloadImagePaths = new ArrayList<String>();

	{
		// The block runs after the field initializers above it, so both enums start at NONE and
		// preloadImagePaths is replaced by a second fresh list.
		loadStatus = ExamMarkPreloadState.NONE;
		loadStage = ExamMarkPreloadStage.NONE;
		preloadImagePaths = new ArrayList<String>();
	}

	public ExamMarkPreloadState getLoadStatus() {
		return loadStatus;
	}

	public void setLoadStatus(ExamMarkPreloadState loadStatus) {
		this.loadStatus = loadStatus;
	}

	public ExamMarkPreloadStage getLoadStage() {
		return loadStage;
	}

	public void setLoadStage(ExamMarkPreloadStage loadStage) {
		this.loadStage = loadStage;
	}

	public QuestionInfoBean getCurQuest() {
		return curQuest;
	}

	public void setCurQuest(QuestionInfoBean curQuest) {
		this.curQuest = curQuest;
	}

	public QuestionMissionsBean getPreloadStu() {
		return preloadStu;
	}

	public void setPreloadStu(QuestionMissionsBean preloadStu) {
		this.preloadStu = preloadStu;
	}

	public StuQuestionInfoRet getStuInfo() {
		return stuInfo;
	}

	public void setStuInfo(StuQuestionInfoRet stuInfo) {
		this.stuInfo = stuInfo;
	}

	/**
	 * Plain boolean field, so it starts false.
	 */
	public boolean isWaitingForLoad() {
		return waitingForLoad;
	}

	public void setWaitingForLoad(boolean waitingForLoad) {
		this.waitingForLoad = waitingForLoad;
	}

	/**
	 * Returns the owned list itself; callers that add or remove entries change this bean's state.
	 */
	public List<String> getPreloadImagePaths() {
		return preloadImagePaths;
	}

	public void setPreloadImagePaths(List<String> tmpPreloadImagePaths) {
		// Passing the list from getPreloadImagePaths keeps its current contents.
		if (tmpPreloadImagePaths == this.preloadImagePaths)
			return;
		// Clears in place rather than reassigning, so any caller holding the list from the getter
		// sees the new contents.
		this.preloadImagePaths.clear();
		// A null argument just empties the list, and since no code here assigns the field, it is
		// never null.
		if (tmpPreloadImagePaths != null)
			this.preloadImagePaths.addAll(tmpPreloadImagePaths);
	}

	/** 目标有效题信息 */
	private StuQuestionInfoEfficientRet stuQuestionInfoEfficientRet;
	/** 目标有效题 */
	private QuestionX curQuestUnified;
	private EfficientMissInfoRet efficientMissInfoRet;
	private HomeMissInfoRet stuInfoUnified;
	/** 用于预加载，使用基类对象 */
	private MyMission preloadStuUninfied;

	public StuQuestionInfoEfficientRet getStuQuestionInfoEfficientRet() {
		return stuQuestionInfoEfficientRet;
	}

	public void setStuQuestionInfoEfficientRet(StuQuestionInfoEfficientRet stuQuestionInfoEfficientRet) {
		this.stuQuestionInfoEfficientRet = stuQuestionInfoEfficientRet;
	}

	public QuestionX getCurQuestUnified() {
		return curQuestUnified;
	}

	public void setCurQuestUnified(QuestionX curQuestUnified) {
		this.curQuestUnified = curQuestUnified;
	}

	public EfficientMissInfoRet getEfficientMissInfoRet() {
		return efficientMissInfoRet;
	}

	public void setEfficientMissInfoRet(EfficientMissInfoRet efficientMissInfoRet) {
		this.efficientMissInfoRet = efficientMissInfoRet;
	}

	public HomeMissInfoRet getStuInfoUnified() {
		return stuInfoUnified;
	}

	public void setStuInfoUnified(HomeMissInfoRet stuInfoUnified) {
		this.stuInfoUnified = stuInfoUnified;
	}

	public MyMission getPreloadStuUninfied() {
		return preloadStuUninfied;
	}

	public void setPreloadStuUninfied(MyMission preloadStuUninfied) {
		this.preloadStuUninfied = preloadStuUninfied;
	}

}
