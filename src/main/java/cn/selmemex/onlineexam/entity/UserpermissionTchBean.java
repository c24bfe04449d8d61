/*
 * Serializable snapshot of a teacher's standing at one school: a role string, the school's id and
 * name, the classes taught, and subject permissions grouped by grade. The class only stores and
 * returns these values and checks none of them.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 教师权限
 */
public class UserpermissionTchBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String role;  // 角色
    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    private long schoolId;  // 学校id
    private String schoolName;  // 学校名称
    private List<ClassorgTeachersBean> classorgTeachers;  // 任教班级
    /**
     * Each key is a grade code and its list holds that grade's subject permissions. The getter
     * returns the stored map itself, so a caller's changes to it show through this object.
     */
    private Map<String, List<PermissionGradeBean>> permissions;  // 年级编码 -> 科目权限

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public List<ClassorgTeachersBean> getClassorgTeachers() {
        return classorgTeachers;
    }

    public void setClassorgTeachers(List<ClassorgTeachersBean> classorgTeachers) {
        this.classorgTeachers = classorgTeachers;
    }

    public Map<String, List<PermissionGradeBean>> getPermissions() {
        return permissions;
    }

    public void setPermissions(Map<String, List<PermissionGradeBean>> permissions) {
        this.permissions = permissions;
    }
}
