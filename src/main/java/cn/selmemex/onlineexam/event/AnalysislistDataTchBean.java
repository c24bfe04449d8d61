/*
 * Serializable record of one exam in an analysis list: its id, title, subject, date, status, four
 * display flags and the papers under it. ExampapersBean repeats the two recommendation flags for
 * each paper, so exam-level and paper-level flags are stored separately. Nothing here keeps them
 * in step.
 */
package cn.selmemex.onlineexam.event;

import java.io.Serializable;
import java.util.List;

/**
 * 学情分析考试
 */
public class AnalysislistDataTchBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private long examinationId;  // 考试id
    private String title;  // 考试名称
    private String courseName;  // 科目
    /**
     * Held as a long count of milliseconds, and 0 when never set. A 0 therefore cannot be told
     * apart from a source value of 0.
     */
    private long examDate;  // 考试日期(毫秒)
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String status;  // 状态
    /**
     * The four show flags are primitives and read false when never set.
     */
    private boolean showGradeAnalysis;  // 显示年级分析
    private boolean showClassAnalysis;  // 显示班级分析
    private boolean showClassRecommend;  // 显示班级推荐
    private boolean showSchoolRecommend;  // 显示学校推荐
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<ExampapersBean> exampapers;  // 试卷

    public long getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(long examinationId) {
        this.examinationId = examinationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getExamDate() {
        return examDate;
    }

    public void setExamDate(long examDate) {
        this.examDate = examDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isShowGradeAnalysis() {
        return showGradeAnalysis;
    }

    public void setShowGradeAnalysis(boolean showGradeAnalysis) {
        this.showGradeAnalysis = showGradeAnalysis;
    }

    public boolean isShowClassAnalysis() {
        return showClassAnalysis;
    }

    public void setShowClassAnalysis(boolean showClassAnalysis) {
        this.showClassAnalysis = showClassAnalysis;
    }

    public boolean isShowClassRecommend() {
        return showClassRecommend;
    }

    public void setShowClassRecommend(boolean showClassRecommend) {
        this.showClassRecommend = showClassRecommend;
    }

    public boolean isShowSchoolRecommend() {
        return showSchoolRecommend;
    }

    public void setShowSchoolRecommend(boolean showSchoolRecommend) {
        this.showSchoolRecommend = showSchoolRecommend;
    }

    public List<ExampapersBean> getExampapers() {
        return exampapers;
    }

    public void setExampapers(List<ExampapersBean> exampapers) {
        this.exampapers = exampapers;
    }
}
