/*
 * The course codes a user may access within one grade.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 年级下的科目权限
 */
public class PermissionGradeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, so check before iterating; the getter returns the stored list.
     */
    private List<String> courseCodes;  // 科目编码

    public List<String> getCourseCodes() {
        return courseCodes;
    }

    public void setCourseCodes(List<String> courseCodes) {
        this.courseCodes = courseCodes;
    }
}
