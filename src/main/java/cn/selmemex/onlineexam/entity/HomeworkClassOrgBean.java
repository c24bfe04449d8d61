/*
 * Describes one class organisation for a homework: its id, name, grade and submission counts, each
 * mapped to a JSON key through Gson's SerializedName annotation. All fields are boxed types, so
 * any of them is null when its key is absent from the input.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeworkClassOrgBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Each SerializedName value equals its field name, so the JSON key stays fixed even if the
     * Java field is later renamed.
     */
    @SerializedName("classorgId")
    private Long classorgId;
    
    @SerializedName("className")
    private String className;
    
    @SerializedName("gradeCode")
    private String gradeCode;

    @SerializedName("gradeName")
    private String gradeName;
    
    /**
     * The three counts are independent; nothing here keeps submittedCount or unMarkedCount within
     * totalStudentCount, and unboxing a null count into an int throws NullPointerException.
     */
    @SerializedName("submittedCount")
    private Integer submittedCount;

    @SerializedName("totalStudentCount")
    private Integer totalStudentCount;

    @SerializedName("unMarkedCount")
    private Integer unMarkedCount;

    public Long getClassorgId() {
        return classorgId;
    }

    public void setClassorgId(Long classorgId) {
        this.classorgId = classorgId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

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

    public Integer getSubmittedCount() {
        return submittedCount;
    }

    public void setSubmittedCount(Integer submittedCount) {
        this.submittedCount = submittedCount;
    }

    public Integer getTotalStudentCount() {
        return totalStudentCount;
    }

    public void setTotalStudentCount(Integer totalStudentCount) {
        this.totalStudentCount = totalStudentCount;
    }

    public Integer getUnMarkedCount() {
        return unMarkedCount;
    }

    public void setUnMarkedCount(Integer unMarkedCount) {
        this.unMarkedCount = unMarkedCount;
    }
}
