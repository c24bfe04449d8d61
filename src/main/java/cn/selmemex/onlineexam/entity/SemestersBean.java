/*
 * One semester of a school year: which half it is (FIRST or SECOND), whether it is the current
 * one, and its millisecond start and end times.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 学期
 */
public class SemestersBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String semester;  // 学期(FIRST/SECOND)
    /**
     * NOW marks the current semester; no other values are listed here.
     */
    private String status;  // 状态(NOW:当前)
    /**
     * Both times are 0 until set; duration is end minus start, e.g. 5000 minus 2000 gives 3000 ms.
     */
    private long startDatetime;  // 开始时间(毫秒)
    private long endDatetime;  // 结束时间(毫秒)

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(long startDatetime) {
        this.startDatetime = startDatetime;
    }

    public long getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(long endDatetime) {
        this.endDatetime = endDatetime;
    }
}
