/*
 * A course a school offers: course code and name, sort order, enabled flag, grade code, and the
 * subject it belongs to. Unlike CourseInfosBean it does not implement Comparable, so sorting by
 * seq needs an explicit comparator.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 学校科目
 */
public class SchoolCourseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;  // 科目编码
    private String name;  // 科目名称
    private int seq;  // 排序
    /**
     * Boxed Boolean that is null when absent; unboxing null throws, so Boolean.TRUE.equals(active)
     * is the null-tolerant test.
     */
    private Boolean active;  // 是否启用
    private String gradeCode;  // 年级编码
    /**
     * Subject code and name are separate from the course code and name above.
     */
    private String subjectCode;  // 学科编码
    private String subjectName;  // 学科名称

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
