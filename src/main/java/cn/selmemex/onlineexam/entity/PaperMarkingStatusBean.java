/*
 * Carries a paper's marking-status settings parsed from JSON by Gson, with each field bound to its
 * key by @SerializedName, and is returned through PaperMarkingStatusRet.data. Four of the boxed
 * Boolean flags have two accessor pairs. The is* readers and primitive setters unbox the value.
 * The get* readers and Boolean setters pass null through, so a missing key stays null and throws
 * NullPointerException only through the is* readers.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷阅卷情况的响应
 */
public class PaperMarkingStatusBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("reviewerException")
    private Boolean reviewerException;  //阅卷员点击“异常”时,是否弹窗
    @SerializedName("allowAssist")
    private Boolean allowAssist;  //是否允许协助
    @SerializedName("examPaperName")
    private String examPaperName;  //考试-试卷名称
    @SerializedName("groupFillBlank")
    private Boolean groupFillBlank;  //小题是否合并填空题
    @SerializedName("hasSubjectLeader")
    private Boolean hasSubjectLeader;  //是否有科负责人
    @SerializedName("showMarkingCount")
    private Boolean showMarkingCount;  //是否显示阅卷贡献榜
    @SerializedName("showStuName")
    private Boolean showStuName;  //是否显示学生名字
    @SerializedName("examPaperStatus")
    private String examPaperStatus;
    //教务为任务分配问题长leader时，在这个属性中
    //保留所有小题成员的"组leader"信息;
    //每个"long"值代表 sectionId和QuestionId的合成值即((sectionId<<32) | questionId)
    @SerializedName("hasQuestionLeader")
    private List<Long> hasQuestionLeader;



    /**
     * Unboxes allowAssist, so it throws NullPointerException if the field was never set or the
     * JSON left the key out. Use getAllowAssist when null must be told apart from false.
     */
    public boolean isAllowAssist() {
        return allowAssist;
    }

    /**
     * Java picks this overload over the Boolean one when the argument is a primitive. The value is
     * autoboxed, so the field is never null after this call.
     */
    public void setAllowAssist(boolean allowAssist) {
        this.allowAssist = allowAssist;
    }

    public boolean isHasSubjectLeader() {
        return hasSubjectLeader;
    }

    public void setHasSubjectLeader(boolean hasSubjectLeader) {
        this.hasSubjectLeader = hasSubjectLeader;
    }

    public boolean isShowMarkingCount() {
        return showMarkingCount;
    }

    public void setShowMarkingCount(boolean showMarkingCount) {
        this.showMarkingCount = showMarkingCount;
    }

    public boolean isShowStuName() {
        return showStuName;
    }

    public void setShowStuName(boolean showStuName) {
        this.showStuName = showStuName;
    }

    /**
     * Returns the boxed value, which is null if unset, whereas isShowStuName would throw in that
     * case.
     */
    public Boolean getShowStuName() {
        return showStuName;
    }

    public void setShowStuName(Boolean showStuName) {
        this.showStuName = showStuName;
    }

    public Boolean getShowMarkingCount() {
        return showMarkingCount;
    }

    public void setShowMarkingCount(Boolean showMarkingCount) {
        this.showMarkingCount = showMarkingCount;
    }

    public Boolean getAllowAssist() {
        return allowAssist;
    }

    public void setAllowAssist(Boolean allowAssist) {
        this.allowAssist = allowAssist;
    }

    public Boolean getHasSubjectLeader() {
        return hasSubjectLeader;
    }

    public void setHasSubjectLeader(Boolean hasSubjectLeader) {
        this.hasSubjectLeader = hasSubjectLeader;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getExamPaperStatus() {
        return examPaperStatus;
    }

    public void setExamPaperStatus(String examPaperStatus) {
        this.examPaperStatus = examPaperStatus;
    }

    public Boolean getGroupFillBlank() {
        return groupFillBlank;
    }

    public void setGroupFillBlank(Boolean groupFillBlank) {
        this.groupFillBlank = groupFillBlank;
    }

    public Boolean getReviewerException() {
        return reviewerException;
    }

    public void setReviewerException(Boolean reviewerException) {
        this.reviewerException = reviewerException;
    }

    /**
     * Each element packs two ids as the comment on the field describes. For example, sectionId 3
     * and questionId 5 give 3 * 4294967296 + 5 = 12884901893. Shifting right by 32 recovers 3, and
     * masking with 0xFFFFFFFFL recovers 5. The list is null if the key was absent.
     */
    public List<Long> getHasQuestionLeader() {
        return hasQuestionLeader;
    }

    public void setHasQuestionLeader(List<Long> hasQuestionLeader) {
        this.hasQuestionLeader = hasQuestionLeader;
    }
}
