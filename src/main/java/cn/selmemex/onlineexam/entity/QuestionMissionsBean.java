/*
 * Holds one marking task row: the student, the score given, whether the row is marked or assisted,
 * and the ids of its mission details. QuestionMissionsSort orders these rows by firstMarkedTime.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * APP端方法的任务的响应封套
 */
public class QuestionMissionsBean implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * QuestionMissionsSort compares this value as text, so rows sort by time only when every value
     * uses one fixed-width format. A null here makes that sort throw.
     */
    private String firstMarkedTime;  //时间
    private int index;      //序号，批阅绑定时使用
    /**
     * Null until set. Holds ids as strings, with no rule on how many.
     */
    private List<String> missionDetailIds;
    private float score;    //分数
    private String stuName; //学生名
    /**
     * Stored with the row only. getStuName returns the name whatever this flag says, so the caller
     * must honour it.
     */
    private boolean showStuName;
    private long stuUserId;   //学生userId
    private boolean assisted;    //是否是协助批阅中
    private boolean hasMarked;  //这个小题是否被批阅

    public boolean isHasMarked() {
        return hasMarked;
    }

    public void setHasMarked(boolean hasMarked) {
        this.hasMarked = hasMarked;
    }

    public boolean isAssisted() {
        return assisted;
    }

    public void setAssisted(boolean assisted) {
        this.assisted = assisted;
    }

    public long getStuUserId() {
        return stuUserId;
    }

    public void setStuUserId(long stuUserId) {
        this.stuUserId = stuUserId;
    }

    public boolean isShowStuName() {
        return showStuName;
    }

    public void setShowStuName(boolean showStuName) {
        this.showStuName = showStuName;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getFirstMarkedTime() {
        return firstMarkedTime;
    }

    public void setFirstMarkedTime(String firstMarkedTime) {
        this.firstMarkedTime = firstMarkedTime;
    }

    public List<String> getMissionDetailIds() {
        return missionDetailIds;
    }

    public void setMissionDetailIds(List<String> missionDetailIds) {
        this.missionDetailIds = missionDetailIds;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
