/*
 * Result of a marking draw: the number of tasks drawn and the question numbers drawn.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 抽签结果
 */
public class MarkingBallotBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored separately from the list, so nothing here makes it equal the size of
     * questionSortList.
     */
    private int totalCount;  // 抽到的任务数
    /**
     * Boxed Integer elements; unboxing a null element throws.
     */
    private List<Integer> questionSortList;  // 抽到的题号

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Integer> getQuestionSortList() {
        return questionSortList;
    }

    public void setQuestionSortList(List<Integer> questionSortList) {
        this.questionSortList = questionSortList;
    }
}
