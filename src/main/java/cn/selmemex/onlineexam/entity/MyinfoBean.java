/*
 * Current teacher's profile: name, school name and id, user type, role code and role name, bound
 * phone number, and the grades and courses taught. The courseInfos entries are CourseInfosBean
 * objects, which compare by seq, so the list can be sorted by natural order.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的信息
 */
public class MyinfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;  // 姓名
    private String schoolName;  // 学校名称
    /**
     * Numeric here, while SchoolBean holds its school id as a String, so comparing the two needs a
     * conversion.
     */
    private long schoolId;  // 学校id
    private String usertypeCode;  // 用户类型
    /**
     * Role code and roleName are set independently; nothing here keeps them in step.
     */
    private String role;  // 教师角色编码
    private String roleName;  // 教师角色名称
    private String phoneNumber;  // 绑定手机号
    /**
     * The getter returns the stored list, so sorting it in place reorders this bean's data.
     */
    private List<CourseInfosBean> courseInfos;  // 任教年级科目

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getUsertypeCode() {
        return usertypeCode;
    }

    public void setUsertypeCode(String usertypeCode) {
        this.usertypeCode = usertypeCode;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<CourseInfosBean> getCourseInfos() {
        return courseInfos;
    }

    public void setCourseInfos(List<CourseInfosBean> courseInfos) {
        this.courseInfos = courseInfos;
    }
}
