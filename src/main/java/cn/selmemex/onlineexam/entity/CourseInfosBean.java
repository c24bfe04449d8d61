/*
 * Serializable record of one grade and course a teacher teaches, ordered by its seq value so a
 * list of them sorts by natural order.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 任教年级科目, 按 seq(所在年级的排序)排序
 */
public class CourseInfosBean implements Serializable, Comparable<CourseInfosBean> {

    private static final long serialVersionUID = 1L;

    private String gradeCode;  // 年级编码
    private String gradeName;  // 年级名称
    private String courseName;  // 科目名称
    /**
     * Sort key for compareTo; lower values come first.
     */
    private int seq;  // 排序

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
    public int compareTo(CourseInfosBean o) {
        // Only seq is compared, so entries with equal seq compare as 0; e.g. seq 3 against 7 gives
        // a negative result and 3 sorts first, and Integer.compare cannot overflow as subtraction
        // could.
        return Integer.compare(seq, o.seq);
    }
}
