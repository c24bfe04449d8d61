/*
 * Serializable record of one paper within an exam: its id, subject code, and two recommendation
 * display flags for that paper.
 */
package cn.selmemex.onlineexam.event;

import java.io.Serializable;

/**
 * 考试下的试卷
 */
public class ExampapersBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long id;  // 试卷id
    private String courseCode;  // 科目编码
    /**
     * These flags belong to one paper and are separate from the exam-level flags in
     * AnalysislistDataTchBean. Both read false when never set.
     */
    private boolean showClassRecommend;  // 显示班级推荐
    private boolean showSchoolRecommend;  // 显示学校推荐

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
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
}
