/*
 * Serializable homework record as listed for a teacher: id, name, course code, online or offline
 * type, status and run status, millisecond start and end times, a pending-marking count, display
 * flags and the classes it was assigned to. Most values are read from the server, while
 * operShowing is client-only state for whether the item's operation bar is expanded.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 作业
 */
public class HomeworkBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;  // 作业id
    private String name;  // 作业名称
    private String course;  // 科目编码
    private String type;  // 类型(ONLINE/OFFLINE)
    private String status;  // 状态
    private String runStatus;  // 进行状态(PENDING...)
    /**
     * Both times are millisecond values and are 0 until set.
     */
    private long startTime;  // 开始时间(毫秒)
    private long endTime;  // 结束时间(毫秒)
    /**
     * Defaults to 0 until set.
     */
    private int markingMissionCount;  // 待批阅数
    /**
     * The four flags are boxed Booleans, so each may be null when absent; reading one into a plain
     * boolean unboxes it and throws NullPointerException on null.
     */
    private Boolean showMarking;  // 显示阅卷
    private Boolean showMonitoring;  // 显示监控
    private Boolean showRevert;  // 显示重开
    private Boolean allowRevert;  // 开放重开
    /**
     * UNIFIED marks unified marking; no other values are defined here.
     */
    private String markingMode;  // 批阅方式(UNIFIED:统一阅卷)
    /**
     * Null until set; the getter returns the stored list, so changes to it affect this bean.
     */
    private List<HomeworkClassOrgBean> classOrgList;  // 布置的班级
    /**
     * Primitive and not transient, so it is serialized along with the server data even though only
     * the client sets it.
     */
    private boolean operShowing;  // 操作栏是否展开(本地)

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMarkingMissionCount() {
        return markingMissionCount;
    }

    public void setMarkingMissionCount(int markingMissionCount) {
        this.markingMissionCount = markingMissionCount;
    }

    public Boolean getShowMarking() {
        return showMarking;
    }

    public void setShowMarking(Boolean showMarking) {
        this.showMarking = showMarking;
    }

    public Boolean getShowMonitoring() {
        return showMonitoring;
    }

    public void setShowMonitoring(Boolean showMonitoring) {
        this.showMonitoring = showMonitoring;
    }

    public Boolean getShowRevert() {
        return showRevert;
    }

    public void setShowRevert(Boolean showRevert) {
        this.showRevert = showRevert;
    }

    public Boolean getAllowRevert() {
        return allowRevert;
    }

    public void setAllowRevert(Boolean allowRevert) {
        this.allowRevert = allowRevert;
    }

    public String getMarkingMode() {
        return markingMode;
    }

    public void setMarkingMode(String markingMode) {
        this.markingMode = markingMode;
    }

    public List<HomeworkClassOrgBean> getClassOrgList() {
        return classOrgList;
    }

    public void setClassOrgList(List<HomeworkClassOrgBean> classOrgList) {
        this.classOrgList = classOrgList;
    }

    public boolean isOperShowing() {
        return operShowing;
    }

    public void setOperShowing(boolean operShowing) {
        this.operShowing = operShowing;
    }
}
