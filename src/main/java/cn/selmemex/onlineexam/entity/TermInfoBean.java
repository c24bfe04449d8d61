/*
 * A school year: its numeric year, display name, current-year flag and semesters.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 学年
 */
public class TermInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int year;  // 学年
    private String termName;  // 学年名称
    /**
     * NOW marks the current year; each SemestersBean carries its own status.
     */
    private String status;  // 状态(NOW:当前)
    /**
     * Null until set; the getter returns the stored list.
     */
    private List<SemestersBean> semesters;  // 学期

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SemestersBean> getSemesters() {
        return semesters;
    }

    public void setSemesters(List<SemestersBean> semesters) {
        this.semesters = semesters;
    }
}
