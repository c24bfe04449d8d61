/*
 * Arbitration progress: total and completed arbitration counts plus the teachers assigned to
 * arbitrate.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 仲裁进度
 */
public class MarkingprogressByTeacherArbitrationBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int totalCount;  // 仲裁总数
    /**
     * Remaining work is totalCount minus markedCount, e.g. 20 total and 15 marked leaves 5; a
     * percentage needs a guard for a totalCount of 0.
     */
    private int markedCount;  // 已仲裁数
    /**
     * Null until set; the getter returns the stored list.
     */
    private List<UserInfoListBean> userInfoList;  // 仲裁老师

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getMarkedCount() {
        return markedCount;
    }

    public void setMarkedCount(int markedCount) {
        this.markedCount = markedCount;
    }

    public List<UserInfoListBean> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<UserInfoListBean> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
