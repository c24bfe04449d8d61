/*
 * Holds one question's entry in the list that QuestionInfoRet carries. The fields cover the ids
 * linking it to its paper and section, its position numbers, progress counters, scoring data and
 * marking-mode flags. There are only getters and setters, with no logic. Numeric fields default to
 * 0, booleans to false, and object fields to null when never set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取题目分页的请求封套
 */
public class QuestionInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String examPaperId;
    private String questionId;
    private String questionTypeCode;
    private String questionPId;
    private String sectionId;
    /**
     * sectionSeq, questionSeqInSection and totalSeq are independent ints. Nothing here derives one
     * from another, so callers must keep them consistent.
     */
    private int sectionSeq;
    private int questionSeqInSection;
    /**
     * Per its note, a negative value such as -1 marks a question that was not cut. cutQuestion
     * records the same fact as a separate flag, so both need setting together.
     */
    private int cutSeq; //小题的分割序号,为负数则不是被分割的几号
    private int totalSeq;
    /**
     * Kept as a String, so the caller shows or parses it; no arithmetic is done on it here.
     */
    private String score;
    /**
     * The counters are primitive ints and read 0 when absent. No method here relates them; for
     * example, markedCount plus unMarkedCount is never checked against taskCount.
     */
    private int taskCount;
    private int uploadCount;
    private int markedCount;
    private int unMarkedCount;
    private int unUploadCount;
    private int totalCount;  //题目总数
    private int dealtCount;     //处理数（批阅或上传的count）
    private int missionCount;    //存在图片的卷子数
    private int assistedCount;   //协助批阅的卷子数
    /**
     * One string per scoring item; the list is null when absent.
     */
    private List<String> itemScores;   //分项得分
    private int allArbitrationCount;   //总的仲裁任务数
    /**
     * A nested list whose inner lists hold floats. Both levels come straight from the payload, and
     * no size rule is enforced here.
     */
    private List<List<Float>> appointScore; //指定分数
    private boolean cutQuestion;  //是否是被剪下来的小题

    private String content; //问题类型
    /**
     * batchMode, mixed and doubleMarking are independent booleans that default to false. Nothing
     * here rejects any combination of them.
     */
    private boolean batchMode; //是否是批量模式
    private String groupId; //所属的组id
    private boolean mixed;//是否是混批
    private boolean doubleMarking; //是否是双评模式
    /**
     * Per-user counts kept alongside the totals above; both default to 0.
     */
    private int myTaskCount;//我的任务数
    private int myMarkedCount;//我已批阅数
    private String questionName;
    private int questionSeq;

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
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

    public int getSectionSeq() {
        return sectionSeq;
    }

    public void setSectionSeq(int sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public int getQuestionSeqInSection() {
        return questionSeqInSection;
    }

    public void setQuestionSeqInSection(int questionSeqInSection) {
        this.questionSeqInSection = questionSeqInSection;
    }

    public int getTotalSeq() {
        return totalSeq;
    }

    public void setTotalSeq(int totalSeq) {
        this.totalSeq = totalSeq;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    public int getMarkedCount() {
        return markedCount;
    }

    public void setMarkedCount(int markedCount) {
        this.markedCount = markedCount;
    }

    public int getUnMarkedCount() {
        return unMarkedCount;
    }

    public void setUnMarkedCount(int unMarkedCount) {
        this.unMarkedCount = unMarkedCount;
    }

    public int getUnUploadCount() {
        return unUploadCount;
    }

    public void setUnUploadCount(int unUploadCount) {
        this.unUploadCount = unUploadCount;
    }

    public int getMissionCount() {
        return missionCount;
    }

    public void setMissionCount(int missionCount) {
        this.missionCount = missionCount;
    }

    public int getAssistedCount() {
        return assistedCount;
    }

    public void setAssistedCount(int assistedCount) {
        this.assistedCount = assistedCount;
    }

    public List<String> getItemScores() {
        return itemScores;
    }

    public void setItemScores(List<String> itemScores) {
        this.itemScores = itemScores;
    }

    public int getAllArbitrationCount() {
        return allArbitrationCount;
    }

    public void setAllArbitrationCount(int allArbitrationCount) {
        this.allArbitrationCount = allArbitrationCount;
    }

    public List<List<Float>> getAppointScore() {
        return appointScore;
    }

    public void setAppointScore(List<List<Float>> appointScore) {
        this.appointScore = appointScore;
    }

    public String getQuestionPId() {
        return questionPId;
    }

    public void setQuestionPId(String questionPId) {
        this.questionPId = questionPId;
    }

    public int getDealtCount() {
        return dealtCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setDealtCount(int dealtCount) {
        this.dealtCount = dealtCount;
    }

    public boolean isCutQuestion() {
        return cutQuestion;
    }

    public void setCutQuestion(boolean cutQuestion) {
        this.cutQuestion = cutQuestion;
    }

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

    /**
     * Declared after its accessors, which Java allows. It is set independently of sectionSeq and
     * the other numeric positions, so it is not recomputed when they change.
     */
    private String seqName; //序号的显示名 形如 1.(1)

    public boolean isBatchMode() {
        return batchMode;
    }

    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isMixed() {
        return mixed;
    }

    public void setMixed(boolean mixed) {
        this.mixed = mixed;
    }

    public boolean isDoubleMarking() {
        return doubleMarking;
    }

    public void setDoubleMarking(boolean doubleMarking) {
        this.doubleMarking = doubleMarking;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMyMarkedCount() {
        return myMarkedCount;
    }

    public void setMyMarkedCount(int myMarkedCount) {
        this.myMarkedCount = myMarkedCount;
    }

    public int getMyTaskCount() {
        return myTaskCount;
    }

    public void setMyTaskCount(int myTaskCount) {
        this.myTaskCount = myTaskCount;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public int getQuestionSeq() {
        return questionSeq;
    }

    public void setQuestionSeq(int questionSeq) {
        this.questionSeq = questionSeq;
    }
}
