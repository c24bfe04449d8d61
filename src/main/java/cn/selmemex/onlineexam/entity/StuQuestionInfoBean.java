/*
 * Holds the data for one student's answer to one question: identifiers, scores, answer text and
 * image addresses, per-item sub-answers in itemInfoList, arbitration and exception details, and a
 * few temporary flags. Each field is a private value reached through a matching getter and setter.
 * None of them validates, defaults or derives anything, so fields that describe the same thing can
 * disagree unless callers keep them aligned, such as correct and correctFlag, or exception and
 * exceptionTmp. Lists and nested beans are stored by reference, so mutating a returned list
 * changes this bean as well.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class StuQuestionInfoBean implements Serializable {
	/**
	 * Fixed at 1L. Java serialization rejects a stream whose stored value differs, so changing it
	 * makes earlier serialized instances unreadable, while adding fields alone keeps them readable
	 * with default values.
	 */
	private static final long serialVersionUID = 1L;
	private String answerDatetime;
	/**
	 * Both booleans start false, so a bean that was never filled in reads as unanswered and not
	 * correct.
	 */
	private boolean answered;
	private boolean correct;
	/**
	 * Kept apart from correct: neither setter touches the other, and an unset flag reads as 0.
	 */
	private int correctFlag;
	/**
	 * Scores are held as text, so any arithmetic needs a parse, and whoever parses must handle
	 * null, empty or non-numeric values. Compare the float questionScore in
	 * StuQuestionInfoItemBean.
	 */
	private String questionScore;
	private String status;
	private String stuAnswer;
	private String stuAnswerFlag;
	private String stuAnswerImgUrl;
	private String stuName;
	/**
	 * The student-side identifiers in this group are strings, while stuExamPaperId and the ids
	 * further down are long values.
	 */
	private String stuQuestionId;
	private String stuScore;
	private String stuUserId;
	private String tchMarkingImgUrl;
	private int totalSequence;
	/**
	 * Null until setItemInfoList is called, and shared with whoever supplied the list, since it is
	 * not copied.
	 */
	private List<StuQuestionInfoItemBean> itemInfoList;
	private String curMarkLocalPath;
	/**
	 * Holds several paths in one string, next to curMarkLocalPath for a single one. Nothing in
	 * this class splits or combines it.
	 */
	private String markLocalPaths;
	private int typical;//是小题还是大题 0小题 1大题
	private long stuExamPaperId;
	/**
	 * Null until set. Its class must itself be serializable, otherwise writing this bean with Java
	 * serialization throws NotSerializableException.
	 */
	private StuErrorBean stuError;//题目异常信息
	/**
	 * As a primitive long, an absent id and an id of 0 look the same, and the same holds for every
	 * long id below.
	 */
	private long arbitrationId;//仲裁id
	
	private String dealUser;//处理人姓名  如：-老师A
	private long dealUserId;//处理人id  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private String exceptionLabel;//异常标签
	private int exceptionLabelCode;//异常标签Code
	private String exceptionQuestionStatus;//异常状态  eg:已仲裁
	private long knockedTeacherId;//待敲定的老师id  -该字段为老师任务仲裁时返回
	private long markingMissionDetailId;//老师批改任务id  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private long markingTeacherId;//批改老师id  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private long questionId;//题目id(question_id)  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private String replacementSeq;//原序号
	private String stuExampaperImgUrl;//学生试卷图片地址
	private String submitUser;//提交异常老师  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private long submitUserId;//提交异常老师id  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private String questionPid;//题目pid  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private String questionTypeCode;//题目类型代码  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private String sectionId;//学科id  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private long arbitratorId;//仲裁者id  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private long missionDetailId;//任务详情id(mission_detail_id)  -该字段为老师任务仲裁或扫描仲裁任务时返回
	/**
	 * Null when not supplied, so check for null before iterating. The element type must be
	 * serializable for this bean to serialize.
	 */
	private List<TeacherMarkingInfoBean> teacherMarkingInfos;//批改老师分数List  -该字段为老师任务仲裁或扫描仲裁任务时返回
	private String comment;
	private boolean cutQuestion;//是否切大题小
	private int cutSeq;
	private String seqName;//题号+"  "标签
	/**
	 * The shown and saved exception states are separate fields, and no code here copies
	 * exceptionTmp into exception or back.
	 */
	private boolean exception;     //表示是否异常 为了回显用
	private boolean exceptionTmp;  //为了保存异常信息用
	/**
	 * messageLabelTmp and commentTmp sit beside exceptionLabelCode and comment with no link
	 * between them, so editing one pair is not reflected in the other.
	 */
	private int messageLabelTmp;   //留言异常代码 
	private String commentTmp;     //点对错保存的留言，默认正确错误
	private String stuOriginImgUrl;   //原图的地址
	
	/**
	 * Null until setClickInfo is called, and its class must be serializable for this bean to
	 * serialize.
	 */
	private MarkClickInfoBean clickInfo; //点击状态
	
	/**
	 * Stored by reference like the other lists. Nothing here ties its length to itemInfoList.
	 */
	private List<String> itemShowNames;
	
	public String getAnswerDatetime() {
		return answerDatetime;
	}
	public void setAnswerDatetime(String answerDatetime) {
		this.answerDatetime = answerDatetime;
	}
	public boolean isAnswered() {
		return answered;
	}
	public void setAnswered(boolean answered) {
		this.answered = answered;
	}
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
	public String getQuestionScore() {
		return questionScore;
	}
	public void setQuestionScore(String questionScore) {
		this.questionScore = questionScore;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStuAnswer() {
		return stuAnswer;
	}
	public void setStuAnswer(String stuAnswer) {
		this.stuAnswer = stuAnswer;
	}
	public String getStuAnswerFlag() {
		return stuAnswerFlag;
	}
	public void setStuAnswerFlag(String stuAnswerFlag) {
		this.stuAnswerFlag = stuAnswerFlag;
	}
	public String getStuAnswerImgUrl() {
		return stuAnswerImgUrl;
	}
	public void setStuAnswerImgUrl(String stuAnswerImgUrl) {
		this.stuAnswerImgUrl = stuAnswerImgUrl;
	}
	public String getStuName() {
		return stuName;
	}
	public void setStuName(String stuName) {
		this.stuName = stuName;
	}

	public String getStuQuestionId() {
		return stuQuestionId;
	}

	public void setStuQuestionId(String stuQuestionId) {
		this.stuQuestionId = stuQuestionId;
	}

	public String getStuScore() {
		return stuScore;
	}

	/**
	 * Accepts any text, including null. No check here keeps it within questionScore.
	 */
	public void setStuScore(String stuScore) {
		this.stuScore = stuScore;
	}

	public String getStuUserId() {
		return stuUserId;
	}

	public void setStuUserId(String stuUserId) {
		this.stuUserId = stuUserId;
	}

	public String getTchMarkingImgUrl() {
		return tchMarkingImgUrl;
	}

	public void setTchMarkingImgUrl(String tchMarkingImgUrl) {
		this.tchMarkingImgUrl = tchMarkingImgUrl;
	}

	public int getTotalSequence() {
		return totalSequence;
	}

	public void setTotalSequence(int totalSequence) {
		this.totalSequence = totalSequence;
	}

	/**
	 * Returns the stored list itself, not a copy, and returns null if nothing was set.
	 */
	public List<StuQuestionInfoItemBean> getItemInfoList() {
		return itemInfoList;
	}

	public void setItemInfoList(List<StuQuestionInfoItemBean> itemInfoList) {
		this.itemInfoList = itemInfoList;
	}

	public String getCurMarkLocalPath() {
		return curMarkLocalPath;
	}

	public void setCurMarkLocalPath(String curMarkLocalPath) {
		this.curMarkLocalPath = curMarkLocalPath;
	}

	public String getMarkLocalPaths() {
		return markLocalPaths;
	}

	public void setMarkLocalPaths(String markLocalPaths) {
		this.markLocalPaths = markLocalPaths;
	}

	public int getTypical() {
		return typical;
	}

	/**
	 * Any int is accepted, so values outside the two described on the field are stored unchanged.
	 */
	public void setTypical(int typical) {
		this.typical = typical;
	}

	public long getStuExamPaperId() {
		return stuExamPaperId;
	}

	/**
	 * Unlike stuQuestionId, this id is numeric and reads 0 when never set.
	 */
	public void setStuExamPaperId(long stuExamPaperId) {
		this.stuExamPaperId = stuExamPaperId;
	}
	public StuErrorBean getStuError() {
		return stuError;
	}
	public void setStuError(StuErrorBean stuError) {
		this.stuError = stuError;
	}
	public long getArbitrationId() {
		return arbitrationId;
	}
	public void setArbitrationId(long arbitrationId) {
		this.arbitrationId = arbitrationId;
	}
	public String getDealUser() {
		return dealUser;
	}
	public void setDealUser(String dealUser) {
		this.dealUser = dealUser;
	}
	public long getDealUserId() {
		return dealUserId;
	}
	public void setDealUserId(long dealUserId) {
		this.dealUserId = dealUserId;
	}
	public String getExceptionLabel() {
		return exceptionLabel;
	}
	public void setExceptionLabel(String exceptionLabel) {
		this.exceptionLabel = exceptionLabel;
	}
	public int getExceptionLabelCode() {
		return exceptionLabelCode;
	}
	public void setExceptionLabelCode(int exceptionLabelCode) {
		this.exceptionLabelCode = exceptionLabelCode;
	}
	public String getExceptionQuestionStatus() {
		return exceptionQuestionStatus;
	}
	public void setExceptionQuestionStatus(String exceptionQuestionStatus) {
		this.exceptionQuestionStatus = exceptionQuestionStatus;
	}
	public long getKnockedTeacherId() {
		return knockedTeacherId;
	}
	public void setKnockedTeacherId(long knockedTeacherId) {
		this.knockedTeacherId = knockedTeacherId;
	}
	public long getMarkingMissionDetailId() {
		return markingMissionDetailId;
	}
	public void setMarkingMissionDetailId(long markingMissionDetailId) {
		this.markingMissionDetailId = markingMissionDetailId;
	}
	public long getMarkingTeacherId() {
		return markingTeacherId;
	}
	public void setMarkingTeacherId(long markingTeacherId) {
		this.markingTeacherId = markingTeacherId;
	}
	public long getQuestionId() {
		return questionId;
	}
	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}
	public String getReplacementSeq() {
		return replacementSeq;
	}
	public void setReplacementSeq(String replacementSeq) {
		this.replacementSeq = replacementSeq;
	}
	public String getStuExampaperImgUrl() {
		return stuExampaperImgUrl;
	}
	public void setStuExampaperImgUrl(String stuExampaperImgUrl) {
		this.stuExampaperImgUrl = stuExampaperImgUrl;
	}
	public String getSubmitUser() {
		return submitUser;
	}
	public void setSubmitUser(String submitUser) {
		this.submitUser = submitUser;
	}
	public long getSubmitUserId() {
		return submitUserId;
	}
	public void setSubmitUserId(long submitUserId) {
		this.submitUserId = submitUserId;
	}
	public String getQuestionPid() {
		return questionPid;
	}
	public void setQuestionPid(String questionPid) {
		this.questionPid = questionPid;
	}
	public String getQuestionTypeCode() {
		return questionTypeCode;
	}
	public void setQuestionTypeCode(String questionTypeCode) {
		this.questionTypeCode = questionTypeCode;
	}
	public String getSectionId() {
		return sectionId;
	}
	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
	public long getArbitratorId() {
		return arbitratorId;
	}
	public void setArbitratorId(long arbitratorId) {
		this.arbitratorId = arbitratorId;
	}
	public long getMissionDetailId() {
		return missionDetailId;
	}
	public void setMissionDetailId(long missionDetailId) {
		this.missionDetailId = missionDetailId;
	}
	public List<TeacherMarkingInfoBean> getTeacherMarkingInfos() {
		return teacherMarkingInfos;
	}
	public void setTeacherMarkingInfos(
			List<TeacherMarkingInfoBean> teacherMarkingInfos) {
		this.teacherMarkingInfos = teacherMarkingInfos;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public boolean isCutQuestion() {
		return cutQuestion;
	}
	public void setCutQuestion(boolean cutQuestion) {
		this.cutQuestion = cutQuestion;
	}
	/**
	 * Independent of cutQuestion, and reads 0 when never set, whether or not the question is cut.
	 */
	public int getCutSeq() {
		return cutSeq;
	}
	public void setCutSeq(int cutSeq) {
		this.cutSeq = cutSeq;
	}
	public String getSeqName() {
		return seqName;
	}
	public void setSeqName(String seqName) {
		this.seqName = seqName;
	}
	public boolean isException() {
		return exception;
	}
	public void setException(boolean exception) {
		this.exception = exception;
	}
	public boolean isExceptionTmp() {
		return exceptionTmp;
	}
	public void setExceptionTmp(boolean exceptionTmp) {
		this.exceptionTmp = exceptionTmp;
	}
	public int getMessageLabelTmp() {
		return messageLabelTmp;
	}
	public void setMessageLabelTmp(int messageLabelTmp) {
		this.messageLabelTmp = messageLabelTmp;
	}
	public String getCommentTmp() {
		return commentTmp;
	}
	public void setCommentTmp(String commentTmp) {
		this.commentTmp = commentTmp;
	}
	public String getStuOriginImgUrl() {
		return stuOriginImgUrl;
	}
	public void setStuOriginImgUrl(String stuOriginImgUrl) {
		this.stuOriginImgUrl = stuOriginImgUrl;
	}
	public MarkClickInfoBean getClickInfo() {
		return clickInfo;
	}
	public void setClickInfo(MarkClickInfoBean clickInfo) {
		this.clickInfo = clickInfo;
	}
	public List<String> getItemShowNames() {
		return itemShowNames;
	}
	public void setItemShowNames(List<String> itemShowNames) {
		this.itemShowNames = itemShowNames;
	}

}
