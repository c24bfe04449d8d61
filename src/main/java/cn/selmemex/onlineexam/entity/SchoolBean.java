/*
 * A school as a string id and a name, both given through the constructor.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 学校
 */
public class SchoolBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A String, unlike the long id of MyschoolBean, so matching the two needs a conversion.
     */
    private String schoolId;  // 学校id
    private String schoolName;  // 学校名称

    /**
     * There is no no-argument constructor, so both values must be given.
     */
    public SchoolBean(String schoolId, String schoolName) {
        this.schoolId = schoolId;
        this.schoolName = schoolName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
