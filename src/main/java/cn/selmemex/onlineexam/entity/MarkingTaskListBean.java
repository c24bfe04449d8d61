/*
 * Holds one row of a marking task list: exam paper id and title, exam status and type, subject and
 * grade, distribution way, start time, counts of appeals, arbitrations, exceptions and unsolved
 * issues, permission flags and two nested beans. All members are plain accessors that store and
 * return values unchanged. No check ties one field to another.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class MarkingTaskListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * appealCount is an int while both arbitration counts are Strings, so arithmetic on the
     * arbitration counts needs Integer.parseInt first, which throws NumberFormatException for null
     * or non-numeric text.
     */
    private int    appealCount;                  //申诉件数
    private String arbitrationCount;             //仲裁件数
    private String allArbitrationCount;          //总仲裁件数
    /**
     * Booleans here default to false and ints to 0 until set, so an instance that was never filled
     * reports every flag as false and every count as 0.
     */
    private boolean allocate;                    //是否已经分配
    private long    examPaperId;
    /**
     * Stored as a String, so the codes listed beside it must be compared as text, for example
     * "1".equals(examStatus), which also tolerates null.
     */
    private String  examStatus;                  //试卷状态  0：开卷状态 1： 静卷状态 2：  段考管理员自己设置状态（开卷/静卷），则需要修改为1：静卷状态
    private String  examPaperTitle;
    /**
     * Also a String; compare it with equals against "1" or "2", not with ==, since == on strings
     * compares references.
     */
    private String  examType;                    //1：普通考试 2：段考
    private boolean showStudent;                   //显示试卷上是否有学生信息
    private int     totalCount;
    private boolean answerCardUploadStatus;       //答题卡是否已经上传过
    /**
     * The field is named isOperShowing, but its accessors are isOperShowing and setOperShowing, so
     * the bean property is operShowing.
     */
    private boolean isOperShowing;                //状态修改遮照开关
    private String  distributeWayDesc;
    private String  subjectName;
    private String  gradeName;
    /**
     * markedCount and totalCount are independent ints; nothing here checks that markedCount stays
     * at or below totalCount.
     */
    private int     markedCount;
    private String  distributeWay;                //分卷方式
    /**
     * Kept as unparsed text; nothing here checks its format.
     */
    private String  startTime;                    //考试时间
    private boolean canMarked;                    //是否可以阅卷
    private int     exceptionCount;               //我的异常卷数量
    /**
     * Null until set, as is examPaperRole below, so callers must check for null before reading
     * either nested bean.
     */
    private ExceptionQuestionBean exceptionQuestion;          //是否显示异常卷列表
    private ExamPaperRoleBean     examPaperRole;
    private boolean scanMarking;                  //是否扫描件阅卷 true 是 false 否
    private int unSolveIssueCount;               //未解决问题数量

    public long getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(long examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getExamPaperTitle() {
        return examPaperTitle;
    }

    public void setExamPaperTitle(String examPaperTitle) {
        this.examPaperTitle = examPaperTitle;
    }

    public String getDistributeWayDesc() {
        return distributeWayDesc;
    }

    public void setDistributeWayDesc(String distributeWayDesc) {
        this.distributeWayDesc = distributeWayDesc;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public boolean isShowStudent() {
        return showStudent;
    }

    public void setShowStudent(boolean showStudent) {
        this.showStudent = showStudent;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getMarkedCount() {
        return markedCount;
    }

    public void setMarkedCount(int markedCount) {
        this.markedCount = markedCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public int getAppealCount() {
        return appealCount;
    }

    public void setAppealCount(int appealCount) {
        this.appealCount = appealCount;
    }

    public boolean isAnswerCardUploadStatus() {
        return answerCardUploadStatus;
    }

    public void setAnswerCardUploadStatus(boolean answerCardUploadStatus) {
        this.answerCardUploadStatus = answerCardUploadStatus;
    }


    public ExamPaperRoleBean getExamPaperRole() {
        return examPaperRole;
    }

    public void setExamPaperRole(ExamPaperRoleBean examPaperRole) {
        this.examPaperRole = examPaperRole;
    }

    public boolean isOperShowing() {
        return isOperShowing;
    }

    public void setOperShowing(boolean operShowing) {
        isOperShowing = operShowing;
    }

    public String getArbitrationCount() {
        return arbitrationCount;
    }

    public void setArbitrationCount(String arbitrationCount) {
        this.arbitrationCount = arbitrationCount;
    }

    public String getAllArbitrationCount() {
        return allArbitrationCount;
    }

    public void setAllArbitrationCount(String allArbitrationCount) {
        this.allArbitrationCount = allArbitrationCount;
    }

    public boolean isAllocate() {
        return allocate;
    }

    public void setAllocate(boolean allocate) {
        this.allocate = allocate;
    }

    public ExceptionQuestionBean getExceptionQuestion() {
        return exceptionQuestion;
    }

    public void setExceptionQuestion(ExceptionQuestionBean exceptionQuestion) {
        this.exceptionQuestion = exceptionQuestion;
    }

    public String getDistributeWay() {
        return distributeWay;
    }

    public void setDistributeWay(String distributeWay) {
        this.distributeWay = distributeWay;
    }

    public boolean isCanMarked() {
        return canMarked;
    }

    public void setCanMarked(boolean canMarked) {
        this.canMarked = canMarked;
    }

    public int getExceptionCount() {
        return exceptionCount;
    }

    public void setExceptionCount(int exceptionCount) {
        this.exceptionCount = exceptionCount;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public boolean isScanMarking() {
        return scanMarking;
    }

    public void setScanMarking(boolean scanMarking) {
        this.scanMarking = scanMarking;
    }

    public int getUnSolveIssueCount() {
        return unSolveIssueCount;
    }

    public void setUnSolveIssueCount(int unSolveIssueCount) {
        this.unSolveIssueCount = unSolveIssueCount;
    }
}
