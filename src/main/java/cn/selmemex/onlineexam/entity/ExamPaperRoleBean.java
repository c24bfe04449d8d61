/*
 * Serializable holder for the logged-in user's role string, a reviewer-exception flag and a list
 * of question ids, with plain accessors.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class ExamPaperRoleBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 当前登录用户角色:Reviewer(批阅老师),Judge(裁判),Leader(副组长),Collator(组长),super(超管),Scheduling(总调度)
     */
    private String roleType;

    /**
     * 批阅老师是否阅卷异常，异常情况下批阅老师可能无待领任务，此时应该可以直接进入裁决批改
     */
    private boolean reviewerException;

    /**
     * 副组长负责修改的题目ID
     */
    private List<Long> leaderQuestionIds;

    public String getRoleType() {
        return roleType;
    }

    /**
     * Any string is accepted, and the setter does not check it against the role names listed on
     * the field.
     */
    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public boolean isReviewerException() {
        return reviewerException;
    }

    public void setReviewerException(boolean reviewerException) {
        this.reviewerException = reviewerException;
    }

    /**
     * Returns the stored list reference, which is null until set.
     */
    public List<Long> getLeaderQuestionIds() {
        return leaderQuestionIds;
    }

    public void setLeaderQuestionIds(List<Long> leaderQuestionIds) {
        this.leaderQuestionIds = leaderQuestionIds;
    }
}
